// Stand-in for Yandex MapKit's Animation (library not served here): the kind and length of a
// camera move. The stand-in map moves at once, so both values are only kept.
package com.yandex.mapkit;

public class Animation {
    private final Type type;
    private final float duration;

    public Animation(Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }

    public enum Type {
        SMOOTH
    }
}
