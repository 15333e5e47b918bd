// Stand-in for Yandex MapKit's ImageProvider (library not served here, com.yandex.runtime): names
// the drawable resource a placemark icon comes from; nothing is decoded.
package com.yandex.runtime.image;

import android.content.Context;

public class ImageProvider {
    private final int resourceId;

    private ImageProvider(int resourceId) {
        this.resourceId = resourceId;
    }

    public static ImageProvider fromResource(Context context, int resourceId) {
        return new ImageProvider(resourceId);
    }
}
