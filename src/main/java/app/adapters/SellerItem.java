/*
 * A FastAdapter list item for one seller. Binding sets the seller on the layout binding and styles
 * seven weekday labels: each working day in the seller's schedule is set in a bold font, every
 * other day in a medium font. Both fonts are loaded once per view holder and reused on every
 * rebind.
 */
package app.adapters;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;
import gb.cydatra.databinding.ItemSellerBinding;
import gb.cydatra.model.dto.SellerDTO;

import java.util.List;

public class SellerItem extends com.mikepenz.fastadapter.items.AbstractItem {
    private final SellerDTO seller;

    public SellerItem(SellerDTO seller) {
        super();
        this.seller = seller;
    }

    @Override
    public int getType() {
        return R.id.seller_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_seller;
    }

    @Override
    public SellerViewHolder getViewHolder(View v) {
        return new SellerViewHolder(v);
    }

    /**
     * seller.getWorkSchedule() is called once per day, so a null schedule throws
     * NullPointerException here. Each label's typeface is set on every bind, so a recycled holder
     * never keeps the previous seller's styling.
     */
    public void bindItem(SellerViewHolder holder, List payloads) {
        super.bindView(holder, payloads);

        holder.binding.setSeller(seller);

        holder.applyDayStyle(holder.binding.mondayView, seller.getWorkSchedule().isMonday());
        holder.applyDayStyle(holder.binding.tuesdayView, seller.getWorkSchedule().isTuesday());
        holder.applyDayStyle(holder.binding.wednesdayView, seller.getWorkSchedule().isWednesday());
        holder.applyDayStyle(holder.binding.thursdayView, seller.getWorkSchedule().isThursday());
        holder.applyDayStyle(holder.binding.fridayView, seller.getWorkSchedule().isFriday());
        holder.applyDayStyle(holder.binding.saturdayView, seller.getWorkSchedule().isSaturday());
        holder.applyDayStyle(holder.binding.sundayView, seller.getWorkSchedule().isSunday());
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, List payloads) {
        bindItem((SellerViewHolder) holder, payloads);
    }

    public SellerDTO getSeller() {
        return seller;
    }

    public static class SellerViewHolder extends RecyclerView.ViewHolder {
        public final ItemSellerBinding binding;
        /**
         * Loaded in the constructor from the item view's context. Each holder reuses them instead
         * of resolving fonts on every bind.
         */
        public Typeface boldFont;
        public Typeface mediumFont;

        public SellerViewHolder(View view) {
            super(view);
            binding = ItemSellerBinding.bind(view);

            boldFont = ResourcesCompat.getFont(itemView.getContext(), R.font.gerbera_bold);
            // This font is resolved through gb.smartchat.R, while the bold one uses
            // gb.cydatra.R.
            mediumFont = ResourcesCompat.getFont(itemView.getContext(), gb.smartchat.R.font.gerbera_medium);
        }

        /**
         * true gives boldFont and false gives mediumFont. For example, a seller whose schedule
         * says isSunday() is false gets a medium Sunday label.
         */
        void applyDayStyle(TextView textView, boolean isWorkingDay) {
            textView.setTypeface(isWorkingDay ? boldFont : mediumFont);
        }
    }
}
