/*
 * Fills the checkout binding's fields for the layout variant whose id table also lists
 * gl_vertical_start, gl_vertical_end and group_analog, so every parent field receives a view.
 * mapBindings walks the root once into a 63-slot array and uses the table to place id-listed views
 * in slots 3 to 62. The private constructor casts those slots, in the parent's parameter order,
 * before wrapping slot 2 with ShimmerDeliveryCheckoutBinding. Rebinding sets no view values; it
 * only resets the dirty flags.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentOrderCheckoutBindingLandImpl extends FragmentOrderCheckoutBinding {
  /**
   * Left null, so mapBindings has no included layout to resolve. Slot 2 is wrapped manually in the
   * constructor instead.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Converts view ids into array slots for mapBindings. The numbers must agree with the indexes
   * the private constructor reads.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots differ from FragmentOrderCheckoutBindingImpl because three extra ids are inserted.
    // Shared ids shift by 2 up to tv_analog_description and by 3 from checkbox_another_person on.
    // For example, scroll_view moves from 3 to 5, and checkbox_another_person moves from 20 to 23.
    sViewsWithIds = new SparseIntArray();
    final int index0 = 3;
    // The two guideline ids take the first free slots, 3 and 4, which lets both guideline fields
    // be filled in this class.
    sViewsWithIds.put(gb.cydatra.R.id.gl_vertical_start, index0);
    final int index1 = 4;
    sViewsWithIds.put(gb.cydatra.R.id.gl_vertical_end, index1);
    final int index2 = 5;
    sViewsWithIds.put(gb.cydatra.R.id.scroll_view, index2);
    final int index3 = 6;
    sViewsWithIds.put(gb.cydatra.R.id.delivery_info_layout, index3);
    final int index4 = 7;
    sViewsWithIds.put(gb.cydatra.R.id.vertical_guideline, index4);
    final int index5 = 8;
    sViewsWithIds.put(gb.cydatra.R.id.tv_delivery_title, index5);
    final int index6 = 9;
    sViewsWithIds.put(gb.cydatra.R.id.iv_fast_delivery, index6);
    final int index7 = 10;
    sViewsWithIds.put(gb.cydatra.R.id.tv_delivery_address, index7);
    final int index8 = 11;
    sViewsWithIds.put(gb.cydatra.R.id.iv_location, index8);
    final int index9 = 12;
    sViewsWithIds.put(gb.cydatra.R.id.tv_delivery_time, index9);
    final int index10 = 13;
    sViewsWithIds.put(gb.cydatra.R.id.iv_time, index10);
    final int index11 = 14;
    sViewsWithIds.put(gb.cydatra.R.id.view_edit, index11);
    final int index12 = 15;
    sViewsWithIds.put(gb.cydatra.R.id.tv_edit, index12);
    final int index13 = 16;
    sViewsWithIds.put(gb.cydatra.R.id.comment_layout, index13);
    final int index14 = 17;
    sViewsWithIds.put(gb.cydatra.R.id.comment, index14);
    final int index15 = 18;
    sViewsWithIds.put(gb.cydatra.R.id.divider_comment, index15);
    final int index16 = 19;
    sViewsWithIds.put(gb.cydatra.R.id.delivery_analog, index16);
    final int index17 = 20;
    sViewsWithIds.put(gb.cydatra.R.id.analog_info_image, index17);
    final int index18 = 21;
    sViewsWithIds.put(gb.cydatra.R.id.tv_analog_description, index18);
    final int index19 = 22;
    // group_analog takes slot 22, so groupAnalog is non-null here, unlike in the other subclass.
    sViewsWithIds.put(gb.cydatra.R.id.group_analog, index19);
    final int index20 = 23;
    sViewsWithIds.put(gb.cydatra.R.id.checkbox_another_person, index20);
    final int index21 = 24;
    sViewsWithIds.put(gb.cydatra.R.id.til_person_name, index21);
    final int index22 = 25;
    sViewsWithIds.put(gb.cydatra.R.id.et_person_name, index22);
    final int index23 = 26;
    sViewsWithIds.put(gb.cydatra.R.id.person_name_divider, index23);
    final int index24 = 27;
    sViewsWithIds.put(gb.cydatra.R.id.tv_person_name_error, index24);
    final int index25 = 28;
    sViewsWithIds.put(gb.cydatra.R.id.til_person_phone, index25);
    final int index26 = 29;
    sViewsWithIds.put(gb.cydatra.R.id.et_person_phone, index26);
    final int index27 = 30;
    sViewsWithIds.put(gb.cydatra.R.id.person_phone_divider, index27);
    final int index28 = 31;
    sViewsWithIds.put(gb.cydatra.R.id.tv_person_phone_error, index28);
    final int index29 = 32;
    sViewsWithIds.put(gb.cydatra.R.id.group_another_person, index29);
    final int index30 = 33;
    sViewsWithIds.put(gb.cydatra.R.id.how_do_order, index30);
    final int index31 = 34;
    sViewsWithIds.put(gb.cydatra.R.id.promo_code_layout, index31);
    final int index32 = 35;
    sViewsWithIds.put(gb.cydatra.R.id.promo_code, index32);
    final int index33 = 36;
    sViewsWithIds.put(gb.cydatra.R.id.divider_promo, index33);
    final int index34 = 37;
    sViewsWithIds.put(gb.cydatra.R.id.apply_promo, index34);
    final int index35 = 38;
    sViewsWithIds.put(gb.cydatra.R.id.promo_progress, index35);
    final int index36 = 39;
    sViewsWithIds.put(gb.cydatra.R.id.promo_message, index36);
    final int index37 = 40;
    sViewsWithIds.put(gb.cydatra.R.id.iv_gift, index37);
    final int index38 = 41;
    sViewsWithIds.put(gb.cydatra.R.id.tv_gift_desc, index38);
    final int index39 = 42;
    sViewsWithIds.put(gb.cydatra.R.id.tv_payment_method_title, index39);
    final int index40 = 43;
    sViewsWithIds.put(gb.cydatra.R.id.tv_payment_method, index40);
    final int index41 = 44;
    sViewsWithIds.put(gb.cydatra.R.id.iv_payment_method, index41);
    final int index42 = 45;
    sViewsWithIds.put(gb.cydatra.R.id.payment_method_divider, index42);
    final int index43 = 46;
    sViewsWithIds.put(gb.cydatra.R.id.tv_payment_method_error, index43);
    final int index44 = 47;
    sViewsWithIds.put(gb.cydatra.R.id.order_total_title, index44);
    final int index45 = 48;
    sViewsWithIds.put(gb.cydatra.R.id.order_total, index45);
    final int index46 = 49;
    sViewsWithIds.put(gb.cydatra.R.id.promo_size_title, index46);
    final int index47 = 50;
    sViewsWithIds.put(gb.cydatra.R.id.promo_size, index47);
    final int index48 = 51;
    sViewsWithIds.put(gb.cydatra.R.id.economy_size_title, index48);
    final int index49 = 52;
    sViewsWithIds.put(gb.cydatra.R.id.economy_size, index49);
    final int index50 = 53;
    sViewsWithIds.put(gb.cydatra.R.id.delivery_total_title, index50);
    final int index51 = 54;
    sViewsWithIds.put(gb.cydatra.R.id.delivery_total, index51);
    final int index52 = 55;
    sViewsWithIds.put(gb.cydatra.R.id.delivery_info, index52);
    final int index53 = 56;
    sViewsWithIds.put(gb.cydatra.R.id.group_gift, index53);
    final int index54 = 57;
    sViewsWithIds.put(gb.cydatra.R.id.container_total, index54);
    final int index55 = 58;
    sViewsWithIds.put(gb.cydatra.R.id.view_border_top, index55);
    final int index56 = 59;
    sViewsWithIds.put(gb.cydatra.R.id.total_title, index56);
    final int index57 = 60;
    sViewsWithIds.put(gb.cydatra.R.id.total, index57);
    final int index58 = 61;
    sViewsWithIds.put(gb.cydatra.R.id.btn_perform, index58);
    // pb_loading holds the highest slot, 62, which fixes the array size of 63 used below.
    final int index59 = 62;
    sViewsWithIds.put(gb.cydatra.R.id.pb_loading, index59);
  }

  /**
   * Slot 0's ConstraintLayout. Its only use is having its tag cleared in the constructor.
   */
  private final ConstraintLayout rootLayout;

  /**
   * Built from slot 2 when that slot holds a view, and null otherwise; no other method here reads
   * it.
   */
  private final ShimmerDeliveryCheckoutBinding shimmerDeliveryBinding;

  /**
   * Starts at -1, with every bit set, so hasPendingBindings() returns true until executeBindings() clears the bits.
   */
  private long dirtyFlags = -1;

  public FragmentOrderCheckoutBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    // 63 is the highest table slot, 62, plus one, so every listed view has a place in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only the flags change here. Once they are zero, hasPendingBindings returns false until
        // the next invalidateAll.
        this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero value in any bit means work is pending. That covers both the initial -1 and the
      // 1 set by invalidateAll.
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 1 is enough to flag pending work, because no expression bits exist to
        // distinguish.
        this.dirtyFlags = 1;
    }
    // Called after the lock is released. It schedules the pass that eventually reaches
    // executeBindings and clears the flag.
    requestRebind();
  }

  private FragmentOrderCheckoutBindingLandImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts must follow the parent's parameter order. glVerticalEnd gets slot 4 and
    // glVerticalStart gets slot 3, matching the table entries for gl_vertical_end and
    // gl_vertical_start, because the parent lists End before Start. As another example,
    // btn_perform sits in slot 61 and is passed third, as btnPerform.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[20]
        , (android.widget.TextView) bindings[37]
        , (android.widget.Button) bindings[61]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[23]
        , (gb.cydatra.ui.view.FixedTextInputEditText) bindings[17]
        , (com.google.android.material.textfield.TextInputLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
        , (android.widget.TextView) bindings[55]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
        , (android.widget.TextView) bindings[54]
        , (android.widget.TextView) bindings[53]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[36]
        , (android.widget.TextView) bindings[52]
        , (android.widget.TextView) bindings[51]
        , (gb.cydatra.ui.view.FixedTextInputEditText) bindings[25]
        , (gb.cydatra.ui.view.FixedTextInputEditText) bindings[29]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Group) bindings[22]
        , (androidx.constraintlayout.widget.Group) bindings[32]
        , (androidx.constraintlayout.widget.Group) bindings[56]
        , (android.widget.TextView) bindings[33]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[40]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[44]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[48]
        , (android.widget.TextView) bindings[47]
        , (android.view.View) bindings[45]
        , (android.widget.ProgressBar) bindings[62]
        , (android.view.View) bindings[26]
        , (android.view.View) bindings[30]
        , (gb.cydatra.ui.view.FixedTextInputEditText) bindings[35]
        , (com.google.android.material.textfield.TextInputLayout) bindings[34]
        , (android.widget.TextView) bindings[39]
        , (android.widget.ProgressBar) bindings[38]
        , (android.widget.TextView) bindings[50]
        , (android.widget.TextView) bindings[49]
        , (android.widget.ScrollView) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[24]
        , (com.google.android.material.textfield.TextInputLayout) bindings[28]
        , (android.widget.TextView) bindings[60]
        , (android.widget.TextView) bindings[59]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[46]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[31]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.view.View) bindings[58]
        , (android.view.View) bindings[14]
        );
    // Clears the shimmer layout's tag; the root's tag is cleared the same way two lines down.
    this.shimmerLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    Object childDataBinding_0 = bindings[2];
    // The child binding is created only when slot 2 holds a view, so shimmerDeliveryBinding can be
    // null.
    this.shimmerDeliveryBinding = childDataBinding_0 != null ? ShimmerDeliveryCheckoutBinding.bind((android.view.View) childDataBinding_0) : null;
    // Registers this binding on the root, so the binding can later be retrieved from the root
    // view.
    setRootTag(root);
    // Runs last, once every field holds its view, and queues the first binding pass.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Keeps no variable; every call returns true regardless of variableId or value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change is ever handled.
        switch (localFieldId) {
        }
        // A false result means the base class schedules no rebind for the reported change.
        return false;
    }
}
