package app.task

import app.errors.TaskException
import app.manager.TaskManager
import java.io.IOException

internal abstract class ManagedTask {

    @Throws(InterruptedException::class, IOException::class, TaskException::class)
    fun execute(manager: TaskManager): Any? {
        return onExecute(manager)
    }

    protected abstract fun onExecute(taskManager: TaskManager): Any?
}
