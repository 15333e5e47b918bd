/*
 * Clips the image to a rounded rectangle whose corner radius is 8% of the view width, drawing in a
 * software layer. onSizeChanged computes the bounds and radius, and onDraw rebuilds the clip path
 * from them on every draw before the image is drawn.
 */
package gb.cydatra.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")



public class RoundedImageView extends ImageView {

    private final Path path = new Path();
    private RectF bounds;
    private float radius;

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        enableSoftwareLayer();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // For example, a 200 px wide view gets 16 px corners.
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        bounds = new RectF(0, 0, getWidth(), getHeight());
        radius = (8f * getWidth()) / 100;
    }


    private void enableSoftwareLayer() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
