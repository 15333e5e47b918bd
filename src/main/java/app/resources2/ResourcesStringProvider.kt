package app.resources2

import android.content.res.Resources

/**
 * [IndexedLabelProvider] receiving strings from Android's [Resources] object.
 */
class ResourcesStringProvider(private val resources: Resources) :
    IndexedLabelProvider {

    /**
     * The index is used as a string resource ID, so an unknown ID throws
     * Resources.NotFoundException.
     */
    override fun getLabel(index: Int): String = resources.getString(index)
}
