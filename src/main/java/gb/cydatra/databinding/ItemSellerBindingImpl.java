/*
 * Binds a SellerDTO onto one variant of item_seller, in which the rating bar is held privately and
 * there is no days container. Construction maps the layout's views into an array, hands them to
 * ItemSellerBinding, clears their tags and requests a first bind. setSeller and setVariable store
 * the seller and set a dirty bit. executeBindings later takes a copy of the bits and clears them
 * under the lock. If bit 0x1 or 0x2 was set, it copies the seller's phone, rating, name, photo
 * reference, description and weekday flags into the views.
 */
package gb.cydatra.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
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

public class ItemSellerBindingImpl extends ItemSellerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that are found only by id, with their slots in the bindings array:
     * send_review goes to 13 and seller_contact to 14, matching the casts in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.send_review, 13);
        sViewsWithIds.put(R.id.seller_contact, 14);
    }
    // views
    @NonNull
    private final BaseRatingBar ratingBarView;

    public ItemSellerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots, so indexes 0 to 14 exist. The two id-only views from
        // sViewsWithIds fill slots 13 and 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemSellerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields and null for both daysContainer and ratingBar. The argument
        // order must match ItemSellerBinding's constructor; reordering either side would quietly
        // swap TextViews, since many share a type.
        super(bindingComponent, root, 0
            , null
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , null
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
        // Clears the tag of each mapped view. sendReview and sellerContact were found by id and
        // are not touched.
        this.fridayView.setTag(null);
        // The rating bar from slot 5 is kept here because the base ratingBar field was set to null
        // above.
        this.ratingBarView = (BaseRatingBar) bindings[5];
        this.ratingBarView.setTag(null);
        this.mondayView.setTag(null);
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
        // Links the root view to this binding so the library can later find the binding from the
        // view.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every view even before any seller is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. The field starts with every bit set, and this call
                // replaces that value with 0x2 during construction. executeBindings handles 0x2
                // the same way as a seller change, since both bits fall inside mask 0x3.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the seller variable is recognised. Any other id returns false and changes nothing,
        // and a value of the wrong type fails the SellerDTO cast.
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
        // Bit 0x1 records the seller change; the calls that follow notify observers and schedule
        // executeBindings.
        this.mSeller = Seller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock. A change that arrives while the views are
        // updating therefore sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int nameVisibility = 0;
        boolean descriptionEmpty = false;
        SellerDTO seller = mSeller;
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

        // Right after construction the flags hold 0x2, and 0x2 & 0x3 is nonzero, so all values are
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null seller every local keeps its default. TextUtils.isEmpty(null) is
                // true, so name is GONE, both texts are null, the rating is 0 and all days are
                // disabled.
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


                // A missing schedule leaves all seven day flags false, so every day view ends up
                // disabled.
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
        // Example: an empty description with full name "Corner Shop" shows "Corner Shop" in
        // description and hides name. With the description "Fresh bread", description shows that
        // text and name shows "Corner Shop" as VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each weekday view is enabled when the schedule marks that day and disabled
            // otherwise.
            this.fridayView.setEnabled(sellerIsFriday);
            // The rating goes to the private ratingBarView because the base ratingBar field is
            // null in this class.
            this.ratingBarView.setRating(sellerRating);
            this.mondayView.setEnabled(sellerIsMonday);
            this.saturdayView.setEnabled(sellerIsSaturday);
            TextViewBindingAdapter.setText(this.description, descriptionText);
            TextViewBindingAdapter.setText(this.name, sellerName);
            // name is hidden exactly when description already shows the full name, so the name
            // never appears twice.
            this.name.setVisibility(nameVisibility);
            TextViewBindingAdapter.setText(this.sellerPhone, sellerPhone);
            // Passes the reference, which is null when there is no seller, to ImageLoader together
            // with the avatar view.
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
