/*
 * Writes a Delivery's rating, full name, phone, description and avatar image into a delivery
 * bottom sheet layout that also maps a divider view. The public constructor gets the views from
 * mapBindings, passes them to the parent fields by slot index, and calls invalidateAll for the
 * first refresh. setDelivery and invalidateAll record work as bits in mDirtyFlags under the object
 * lock. executeBindings takes and clears those bits and rewrites all five bound views when either
 * bit is present. setVariable forwards the delivery id to setDelivery.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.BaseRatingBar;

import androidx.databinding.adapters.TextViewBindingAdapter;

import gb.cydatra.R;
import app.cydatra.utils.ImageLoader;

public class DeliveryBottomSheetBindingLandImpl extends DeliveryBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives each id-only view a fixed slot in the bindings array; divider1 takes slot 7, which
        // shifts seller info, send review and seller contact to 8, 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_in_order, 6);
        sViewsWithIds.put(R.id.divider1, 7);
        sViewsWithIds.put(R.id.seller_info, 8);
        sViewsWithIds.put(R.id.send_review, 9);
        sViewsWithIds.put(R.id.seller_contact, 10);
    }

    // views
    @NonNull
    private final LinearLayout container;
    /**
     * Receives the delivery's rating. It is private, and among the methods here only
     * executeBindings writes to it.
     */
    @NonNull
    private final BaseRatingBar ratingBar;

    public DeliveryBottomSheetBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, covering slots 0 to 10, one more than the layout without the
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DeliveryBottomSheetBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the divider field gets a real view from slot 7, so the parent's nullable divider is
        // non-null for this layout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (gb.cydatra.ui.view.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Removes the tag each bound view carried for mapBindings before setRootTag links the root
        // to this binding.
        this.container.setTag(null);
        this.ratingBar = (com.willy.ratingbar.BaseRatingBar) bindings[5];
        this.ratingBar.setTag(null);
        this.fullName.setTag(null);
        this.phone.setTag(null);
        this.avatar.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the views show the defaults or the current delivery without
        // any further call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright. Because 0x2 alone passes the 0x3 mask in executeBindings,
                // a pending 0x1 bit need not be kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A fresh object starts with all bits set, so it reports pending work until the first
            // pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDelivery(@Nullable gb.cydatra.model.database.dbo.Delivery Delivery) {
        // The value is stored before its bit is set, so any pass started by that bit reads the new
        // delivery.
        this.mDelivery = Delivery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires property-change callbacks with this fixed id, then schedules the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock means a change made mid-pass sets a new bit
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // delivery != null
        boolean deliveryJavaLangObjectNull = false;
        // delivery.getFullName()
        java.lang.String deliveryGetFullName = null;
        // delivery
        gb.cydatra.model.database.dbo.Delivery delivery = mDelivery;
        // delivery.getDescription()
        java.lang.String deliveryGetDescription = null;
        // delivery.getRating()
        float deliveryGetRating = 0.0f;
        // delivery.getDriverReference()
        java.lang.String deliveryGetDriverReference = null;
        // delivery.getPhone()
        java.lang.String deliveryGetPhone = null;

        // A null delivery skips the getters. The views then get rating 0.0f, null text for full
        // name, phone and description, and a null avatar reference.
        deliveryJavaLangObjectNull = (delivery) != (null);
        if ((dirtyFlags & 0x3L) != 0 && deliveryJavaLangObjectNull) {


            deliveryGetFullName = delivery.getFullName();
            deliveryGetDescription = delivery.getDescription();
            deliveryGetRating = delivery.getRating();
            deliveryGetDriverReference = delivery.getDriverReference();
            deliveryGetPhone = delivery.getPhone();
        }

        // Either bit triggers all writes. For example, flags 0x3 give 0x3 & 0x3 = 0x3, which
        // causes one refresh, not two.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ratingBar.setRating(deliveryGetRating);
            TextViewBindingAdapter.setText(this.fullName, deliveryGetFullName);
            TextViewBindingAdapter.setText(this.phone, deliveryGetPhone);
            ImageLoader.loadRemoteImage(this.avatar, deliveryGetDriverReference);
            TextViewBindingAdapter.setText(this.description, deliveryGetDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): delivery
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than delivery returns false and leaves state untouched. A non-Delivery
        // object with the delivery id throws ClassCastException at the cast.
        if (gb.cydatra.BR.delivery == variableId) {
            setDelivery((gb.cydatra.model.database.dbo.Delivery) variable);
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
