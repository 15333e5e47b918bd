/*
 * Shows the delivery tutorial as a view-binding screen whose only action is closing its parent
 * dialog when the OK button is tapped. The view model comes from an injected assisted factory, so
 * injectDependencies has to fill assistedFactory before the viewModels delegate is first read.
 * State and entity rendering are left empty, so nothing on screen reacts to the view model.
 */
package app.delivery3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import app.ui.base.IdentifiedObject
import app.ui.base.UiAction
import app.ui.base.UiState
import gb.cydatra.databinding.FragmentDeliveryTutorialBinding
import javax.inject.Inject

/**
 * Класс-фрагмент для окна инструкции по доставке
 */
class DeliveryTutorialFragment : BaseFragment<
        FragmentDeliveryTutorialBinding,
        UiState,
        IdentifiedObject,
        UiAction,
        DeliveryViewModel>() {
    /**
     * Set by the client component in injectDependencies; as a lateinit field it throws if the view
     * model is created before that.
     */
    @Inject
    lateinit var assistedFactory: ViewModelAssistedFactory
    companion object {
        @JvmStatic
        fun newInstance() = createInstance()

        private fun createInstance(
        ): DeliveryTutorialFragment {
            return DeliveryTutorialFragment().apply {

            }
        }
    }

    override fun injectDependencies() {
        getComponentManager2().clientComponent.injectNotificationDialog(this)
    }

    private val tutorialViewModel: DeliveryViewModel by viewModels {
        // The factory ignores modelClass and casts the result of assistedFactory.create; the
        // delegate only asks for DeliveryViewModel, which the cast matches.
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create() as T
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeliveryTutorialBinding = FragmentDeliveryTutorialBinding::inflate

    override fun getViewModel() = tutorialViewModel

    override fun renderEntity(uiEvent: IdentifiedObject) {
        //do nothing
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.btnOk.setOnClickListener { view -> onTutorialButtonClick(view) }
    }

    override fun renderState(uiState: UiState) {
        //do nothing
    }

    private fun onTutorialButtonClick(view: View) {
        // If there is no parent container, the tap does nothing.
        getParentContainer()?.dismissDialog()
    }
}
