package app.util3

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Управление блокировкой потока с использованием сигналов.
 *
 * Позволяет потоку ожидать события (сигнал) и возобновлять выполнение по сигналу.
 * Используется для синхронизации между потоками.
 **/
object SignalGate {
    private val lock = ReentrantLock()
    private val condition = lock.newCondition()

    /**
     * Отправляет сигнал всем ожидающим потокам.
     * Освобождает поток, если он был заблокирован методом [await].
     */
    fun signal() {
        lock.withLock {
            // Wakes every waiting thread, not just one. A signal sent while no thread waits is not
            // kept.
            condition.signalAll()
        }
    }

    /**
     * Блокирует текущий поток до получения сигнала.
     */
    fun await() {
        // An interrupt ends the wait quietly, so callers cannot tell it from a real signal.
        try {
            lock.withLock {
                condition.await()
            }
        } catch (e: InterruptedException) {
            // Прерывание ожидания игнорируется
        }
    }
}
