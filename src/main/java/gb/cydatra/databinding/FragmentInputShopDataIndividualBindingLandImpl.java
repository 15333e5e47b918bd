/*
 * Binds the shop registration form. The constructor locates every view once, and each later
 * binding pass writes the shop name from shopData into the shop name field; only a full
 * invalidation also sets an info drawable at the end of the shop info field. Callers change state
 * through setShopData or invalidateAll, both of which set bits in mDirtyFlags and request a
 * rebind. executeBindings then consumes those bits.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.tint.EditTextTintHelper;

import adapters.TextBindingAdapter;

import gb.cydatra.R;

public class FragmentInputShopDataIndividualBindingLandImpl extends FragmentInputShopDataIndividualBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Holds pending change bits: 0x1 for shopData and 0x2 for everything. invalidateAll in the
   * constructor overwrites this start value.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Assigns array slots 3 to 22 to views found by id. The root and the shop name and shop info
    // fields, in slots 0, 1 and 2, are located by their layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.input_shop_info_form, 4);
    sViewsWithIds.put(R.id.territory_input, 5);
    sViewsWithIds.put(R.id.territory_name, 6);
    sViewsWithIds.put(R.id.shop_name_input, 7);
    sViewsWithIds.put(R.id.phone_input, 8);
    sViewsWithIds.put(R.id.email_input, 9);
    sViewsWithIds.put(R.id.email, 10);
    sViewsWithIds.put(R.id.tv_receive_checks, 11);
    sViewsWithIds.put(R.id.sw_checks, 12);
    sViewsWithIds.put(R.id.eula_textview, 13);
    sViewsWithIds.put(R.id.tv_sign_up_with, 14);
    sViewsWithIds.put(R.id.btn_platform, 15);
    sViewsWithIds.put(R.id.iv_google, 16);
    sViewsWithIds.put(R.id.iv_vk, 17);
    sViewsWithIds.put(R.id.send_button, 18);
    sViewsWithIds.put(R.id.pb_sign_up, 19);
    sViewsWithIds.put(R.id.tv_progress_message, 20);
    sViewsWithIds.put(R.id.progress, 21);
    sViewsWithIds.put(R.id.place_holder, 22);
  }

  public FragmentInputShopDataIndividualBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count of 23 covers slot 0, the two tagged fields and the twenty ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private FragmentInputShopDataIndividualBindingLandImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[15]
        , (gb.cydatra.ui.view.FixedTextInputEditText) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ProgressBar) bindings[19]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (gb.cydatra.ui.view.FixedTextInputEditText) bindings[2]
        , (gb.cydatra.ui.view.ScreenPlaceHolder) bindings[22]
        , (androidx.constraintlayout.widget.Group) bindings[21]
        , (android.widget.ScrollView) bindings[3]
        , (android.widget.Button) bindings[18]
        , (gb.cydatra.ui.view.FixedTextInputEditText) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (gb.cydatra.ui.view.FixedTextInputEditTextNoAutoFill) bindings[6]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        );
    // The root and the two bound fields lose the layout tags that served only to locate them.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.shopInfoEdit.setTag(null);
    this.shopNameEdit.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so that the first pass applies both the drawable and the shop name.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting bit 0x2 alone is enough, since the name update tests 0x3 and so runs under either
      // bit.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports true from the moment a bit is set until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setShopData(@Nullable gb.cydatra.model.pojo.ShopRegistrationData ShopData) {
    this.mShopData = ShopData;
    synchronized(this) {
      // Combining bits keeps a full invalidation that has not yet run: 0x2 becomes 0x3 rather than
      // 0x1.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The read and the reset happen under one lock. A change arriving mid-pass therefore sets
      // new bits and causes another pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stringValueShopName = null;
    gb.cydatra.model.pojo.ShopRegistrationData shopData = mShopData;

    // Example: flags of 0x2 alone still enter here, so a full invalidation refreshes the name. If
    // shopData is null, the name passed on stays null.
    if ((dirtyFlags & 0x3L) != 0) {



      if (shopData != null) {
        // read shopData.shopName
        stringValueShopName = shopData.getShopName();
      }
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // Guarded by 0x2 only, so setShopData never reloads the icon.
      TextBindingAdapter.setDrawableEnd(this.shopInfoEdit, EditTextTintHelper.create(getRoot().getContext()).getDrawable(R.drawable.ic_info_26dp));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextBindingAdapter.setText(this.shopNameEdit, stringValueShopName);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave state untouched and return false.
        if (gb.cydatra.BR.shopData == variableId) {
            setShopData((gb.cydatra.model.pojo.ShopRegistrationData) variable);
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
