/*
 * Shows the user's promo codes as a Moxy view. The presenter loads the codes and calls back into
 * showProgress, showEmpty, showError or showPromoCodes. showEmpty, showPromoCodes and the network
 * branch of showError each switch the list, the empty group and the placeholder so that only one
 * of them is shown. Tapping a code in the adapter goes back to the presenter's copyPromoCode,
 * which answers with showCopiedPromo. The presenter is taken from clientComponent, so
 * setupComponent must run before Moxy calls createPresenter.
 */
package gb.cydatra.ui.feature.account.promocode

import app.adapter.UserPromoCodeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import app.component.PresenterComponent as ClientComponent
import app.extensions.setGone
import app.extensions.setVisible
import app.bottomsheet.BaseMvpFragment
import gb.cydatra.R
import gb.cydatra.databinding.FragmentPromoCodesBinding
import gb.cydatra.model.api.response.UserPromoCode
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import promoview.PromoCodesView
import java.io.IOException

class PromoCodesFragment : BaseMvpFragment(), PromoCodesView {
    @InjectPresenter
    lateinit var presenter: PromoCodesPresenter

    private var adapter: UserPromoCodeAdapter? = null
    private val binding by viewBinding<FragmentPromoCodesBinding>()
    /**
     * Set only in setupComponent; reading it earlier, as createPresenter does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clientComponent: ClientComponent

    override fun getBaseUrlOrEmpty(): String =
        getString(R.string.promo_codes)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_promo_codes, container, false)

    override fun setupComponent() {
        clientComponent = getAppComponent().clientComponent
    }

    override fun showProgress() {
        binding.progress.setVisible()
    }

    override fun hideProgress() {
        binding.progress.setGone()
    }

    @ProvidePresenter
    fun createPresenter() = clientComponent.promoCodesPresenter

    override fun showEmpty() {
        binding.rvPromoCodes.setGone()
        binding.placeHolder.hide()
        binding.groupEmpty.setVisible()
    }

    override fun showError(throwable: Throwable) {
        // Network failures get a retry placeholder instead of the shared processError handling.
        // Retry reloads through the presenter and hides the placeholder; the second action opens
        // the main screen when a host is attached.
        if (throwable is IOException) {
            binding.groupEmpty.setGone()
            binding.rvPromoCodes.setGone()
            binding.placeHolder.showNoInternet(
                {
                    presenter.loadPromoCodes()
                    binding.placeHolder.hide()
                },
                { host?.openMainScreen() }
            )
        } else {
            processError(throwable)
        }
    }

    override fun showCopiedPromo(promo: String) {
        Snackbar.make(
            binding.contentLayout,
            getString(R.string.promo_code_will_use, promo),
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun showPromoCodes(promoCodes: List<UserPromoCode>, selectedPosition: Int) {
        // A new adapter is built on every call, so the list and selection match the latest load.
        // selectedPosition can be -1 when the presenter finds no code to preselect.
        adapter = UserPromoCodeAdapter(promoCodes) { promo ->
            presenter.copyPromoCode(promo)
        }
        adapter!!.setSelectedPosition(selectedPosition)
        binding.rvPromoCodes.adapter = adapter
        binding.rvPromoCodes.setVisible()
        binding.groupEmpty.setGone()
        binding.placeHolder.hide()
    }

    companion object {
        @JvmStatic
        fun createFragment() = PromoCodesFragment()
    }
}
