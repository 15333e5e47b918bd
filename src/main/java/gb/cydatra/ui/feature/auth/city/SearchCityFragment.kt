/*
 * Shows a filterable list of territories. Tapping one passes it to the presenter and goes back.
 * The "selection_city" argument is read in onCreate and handed to the presenter, and it also
 * decides which load a retry repeats. When hideToolbar is true, filtering uses the layout's
 * etSearch field with a tap-to-clear end drawable. Otherwise it uses a toolbar SearchView set up
 * in onCreateOptionsMenu. The presenter drives loading, results, errors and the empty state
 * through the view methods.
 */
package gb.cydatra.ui.feature.auth.city

import app.adapter.CityListListener
import app.adapter.TerritoryAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.bottomsheet.BaseMvpFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.view.territories.TerritoriesView
import app.component.PresenterComponent
import app.decoration.DividerDecoration
import app.extensions.setGone
import app.extensions.setVisible
import gb.cydatra.R
import gb.cydatra.databinding.FragmentSearchCityBinding
import gb.cydatra.model.api.response.SimpleTerritory
import io.reactivex.disposables.Disposable
import moxy.presenter.InjectPresenter

class SearchCityFragment : BaseMvpFragment(), TerritoriesView, CityListListener {

    private val binding: FragmentSearchCityBinding by viewBinding(CreateMethod.BIND)

    @InjectPresenter
    lateinit var presenter: SearchCityPresenter

    /**
     * Created in onViewCreated, so filter and setItems calls made before then do nothing.
     */
    private var cityAdapter: TerritoryAdapter? = null
    private lateinit var clientComponent: PresenterComponent
    /**
     * True makes retry call loadTerritories, and false makes it call loadTerritoriesByStore.
     */
    private var selectionMode: Boolean = false
    /**
     * Holds the SearchView's search button. It is set only in toolbar mode, so the loading toggles
     * on it do nothing otherwise.
     */
    private var clearButton: ImageView? = null
    private var searchView: SearchView? = null
    private var disposable: Disposable? = null

