/*
 * Binds one Product into the item_product_grid views. setProduct stores the product and sets dirty
 * bit 0; executeBindings snapshots the flags under the lock, reads the product's properties once,
 * derives the end-date visibility, the rating visibility and the price color, formats the together
 * and quantum amounts through UnitFormatter, then writes everything to the views. A null product
 * yields null strings, zero amounts and prices that compare as 0. The constructor calls
 * invalidateAll so the first pass runs without any setter.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import formatting.GoodsFormatter;
import formatting.GoodsFormatterKt;
import formatting.UnitFormatter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import gb.cydatra.R;
import app.cydatra.utils.ImageLoader;

public class ItemProductGridBindingImpl extends ItemProductGridBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 8 to 15 hold views found by id; slots 0 to 7 are views with binding tags in the
    // layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_rating_content, 8);
    sViewsWithIds.put(R.id.iv_star, 9);
    sViewsWithIds.put(R.id.tv_rating, 10);
    sViewsWithIds.put(R.id.tag, 11);
    sViewsWithIds.put(R.id.rg_quantum, 12);
    sViewsWithIds.put(R.id.divider, 13);
    sViewsWithIds.put(R.id.count_control, 14);
    sViewsWithIds.put(R.id.price_layout, 15);
  }

  public ItemProductGridBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 16 covers slots 0 to 15, the largest index the constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ItemProductGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order must line up with the slots: bindings[3] becomes togetherRadioButton,
    // bindings[2] quantumRadioButton and bindings[10] the unit view.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (gb.cydatra.ui.view.CountControlView) bindings[14]
        , (android.view.View) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
        , (android.widget.RadioGroup) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    // Clears the tags only on the eight views that mapBindings found by tag.
    this.endDateView.setTag(null);
    this.nameView.setTag(null);
    this.imageView.setTag(null);
    this.contentLayout.setTag(null);
    this.tvRating.setTag(null);
    this.priceView.setTag(null);
    this.togetherRadioButton.setTag(null);
    this.quantumRadioButton.setTag(null);
    setRootTag(root);
    // Schedules the first full pass, so the views are filled even if setProduct is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning bit 1 replaces pending bits and forces a full rebind through the 0x3 mask.
        mDirtyFlags = 0x2l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setProduct(gb.cydatra.domain.model.Product Product) {
    this.mProduct = Product;
    synchronized(this) {
      // Bit 0 flags the new product; the OR keeps any other pending bit.
      mDirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a concurrent setter sets a fresh
      // bit for the next pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // One read of the field keeps this pass consistent even if setProduct runs during it.
    gb.cydatra.domain.model.Product Product = mProduct;
    int productEndDateViewVISIBLEViewINVISIBLE = 0;
    java.lang.String productEndDate = null;
    // Amounts default to 0 and the unit to null when there is no product.
    float productQuantumProductUnitProductQuantum = 0;
    java.lang.String productUnit = null;
    int productPriceWithSaleProductPrice = 0;
    int productRatingVisibility = 0;
    float productTogetherProductUnitProductTogether = 0;
    java.lang.String productName = null;
    java.lang.String productImageUrl = null;

    if ((dirtyFlags & 0x3l) != 0) {

        // The null guard skips every read, so the defaults above are what get formatted.
        if (Product != null) {
          // read product.endDate
          productEndDate = Product.getEndDate();
          // read product.quantum
          productQuantumProductUnitProductQuantum = Product.getQuantum();
          // read product.name
          productName = Product.getName();
          // read product.imageUrl
          productImageUrl = Product.getImageUrl();
          // read product.unit
          productUnit = Product.getUnit();
          // read product.together
          productTogetherProductUnitProductTogether = Product.getTogether();
        }

        // read product.endDate != ""
        boolean productEndDateJavaLangObjectNull = false;
        // Only the empty string hides the date; null, as from a missing product, counts as
        // non-empty.
        productEndDateJavaLangObjectNull = !"".equals(productEndDate);
      if((dirtyFlags & 0x3l) != 0) {
        if(productEndDateJavaLangObjectNull) {
                dirtyFlags |= 0x80l;
        }
        else {
                dirtyFlags |= 0x40l;
        }
      }

        // read product.endDate != "" ? View.VISIBLE : View.INVISIBLE
        productEndDateViewVISIBLEViewINVISIBLE = (productEndDateJavaLangObjectNull) ? (View.VISIBLE) : (View.INVISIBLE);

        // read product.priceWithSale < product.price
        boolean productPriceWithSaleProductPriceJavaLangObjectNull = false;
        // With no product both sides are 0 and the test is false; a priceWithSale of 80 against a
        // price of 100 makes it true.
        productPriceWithSaleProductPriceJavaLangObjectNull = (((Product != null) ? Product.getPriceWithSale() : 0)) < (((Product != null) ? Product.getPrice() : 0));
      if((dirtyFlags & 0x3l) != 0) {
        if(productPriceWithSaleProductPriceJavaLangObjectNull) {
                dirtyFlags |= 0x8l;
                dirtyFlags |= 0x20l;
        }
        else {
                dirtyFlags |= 0x4l;
                dirtyFlags |= 0x10l;
        }
      }

        // read product.priceWithSale < product.price ? View.VISIBLE : View.GONE
        productRatingVisibility = (productPriceWithSaleProductPriceJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE);
        // read product.priceWithSale < product.price ? @color/razzmatazz : @color/textColorPrimary2
        productPriceWithSaleProductPrice = (productPriceWithSaleProductPriceJavaLangObjectNull) ? (getColorFromResource(this.priceView, R.color.razzmatazz)) : (getColorFromResource(this.priceView, R.color.textColorPrimary2));
    }
    java.lang.String productQuantumProductUnitProductQuantumJavaLangObjectNull = null;
    java.lang.String productTogetherProductUnitProductTogether1 = null;
    if ((dirtyFlags & 0x3l) != 0) {

        // read UnitFormatter.from(context).format(product.quantum, product.unit)
        productQuantumProductUnitProductQuantumJavaLangObjectNull = UnitFormatter.from(getRoot().getContext()).format(productQuantumProductUnitProductQuantum, productUnit);
        // read UnitFormatter.from(context).format(product.together, product.unit)
        productTogetherProductUnitProductTogether1 = UnitFormatter.from(getRoot().getContext()).format(productTogetherProductUnitProductTogether, productUnit);
    }
    if ((dirtyFlags & 0x3l) != 0) {
      this.endDateView.setVisibility(productEndDateViewVISIBLEViewINVISIBLE);
      // The end date text goes through bindPriceDescription, which receives null when there is no
      // product.
      GoodsFormatterKt.bindPriceDescription(this.endDateView, productEndDate);
      TextViewBindingAdapter.setText(this.nameView, productName);
      ImageLoader.loadImageWithTransform(this.imageView, productImageUrl);
      this.tvRating.setVisibility(productRatingVisibility);
      // setRating and setPrice take the whole Product, possibly null.
      GoodsFormatter.setRating(this.tvRating, Product);
      this.priceView.setTextColor(productPriceWithSaleProductPrice);
      GoodsFormatter.setPrice(this.priceView, Product);
      // The together amount labels togetherRadioButton and the quantum amount labels
      // quantumRadioButton.
      TextViewBindingAdapter.setText(this.togetherRadioButton, productTogetherProductUnitProductTogether1);
      TextViewBindingAdapter.setText(this.quantumRadioButton, productQuantumProductUnitProductQuantumJavaLangObjectNull);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffl;
  /* flag mapping
        flag 0 (0x1l): product
        flag 1 (0x2l): null
        flag 2 (0x4l): product.priceWithSale < product.price
        flag 3 (0x8l): product.priceWithSale < product.price
        flag 4 (0x10l): product.priceWithSale < product.price
        flag 5 (0x20l): product.priceWithSale < product.price
        flag 6 (0x40l): product.endDate != "" ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80l): product.endDate != "" ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the product id; other ids return false, and a value of the wrong type fails
        // the cast.
        if (gb.cydatra.BR.product == variableId) {
            setProduct((gb.cydatra.domain.model.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }
}
