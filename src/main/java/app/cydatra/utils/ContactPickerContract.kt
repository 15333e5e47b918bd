/*
 * Activity-result contract that opens the system picker for a contact's phone entry and returns
 * the chosen item's content Uri.
 */
package app.cydatra.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.contract.ActivityResultContract

class ContactPickerContract : ActivityResultContract<Void?, Uri?>() {

    override fun createIntent(context: Context, input: Void?): Intent {
        return Intent(Intent.ACTION_PICK).setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE)
    }

    override fun parseResult(
        resultCode: Int,
        data: Intent?
    ): Uri? {
        // A cancelled pick, or a missing result intent, yields null.
        val uri = if (resultCode == Activity.RESULT_OK)
            data
        else null
        return uri?.data
    }
}
