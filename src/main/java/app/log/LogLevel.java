/*
 * Four log levels, with ordinals running from ERROR at 0 to VERBOSE at 3.
 */
package app.log;

public enum LogLevel {
    ERROR,
    WARN,
    INFO,
    VERBOSE
}
