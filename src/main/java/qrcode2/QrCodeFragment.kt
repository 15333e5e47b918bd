/*
 * Displays a QR code image built from a string that the presenter pushes, and shows a styled toast
 * when the presenter reports an error. setupComponent stores the client component, and the
 * presenter factory later reads it. onStart raises the activity's screen brightness to maximum and
 * onStop turns it back down, so the boost lasts only while the fragment is started.
 */
package qrcode2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bottomsheet.BaseMvpFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.component.PresenterComponent as ClientComponent
import app.extensions.setScreenBrightness
import app.extensions.showStyledToast
import gb.cydatra.R
import gb.cydatra.databinding.FragmentQrCodeBinding
import gb.cydatra.ui.feature.qrcode.QRCodePresenter
import moxy.ktx.moxyPresenter
import app.util.QrCodeGenerator

class QrCodeFragment : BaseMvpFragment(), QRCodeView {

    private lateinit var clientComponent: ClientComponent

    /**
     * CreateMethod.BIND binds to the view that onCreateView has already inflated; it does not
     * inflate a new one.
     */
    private val binding: FragmentQrCodeBinding by viewBinding(CreateMethod.BIND)

    /**
     * The factory reads clientComponent, so setupComponent must have run before the
     * presenter is first created, or the lateinit access throws.
     */
    private val presenter: QRCodePresenter by moxyPresenter { clientComponent.qrCodePresenter }

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    override fun showError() {
        showStyledToast(R.string.qr_code_error)
    }

    override fun showQrCode(code: String) {
        // Passes 512 as the size argument to the generator. requireContext throws if the fragment
        // is not attached when the code arrives.
        binding.ivQrCode.setImageBitmap(QrCodeGenerator.generateQrCode(requireContext(), code, 512))
    }

    companion object {

        @JvmStatic
        fun newInstance(): QrCodeFragment {
            return QrCodeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_qr_code, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Because of the safe call, brightness is left unchanged if there is no activity.
        activity?.setScreenBrightness(isMax = true)
    }

    override fun onStop() {
        super.onStop()
        activity?.setScreenBrightness(isMax = false)
    }
}
