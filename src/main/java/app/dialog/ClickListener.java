/*
 * Single-method callback that receives a View in onClick.
 */
package app.dialog;

import android.view.View;

public interface ClickListener {

    void onClick(View view);
}
