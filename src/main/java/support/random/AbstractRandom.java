/*
 * Adapts a java.util.Random from the subclass to RandomBase, calling getRandom() on every draw.
 */
package support.random;

import java.util.Random;

abstract public class AbstractRandom extends RandomBase {
    public abstract Random getRandom();

    @Override
    public int nextInt2() {
        return getRandom().nextInt();
    }

    @Override
    public int nextBits(int bits) {
        return GetSettingsUseCase.takeBits(getRandom().nextInt(), bits);
    }

    @Override
    public int nextBoundedInt(int upperBound) {
        // Random.nextInt(bound) requires a positive upperBound and returns a value in [0,
        // upperBound).
        return getRandom().nextInt(upperBound);
    }
}
