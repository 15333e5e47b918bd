/*
 * Wraps a byte array, rejected at construction if null, as a resource: get returns the same array
 * every time, its size is the array length, and recycle does nothing.
 */
package data.buffer;

import app.util2.Preconditions;

import resource.Resource;

public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @Override public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override public int getSize() {
        return bytes.length;
    }

    @Override public void recycle() {
        // Do nothing.
    }
}
