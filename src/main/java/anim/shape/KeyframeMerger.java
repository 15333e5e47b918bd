/*
 * Rewrites gradient keyframes so that a keyframe's start and end gradients share one set of
 * positions, then passes the list to the superclass constructor. The caller's list is changed in
 * place before the superclass sees it. createAnimation wraps the inherited keyframes in a
 * GradientAnimation.
 */
package anim.shape;

import java.util.Arrays;
import java.util.List;

import animations.GradientAnimation;
import animations.ValueAnimation;
import frames.Keyframe;
import model.Gradient;

public class KeyframeMerger extends ErrorActionClickListener {
    public KeyframeMerger(List<Keyframe<Gradient>> list) {
        super(mergeKeyframes(list));
    }

    /**
     * Replaces each element of the given list and returns that same list, so the list must support
     * set().
     */
    private static List<Keyframe<Gradient>> mergeKeyframes(List<Keyframe<Gradient>> keyframes) {
        for (int i = 0; i < keyframes.size(); i++) {
            keyframes.set(i, mergeKeyframe(keyframes.get(i)));
        }
        return keyframes;
    }

    /**
     * A keyframe is returned unchanged if either gradient is null or both have the same number of
     * positions; equal counts are not checked for equal values.
     */
    private static Keyframe<Gradient> mergeKeyframe(Keyframe<Gradient> keyframe) {
        Gradient start = keyframe.startValue;
        Gradient end = keyframe.endValue;

        // Start and end with a different number of positions get a common set of positions.
        if (start == null || end == null || start.getPositions().length == end.getPositions().length) {
            return keyframe;
        }

        // Both gradients get the same merged array. For example, start {0, 0.5, 1} and end {0, 1}
        // both become {0, 0.5, 1}.
        float[] mergedPositions = mergeSortedValues(start.getPositions(), end.getPositions());
        return keyframe.copyWith(start.withPositions(mergedPositions), end.withPositions(mergedPositions));
    }

    /**
     * Merge two float arrays together into one sorted array without duplicate values.
     */
    static float[] mergeSortedValues(float[] left, float[] right) {
        int totalLength = left.length + right.length;

        float[] merged = new float[totalLength];
        System.arraycopy(left, 0, merged, 0, left.length);
        System.arraycopy(right, 0, merged, left.length, right.length);
        Arrays.sort(merged);
        // NaN never equals anything, so the first sorted value is always kept.
        float prev = Float.NaN;
        int found = 0;
        for (int i = 0; i < totalLength; i++) {
            float value = merged[i];
            // Sorting puts duplicates next to each other, so comparing with the last kept value
            // drops them. For example, {0, 0, 0.5, 1, 1} compacts to {0, 0.5, 1} with found = 3.
            if (value != prev) {
                merged[found++] = value;
                prev = merged[i];
            }
        }
        return Arrays.copyOfRange(merged, 0, found);
    }

    @Override
    public ValueAnimation createAnimation() {
        return new GradientAnimation(keyframes);
    }
}
