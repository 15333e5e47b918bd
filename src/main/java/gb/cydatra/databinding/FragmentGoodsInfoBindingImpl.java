/*
 * Concrete binding for the goods info layout: it finds each view once, hands them all to the
 * parent class, and keeps one word of dirty flags that drives the library's rebind cycle. A static
 * table gives each view id a slot in an array that mapBindings fills while walking the view tree,
 * and the private constructor reads the views back out of those slots by index. The layout
 * declares no variables and observes no fields, so a rebind only clears the flags and touches no
 * view.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.willy.ratingbar.BaseRatingBar;

import gb.cydatra.R;
import gb.cydatra.ui.view.CountControlExpandedView;
import gb.cydatra.ui.view.ScreenPlaceHolder;
import gb.cydatra.ui.view.ViewPagerCustomDuration;

public class FragmentGoodsInfoBindingImpl extends FragmentGoodsInfoBinding  {

    /**
     * No included layouts are registered here; the two included layouts are reached through their
     * ids at slots 2 and 3 and wrapped in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indexes run from 2 to 46. Slots 0 and 1 hold the two container views read in the
        // constructor, which have no entry here. The largest index fixes the array size passed to
        // mapBindings: 46 + 1 = 47.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nutrients, 2);
        sViewsWithIds.put(R.id.rating, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.gallery, 5);
        sViewsWithIds.put(R.id.gallery_view_pager, 6);
        sViewsWithIds.put(R.id.indicator, 7);
        sViewsWithIds.put(R.id.vendor_code, 8);
        sViewsWithIds.put(R.id.favorite_checkbox, 9);
        sViewsWithIds.put(R.id.topTag, 10);
        sViewsWithIds.put(R.id.bottomTag, 11);
        sViewsWithIds.put(R.id.rv_tags, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.gift_more, 14);
        sViewsWithIds.put(R.id.btn_show_qr_code, 15);
        sViewsWithIds.put(R.id.ll_ratings_info, 16);
        sViewsWithIds.put(R.id.tv_rating_average, 17);
        sViewsWithIds.put(R.id.rb_rating_stars, 18);
        sViewsWithIds.put(R.id.ll_ratings_count, 19);
        sViewsWithIds.put(R.id.tv_rating_count, 20);
        sViewsWithIds.put(R.id.iv_rating_arrow, 21);
        sViewsWithIds.put(R.id.rg_quantum, 22);
        sViewsWithIds.put(R.id.rb_left, 23);
        sViewsWithIds.put(R.id.rb_right, 24);
        sViewsWithIds.put(R.id.old_price, 25);
        sViewsWithIds.put(R.id.price, 26);
        sViewsWithIds.put(R.id.price_desc, 27);
        sViewsWithIds.put(R.id.price_group, 28);
        sViewsWithIds.put(R.id.count_view, 29);
        sViewsWithIds.put(R.id.tv_nutrients_title, 30);
        sViewsWithIds.put(R.id.rv_good_info_large, 31);
        sViewsWithIds.put(R.id.rv_good_info, 32);
        sViewsWithIds.put(R.id.ll_goods_info, 33);
        sViewsWithIds.put(R.id.count_unit_text_view, 34);
        sViewsWithIds.put(R.id.min_value_text_view, 35);
        sViewsWithIds.put(R.id.amount_in_package_text_view, 36);
        sViewsWithIds.put(R.id.expire_in_label, 37);
        sViewsWithIds.put(R.id.expire_in_text_view, 38);
        sViewsWithIds.put(R.id.manufacturer_label, 39);
        sViewsWithIds.put(R.id.manufacturer_text_view, 40);
        sViewsWithIds.put(R.id.brand_text_view, 41);
        sViewsWithIds.put(R.id.country_label, 42);
        sViewsWithIds.put(R.id.country_text_view, 43);
        sViewsWithIds.put(R.id.tvSpacer, 44);
        sViewsWithIds.put(R.id.place_holder, 45);
        sViewsWithIds.put(R.id.progress, 46);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentGoodsInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the slot count, one more than the highest index in sViewsWithIds, so a new entry
        // at index 47 needs this raised to 48.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FragmentGoodsInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, and null for the seven @Nullable views that have no slot, so
        // those fields are always null in this class. Every other argument is the view at the slot
        // its id maps to; for example, bindings[36] is the view with
        // R.id.amount_in_package_text_view. An included binding is created only when its slot was
        // filled, and an empty slot gives null.
        super(bindingComponent, root, 0
            , null
            , (TextView) bindings[36]
            , (TextView) bindings[11]
            , null
            , (TextView) bindings[41]
            , (MaterialTextView) bindings[15]
            , (NestedScrollView) bindings[4]
            , null
            , (TextView) bindings[34]
            , (CountControlExpandedView) bindings[29]
            , (TextView) bindings[42]
            , (TextView) bindings[43]
            , null
            , (TextView) bindings[37]
            , (TextView) bindings[38]
            , (AppCompatCheckBox) bindings[9]
            , (LinearLayout) bindings[5]
            , (ViewPagerCustomDuration) bindings[6]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , null
            , (TextView) bindings[35]
            , (bindings[2] != null) ? LayoutGoodsNutrientsBinding.bind((View) bindings[2]) : null
            , (TextView) bindings[25]
            , null
            , (ScreenPlaceHolder) bindings[45]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (Group) bindings[28]
            , (View) bindings[46]
            , (bindings[3] != null) ? LayoutRatingsBinding.bind((View) bindings[3]) : null
            , (AppCompatRadioButton) bindings[23]
            , (BaseRatingBar) bindings[18]
            , (AppCompatRadioButton) bindings[24]
            , (RadioGroup) bindings[22]
            , (RecyclerView) bindings[32]
            , (RecyclerView) bindings[31]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[10]
            , (AppCompatTextView) bindings[13]
            , (TextView) bindings[30]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[44]
            , (TextView) bindings[8]
            , null
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Stores this binding on root so the library can find it from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind straight away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method sets a flag, so one bit is enough; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps reads and writes of mDirtyFlags consistent when invalidation and
        // rebinding happen on different threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (the count is 0), so no change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since there are no expressions to evaluate.
            // After the first pass, hasPendingBindings reports false until invalidateAll is called
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
