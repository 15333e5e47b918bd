/*
 * Builds a CreateGroupViewModel from a CreateGroupComponent, wiring in a new GroupReducer seeded
 * with the currently selected contacts and the component's shared dependencies.
 */
package app.creategroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    val owner: CreateGroupComponent
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so every request returns a CreateGroupViewModel cast to T, and a null
     * userProfile makes creation throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =

        CreateGroupViewModel(
            storeInfo = owner.storeInfo.value,
            userProfile = owner.dependencies.userProfile!!,
            viewModel = GroupReducer(owner.selectedContacts.value),
            httpApi = owner.dependencies.httpApi,
            labelProvider = owner.dependencies.labelProvider.value,
            chatChangedRelay = owner.dependencies.chatChangedRelay.value,
            contactRelay = owner.dependencies.contactRelay.value,
            settingsProvider = owner.dependencies.settingsProvider.value
        ) as T
}
