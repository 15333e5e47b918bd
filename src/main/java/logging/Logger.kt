package logging

import app.logging.AndroidLogger

/**
 * The app's logger. An implementation writes a message at a [Level]; the companion is the
 * app-wide facade (Logger.d, Logger.error, ...) that hands every call on to one [AndroidLogger].
 */
interface Logger {

    /** Messages below this level are dropped. */
    val logLevel: Lazy<Level>

    fun log(level: Level, message: String?, tr: Throwable?)

    /** Ordered by severity, lowest first: implementations compare ordinals. */
    enum class Level {
        VERBOSE,
        DEBUG,
        INFO,
        WARNING,
        ERROR
    }

    companion object {
        private const val TAG = "Cydatra"

        /** The logger the facade writes to. */
        @JvmStatic
        var instance: Logger = AndroidLogger(lazy { Level.VERBOSE }, TAG)

        @JvmStatic
        fun d(message: String?) = instance.log(Level.DEBUG, message, null)

        @JvmStatic
        fun d(tr: Throwable?) = instance.log(Level.DEBUG, tr?.message, tr)

        @JvmStatic
        fun debug(message: String?, vararg args: Any?) =
            instance.log(Level.DEBUG, format(message, args), null)

        @JvmStatic
        fun log(message: String?) = instance.log(Level.DEBUG, message, null)

        @JvmStatic
        fun log(tr: Throwable?) = instance.log(Level.DEBUG, tr?.message, tr)

        @JvmStatic
        fun warn(message: String?) = instance.log(Level.WARNING, message, null)

        @JvmStatic
        fun e(tr: Throwable?) = instance.log(Level.ERROR, tr?.message, tr)

        @JvmStatic
        fun error(tr: Throwable?) = instance.log(Level.ERROR, tr?.message, tr)

        @JvmStatic
        fun logError(tr: Throwable?) = instance.log(Level.ERROR, tr?.message, tr)

        private fun format(message: String?, args: Array<out Any?>): String? =
            if (message == null || args.isEmpty()) message else String.format(message, *args)
    }
}
