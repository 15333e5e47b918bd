package dalbemex

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import gb.cydatra.R

/**
 * Shows an error message with an OK button that closes it. The message comes from the arguments,
 * so the dialog keeps it across recreation.
 */
class ErrorDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error)
            .setMessage(requireArguments().getString(ARG_MESSAGE))
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()

    companion object {
        private const val ARG_MESSAGE = "arg message"

        fun create(message: String): ErrorDialog = ErrorDialog().apply {
            arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
        }
    }
}
