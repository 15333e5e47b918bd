// Stand-in for the VK SDK's UserId (com.vk.dto.common.id, not in the served VK SDK 3.1.0): a VK
// user id value. Nothing signs in through it, so no user is ever known from it.
package com.vk.dto.common.id;

public class UserId {
    private final long value;

    public UserId(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UserId && ((UserId) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
