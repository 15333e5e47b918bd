/*
 * Pushes one Product into the item_product views. setProduct stores the product, sets dirty bit 0
 * and asks for a rebind; executeBindings then reads every needed property once, derives
 * visibilities and the price color, and writes all of them to the views in one block. A null
 * product is handled by reading nothing: strings stay null, the favorite flag false and both
 * prices compare as 0. The flags live in mDirtyFlags under the instance lock, and the constructor
 * calls invalidateAll so the first pass always runs.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import formatting.GoodsFormatter;
import formatting.GoodsFormatterKt;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gb.cydatra.R;
import app.cydatra.utils.ImageLoader;

public class ItemProductBindingImpl extends ItemProductBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 8 to 13 hold views found by id; slots 0 to 7 are views that carry binding tags in the
    // layout.
    sViewsWithIds.put(R.id.tag, 8);
    sViewsWithIds.put(R.id.ll_rating_content, 9);
    sViewsWithIds.put(R.id.iv_star, 10);
    sViewsWithIds.put(R.id.tv_rating, 11);
    sViewsWithIds.put(R.id.count_control, 12);
    sViewsWithIds.put(R.id.price_layout, 13);
  }

  public ItemProductBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 14 covers slots 0 to 13, the highest index used in sViewsWithIds and the constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ItemProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the slot order, for example bindings[7] becomes endDateView,
    // bindings[12] the count control and bindings[0] the ConstraintLayout root.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (gb.cydatra.ui.view.CountControlView) bindings[12]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        );
    // Only the eight views located by tag have their tags cleared; the views found by id carry no
    // such tag.
    this.endDateView.setTag(null);
    this.favoriteCheckBox.setTag(null);
    this.nameView.setTag(null);
    this.imageView.setTag(null);
    this.contentLayout.setTag(null);
    this.ratingView.setTag(null);
    this.priceView.setTag(null);
    this.vendorCodeView.setTag(null);
    setRootTag(root);
    // Forces the first pass, so all views are set even if setProduct is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 alone means a full rebind; it replaces any pending bits and still matches the 0x3
        // mask.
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
      // Bit 0 marks the product dirty, and the OR keeps any pending full rebind.
      mDirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags together under the lock means a racing setProduct sets a new
      // bit and earns another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reading the field once keeps every view in this pass tied to the same product, even if
    // setProduct runs meanwhile.
    gb.cydatra.domain.model.Product Product = mProduct;
    // These defaults are what the views receive when the product is null.
    int productEndDateViewGONEViewVISIBLE = 0;
    java.lang.String productEndDate = null;
    boolean productFavorite = false;
    int productPriceWithSaleProductPrice = 0;
    java.lang.String productName = null;
    java.lang.String productImageUrl = null;
    int productRatingVisibility = 0;
    java.lang.String productArticle = null;

    if ((dirtyFlags & 0x3l) != 0) {

        // With a null product every read is skipped, so the derived values come from the defaults
        // above.
        if (Product != null) {
          // read product.endDate
          productEndDate = Product.getEndDate();
          // read product.favorite
          productFavorite = Product.isFavorite();
          // read product.name
          productName = Product.getName();
          // read product.imageUrl
          productImageUrl = Product.getImageUrl();
          // read product.article
          productArticle = Product.getArticle();
        }

        // read product.endDate != ""
        boolean productEndDateJavaLangObjectNull = false;
        // Only the empty string counts as no date; a null date from a missing product gives true,
        // so the view stays VISIBLE.
        productEndDateJavaLangObjectNull = !"".equals(productEndDate);
      if((dirtyFlags & 0x3l) != 0) {
        if(productEndDateJavaLangObjectNull) {
                dirtyFlags |= 0x80l;
        }
        else {
                dirtyFlags |= 0x40l;
        }
      }

        // read product.endDate != "" ? View.VISIBLE : View.GONE
        productEndDateViewGONEViewVISIBLE = (productEndDateJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE);

        // read product.priceWithSale < product.price
        boolean productPriceWithSaleProductPriceJavaLangObjectNull = false;
        // A missing product makes both sides 0, and 0 < 0 is false; with a price of 100 and a
        // priceWithSale of 80 the result is true.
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
    if ((dirtyFlags & 0x3l) != 0) {
      this.endDateView.setVisibility(productEndDateViewGONEViewVISIBLE);
      // The end date goes through bindPriceDescription, not setText, so that helper decides the
      // shown text.
      GoodsFormatterKt.bindPriceDescription(this.endDateView, productEndDate);
      CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, productFavorite);
      TextViewBindingAdapter.setText(this.nameView, productName);
      ImageLoader.loadImageWithTransform(this.imageView, productImageUrl);
      this.ratingView.setVisibility(productRatingVisibility);
      // setRating and setPrice receive the whole Product, which can be null here.
      GoodsFormatter.setRating(this.ratingView, Product);
      this.priceView.setTextColor(productPriceWithSaleProductPrice);
      GoodsFormatter.setPrice(this.priceView, Product);
      // Formats the article into vendor_code_pattern; when there is no product, the argument is
      // null.
      TextViewBindingAdapter.setText(this.vendorCodeView, this.vendorCodeView.getResources().getString(R.string.vendor_code_pattern, productArticle));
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
        flag 6 (0x40l): product.endDate != "" ? View.VISIBLE : View.GONE
        flag 7 (0x80l): product.endDate != "" ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the product id is accepted; any other id returns false, and a value of the wrong
        // type fails the cast.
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
