/*
 * Callback with two hooks, each receiving a raw List: loaded and updated.
 */
package app.callback;

import java.util.List;

public interface ListCallback {

    void onListLoaded(List data);

    void onListUpdated(List data);
}
