/*
 * Supplies a single header row that shows the selected city name or, while loading, a shimmer
 * placeholder instead. A click on the select-city control calls back to the owner. Both setters
 * keep their state on the adapter and redraw row 0 only when the value actually changes, and bind
 * reads that state at bind time.
 */
package rennodex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.startShimmerAndShow
import app.extensions.stopShimmerAndHide
import gb.cydatra.databinding.ItemSelectStoreHeaderBinding

class SelectCityHeaderAdapter(
    private val onChangeCityClick: () -> Unit
) : RecyclerView.Adapter<SelectCityHeaderAdapter.SelectCityHeaderViewHolder>() {

    /**
     * Starts empty, so the header shows no city text until setSelectedCity is called with a
     * non-empty name.
     */
    private var selectedCity: String = ""
    private var loading: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCityHeaderViewHolder = SelectCityHeaderViewHolder(
        ItemSelectStoreHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: SelectCityHeaderViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int = 1

    fun setSelectedCity(newCity: String) {
        if (newCity == selectedCity) return
        selectedCity = newCity
        notifyItemChanged(0)
    }

    fun setLoading(loading: Boolean) {
        if (loading == this.loading) return
        this.loading = loading
        notifyItemChanged(0)
    }

    inner class SelectCityHeaderViewHolder(
        private val binding: ItemSelectStoreHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Attached once per holder in init rather than in bind, since the callback needs no
            // per-item data.
            binding.selectCity.setOnClickListener(::onClickCity)
        }

        private fun onClickCity(view: View) {
            onChangeCityClick()
        }

        fun bind() {
            binding.tvSelectedCity.text = selectedCity
            binding.tvSelectedCity.visibility = if (loading) View.GONE else View.VISIBLE
            if (loading) {
                binding.shimmerSelectedCity.startShimmerAndShow()
            } else {
                binding.shimmerSelectedCity.stopShimmerAndHide()
            }
        }
    }
}
