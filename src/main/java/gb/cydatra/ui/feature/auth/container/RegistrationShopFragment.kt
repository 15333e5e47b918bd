/*
 * Hosts the shop registration flow as a container that swaps child fragments inside
 * R.id.content_container, starting with shop data input each time its view is created. Each
 * view-interface method replaces the current child. Every screen except data input is added to the
 * child back stack, which back presses then unwind one entry at a time. While started, the
 * fragment registers itself as the host's back handler and hides the default toolbar, and onStop
 * undoes both. Its presenter comes from the client component, which setupComponent must assign
 * before Moxy calls providePresenter.
 */
package gb.cydatra.ui.feature.auth.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.bottomsheet.BaseMvpFragment
import app.component.PresenterComponent
import app.intents.ShopRegistrationView
import gb.cydatra.R
import gb.cydatra.model.pojo.ShopRegistrationData
import gb.cydatra.ui.activity.home.HomeActivity
import gb.cydatra.ui.feature.auth.city.SearchCityFragment
import gb.cydatra.ui.feature.auth.confirm.ConfirmShopRegistrationFragment
import gb.cydatra.ui.feature.auth.registration.InputShopDataIndividualFragment
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import webview2.WebViewFragment

class RegistrationShopFragment : BaseMvpFragment(), MvpView, ShopRegistrationView,
        HomeActivity.BackHandler {

    /**
     * Assigned only in setupComponent, so providePresenter throws
     * UninitializedPropertyAccessException if it runs first.
     */
    private lateinit var clientComponent: PresenterComponent

    /**
     * Set by the presenters binder, which casts the provided presenter and assigns it here.
     */
    @InjectPresenter
    internal lateinit var presenter: RegistrationShopPresenter

    @ProvidePresenter
    fun providePresenter(): RegistrationShopPresenter {
        return clientComponent.registrationShopPresenter
    }

    /**
     * Without backStack the previous child is dropped for good, so a back press cannot return to
     * it. The entry name is the fragment's simple class name.
     */
    private fun replaceChildFragment(fragment: Fragment, backStack: Boolean = false) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.content_container, fragment)
        if (backStack) {
            transaction.addToBackStack(fragment.javaClass.simpleName)
        }
        transaction.commit()
    }

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    override fun getHostTitle(): String? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showShopDataInput()
    }

    /**
     * Only the child currently in content_container gets the result, and only when it is a
     * BaseMvpFragment. The super implementation is not called.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        (childFragmentManager.findFragmentById(R.id.content_container) as? BaseMvpFragment)?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        host?.setBackHandler(this)
        host?.hideDefaultToolbar()
    }

    override fun onStop() {
        // Clearing the handler pairs with onStart, so back presses stop reaching this fragment
        // once it is no longer started.
        host?.setBackHandler(null)
        host?.showDefaultToolbar()
        super.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_registration_shop, container, false)
    }

    override fun showShopDataInput() {
        replaceChildFragment(InputShopDataIndividualFragment.instance())
    }

    override fun showProgress() {
        replaceChildFragment(SearchCityFragment.newInstance(true), true)
    }

    override fun hideProgress() {
        replaceChildFragment(WebViewFragment.newInstance(5), true)
    }

    override fun showShopRegistration(data: ShopRegistrationData) {
        replaceChildFragment(ConfirmShopRegistrationFragment.instance(data, true, false), true)
    }

    override fun onBackPressHandled(): Boolean {
        val fragmentCount = childFragmentManager.backStackEntryCount
        // One entry is popped here whenever any exist; with none, onboarding finishes the
        // activity and otherwise the host handles the press.
        return if (fragmentCount >= 1) {
            // Pops synchronously, so the previous child is already shown when true is returned to
            // the host.
            childFragmentManager.popBackStackImmediate()
            true
        } else {
            // A missing arguments bundle counts as not onboarding.
            val onboarding = arguments?.getBoolean("onboarding", false) ?: false
            if (onboarding) {
                requireActivity().finish()
                true
            } else false
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(onboarding: Boolean): RegistrationShopFragment {
            val fragment = RegistrationShopFragment()
            val args = Bundle()
            // Stored in the arguments bundle so onBackPressHandled can still read the flag after
            // the fragment is recreated.
            args.putBoolean("onboarding", onboarding)
            fragment.arguments = args
            return fragment
        }
    }

}
