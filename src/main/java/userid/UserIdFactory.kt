/*
 * Wraps a raw Long value in the VK SDK UserId type.
 */
package userid

import com.vk.dto.common.id.UserId

object UserIdFactory {

    @Volatile
    private var listener: () -> Unit = {}

    fun fromLong(value: Long): UserId {
        return UserId(value)
    }
}
