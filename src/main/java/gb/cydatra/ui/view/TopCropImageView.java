/*
 * Scales the image uniformly so it covers the padded area, with the image's top-left corner pinned
 * to the view's top-left, so any overflow is cut off at the right or bottom. The matrix is
 * recomputed on every frame and layout change.
 */
package gb.cydatra.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TopCropImageView extends AppCompatImageView {
    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScaleType();
    }


    private void fitImageToView() {
        Drawable imageDrawable = this.getDrawable();
        if (imageDrawable == null) {
            return;
        }

        Matrix matrix = this.getImageMatrix();
        int viewWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int viewHeight = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
        int drawableWidth = imageDrawable.getIntrinsicWidth();
        int drawableHeight = imageDrawable.getIntrinsicHeight();

        float scaleX = (float)viewWidth / (float)drawableWidth;
        float scaleY = (float)viewHeight / (float)drawableHeight;
        float scale;
        // Compares aspect ratios without dividing: a drawable that is relatively wider than the
        // view is scaled by height. For a 100x200 view and a 200x200 drawable, 40000 > 20000, so
        // scale 1.0 fills the height and 100 px are cut off on the right.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            scale = scaleY;
        }
        else {
            scale = scaleX;
        }

        matrix.setScale(scale, scale);

        this.setImageMatrix(matrix);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fitImageToView();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Runs before the frame changes, so it still sees the old size; onLayout repeats the fit
        // with the new size.
        fitImageToView();
        return super.setFrame(l, t, r, b);
    }

    private void setupScaleType() {
        setScaleType(ScaleType.MATRIX);
    }
}
