package app.ui.base

import java.util.UUID

/** Gives every instance its own random UUID string. */
abstract class IdentifiedObject {
    /**
     * Fixed at construction; each new instance draws a fresh random value.
     */
    val uuid: String = UUID.randomUUID().toString()
}
