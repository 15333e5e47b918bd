/*
 * Empty abstract base, so subclasses must implement both close and flush.
 */
package net.jalvovia;

import java.io.Closeable;
import java.io.Flushable;

abstract public class StreamBase implements Closeable, Flushable {
}
