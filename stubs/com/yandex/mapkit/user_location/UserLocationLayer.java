// Stand-in for Yandex MapKit's UserLocationLayer (library not served here): keeps its settings and
// listener; it shows nothing and reports no object.
package com.yandex.mapkit.user_location;

public class UserLocationLayer {
    private boolean visible;
    private boolean headingEnabled;
    private UserLocationObjectListener objectListener;

    public UserLocationLayer() {
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isHeadingEnabled() {
        return headingEnabled;
    }

    public void setHeadingEnabled(boolean headingEnabled) {
        this.headingEnabled = headingEnabled;
    }

    public void setObjectListener(UserLocationObjectListener objectListener) {
        this.objectListener = objectListener;
    }
}
