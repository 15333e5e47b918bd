/*
 * A FastAdapter list item that shows one order product. The item creates an
 * OrderProductViewHolder, and each bind pushes the product and the highlight flag into the
 * holder's data binding.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;
import gb.cydatra.databinding.ItemOrderProductBinding;
import gb.cydatra.model.database.dbo.OrderProduct;

import java.util.List;

public class OrderProductItem extends com.mikepenz.fastadapter.items.AbstractItem {

    private final OrderProduct orderProduct;
    /**
     * Starts as false. Set it through setHighlighted before the item is bound, because the flag is
     * only read inside bindItem.
     */
    private boolean highlighted;

    public OrderProductItem(OrderProduct orderProduct) {
        super();
        this.orderProduct = orderProduct;
    }

    @Override
    public int getType() {
        return R.id.order_product_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_order_product;
    }

    @Override
    public OrderProductViewHolder getViewHolder(View v) {
        return new OrderProductViewHolder(v);
    }

    /**
     * Calls the base bind first and then sets both binding variables. The layout decides how
     * selection and product data are displayed.
     */
    public void bindItem(OrderProductViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        holder.binding.setSelected(highlighted);
        holder.binding.setOrderProduct(orderProduct);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, List payloads) {
        bindItem((OrderProductViewHolder) holder, payloads);
    }

    /**
     * Returns this so calls can be chained at construction. A change only shows on screen after
     * the item is bound again.
     */
    public OrderProductItem setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        return this;
    }

    public static class OrderProductViewHolder extends RecyclerView.ViewHolder {
        ItemOrderProductBinding binding;

        public OrderProductViewHolder(View view) {
            super(view);
            binding = ItemOrderProductBinding.bind(view);
        }
    }
}
