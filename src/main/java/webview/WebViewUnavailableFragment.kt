/*
 * Inflates its layout through the generated binding and returns the root without keeping the
 * binding. The fragment has no other behaviour.
 */
package webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import gb.cydatra.databinding.FragmentWebviewUnavaliableBinding

class WebViewUnavailableFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentWebviewUnavaliableBinding.inflate(inflater, container, false).root
}
