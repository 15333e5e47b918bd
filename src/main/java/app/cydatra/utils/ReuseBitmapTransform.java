/*
 * Glide transformation that fits an image inside the requested size without upscaling. Larger
 * images are scaled down with their aspect ratio kept, and the result is drawn centred on a bitmap
 * of exactly that size taken from Glide's pool. A fixed disk key and class-based equality make
 * every instance count as the same transformation for caching.
 */
package app.cydatra.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.security.MessageDigest;

public class ReuseBitmapTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    private static final byte[] cacheKeyBytes = "gb.cydatra.utils.ReUseBitmap".getBytes();

    @Override
    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap original, int width, int height) {
        // Taken from the pool to reuse memory; a new bitmap is created only if the pool returns
        // null.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);

        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        // shrink to fit, keeping the aspect ratio, then center on the canvas
        if(original.getWidth() > width || original.getHeight() > height) {
            // e.g. 400x200 into 100x100: scale is min(0.25, 0.5) = 0.25, giving 100x50, drawn at
            // offset (0, 25).
            float scale = Math.min(((float) width / original.getWidth()), ((float) height / original.getHeight()));
            int newWidth = (int) ((float) original.getWidth() * scale);
            int newHeight = (int) ((float) original.getHeight() * scale);
            original = Bitmap.createScaledBitmap(original, newWidth, newHeight, true);
        }
        // Images already within bounds keep their size and are only centred; an odd leftover is
        // split by integer division, e.g. (100 - 51) / 2 = 24.
        canvas.drawBitmap(original, (width - original.getWidth()) / 2, (height - original.getHeight()) / 2, paint);

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // These bytes identify the drawing on disk; if the drawing changes, they must change too,
        // or results cached under the old key would be reused.
        messageDigest.update(cacheKeyBytes);
    }

    @Override
    public boolean equals(Object other) {
        if(other instanceof ReuseBitmapTransform) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash agrees with equals, which treats every instance as equal.
        return -1356391782;
    }
}