    companion object {

        /**
         * The key must match the one read in onCreate, where a missing argument falls back to
         * false.
         */
        fun newInstance(selectionMode: Boolean): SearchCityFragment {
            val fragment = SearchCityFragment()
            val bundle = Bundle()
            bundle.putBoolean("selection_city", selectionMode)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        private fun onErrorDismissed(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        private fun onRetryClicked(
            fragment: SearchCityFragment,
            dialog: DialogInterface,
            which: Int
        ) {
            // Using with(fragment) lets selectionMode and presenter refer to that fragment, so the
            // retry repeats the same kind of load.
            with(fragment) {
                if (selectionMode) {
                    presenter.loadTerritories()
                } else {
                    presenter.loadTerritoriesByStore()
                }
            }
            dialog.dismiss()
        }

        // Clears the search text when the end drawable is tapped.
        @JvmStatic
        private fun onClearTouch(
            binding: FragmentSearchCityBinding,
            view: View,
            event: MotionEvent
        ): Boolean {
            // This computes where the end drawable begins. For example, with right 1000, a
            // drawable width of 48 and an end padding of 16, the value is 936, so a touch-up at
            // rawX 936 or more clears the text.
            val drawableWidth =
                binding.etSearch!!.right - binding.etSearch!!.compoundDrawables[2].bounds.width() -
                        binding.etSearch!!.paddingEnd
            if (event.action == MotionEvent.ACTION_UP && event.rawX >= drawableWidth) {
                binding.etSearch!!.setText("")
                // Returning true consumes the touch. Returning false lets normal cursor placement
                // and editing go on.
                return true
            }
            return false
        }
    }

    private fun setupCityList() {
        // After a selection the screen is left through back navigation. The fragment is also set
        // as the listener, so it receives empty-state changes.
        cityAdapter = TerritoryAdapter(mutableListOf()) { city ->
            presenter.selectCity(city)
            activity?.onBackPressed()
        }.apply {
            listener = this@SearchCityFragment
        }
        binding.rvCity.addItemDecoration(
            DividerDecoration(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_silver_divider
                )
            )
        )
        binding.rvCity.adapter = cityAdapter
    }

    private fun setupSearchView() {
        // Int.MAX_VALUE lets the SearchView stretch across the whole toolbar. The negative margin
        // then shifts its edit frame 10 pixels to the start.
        searchView?.maxWidth = Int.MAX_VALUE
        ((searchView?.findViewById<View>(R.id.search_edit_frame) as LinearLayout).layoutParams as LinearLayout.LayoutParams).leftMargin =
            -10
        clearButton = searchView?.findViewById<ImageView>(R.id.search_button)
        clearButton?.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_search_menu,
                null
            )
        )
        searchView?.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null or empty query is sent as an empty string, so the adapter's filter gets a
                // non-null value for the reset case.
                if (newText.isNullOrEmpty()) {
                    cityAdapter?.filter?.filter("")
                } else {
                    cityAdapter?.filter?.filter(newText)
                }
                // Returning false leaves the SearchView's default handling in place, both here and
                // on submit.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })
    }

    private fun setupFilter() {
        // The in-layout field filters only when the toolbar search is hidden. That keeps exactly
        // one search input active.
        if (hideToolbar()) {
            with(binding) {
                etSearch?.setOnTouchListener { view, event ->
                    onClearTouch(this, view, event)
                }
                etSearch?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // no implementation
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // no implementation
                    }

                    // Filtering follows each keystroke, and empty text goes through the same
                    // empty-string path as the toolbar query.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (s.isNullOrEmpty()) {
                            cityAdapter?.filter?.filter("")
                        } else {
                            cityAdapter?.filter?.filter(s)
                        }
                    }
                })
            }
        }
    }

    /**
     * A speech result only makes the screen non-cancelable.
     */
    override fun onSpeechResult(result: String) {
        makeNotCancelable()
    }

    /**
     * Close just dismisses the dialog, while retry reloads according to selectionMode.
     */
    override fun showTerritoryError() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error)
            .setNegativeButton(R.string.close) { dialog: DialogInterface, which: Int ->
                onErrorDismissed(dialog, which)
            }
            .setPositiveButton(R.string.retry) { dialog: DialogInterface, which: Int ->
                onRetryClicked(
                    this,
                    dialog,
                    which
                )
            }
            .setMessage(R.string.territory_load_error)
            .show()
    }

    /**
     * Replaces the list contents, or does nothing while cityAdapter is null.
     */
    override fun showTerritories(listCities: List<SimpleTerritory>) {
        cityAdapter?.setItems(listCities)
    }

    /**
     * While loading, the search field is hidden and the search button ignores taps, so no
     * filtering runs on a half-filled list. hideLoading reverses each step.
     */
    override fun showLoading() {
        binding.etSearch?.setGone()
        clearButton?.isClickable = false
        binding.progress.setVisible()
    }

    override fun hideLoading() {
        clearButton?.isClickable = true
        binding.progress.setGone()
        binding.etSearch?.setVisible()
    }

    override fun pushStateToHost() {
        super.pushStateToHost()
        host?.pushState()
    }

    /**
     * The presenter is used right after super.onCreate, so it must be injected by then or the
     * lateinit access throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu would not run and toolbar mode would have no
        // SearchView.
        setHasOptionsMenu(true)
        selectionMode = arguments?.getBoolean("selection_city", false) ?: false
        presenter.setStoreSearch(selectionMode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_search_city, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCityList()
        setupFilter()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first removes items added by others, so only this screen's menu is shown.
        menu.clear()
        inflater.inflate(R.menu.menu_city_search, menu)
        if (hideToolbar()) {
            menu.findItem(R.id.action_search).isVisible = false
        } else {
            menu.findItem(R.id.action_search).setIcon(R.drawable.ic_search_menu)
            searchView =
                menu.findItem(R.id.action_search).actionView as? SearchView
            setupSearchView()
        }
    }

    override fun onEmptyStateChanged(visible: Boolean) {
        if (visible) {
            // INVISIBLE keeps the empty label's space reserved, so the layout does not shift as
            // the list empties and fills.
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            binding.tvEmpty.visibility = View.INVISIBLE
        }
    }

    override fun onDestroyView() {
        // Disposal happens before the base teardown, so no subscription outlives the view.
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun getBaseUrlOrEmpty() = getString(R.string.territory_name)

    override fun setupComponent() {
        clientComponent = appComponent.getClientComponent()
    }

    /**
     * Moxy calls this through the presenters binder, which requires clientComponent to have been
     * set in setupComponent first.
     */
    fun providePresenter(): SearchCityPresenter {
        return clientComponent.getSearchCityPresenter()
    }

}
