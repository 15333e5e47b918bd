/*
 * Runs a settings screen where the user picks a base URL from a dropdown, enters a login and
 * password, and saves them. The presenter starts setup by calling showUrls, which fills the
 * dropdown and the default credentials and binds the apply button. Apply hands the raw field texts
 * to SystemPresenter.saveSettings, which asks for the restart dialog. Confirming the dialog clears
 * user data through the presenter, and only when that succeeds does restartApp relaunch the app
 * and end the process.
 */
package gb.cydatra.ui.feature.account.system

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AlertDialog
import app.bottomsheet.BaseMvpFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.component.PresenterComponent
import gb.cydatra.R
import gb.cydatra.databinding.FragmentSystemBinding
import moxy.presenter.InjectPresenter
import systemview.SystemView

class SystemFragment : BaseMvpFragment(), SystemView {

    /**
     * CreateMethod.BIND binds to the view already inflated in onCreateView, so the binding is
     * usable only while that view exists.
     */
    private val binding: FragmentSystemBinding by viewBinding(CreateMethod.BIND)

    @InjectPresenter
    lateinit var presenter: SystemPresenter

    /**
     * Assigned in setupComponent and read in providePresenter; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clientComponent: PresenterComponent

    companion object {

        @JvmStatic
        fun newInstance() = SystemFragment()

        @JvmStatic
        private fun showDropDownOnFocus(actv: AutoCompleteTextView, view: View, hasFocus: Boolean) {
            // Opens the full suggestion list as soon as the field gains focus, so URLs can be
            // picked without typing.
            if (hasFocus) {
                actv.showDropDown()
            }
        }

        @JvmStatic
        private fun showDropDownOnClick(actv: AutoCompleteTextView, view: View) {
            actv.showDropDown()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_system, container, false)

    override fun setupComponent() {
        clientComponent = appComponent.getClientComponent()
    }

    /**
     * Shows the currently saved base URL as the starting text, with every listed URL offered as a
     * suggestion.
     */
    private fun setupCityDropdown(list: List<String>) {
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            list
        )
        with(binding.actvUrl) {
            setText(presenter.getBaseUrl())
            setAdapter(adapter)
            setOnFocusChangeListener { view, focus -> showDropDownOnFocus(this, view, focus) }
            setOnClickListener { view -> showDropDownOnClick(this, view) }
        }
    }

    /**
     * All screen setup happens here, so the fields and the apply click exist only after the
     * presenter has called showUrls.
     */
    override fun showUrls(urls: List<String>) {
        setupCityDropdown(urls)
        fillDefaultLogin()
        fillDefaultPassword()
        bindClicks()
    }

    override fun showError(e: Throwable) {
        processError(e)
    }

    /**
     * The dialog cannot be dismissed by back or outside taps. Close keeps the already saved
     * settings without restarting.
     */
    override fun showRestartDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.restart_app)
            .setCancelable(false)
            .setPositiveButton(R.string.apply) { dialog: DialogInterface, _: Int ->
                presenter.clearUserData()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.close) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    // Relaunches the launcher activity in a new task and ends the current process.
    override fun restartApp() {
        // The intent clears the task and restarts at the package's launch activity.
        val intent = Intent.makeRestartActivityTask(
            requireContext().packageManager
                .getLaunchIntentForPackage(requireContext().packageName)?.component
        )
        requireContext().startActivity(intent)
        // Ending the process right after starting the activity keeps no in-memory state from the
        // old settings in the relaunched app.
        Runtime.getRuntime().exit(0)
    }

    override fun getBaseUrlOrEmpty() = getString(R.string.system_screen)

    /**
     * Field values are read at click time, so edits made after setup are included.
     */
    private fun bindClicks() {
        binding.btnApply.setOnClickListener {
            presenter.saveSettings(
                binding.actvUrl.text.toString(),
                binding.etLogin.text.toString(),
                binding.etPassword.text.toString()
            )
        }
    }

    /**
     * This runs on every showUrls call, which overwrites anything already typed.
     */
    private fun fillDefaultLogin() {
        binding.etLogin.setText("auto")
    }

    private fun fillDefaultPassword() {
        binding.etPassword.setText("<password>")
    }

    /**
     * Moxy calls this through the presenters binder, which requires setupComponent to have run
     * first.
     */
    fun providePresenter(): SystemPresenter {
        return clientComponent.getSystemPresenter()
    }

}
