/*
 * Fills the FragmentGoodsInfoBinding view fields from an inflated view tree. The static ID table
 * tells mapBindings which array slot each view goes into. The private constructor casts every slot
 * to the type its superclass parameter needs, and wraps slots 2 and 3 in their own nested
 * bindings. No variables or observable fields are bound, so the only binding state is the
 * dirty-flag word: invalidateAll sets it and asks for a rebind, executeBindings clears it without
 * writing to any view, and hasPendingBindings reports whether it is still nonzero.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentGoodsInfoBindingLandImpl extends FragmentGoodsInfoBinding  {

    /**
     * This is passed to mapBindings as null, so no included layouts are listed here; slots 2 and 3
     * are still wrapped afterwards by LayoutGoodsNutrientsBinding.bind and
     * LayoutRatingsBinding.bind in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id to its slot in the array that mapBindings fills. The 50 entries use every
        // slot from 2 to 51 exactly once; for example R.id.price goes to slot 28 and reaches the
        // superclass through the cast (TextView) bindings[28]. Slots 0 and 1 are not listed; the
        // constructor reads them as the two ConstraintLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(gb.cydatra.R.id.amount_in_package_label, 39);
        sViewsWithIds.put(gb.cydatra.R.id.amount_in_package_text_view, 40);
        sViewsWithIds.put(gb.cydatra.R.id.bottomTag, 11);
        sViewsWithIds.put(gb.cydatra.R.id.brand_label, 45);
        sViewsWithIds.put(gb.cydatra.R.id.brand_text_view, 46);
        sViewsWithIds.put(gb.cydatra.R.id.btn_show_qr_code, 14);
        sViewsWithIds.put(gb.cydatra.R.id.content, 4);
        sViewsWithIds.put(gb.cydatra.R.id.count_unit_label, 35);
        sViewsWithIds.put(gb.cydatra.R.id.count_unit_text_view, 36);
        sViewsWithIds.put(gb.cydatra.R.id.count_view, 31);
        sViewsWithIds.put(gb.cydatra.R.id.country_label, 47);
        sViewsWithIds.put(gb.cydatra.R.id.country_text_view, 48);
        sViewsWithIds.put(gb.cydatra.R.id.divider, 49);
        sViewsWithIds.put(gb.cydatra.R.id.expire_in_label, 41);
        sViewsWithIds.put(gb.cydatra.R.id.expire_in_text_view, 42);
        sViewsWithIds.put(gb.cydatra.R.id.favorite_checkbox, 23);
        sViewsWithIds.put(gb.cydatra.R.id.gallery, 5);
        sViewsWithIds.put(gb.cydatra.R.id.gallery_view_pager, 6);
        sViewsWithIds.put(gb.cydatra.R.id.gift_more, 13);
        sViewsWithIds.put(gb.cydatra.R.id.indicator, 7);
        sViewsWithIds.put(gb.cydatra.R.id.iv_rating_arrow, 20);
        sViewsWithIds.put(gb.cydatra.R.id.ll_ratings_count, 18);
        sViewsWithIds.put(gb.cydatra.R.id.ll_ratings_info, 15);
        sViewsWithIds.put(gb.cydatra.R.id.manufacturer_label, 43);
        sViewsWithIds.put(gb.cydatra.R.id.manufacturer_text_view, 44);
        sViewsWithIds.put(gb.cydatra.R.id.min_value_label, 37);
        sViewsWithIds.put(gb.cydatra.R.id.min_value_text_view, 38);
        sViewsWithIds.put(gb.cydatra.R.id.nutrients, 2);
        sViewsWithIds.put(gb.cydatra.R.id.old_price, 27);
        sViewsWithIds.put(gb.cydatra.R.id.pb_gallery, 8);
        sViewsWithIds.put(gb.cydatra.R.id.place_holder, 50);
        sViewsWithIds.put(gb.cydatra.R.id.price, 28);
        sViewsWithIds.put(gb.cydatra.R.id.price_desc, 29);
        sViewsWithIds.put(gb.cydatra.R.id.price_group, 30);
        sViewsWithIds.put(gb.cydatra.R.id.progress, 51);
        sViewsWithIds.put(gb.cydatra.R.id.rating, 3);
        sViewsWithIds.put(gb.cydatra.R.id.rb_left, 25);
        sViewsWithIds.put(gb.cydatra.R.id.rb_rating_stars, 17);
        sViewsWithIds.put(gb.cydatra.R.id.rb_right, 26);
        sViewsWithIds.put(gb.cydatra.R.id.rg_quantum, 24);
        sViewsWithIds.put(gb.cydatra.R.id.rv_good_info, 34);
        sViewsWithIds.put(gb.cydatra.R.id.rv_good_info_large, 33);
        sViewsWithIds.put(gb.cydatra.R.id.rv_tags, 12);
        sViewsWithIds.put(gb.cydatra.R.id.topTag, 10);
        sViewsWithIds.put(gb.cydatra.R.id.tv_name, 22);
        sViewsWithIds.put(gb.cydatra.R.id.tv_nutrients_title, 32);
        sViewsWithIds.put(gb.cydatra.R.id.tv_rating_average, 16);
        sViewsWithIds.put(gb.cydatra.R.id.tv_rating_count, 19);
        sViewsWithIds.put(gb.cydatra.R.id.verticalGuideline, 21);
        sViewsWithIds.put(gb.cydatra.R.id.vendor_code, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Taken from slot 1 and kept only in this class, as the superclass constructor has no
     * parameter for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public FragmentGoodsInfoBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 52 covers slots 0 to 51, so it has to grow if a table entry is given a slot
        // above 51; the highest slot now is R.id.progress at 51.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentGoodsInfoBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is
        // bindings[39] (amount_in_package_label) and the last is bindings[21] (verticalGuideline).
        // The 0 is the count of observed local fields, which matches onFieldChange having no
        // cases. Two parameters get a literal null, so those superclass fields are always null for
        // this class. Slots 2 and 3 are wrapped only when non-null; otherwise their nested binding
        // fields are null too.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (gb.cydatra.ui.view.CountControlExpandedView) bindings[31]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.view.View) bindings[49]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (gb.cydatra.ui.view.ViewPagerCustomDuration) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , null
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (bindings[2] != null) ? gb.cydatra.databinding.LayoutGoodsNutrientsBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[27]
            , (android.widget.ProgressBar) bindings[8]
            , (gb.cydatra.ui.view.ScreenPlaceHolder) bindings[50]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (android.view.View) bindings[51]
            , (bindings[3] != null) ? gb.cydatra.databinding.LayoutRatingsBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[25]
            , (com.willy.ratingbar.BaseRatingBar) bindings[17]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[26]
            , (android.widget.RadioGroup) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , null
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[21]
            );
        // A root that is not a ConstraintLayout fails at this cast with a ClassCastException;
        // setTag(null) then clears the tag on this view, and the same is done for contentLayout
        // below.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        View view = root;
        // Attaches this binding to the root view, so it can later be looked up from that view.
        setRootTag(view);
        // This runs last so every field is assigned before invalidateAll() calls requestRebind().
        invalidateAll();
    }

    /**
     * Clears every dirty bit under the same instance lock that hasPendingBindings() and invalidateAll() use.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables there are no view writes to make, so execution only resets the
            // word to 0, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * True while any dirty bit is set. The flag is read under the lock, so a concurrent invalidateAll() or executeBindings()
     * is seen whole.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces whatever bits are set with exactly 0x1, not the all-ones value the field starts
     * with, and calls requestRebind only after leaving the synchronized block. Because the
     * constructor ends with this call, a new binding reports pending work until executeBindings
     * runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Accepts any variableId and any value, including null, stores nothing and returns true every
     * time, so callers see every variable as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change is ever handled.
        switch (localFieldId) {
        }
        // Returning false tells the caller that the change needs no rebind.
        return false;
    }
}
