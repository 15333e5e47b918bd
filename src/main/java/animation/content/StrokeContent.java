/*
 * Draws an animated stroke whose paint color comes from a keyframed color value, with an optional
 * color filter that a value callback can install later. The constructor hands cap, join, miter
 * limit, opacity, width and dash settings to the base stroke, then registers the color animation
 * with the layer and listens for its updates. addValueCallback can redirect the color to a
 * callback or swap the filter animation. draw copies the current color, and the filter if one
 * exists, into the inherited paint before the base class draws.
 */
package animation.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieDrawable;

import property.LottieProperty;
import keyframe.CallbackAnimation;
import keyframe.ColorAnimation;
import keyframe.ValueAnimation;
import model.StrokeData;
import layers.Layer;
import value.ValueCallback;

public class StrokeContent extends BaseStrokeContent {
    private final Layer layer;
    private final boolean hidden;
    private final String name;
    private final ValueAnimation colorAnimation;
    private ValueAnimation colorFilterAnimation;

    public StrokeContent(LottieDrawable lottieDrawable, Layer layer, StrokeData strokeData) {
        super(
                lottieDrawable,
                layer,
                strokeData.getCapType().toPaintCap(),
                strokeData.getJoinType().toPaintJoin(),
                strokeData.getMiterLimit(),
                strokeData.getOpacity(),
                strokeData.getWidth(),
                strokeData.getLineDashPattern(),
                strokeData.getDashOffset());
        this.layer = layer;
        name = strokeData.getName();
        hidden = strokeData.isHidden();

        // The layer advances this animation, and the listener lets this content hear when the
        // color changes.
        colorAnimation = strokeData.getColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
    }

    @Override
    public void addValueCallback(Object property, ValueCallback callback) {
        super.addValueCallback(property, callback);
        if (property == LottieProperty.STROKE_COLOR) {
            colorAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The old filter animation is detached from the layer first so it stops being
            // advanced; a null callback then clears the filter.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new CallbackAnimation(callback);
                colorFilterAnimation.addUpdateListener(this);

                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Hidden strokes return before the base draw, so nothing is painted at all.
        if(hidden) return;
        // The cast requires the color animation to be a ColorAnimation; its int value is a packed
        // color for the paint.
        paint.setColor(((ColorAnimation) colorAnimation).getIntValue());
        // With no filter callback installed, the paint's existing filter is left untouched.
        if(colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override public String getName() {
        return name;
    }
}
