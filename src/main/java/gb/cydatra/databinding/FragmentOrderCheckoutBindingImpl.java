/*
 * Fills the checkout binding's fields for one variant of the layout, which has no guideline or
 * group_analog ids. mapBindings walks the root once and stores views in an array, placing each
 * id-listed view at the slot the static table gives it. The private constructor casts those slots
 * into the parent constructor in its parameter order. Slots 0 to 2 hold the root, the shimmer
 * layout and the view wrapped by ShimmerDeliveryCheckoutBinding, and these appear in no table
 * entry. No data values are bound: executeBindings only clears the dirty flags, so a rebind pass
 * just marks the binding as up to date.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentOrderCheckoutBindingImpl extends FragmentOrderCheckoutBinding {
  /**
   * Null because no included layout is registered with mapBindings. The child view in slot 2 is
   * instead wrapped by hand in the constructor.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each R.id value to its slot in the array that mapBindings fills; the private constructor
   * reads slots by these numbers.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The slots here run from 3 to 59 without gaps. The public constructor sizes the array to 60
    // so that slot 59 fits.
    sViewsWithIds = new SparseIntArray();
    final int index0 = 3;
    // Neither gl_vertical_start nor gl_vertical_end appears in this table, so the constructor
    // passes null for both guideline fields.
    sViewsWithIds.put(gb.cydatra.R.id.scroll_view, index0);
    final int index1 = 4;
    sViewsWithIds.put(gb.cydatra.R.id.delivery_info_layout, index1);
    final int index2 = 5;
    sViewsWithIds.put(gb.cydatra.R.id.vertical_guideline, index2);
    final int index3 = 6;
    sViewsWithIds.put(gb.cydatra.R.id.tv_delivery_title, index3);
    final int index4 = 7;
    sViewsWithIds.put(gb.cydatra.R.id.iv_fast_delivery, index4);
    final int index5 = 8;
    sViewsWithIds.put(gb.cydatra.R.id.tv_delivery_address, index5);
    final int index6 = 9;
    sViewsWithIds.put(gb.cydatra.R.id.iv_location, index6);
    final int index7 = 10;
    sViewsWithIds.put(gb.cydatra.R.id.tv_delivery_time, index7);
    final int index8 = 11;
    sViewsWithIds.put(gb.cydatra.R.id.iv_time, index8);
    final int index9 = 12;
    sViewsWithIds.put(gb.cydatra.R.id.view_edit, index9);
    final int index10 = 13;
    sViewsWithIds.put(gb.cydatra.R.id.tv_edit, index10);
    final int index11 = 14;
    sViewsWithIds.put(gb.cydatra.R.id.comment_layout, index11);
    final int index12 = 15;
    sViewsWithIds.put(gb.cydatra.R.id.comment, index12);
    final int index13 = 16;
    sViewsWithIds.put(gb.cydatra.R.id.divider_comment, index13);
    final int index14 = 17;
    sViewsWithIds.put(gb.cydatra.R.id.delivery_analog, index14);
    final int index15 = 18;
    sViewsWithIds.put(gb.cydatra.R.id.analog_info_image, index15);
    final int index16 = 19;
    sViewsWithIds.put(gb.cydatra.R.id.tv_analog_description, index16);
    final int index17 = 20;
    // No group_analog entry sits between the analog views and this checkbox. That is why
    // groupAnalog is null in this class, and why the slots stay contiguous.
    sViewsWithIds.put(gb.cydatra.R.id.checkbox_another_person, index17);
    final int index18 = 21;
    sViewsWithIds.put(gb.cydatra.R.id.til_person_name, index18);
    final int index19 = 22;
    sViewsWithIds.put(gb.cydatra.R.id.et_person_name, index19);
    final int index20 = 23;
    sViewsWithIds.put(gb.cydatra.R.id.person_name_divider, index20);
    final int index21 = 24;
    sViewsWithIds.put(gb.cydatra.R.id.tv_person_name_error, index21);
    final int index22 = 25;
    sViewsWithIds.put(gb.cydatra.R.id.til_person_phone, index22);
    final int index23 = 26;
    sViewsWithIds.put(gb.cydatra.R.id.et_person_phone, index23);
    final int index24 = 27;
    sViewsWithIds.put(gb.cydatra.R.id.person_phone_divider, index24);
    final int index25 = 28;
    sViewsWithIds.put(gb.cydatra.R.id.tv_person_phone_error, index25);
    final int index26 = 29;
    sViewsWithIds.put(gb.cydatra.R.id.group_another_person, index26);
    final int index27 = 30;
    sViewsWithIds.put(gb.cydatra.R.id.how_do_order, index27);
    final int index28 = 31;
    sViewsWithIds.put(gb.cydatra.R.id.promo_code_layout, index28);
    final int index29 = 32;
    sViewsWithIds.put(gb.cydatra.R.id.promo_code, index29);
    final int index30 = 33;
    sViewsWithIds.put(gb.cydatra.R.id.divider_promo, index30);
    final int index31 = 34;
    sViewsWithIds.put(gb.cydatra.R.id.apply_promo, index31);
    final int index32 = 35;
    sViewsWithIds.put(gb.cydatra.R.id.promo_progress, index32);
    final int index33 = 36;
    sViewsWithIds.put(gb.cydatra.R.id.promo_message, index33);
    final int index34 = 37;
    sViewsWithIds.put(gb.cydatra.R.id.iv_gift, index34);
    final int index35 = 38;
    sViewsWithIds.put(gb.cydatra.R.id.tv_gift_desc, index35);
    final int index36 = 39;
    sViewsWithIds.put(gb.cydatra.R.id.tv_payment_method_title, index36);
    final int index37 = 40;
    sViewsWithIds.put(gb.cydatra.R.id.tv_payment_method, index37);
    final int index38 = 41;
    sViewsWithIds.put(gb.cydatra.R.id.iv_payment_method, index38);
    final int index39 = 42;
    sViewsWithIds.put(gb.cydatra.R.id.payment_method_divider, index39);
    final int index40 = 43;
    sViewsWithIds.put(gb.cydatra.R.id.tv_payment_method_error, index40);
    final int index41 = 44;
    sViewsWithIds.put(gb.cydatra.R.id.order_total_title, index41);
    final int index42 = 45;
    sViewsWithIds.put(gb.cydatra.R.id.order_total, index42);
    final int index43 = 46;
    sViewsWithIds.put(gb.cydatra.R.id.promo_size_title, index43);
    final int index44 = 47;
    sViewsWithIds.put(gb.cydatra.R.id.promo_size, index44);
    final int index45 = 48;
    sViewsWithIds.put(gb.cydatra.R.id.economy_size_title, index45);
    final int index46 = 49;
    sViewsWithIds.put(gb.cydatra.R.id.economy_size, index46);
    final int index47 = 50;
    sViewsWithIds.put(gb.cydatra.R.id.delivery_total_title, index47);
    final int index48 = 51;
    sViewsWithIds.put(gb.cydatra.R.id.delivery_total, index48);
    final int index49 = 52;
    sViewsWithIds.put(gb.cydatra.R.id.delivery_info, index49);
    final int index50 = 53;
    sViewsWithIds.put(gb.cydatra.R.id.group_gift, index50);
    final int index51 = 54;
    sViewsWithIds.put(gb.cydatra.R.id.container_total, index51);
    final int index52 = 55;
    sViewsWithIds.put(gb.cydatra.R.id.view_border_top, index52);
    final int index53 = 56;
    sViewsWithIds.put(gb.cydatra.R.id.total_title, index53);
    final int index54 = 57;
    sViewsWithIds.put(gb.cydatra.R.id.total, index54);
    final int index55 = 58;
    sViewsWithIds.put(gb.cydatra.R.id.btn_perform, index55);
    final int index56 = 59;
    sViewsWithIds.put(gb.cydatra.R.id.pb_loading, index56);
  }

  /**
   * The root ConstraintLayout taken from slot 0. It is used only to clear its tag during
   * construction.
   */
  private final ConstraintLayout rootLayout;

  /**
   * Wraps the view in slot 2, or stays null if that slot was left empty; nothing else in this
   * class reads it.
   */
  private final ShimmerDeliveryCheckoutBinding shimmerDeliveryBinding;

  /**
   * Starts at -1, which has every bit set, so hasPendingBindings() reports pending work before any pass has cleared
   * it.
   */
  private long dirtyFlags = -1;

  /**
   * Builds the bindings array from the root, then hands it to the private constructor. The size 60
   * is the highest slot, 59 for pb_loading, plus one.
   */
  public FragmentOrderCheckoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // Locking here, in hasPendingBindings and in invalidateAll means a reader never sees a partly
    // written long, and always sees the latest value.
    synchronized(this) {
        // Touches no view, since nothing is bound. After this, hasPendingBindings reports false
        // until invalidateAll runs again.
        this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, so both the starting value of -1 and the 1 written by
      // invalidateAll make this return true.
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    // Reached only once executeBindings has reset the flags to 0.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Writes 1 rather than -1. With no tracked expressions, any nonzero value is enough to
        // mark the binding pending.
        this.dirtyFlags = 1;
    }
    // Runs outside the lock. requestRebind schedules executePendingBindings, which in turn calls
    // executeBindings and clears the flag.
    requestRebind();
  }

  private FragmentOrderCheckoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast slot lines up with one parent parameter. For example, R.id.comment maps to slot 15
    // in the table, and bindings[15] is the fifth view argument, the comment field. The three
    // nulls land in glVerticalEnd, glVerticalStart and groupAnalog.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[34]
        , (android.widget.Button) bindings[58]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
        , (gb.cydatra.ui.view.FixedTextInputEditText) bindings[15]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
        , (android.widget.TextView) bindings[52]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
        , (android.widget.TextView) bindings[51]
        , (android.widget.TextView) bindings[50]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[33]
        , (android.widget.TextView) bindings[49]
        , (android.widget.TextView) bindings[48]
        , (gb.cydatra.ui.view.FixedTextInputEditText) bindings[22]
        , (gb.cydatra.ui.view.FixedTextInputEditText) bindings[26]
        , null
        , null
        , null
        , (androidx.constraintlayout.widget.Group) bindings[29]
        , (androidx.constraintlayout.widget.Group) bindings[53]
        , (android.widget.TextView) bindings[30]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[37]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[41]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[44]
        , (android.view.View) bindings[42]
        , (android.widget.ProgressBar) bindings[59]
        , (android.view.View) bindings[23]
        , (android.view.View) bindings[27]
        , (gb.cydatra.ui.view.FixedTextInputEditText) bindings[32]
        , (com.google.android.material.textfield.TextInputLayout) bindings[31]
        , (android.widget.TextView) bindings[36]
        , (android.widget.ProgressBar) bindings[35]
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[46]
        , (android.widget.ScrollView) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[21]
        , (com.google.android.material.textfield.TextInputLayout) bindings[25]
        , (android.widget.TextView) bindings[57]
        , (android.widget.TextView) bindings[56]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[40]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[28]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.view.View) bindings[55]
        , (android.view.View) bindings[12]
        );
    // Resets the shimmer layout's tag to null; the root's tag is reset just below.
    this.shimmerLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Slot 2 may be empty. The child binding is created only when a view is present; otherwise
    // shimmerDeliveryBinding stays null.
    Object childDataBinding_0 = bindings[2];
    this.shimmerDeliveryBinding = childDataBinding_0 != null ? ShimmerDeliveryCheckoutBinding.bind((android.view.View) childDataBinding_0) : null;
    // Attaches this binding to the root, so DataBindingUtil.getBinding(root) can return it later.
    setRootTag(root);
    // Runs after every field is assigned, so the first scheduled pass sees a fully built object.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing. Any variableId and value are accepted, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change is ever handled.
        switch (localFieldId) {
        }
        // Returning false tells the base class that this change requires no rebind.
        return false;
    }
}
