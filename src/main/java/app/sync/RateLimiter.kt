package app.sync

import android.os.SystemClock
import java.util.ArrayDeque

/**
 * RateLimiter
 *
 * Глобальный rate limiter.
 *
 * Использует "скользящее окно":
 * Разрешается не более `windowSize` запросов
 * за интервал `intervalMillis`.
 */
object RateLimiter : Waiter {

    /**
     * Очередь отметок времени последних запросов.
     */
    private val timestamps = ArrayDeque<Long>()

    /**
     * Выравнивает размер очереди под текущий windowSize.
     * Если размер вырос — добавляет пустые слоты.
     * Если уменьшился — удаляет старые записи.
     */
    @Synchronized
    private fun resizeWindow(windowSize: Int) {

        if (windowSize == timestamps.size) return

        val size = timestamps.size

        if (windowSize > size) {
            repeat(windowSize - size) {
                // Zero stamps act as long-expired requests, so added slots free up capacity at
                // once.
                timestamps.addFirst(0L)
            }
        } else {
            repeat(size - windowSize) {
                timestamps.removeFirst()
            }
        }
    }

    /**
     * Ожидает разрешения на выполнение запроса.
     */
    @Synchronized
    @Throws(InterruptedException::class)
    override fun await(windowSize: Int, intervalMillis: Long) {

        // The queue must hold exactly windowSize entries before the push and pop below.
        resizeWindow(windowSize)

        val now = SystemClock.elapsedRealtime()

        // Добавляем текущий запрос в очередь
        timestamps.addLast(now)

        // Берём самый старый запрос в окне
        val first = timestamps.removeFirst()

        // Сколько миллисекунд нужно подождать
        val waitTime = intervalMillis - (now - first)

        // Example: window 3 and interval 1000 ms, oldest stamp 400, now 1000, so the wait is 400
        // ms. The lock is held while sleeping, so other callers queue behind.
        if (waitTime > 0) {
            Thread.sleep(waitTime)
            // Отметка текущего запроса переносится на фактическое время выполнения
            timestamps.pollLast()?.let { timestamps.addLast(SystemClock.elapsedRealtime()) }
        }
    }
}
