/*
 * Runs the account profile screen: each row's click goes to one presenter call, and the fragment
 * implements the view callbacks the presenter uses to update labels, badges and progress bars, or
 * to navigate through host. Moxy creates the presenter through providePresenter, which reads
 * clientComponent, so setupComponent must have assigned it first. Exit, cache clearing and the
 * password check pass through confirmation dialogs before reaching the presenter. WebView storage
 * is wiped only when the presenter later calls onClearCacheSuccess.
 */
package gb.cydatra.ui.feature.account.profile

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.view.isVisible
import app.bottomsheet.BaseMvpFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.component.PresenterComponent as ClientComponent
import app.extensions.setCountBadge
import app.extensions.formatCountOrOverflow
import app.extensions.setGone
import app.extensions.setOnMultiClick
import app.extensions.setVisible
import gb.cydatra.R
import gb.cydatra.databinding.FragmentProfileBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.view.AppView as ProfileView

class ProfileFragment : BaseMvpFragment(), ProfileView {

    /**
     * Moxy assigns this through the generated presenter binder, which gets the instance from
     * providePresenter; the fragment never assigns it itself.
     */
    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    /**
     * CreateMethod.BIND binds to the view already inflated in onCreateView instead of inflating
     * one, so binding is usable only while that view exists.
     */
    private val binding: FragmentProfileBinding by viewBinding(CreateMethod.BIND)

    @ProvidePresenter
    fun providePresenter(): ProfilePresenter {
        // Reading the lateinit clientComponent before setupComponent has run throws
        // UninitializedPropertyAccessException.
        return clientComponent.profilePresenter
    }

    private lateinit var clientComponent: ClientComponent

    companion object {
        @JvmStatic
        fun newInstance() = ProfileFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated by hand because the binding delegate only binds; attachToRoot is false because
        // the fragment manager attaches the view.
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enabled = true
        showAppVersion()
        setupListeners()
        updateSystemUrl()
    }

    private fun setupListeners() {
        // The presenter method each lambda reaches decides the action, not the handler's name:
        // nameText opens addresses, and labelEight goes to the personal cabinet.
        binding.labelFive.setOnClickListener { onPurchasesHistoryClick(it) }
        binding.labelSix.setOnClickListener { onReportsClick(it) }
        binding.labelThree.setOnClickListener { onPromoClick(it) }
        binding.labelTwo.setOnClickListener { onSubscriptionClick(it) }
        binding.labelFour.setOnClickListener { onSupportClick(it) }
        binding.nameText.setOnClickListener { onLogoutClick(it) }
        binding.labelEight.setOnClickListener { onDeleteAccountClick(it) }
        binding.labelSeven.setOnClickListener { onPrivacyClick(it) }

        // These two rows open confirmation dialogs and never call the presenter directly.
        binding.labelOne.setOnClickListener { onExitClick(it) }
        binding.emailText.setOnClickListener { onClearCacheClick(it) }

        // Six taps on the version label trigger the hidden action
        binding.titleText.setOnMultiClick(6) {
            presenter.openHelp()
        }
    }

    private fun onExitClick(view: View) {
        showExitDialog()
    }

    private fun onClearCacheClick(view: View) {
        showClearCacheDialog()
    }

    private fun onPurchasesHistoryClick(view: View) {
        presenter.openOrderHistory()
    }

    private fun onReportsClick(view: View) {
        presenter.openReports()
    }

    private fun onPromoClick(view: View) {
        presenter.onMessagesClick()
    }

    private fun onSubscriptionClick(view: View) {
        presenter.openNotifications()
    }

    private fun onSupportClick(view: View) {
        presenter.openPromoCodes()
    }

    private fun onLogoutClick(view: View) {
        presenter.openAddresses()
    }

    private fun onDeleteAccountClick(view: View) {
        presenter.onPersonalCabinetClick()
    }

    private fun onPrivacyClick(view: View) {
        presenter.openSettings()
    }

