/*
 * Opens a file in a MediaPreviewFragment shown as a child dialog of the list fragment, passing the
 * file URL under "arg url".
 */
package app.chatmedia

import android.os.Bundle

import gb.smartchat.library.entity.File

import media.MediaPreviewFragment

class OpenMediaHandler(
    private val fragment: FileListFragment
) : Function1<File, Unit> {
    override fun invoke(file: File) {
        // A file without a URL opens nothing.
        file.url?.let {
            MediaPreviewFragment()
                .apply {
                    arguments = Bundle().apply { putString("arg url", it) }
                }
                .show(fragment.childFragmentManager, null)
        }
    }
}
