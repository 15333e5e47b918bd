/*
 * Renders one Product into the layout variant that has the image preview frame and the item
 * containers but no cart button, guidelines or top border. The constructor maps the view tree into
 * a 25-slot array, hands the views to the base class and calls invalidateAll, so the first
 * executeBindings pass renders every view. setProduct, or setVariable with BR.product, stores the
 * product and raises a dirty bit. executeBindings later takes and clears the bits under the object
 * lock, derives visibilities and a colour, and writes to the six expression-bound views. The only
 * state these calls share is mDirtyFlags and the product field.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public class FragmentScanBarcodeBindingImpl extends FragmentScanBarcodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the id of each view that carries no binding expression to its slot in the bindings array,
   * here slots 7 to 24. Slot 0 is the root and slots 1 to 6 are the views executeBindings writes
   * to, which is why mapBindings is asked for 25 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_view_scan_rules, 7);
    sViewsWithIds.put(R.id.item_scan_barcode, 8);
    sViewsWithIds.put(R.id.zxing_barcode_scanner, 9);
    sViewsWithIds.put(R.id.image_view_camera_not_connection, 10);
    sViewsWithIds.put(R.id.text_view_camera_not_connection, 11);
    sViewsWithIds.put(R.id.item_goods, 12);
    sViewsWithIds.put(R.id.item_goods_container, 13);
    sViewsWithIds.put(R.id.container_item_found, 14);
    sViewsWithIds.put(R.id.image_view_preview, 15);
    sViewsWithIds.put(R.id.ll_rating_content, 16);
    sViewsWithIds.put(R.id.iv_star, 17);
    sViewsWithIds.put(R.id.tv_rating, 18);
    sViewsWithIds.put(R.id.tag, 19);
    sViewsWithIds.put(R.id.count_control, 20);
    sViewsWithIds.put(R.id.price_layout, 21);
    sViewsWithIds.put(R.id.container_item_not_found, 22);
    sViewsWithIds.put(R.id.text_view_not_found, 23);
    sViewsWithIds.put(R.id.cart_bar, 24);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  public FragmentScanBarcodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private FragmentScanBarcodeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each view is picked by its array index. For example, favoriteCheckBox comes from slot 3 and
    // nameText from slot 2, the reverse of the Land variant, so index lists must not be copied
    // between the two classes. The four nulls fill the optional slots for views this layout does
    // not contain.
    super(bindingComponent, root, 0
      , (TextView) bindings[6]
      , null
      , (CartBarNew) bindings[24]
      , null
      , (ConstraintLayout) bindings[14]
      , (LinearLayout) bindings[22]
      , (CountControlView) bindings[20]
      , (AppCompatCheckBox) bindings[3]
      , (TextView) bindings[2]
      , (ImageView) bindings[1]
      , (ImageView) bindings[10]
      , (FrameLayout) bindings[15]
      , (View) bindings[12]
      , (ConstraintLayout) bindings[13]
      , (ConstraintLayout) bindings[8]
      , (ImageView) bindings[17]
      , (View) bindings[16]
      , (TextView) bindings[4]
      , (TextView) bindings[5]
      , (LinearLayout) bindings[21]
      , (TextView) bindings[19]
      , (TextView) bindings[11]
      , (TextView) bindings[23]
      , (TextView) bindings[7]
      , (TextView) bindings[18]
      , null
      , null
      , (DecoratedBarcodeView) bindings[9]
      );
    // Resets the tags on the root and on the six views that executeBindings writes to, once they
    // have been mapped into the array.
    this.textViewEndDate.setTag(null);
    this.favoriteCheckBox.setTag(null);
    this.nameText.setTag(null);
    this.productImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.oldPriceText.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    // Must run after all fields are set, because the pass it schedules touches every bound view.
    // It also replaces the all-ones initial value of mDirtyFlags with 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns 0x2 rather than OR-ing it in, which drops a pending product bit. No update is lost,
    // because both bits pass the same 0x3 mask and cause the same full pass.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports true while any bit is set, that is, from setProduct or invalidateAll until the next
    // executeBindings zeroes the field.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setProduct(@Nullable Product product) {
    // The field is written before the dirty bit is raised, so a pass that sees bit 0x1 reads the
    // new product. Several calls before a rebind collapse into one pass that uses the latest
    // value.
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
    // Copies and clears the flags under the lock. A setProduct that arrives during the pass raises
    // a fresh bit and requests another rebind, so it is not lost.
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

    // Either bit 0x1 or bit 0x2 recomputes every value. There is no tracking of individual
    // properties.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null product every read is skipped and the defaults stand: null strings, both
        // prices 0 and not a favourite.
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
        // The end-date check is true for null as well as for any non-empty string. A null product
        // therefore leaves textViewEndDate VISIBLE, and only an empty end date makes it GONE.
        if((dirtyFlags & 0x3L) != 0) {
            if(trackEndDate) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // Worked example: a price of 100 with a priceWithSale of 80 makes the check true, so
        // oldPriceText is VISIBLE and priceText uses R.color.razzmatazz. A null product gives 0 <
        // 0, which is false, so the old price is GONE and R.color.textColorPrimary2 is used.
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

        // All views are written in one block from one snapshot of the product, so they never mix
        // values from two products.
        this.textViewEndDate.setVisibility(textViewEndDateVisibility);
        GoodsFormatterKt.bindPriceDescription(this.textViewEndDate, productGetEndDate);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, productIsFavorite);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productName);
        // Receives a null URL when no product is set.
        ImageLoader.loadImageWithTransform(this.productImage, productImageUrl);
        this.oldPriceText.setVisibility(oldPriceTextVisibility);
        // bindOldPrice and bindPrice receive the whole product object, which may be null, not the
        // values read above.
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
        // Only BR.product is accepted. Any other id returns false and changes nothing. A value of
        // the wrong type fails at the cast with a ClassCastException.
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
