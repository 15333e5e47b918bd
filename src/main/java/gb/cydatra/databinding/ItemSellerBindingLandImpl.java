/*
 * Binds a SellerDTO onto the variant of item_seller that has a days container and exposes its
 * rating bar through the shared ratingBar field. The constructor collects 16 view slots, passes
 * them to ItemSellerBinding, clears the bound views' tags and requests an initial bind. setSeller
 * sets bit 0x1 in mDirtyFlags and invalidateAll sets 0x2. executeBindings takes and clears the
 * flags under the lock, then copies the seller's data into the views when either bit is set.
 */
package gb.cydatra.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.willy.ratingbar.BaseRatingBar;

import gb.cydatra.BR;
import gb.cydatra.R;
import gb.cydatra.model.dto.SellerDTO;
import gb.cydatra.model.dto.SellerWorkSchedule;
import gb.cydatra.ui.view.RoundedImageView;
import app.cydatra.utils.ImageLoader;

public class ItemSellerBindingLandImpl extends gb.cydatra.databinding.ItemSellerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * days_container is also found only by id and lands in slot 15. That is why this variant needs
     * one slot more than ItemSellerBindingImpl.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.send_review, 13);
        sViewsWithIds.put(R.id.seller_contact, 14);
        sViewsWithIds.put(R.id.days_container, 15);
    }

    public ItemSellerBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots so that index 15 exists for days_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemSellerBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both daysContainer (slot 15) and ratingBar (slot 5) get real views here. The argument
        // order must still line up with ItemSellerBinding's constructor.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (BaseRatingBar) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (View) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // Resets the tags of the mapped views. The views taken by id, which are send_review,
        // seller_contact and days_container, keep their tags.
        this.fridayView.setTag(null);
        this.mondayView.setTag(null);
        this.ratingBar.setTag(null);
        this.saturdayView.setTag(null);
        this.description.setTag(null);
        this.separator.setTag(null);
        this.name.setTag(null);
        this.sellerPhone.setTag(null);
        this.avatar.setTag(null);
        this.sundayView.setTag(null);
        this.thursdayView.setTag(null);
        this.tuesdayView.setTag(null);
        this.wednesdayView.setTag(null);
        // Ties the root to this binding so the library can find the binding again from the view.
        setRootTag(root);
        // Schedules an initial pass that writes every view, even while the seller is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing the all-ones starting value and any pending 0x1.
                // Both bits lie in mask 0x3, so the next pass still rebinds everything.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a seller change or an invalidation is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than seller and leaves the state unchanged. A
        // non-SellerDTO value fails the cast.
        if (BR.seller == variableId) {
            setSeller((SellerDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeller(@Nullable SellerDTO Seller) {
        // Bit 0x1 marks the change; the following calls notify observers and request a binding
        // pass.
        this.mSeller = Seller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags out and zeroing them under the lock lets any later change set new bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int nameVisibility = 0;
        boolean descriptionEmpty = false;
        SellerDTO seller = this.mSeller;
        boolean sellerIsMonday = false;
        String sellerPhone = null;
        String sellerName = null;
        boolean sellerIsSunday = false;
        SellerWorkSchedule sellerWorkSchedule = null;
        String sellerReference = null;
        float sellerRating = 0f;
        boolean sellerIsSaturday = false;
        boolean sellerIsTuesday = false;
        boolean sellerIsFriday = false;
        String sellerDescription = null;
        boolean sellerIsThursday = false;
        String descriptionText = null;
        boolean sellerIsWednesday = false;

        // Worked case: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so this block
        // runs even with no seller.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null seller leaves every text null, the rating 0 and the schedule null.
                // TextUtils.isEmpty(null) is true, so name ends up GONE.
                if (seller != null) {
                    // read seller.phone
                    sellerPhone = seller.getPhone();
                    // read seller.rating
                    sellerRating = seller.getRating();
                    // read seller.getFullName()
                    sellerName = seller.getFullName();
                    // read seller.workSchedule
                    sellerWorkSchedule = seller.getWorkSchedule();
                    // read seller.reference
                    sellerReference = seller.getReference();
                    // read seller.getDescription()
                    sellerDescription = seller.getDescription();
                }


                // A missing schedule keeps all seven days false, so every day view is disabled.
                if (sellerWorkSchedule != null) {
                    // read seller.workSchedule.monday
                    sellerIsMonday = sellerWorkSchedule.isMonday();
                    // read seller.workSchedule.sunday
                    sellerIsSunday = sellerWorkSchedule.isSunday();
                    // read seller.workSchedule.saturday
                    sellerIsSaturday = sellerWorkSchedule.isSaturday();
                    // read seller.workSchedule.tuesday
                    sellerIsTuesday = sellerWorkSchedule.isTuesday();
                    // read seller.workSchedule.friday
                    sellerIsFriday = sellerWorkSchedule.isFriday();
                    // read seller.workSchedule.thursday
                    sellerIsThursday = sellerWorkSchedule.isThursday();
                    // read seller.workSchedule.wednesday
                    sellerIsWednesday = sellerWorkSchedule.isWednesday();
                }


                // read TextUtils.isEmpty(seller.getDescription())
                descriptionEmpty = TextUtils.isEmpty(sellerDescription);
            if((dirtyFlags & 0x3L) != 0) {
                if(descriptionEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(seller.getDescription()) ? View.GONE : View.VISIBLE
                nameVisibility = ((descriptionEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(seller.getDescription()) ? seller.getFullName() : seller.getDescription()
                descriptionText = ((descriptionEmpty) ? (sellerName) : (sellerDescription));
        }
        // Example: a description of "" with full name "Corner Shop" puts "Corner Shop" into
        // description and hides name. A non-empty description shows both views.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each day view is enabled only when the schedule reports that day.
            this.fridayView.setEnabled(sellerIsFriday);
            this.mondayView.setEnabled(sellerIsMonday);
            // The rating goes through the base class field, which this variant fills from slot 5.
            this.ratingBar.setRating(sellerRating);
            this.saturdayView.setEnabled(sellerIsSaturday);
            // description falls back to the full name when the seller's description is empty.
            TextViewBindingAdapter.setText(this.description, descriptionText);
            TextViewBindingAdapter.setText(this.name, sellerName);
            this.name.setVisibility(nameVisibility);
            TextViewBindingAdapter.setText(this.sellerPhone, sellerPhone);
            // The avatar is given the seller's reference, or null when no seller is set.
            ImageLoader.loadRemoteImage(this.avatar, sellerReference);
            this.sundayView.setEnabled(sellerIsSunday);
            this.thursdayView.setEnabled(sellerIsThursday);
            this.tuesdayView.setEnabled(sellerIsTuesday);
            this.wednesdayView.setEnabled(sellerIsWednesday);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
