/*
 * Wraps an already inflated progress binding and adds no behaviour.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.databinding.ItemProgressBinding

class ProgressBindingHolder(binding: ItemProgressBinding) :
    RecyclerView.ViewHolder(binding.root) {}
