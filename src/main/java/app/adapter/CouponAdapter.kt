/*
 * Shows a mixed coupon list of bonuses, simple bonuses, games and section headers through a
 * ListAdapter that computes updates with the diff callback below. getItemViewType uses each item's
 * type ordinal as the view type. onCreateViewHolder turns that ordinal back into a holder, and
 * onBindViewHolder casts the holder by the item's subclass, so an item's type and its subclass
 * must agree. Bonus and simple-bonus holders share the bonus click callback, games get their own,
 * and headers take none.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CouponGameViewHolder
import app.adapters.CouponSimpleViewHolder
import app.adapters.CouponTitleViewHolder
import app.adapters.CouponViewHolder
import app.coupon2.CouponItemType
import gb.cydatra.ui.feature.coupon.coupons.CouponListItem
import gb.cydatra.ui.feature.coupon.coupons.CouponListItem.BonusItem
import gb.cydatra.ui.feature.coupon.coupons.CouponListItem.GameItem
import gb.cydatra.ui.feature.coupon.coupons.CouponListItem.HeaderItem
import gb.cydatra.ui.feature.coupon.coupons.CouponListItem.SimpleBonusItem

class CouponAdapter(
    private val onBonusClick: (Any) -> Unit,
    private val onGameClick: (Any) -> Unit,
) : ListAdapter<CouponListItem, RecyclerView.ViewHolder>(diff) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // These casts rely on getItemViewType having chosen the holder from this same item, so a
        // BonusItem whose type is not Bonus would throw ClassCastException here.
        when (item) {
            is BonusItem -> (holder as CouponViewHolder).bind(item.item)
            is SimpleBonusItem -> (holder as CouponSimpleViewHolder).bind(item.item)
            is GameItem -> (holder as CouponGameViewHolder).bind(item.item)
            is HeaderItem -> (holder as CouponTitleViewHolder).bind(item.name)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The enum is indexed by ordinal, which matches only because getItemViewType produces the
        // ordinal from the same enum.
        return when (CouponItemType.values()[viewType]) {
            CouponItemType.Bonus -> CouponViewHolder(parent, onBonusClick)
            CouponItemType.SimpleBonus -> CouponSimpleViewHolder(parent, onBonusClick)
            CouponItemType.Game -> CouponGameViewHolder(parent, onGameClick)
            CouponItemType.Header -> CouponTitleViewHolder(parent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    companion object {
        private val diff = object : DiffUtil.ItemCallback<CouponListItem>() {
            override fun areItemsTheSame(oldItem: CouponListItem, newItem: CouponListItem): Boolean {
                // Any two items of the same type count as the same row, so DiffUtil then calls
                // areContentsTheSame to decide whether to rebind.
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(oldItem: CouponListItem, newItem: CouponListItem): Boolean {
                // Bonuses and games match by their reference field and headers by name. Two
                // SimpleBonusItem values pass none of the three checks, so they are always
                // reported as changed and rebound.
                return sameBonus(oldItem, newItem) || sameGame(oldItem, newItem) || sameHeader(oldItem, newItem)
            }

            private fun sameBonus(oldItem: CouponListItem, newItem: CouponListItem): Boolean {
                return oldItem is BonusItem && newItem is BonusItem &&
                        oldItem.item.reference == newItem.item.reference
            }

            private fun sameGame(oldItem: CouponListItem, newItem: CouponListItem): Boolean {
                return oldItem is GameItem && newItem is GameItem &&
                        oldItem.item.reference == newItem.item.reference
            }

            private fun sameHeader(oldItem: CouponListItem, newItem: CouponListItem): Boolean {
                return oldItem is HeaderItem && newItem is HeaderItem &&
                        oldItem.name == newItem.name
            }
        }
    }
}
