/*
 * Moxy view contract for the registration screen: check results, greeting and new-version
 * messages, and the user's registered flag.
 */
package app.registration;

import moxy.MvpView;

public interface RegistrationView extends MvpView {
    void onRegistrationCheckSuccess(boolean enabled);
    void setHelloMessage(String message);
    void onRegistrationCheckFailed(Throwable throwable);
    void onNewVersionMessage(String message);
    void setUserIsRegistered(boolean isRegistered);
}
