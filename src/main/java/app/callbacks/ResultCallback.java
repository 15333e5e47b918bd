/*
 * Delivers either a VK access token or an AuthCanceledException to whoever started authorization.
 */
package app.callbacks;

import app.error.AuthCanceledException;
import com.vk.api.sdk.auth.VKAccessToken;

public interface ResultCallback {
    void onSuccess(VKAccessToken token);
    void onError(AuthCanceledException e);
}
