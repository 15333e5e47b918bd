/*
 * Adds a location permission flow on top of the base fragment. ensureGpsEnabled checks the GPS
 * provider and either starts the permission requests or offers to open system location settings.
 * The permission helper created in onCreate calls back through requestPermission and
 * onPermissionRationale, and subclasses pass request results on through handlePermissionResult.
 * Rationale dialogs are posted to a pausable handler with a short delay and shown on the child
 * fragment manager; the handler is paused in onPause, resumed with a fresh fragment reference in
 * onResume, and detached in onDestroy.
 */
package app.ui.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.bottomsheet.PermissionRationaleDialog
import gb.cydatra.R
import app.cydatra.utils.PausableHandler
import app.cydatra.utils.PermissionHelper

/**
 * Base fragment for features that need location-based features from where location permissions
 * may be requested. Provides:
 * 1. Permission helpers
 * 2. Rationale dialogs
 * 3. GPS checking
 */
abstract class BaseLocationFragment<VB : ViewBinding, UIS : UiState, UIE : IdentifiedObject, UIA : UiAction, VM : BaseViewModel<UIS, UIE, UIA>> : BaseFragment<VB, UIS, UIE, UIA, VM>(), PermissionHelper.PermissionCallback, PermissionRationaleDialog.PermissionRationaleListener {
    
    private var locationHelper: PermissionHelper? = null
    private val rationaleHandler = RationaleHandler()

    companion object {
        private const val CMSG_SHOW_RATIONALE = 5194566
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Until onCreate runs the helper is null, which is why every use below null-checks it.
        locationHelper = PermissionHelper(this)
    }

    override fun onDestroy() {
        // A message still pending after destruction finds no fragment and is dropped by
        // processMessage.
        rationaleHandler.setFragment(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        rationaleHandler.pause()
    }

    override fun onResume() {
        super.onResume()
        // The fragment reference is set again on every resume, before the handler resumes
        // delivering messages.
        rationaleHandler.setFragment(this)
        rationaleHandler.resume()
    }

    protected fun getLocationHelper(): PermissionHelper? {
        return locationHelper
    }

    /**
     * Check if location services (GPS) are enabled and request permissions if so.
     * Shows a dialog directing to settings if GPS is off.
     */
    protected open fun ensureGpsEnabled() {
        val manager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Only the GPS provider is checked; other location providers do not count as enabled here.
        val gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        if (gpsEnabled) {
            requestLocationPermissions()
            return
        }

        val message = getString(R.string.turn_on_gps)
        val title = getString(R.string.permission_location_title)
        val posButton = getString(R.string.settings)
        val negButton = getString(gb.smartchat.R.string.cancel)

        val dialog = AlertDialog.Builder(requireContext())

        // An empty title string leaves the dialog without a title.
        if (title.isNotEmpty())
            dialog.setTitle(title)

        dialog
            .setMessage(message)
            .setPositiveButton(posButton) { dlg, _ ->
                dlg.dismiss()
                // Nothing here checks GPS again after returning from settings; ensureGpsEnabled
                // has to be called again.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(negButton) { dlg, _ -> dlg.dismiss() }
            .show()
    }
    
    /**
     * Request location permissions (coarse and fine location)
     */
    open fun requestLocationPermissions() {
        val act = activity
        val helper = locationHelper
        if (helper != null && act != null) {
            // Request codes 3 and 4 separate coarse from fine location, and both are checked on
            // every call.
            helper.checkPermission(act, Manifest.permission.ACCESS_COARSE_LOCATION, 3)
            helper.checkPermission(act, Manifest.permission.ACCESS_FINE_LOCATION, 4)
        }
    }

    /**
     * Forwards a permission request result to the permission helper.
     */
    open fun handlePermissionResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        appLabel: String?,
        rationaleMessage: String?
    ) {
        val lm = locationHelper

        // The helper takes grant results before permissions, plus the current activity, which may
        // be null once detached.
        lm?.onRequestPermissionsResult(
            requestCode,
            grantResults,
            permissions,
            activity,
            appLabel,
            rationaleMessage
        )
    }

    /**
     * Requests a single permission through the permission helper.
     */
    override fun requestPermission(permission: String?, requestCode: Int) {
        // If the fragment is detached, a null activity is passed on to the helper.
        locationHelper?.requestPermission(activity, permission, requestCode)
    }

    override fun onPermissionRationale(
        condition: Boolean,
        title: String?,
        idx: Int,
        message: String?,
        extra: String?
    ) {
        val dialog = PermissionRationaleDialog.newInstance(
            condition,
            title,
            idx,
            message,
            extra
        )

        // A newer rationale replaces any dialog stored earlier but not yet shown, so only the
        // latest one appears.
        rationaleHandler.setRationaleDialog(dialog)
        // An arg1 of 1 is the flag processMessage needs to show the dialog; the message is
        // delivered after 100 ms.
        rationaleHandler.sendMessageDelayed(
            rationaleHandler.obtainMessage(CMSG_SHOW_RATIONALE, 1, 0),
            100L
        )
    }

    override fun onOpenSettingsRequested() {
        val activity = getHomeNavigator()
        // If the activity is not a HomeNavigator, nothing opens.
        activity?.openAppSettings()
    }

    class RationaleHandler : PausableHandler() {
        private var fragment: BaseLocationFragment<*, *, *, *, *>? = null
        private var rationaleDialog: DialogFragment? = null

        /**
         * Runs when the handler delivers a message and shows the pending rationale dialog if the
         * fragment is still set.
         */
        override fun processMessage(message: Message) {
            val frag = fragment
            if (frag == null || message.what != CMSG_SHOW_RATIONALE) return
            if (message.arg1 == 1 && rationaleDialog != null) {
                // The stored dialog is shown under the tag "rationale" and then cleared, so a
                // repeated message cannot show it twice.
                rationaleDialog!!.show(frag.childFragmentManager, "rationale")
                rationaleDialog = null
            }
        }

        override fun shouldDefer(message: Message): Boolean {
            // Every message is reported as deferrable, so the pause and resume handling in
            // PausableHandler applies to all of them.
            return true
        }

        fun setRationaleDialog(dialog: DialogFragment?) {
            rationaleDialog = dialog
        }

        fun setFragment(fragment: BaseLocationFragment<*, *, *, *, *>?) {
            this.fragment = fragment
        }
    }
}
