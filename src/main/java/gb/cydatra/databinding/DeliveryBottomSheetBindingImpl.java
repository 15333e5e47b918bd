/*
 * Writes a Delivery's rating, full name, phone, description and avatar image into the delivery
 * bottom sheet views. The public constructor gets the views from mapBindings, hands them to the
 * parent's fields by slot index, and then schedules a full refresh with invalidateAll. setDelivery
 * and invalidateAll set bits in mDirtyFlags under the object lock. executeBindings takes those
 * bits, clears them, and rewrites all five views if either bit was set. setVariable is the untyped
 * entry point that routes the delivery id to setDelivery.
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

public class DeliveryBottomSheetBindingImpl extends DeliveryBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each listed view id to a fixed slot in the array built by mapBindings, so the
        // constructor can read each view by index; slots 0 to 5 hold the remaining views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_in_order, 6);
        sViewsWithIds.put(R.id.seller_info, 7);
        sViewsWithIds.put(R.id.send_review, 8);
        sViewsWithIds.put(R.id.seller_contact, 9);
    }

    // views
    @NonNull
    private final LinearLayout container;
    /**
     * Receives the delivery's rating. It has no public field, so among the methods here only
     * executeBindings writes to it.
     */
    @NonNull
    private final BaseRatingBar ratingBar;

    public DeliveryBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each index from 0 to 9 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeliveryBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first 0 is the local observable field count. The null fills the divider field,
        // because no divider slot is mapped for this layout.
        super(bindingComponent, root, 0
            , null
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (gb.cydatra.ui.view.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each bound view carried for mapBindings; setRootTag then links the root
        // view to this binding.
        this.container.setTag(null);
        this.ratingBar = (com.willy.ratingbar.BaseRatingBar) bindings[5];
        this.ratingBar.setTag(null);
        this.fullName.setTag(null);
        this.phone.setTag(null);
        this.avatar.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are filled even if setDelivery is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The 0x2 bit alone already passes the 0x3 mask
                // checked in executeBindings, so dropping a pending 0x1 bit loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Until the constructor runs invalidateAll, the field holds all ones, so any nonzero
            // state counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDelivery(@Nullable gb.cydatra.model.database.dbo.Delivery Delivery) {
        // The field is written before the flag is set, so a pass triggered by the flag sees the
        // new value.
        this.mDelivery = Delivery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property-change callbacks with this fixed id before the rebind is
        // scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under the same lock. A setDelivery that arrives during
        // the pass therefore sets a fresh bit and gets its own pass instead of being wiped.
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

        // When delivery is null, the getters are skipped and the defaults reach the views: rating
        // 0.0f, null text for the three text views, and a null reference for the avatar loader.
        deliveryJavaLangObjectNull = (delivery) != (null);
        if ((dirtyFlags & 0x3L) != 0 && deliveryJavaLangObjectNull) {


            deliveryGetFullName = delivery.getFullName();
            deliveryGetDescription = delivery.getDescription();
            deliveryGetRating = delivery.getRating();
            deliveryGetDriverReference = delivery.getDriverReference();
            deliveryGetPhone = delivery.getPhone();
        }

        // Either bit triggers all five writes. After construction the flags are 0x2, and 0x2 & 0x3
        // = 0x2; after setDelivery they are 0x1, and 0x1 & 0x3 = 0x1. Both cases refresh every
        // view.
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
        // Only the delivery id is handled. The cast throws ClassCastException for an object that
        // is not a Delivery, and any other id returns false without changing state.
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
