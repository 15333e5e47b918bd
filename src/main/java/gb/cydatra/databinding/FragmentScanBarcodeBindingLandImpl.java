/*
 * Renders one Product into the Land layout variant, which has a badge guideline, a vertical
 * guideline, a top border and a cart button but no image preview frame or item containers.
 * mapBindings fills a 26-slot array from the view tree, the base constructor receives those views,
 * and invalidateAll makes sure the first pass draws everything. Later product changes arrive
 * through setProduct or setVariable, which store the value and raise a bit in mDirtyFlags.
 * executeBindings takes the bits, derives what to show from the product and writes to the six
 * bound views.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import formatting.GoodsFormatter;
import formatting.GoodsFormatterKt;

import gb.cydatra.R;
import gb.cydatra.domain.model.Product;
import gb.cydatra.ui.feature.cartmini.CartBarNew;
import gb.cydatra.ui.view.CountControlView;
import app.cydatra.utils.ImageLoader;

public class FragmentScanBarcodeBindingLandImpl extends FragmentScanBarcodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns the layout's plain-id views to slots 7 to 25; slot 0 holds the root and slots 1 to 6
   * hold the expression-bound views. The highest slot, 25 for vertical_guideline, is why
   * mapBindings is asked for 26 entries.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.zxing_barcode_scanner, 7);
    sViewsWithIds.put(R.id.image_view_camera_not_connection, 8);
    sViewsWithIds.put(R.id.text_view_camera_not_connection, 9);
    sViewsWithIds.put(R.id.text_view_scan_rules, 10);
    sViewsWithIds.put(R.id.item_goods, 11);
    sViewsWithIds.put(R.id.container_item_found, 12);
    sViewsWithIds.put(R.id.badge_guideline, 13);
    sViewsWithIds.put(R.id.ll_rating_content, 14);
    sViewsWithIds.put(R.id.iv_star, 15);
    sViewsWithIds.put(R.id.tv_rating, 16);
    sViewsWithIds.put(R.id.tag, 17);
    sViewsWithIds.put(R.id.count_control, 18);
    sViewsWithIds.put(R.id.price_layout, 19);
    sViewsWithIds.put(R.id.container_item_not_found, 20);
    sViewsWithIds.put(R.id.text_view_not_found, 21);
    sViewsWithIds.put(R.id.cart_bar, 22);
    sViewsWithIds.put(R.id.view_border_top, 23);
    sViewsWithIds.put(R.id.cart_button, 24);
    sViewsWithIds.put(R.id.vertical_guideline, 25);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  public FragmentScanBarcodeBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private FragmentScanBarcodeBindingLandImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the other variant: favoriteCheckBox is slot 2 and nameText is
    // slot 3. The three nulls fill imagePreview, itemGoodsContainer and itemScanBarcode, which
    // this layout lacks.
    super(bindingComponent, root, 0
      , (TextView) bindings[6]
      , (Guideline) bindings[13]
      , (CartBarNew) bindings[22]
      , (ImageButton) bindings[24]
      , (ConstraintLayout) bindings[12]
      , (LinearLayout) bindings[20]
      , (CountControlView) bindings[18]
      , (AppCompatCheckBox) bindings[2]
      , (TextView) bindings[3]
      , (ImageView) bindings[1]
      , (ImageView) bindings[8]
      , null
      , (View) bindings[11]
      , null
      , null
      , (ImageView) bindings[15]
      , (View) bindings[14]
      , (TextView) bindings[4]
      , (TextView) bindings[5]
      , (LinearLayout) bindings[19]
      , (TextView) bindings[17]
      , (TextView) bindings[9]
      , (TextView) bindings[21]
      , (TextView) bindings[10]
      , (TextView) bindings[16]
      , (Guideline) bindings[25]
      , (View) bindings[23]
      , (DecoratedBarcodeView) bindings[7]
      );
    // Clears the tags of the views this binding writes to, and of the root, after mapping has
    // placed them in the array.
    this.textViewEndDate.setTag(null);
    this.favoriteCheckBox.setTag(null);
    this.nameText.setTag(null);
    this.productImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.oldPriceText.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    // Runs last so that every field already refers to its view before the first pass is scheduled.
    // The 0x2 it stores overrides the all-ones starting value of the flag field.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Overwrites any pending bits with 0x2. That is enough, because executeBindings treats 0x1 and
    // 0x2 alike under its 0x3 mask.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from any dirtying call until executeBindings resets the field to zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setProduct(@Nullable Product product) {
    // Writing the field before raising bit 0x1 means the pass that consumes the bit also sees this
    // value. Calls that repeat before a rebind leave one pending pass with the newest product.
    this.product = product;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot of the flags and zeroes them while holding the lock, so a concurrent
    // setProduct leaves its own bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String productGetEndDate = null;
    double productPriceWithSale = 0;
    double productPrice = 0;
    boolean trackEndDate = false;
    int textViewEndDateVisibility = 0;
    java.lang.String productName = null;
    boolean productIsFavorite = false;
    int priceTextAndroidColorTextColorPrimary2PriceTextAndroidColorRazzmatazzInt1InProductPriceWithSaleGetPriceWithSaleDoubleProductPriceWithSaleDoublePriceFalse = 0;
    int oldPriceTextVisibility = 0;
    Product product = this.product;
    java.lang.String productImageUrl = null;
    boolean productPriceWithSaleGetPriceWithSaleDoublePrice = false;

    // The whole block recomputes whenever bit 0x1 or bit 0x2 is set, regardless of which product
    // property changed.
    if ((dirtyFlags & 0x3L) != 0) {



        // Skipping these reads on a null product leaves null text, null URL, prices of 0 and an
        // unchecked favourite.
        if (product != null) {
            // read product.name
            productName = product.getName();
            // read product.endDate
            productGetEndDate = product.getEndDate();
            // read product.price
            productPrice = product.getPrice();
            // read product.isFavorite()
            productIsFavorite = product.isFavorite();
            // read product.priceWithSale
            productPriceWithSale = product.getPriceWithSale();
            // read product.imageUrl
            productImageUrl = product.getImageUrl();
        }


        // read product.endDate != ""
        trackEndDate = !"".equals(productGetEndDate);
        // read product.priceWithSale < product.price
        productPriceWithSaleGetPriceWithSaleDoublePrice = (productPriceWithSale) < (productPrice);
        // A null end date counts as present, so textViewEndDate stays VISIBLE. It is hidden only
        // when the end date equals the empty string.
        if((dirtyFlags & 0x3L) != 0) {
            if(trackEndDate) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // Worked example: if priceWithSale is 45 and price is 60, the sale branch is taken,
        // oldPriceText becomes VISIBLE and priceText turns R.color.razzmatazz. If the prices are
        // equal, or the product is null (0 against 0), the old price is GONE and the text uses
        // R.color.textColorPrimary2.
        if((dirtyFlags & 0x3L) != 0) {
            if(productPriceWithSaleGetPriceWithSaleDoublePrice) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }
        // read product.endDate != ""
        textViewEndDateVisibility = trackEndDate ? android.view.View.VISIBLE : android.view.View.GONE;
        // read product.priceWithSale < product.price ? @color/razzmatazz : @color/textColorPrimary2
        priceTextAndroidColorTextColorPrimary2PriceTextAndroidColorRazzmatazzInt1InProductPriceWithSaleGetPriceWithSaleDoubleProductPriceWithSaleDoublePriceFalse = ViewDataBinding.getColorFromResource(priceText, productPriceWithSaleGetPriceWithSaleDoublePrice ? R.color.razzmatazz : R.color.textColorPrimary2);
        // read product.priceWithSale < product.price ? View.VISIBLE : View.GONE
        oldPriceTextVisibility = productPriceWithSaleGetPriceWithSaleDoublePrice ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        this.textViewEndDate.setVisibility(textViewEndDateVisibility);
        GoodsFormatterKt.bindPriceDescription(this.textViewEndDate, productGetEndDate);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, productIsFavorite);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productName);
        // Passes a null URL when the product is null.
        ImageLoader.loadImageWithTransform(this.productImage, productImageUrl);
        this.oldPriceText.setVisibility(oldPriceTextVisibility);
        // The formatters receive the product object, which may be null, instead of the fields
        // already extracted.
        GoodsFormatter.bindOldPrice(this.oldPriceText, product);
        this.priceText.setTextColor(priceTextAndroidColorTextColorPrimary2PriceTextAndroidColorRazzmatazzInt1InProductPriceWithSaleGetPriceWithSaleDoubleProductPriceWithSaleDoublePriceFalse);
        GoodsFormatter.bindPrice(this.priceText, product);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): product
      flag 1 (0x2L): null (set by invalidateAll)
      flags 2-5 (0x4L, 0x8L, 0x10L, 0x20L): product.priceWithSale < product.price
      flags 6-7 (0x40L, 0x80L): product.endDate != ""
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.product yields false and leaves state untouched. The cast
        // throws a ClassCastException if the value is not a Product.
        if (gb.cydatra.BR.product == variableId) {
            setProduct((Product) variable);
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
