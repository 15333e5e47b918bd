/*
 * Shows a screen that inflates a fixed analog-goods info layout and answers the BaseMvpFragment
 * getBaseUrlOrEmpty hook with a string resource; it takes no arguments and injects nothing.
 */
package app.analogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bottomsheet.BaseMvpFragment
import gb.cydatra.R

class AnalogGoodsInfoFragment : BaseMvpFragment() {

    companion object {

        @JvmStatic
        fun newInstance(
        ): AnalogGoodsInfoFragment = createInstance()

        private fun createInstance(
        ): AnalogGoodsInfoFragment {
            return AnalogGoodsInfoFragment().apply {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_analog_goods_info, container, false)
    }

    override fun getBaseUrlOrEmpty(): String {
        // The value is a string resource, so it is resolved for the current locale.
        return getString(R.string.about_analogs)
    }

    override fun setupComponent() {
        //do nothing
    }
}