    private fun showExitDialog() {
        // Not cancelable, so back or an outside tap cannot close it; only the two buttons can.
        val alert =
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.exit_profile)
                .setNegativeButton(R.string.cancel, ::onExitCancelled)
                .setPositiveButton(R.string.exit, ::onExitConfirmed)
                .setCancelable(false)
                .create()
        // The color is applied in the show listener because AlertDialog creates its buttons only
        // when shown, so getButton would return null before that.
        val alertTextColor = ContextCompat.getColor(requireContext(), R.color.purple)
        alert.setOnShowListener {
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(alertTextColor)
        }
        alert.show()
    }

    private fun onExitConfirmed(di: DialogInterface, which: Int) {
        // Logout is left entirely to the presenter; the dialog closes itself after the button
        // click.
        presenter.onLogoutClick()
    }

    private fun onExitCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    override fun onClearCacheSuccess() {
        // Called by the presenter once its own clearing succeeded; cookies are removed with a null
        // callback, so completion is not awaited.
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
    }

    private fun showClearCacheDialog() {
        val alert =
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.attention)
                .setMessage(R.string.cache_will_be_clear)
                .setPositiveButton(R.string.confirm, ::onClearCacheConfirmed)
                .setNegativeButton(R.string.cancel, ::onClearCacheCancelled)
                .setCancelable(false)
                .create()

        // Unlike the exit dialog, both buttons get the same color here.
        val alertTextColor = ContextCompat.getColor(requireContext(), R.color.razzmatazz)
        alert.setOnShowListener {
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(alertTextColor)
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(alertTextColor)
        }
        alert.show()
    }

    private fun onClearCacheConfirmed(dialog: DialogInterface, which: Int) {
        // Only asks the presenter; WebView data is wiped later, in onClearCacheSuccess.
        presenter.onClearCacheClick()
    }

    private fun onClearCacheCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    override fun setupComponent() {
        // Must run before Moxy calls providePresenter, which depends on this field.
        clientComponent = appComponent.clientComponent
    }

    override fun restartApp() {
        appComponent.clientComponent.linkService.openSplash(requireContext(), true)
    }

    override fun navigateToReports() {
        // host is nullable, so when it is null the navigation is silently dropped; the other
        // navigate methods behave the same way.
        host?.openReports()
    }

    override fun navigateToNotifications() {
        host?.openNotifications()
    }

    override fun navigateToPromoCodes() {
        host?.openPromoCodes()
    }

    override fun navigateToOrderHistory() {
        host?.openPurchaseHistory()
    }

    override fun showLoading() {
        binding.progressBar.setVisible()
    }

    override fun hideLoading() {
        binding.progressBar.setGone()
    }

    override fun setShareTitle(title: String) {
        // An empty title keeps whatever text labelEight already has.
        if (title.isNotEmpty()) {
            binding.labelEight.text = title
        }
    }

    override fun shareAppWithDefaultText() {
        // Default text from resources, used when the presenter has no text of its own to share.
        val text = getString(R.string.share_app_message)
        return shareApp(text)
    }

    override fun shareApp(text: String) {
        host?.shareText(text)
    }

    override fun navigateToReviewApp() {
        host?.openReviewApp()
    }

    override fun showEmptyFieldsIcon(show: Boolean) {
        binding.avatarImage.isVisible = show
    }

    override fun navigateToBuyRules() {
        host?.openBuyRules()
    }

    override fun navigateToSystemScreen() {
        host?.openSystemScreen()
    }

    // The server URL is shown only when it differs from the default one
    private fun updateSystemUrl() {
        // getBaseUrl is called twice, and the footer text is set even while the footer stays
        // hidden.
        val isWsServer = getBaseUrl() != "https://shop.example/WS/hs/"
        binding.footerText.isVisible = isWsServer
        binding.footerText.text = getBaseUrl()
    }

    override fun navigateToPersonalData() {
        host?.openPersonalData()
    }

    override fun setPhoneNumber(phoneNumber: String) {
        binding.badgeText.text = phoneNumber
    }

    override fun setPromoCount(promoCount: Int) {
        // The text is set before the badge is shown, so an earlier count never shows with the view
        // made visible again.
        binding.countText.text = requireContext().formatCountOrOverflow(promoCount)
        binding.countText.setVisible()
    }

    override fun hidePromoCount() {
        // INVISIBLE, unlike setGone, keeps the badge's space so the row layout does not shift.
        binding.countText.visibility = View.INVISIBLE
    }

    override fun showCheckPasswordDialog() {
        showPasswordDialog()
    }

    private fun showPasswordDialog() {
        val inputField = EditText(requireContext())
        // The password variation masks the typed characters.
        inputField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        AlertDialog.Builder(requireContext())
            .setTitle(R.string.enter_password)
            .setView(inputField)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                onPasswordConfirmed(inputField, dialog)
            }.setNegativeButton(R.string.close) { dialog, _ ->
                onPasswordCancelled(dialog)
            }.create()
            .show()
    }

    private fun onPasswordConfirmed(input: EditText, dialog: DialogInterface) {
        // Dismissed first, so the dialog closes whether or not the password matches.
        dialog.dismiss()

        // Exact, case-sensitive match against a fixed string; only a match reaches the presenter's
        // system screen, and anything else, including empty input, shows a toast.
        if (input.text.toString() == "<qa-password>") {
            presenter.openSystemScreen()
        } else {
            Toast.makeText(requireContext(), getString(R.string.wrong_password), Toast.LENGTH_LONG).show()
        }
    }

    private fun onPasswordCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun setPersonalMessagesCount(count: Long) {
        // toInt keeps only the low 32 bits, so 4294967301L becomes 5.
        binding.subtitleText.setCountBadge(count.toInt(), true)
    }

    private fun showAppVersion() {
        try {
            // If the package lookup throws NameNotFoundException, the version label is hidden
            // instead of showing partial text.
            val packageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            // PackageInfoCompat returns the long version code on every API level, combining major
            // and minor parts where they exist.
            val verCode = PackageInfoCompat.getLongVersionCode(packageInfo)
            val verName = packageInfo.versionName

            // The app_version format receives the name first and then the code.
            binding.titleText.text = getString(R.string.app_version, verName, verCode)
        } catch (e: PackageManager.NameNotFoundException) {
            binding.titleText.setGone()
        }
    }

    override fun showShareLoading() {
        binding.progressBarSecondary.setVisible()
    }

    override fun hideShareLoading() {
        binding.progressBarSecondary.setGone()
    }

    /**
     * Only shows the reports and purchase history rows, their dividers and the content group;
     * nothing in this class hides them again.
     */
    override fun showIndividualProfile() {
        binding.labelSix.setVisible()
        binding.dividerSix.setVisible()
        binding.labelFive.setVisible()
        binding.dividerFive.setVisible()
        binding.groupContent.setVisible()
    }
}
