/*
 * Base for tasks run against a TaskManager. execute forwards to the subclass's onExecute and
 * declares the checked exceptions that Java callers must handle.
 */
package app.task

import com.vk.api.sdk.exceptions.VKApiException as TaskException
import com.vk.api.sdk.VKApiManager as TaskManager
import java.io.IOException

internal abstract class ManagedTask {

    @Throws(InterruptedException::class, IOException::class, TaskException::class)
    fun execute(manager: TaskManager): Any? {
        return onExecute(manager)
    }

    protected abstract fun onExecute(taskManager: TaskManager): Any?
}
