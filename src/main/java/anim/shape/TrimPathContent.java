/*
 * Holds the values of a trim-path shape in final fields: the shape, position, transform, opacity,
 * fill opacity, stroke width, and the trim start, end and offset. They are set once through a
 * constructor and read through getters. createAnimation hands the whole model to a
 * TrimPathAnimation.
 */
package anim.shape;

import com.airbnb.lottie.LottieDrawable;

import animations.TrimPathAnimation;
import base.BaseLayer;
import content.Content;
import layers.Layer;
import model.ContentModel;

public class TrimPathContent implements ContentModel {
    private final ShapeValue shape;
    private final PositionValue position;
    private final TransformValue transform;
    private final FloatValue opacity;
    private final StrokeWidthValue strokeWidth;
    private final FloatValue trimStart;
    private final FloatValue trimEnd;
    private final FloatValue trimOffset;
    private final FloatValue fillOpacity;

    /**
     * Leaves all nine values null, so every getter returns null on an instance made this way.
     */
    public TrimPathContent() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores each argument as given, with no null checks.
     */
    public TrimPathContent(ShapeValue shape, PositionValue position, TransformValue transform, FloatValue opacity, StrokeWidthValue strokeWidth, FloatValue trimStart, FloatValue trimEnd, FloatValue trimOffset, FloatValue fillOpacity) {
        this.shape = shape;
        this.position = position;
        this.transform = transform;
        this.opacity = opacity;
        this.strokeWidth = strokeWidth;
        this.trimStart = trimStart;
        this.trimEnd = trimEnd;
        this.trimOffset = trimOffset;
        this.fillOpacity = fillOpacity;
    }

    /**
     * Each call builds a new TrimPathAnimation over this same model.
     */
    public TrimPathAnimation createAnimation() {
        return new TrimPathAnimation(this);
    }

    public ShapeValue getShape() {
        return shape;
    }

    public FloatValue getTrimEnd() {
        return trimEnd;
    }

    public StrokeWidthValue getStrokeWidth() {
        return strokeWidth;
    }

    public PositionValue getPosition() {
        return position;
    }

    public FloatValue getOpacity() {
        return opacity;
    }

    public TransformValue getTransform() {
        return transform;
    }

    public FloatValue getTrimOffset() {
        return trimOffset;
    }

    public FloatValue getFillOpacity() {
        return fillOpacity;
    }

    public FloatValue getTrimStart() {
        return trimStart;
    }

    @Override
    public Content toContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, Layer layerModel) {
        return null;
    }
}
