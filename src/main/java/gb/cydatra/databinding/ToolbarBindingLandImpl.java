/*
 * Concrete toolbar binding for the landscape layout variant. It is set up like the default
 * variant, but over 37 slots, because this layout has no right-icons barrier. The constructor
 * reads each slot into the base fields, passes null for barrierRightIcons, binds the three
 * included shimmer layouts and registers itself on the root, and invalidateAll then queues a
 * binding pass. No variables or observable fields exist, so that pass only clears a single dirty
 * flag, guarded by the instance lock.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ToolbarBindingLandImpl extends ToolbarBinding {

    /**
     * Null means mapBindings gets no include entries. Slots 4 to 6 are turned into child bindings
     * in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps each view id to its slot in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids for slots 0 to 6 are absent from this map: 0 to 3 are views whose tags the
        // constructor resets, and 4 to 6 are included layout roots. For example, iv_right_logo is
        // 12 and iv_action is 13 here, the reverse of the default variant, so slot numbers must
        // never be copied between the two classes.
        sViewsWithIds.put(gb.cydatra.R.id.root, 7);
        sViewsWithIds.put(gb.cydatra.R.id.toolbar, 8);
        sViewsWithIds.put(gb.cydatra.R.id.iv_left_icon, 9);
        sViewsWithIds.put(gb.cydatra.R.id.title, 10);
        sViewsWithIds.put(gb.cydatra.R.id.subtitle, 11);
        sViewsWithIds.put(gb.cydatra.R.id.iv_right_logo, 12);
        sViewsWithIds.put(gb.cydatra.R.id.iv_action, 13);
        sViewsWithIds.put(gb.cydatra.R.id.search_view, 14);
        sViewsWithIds.put(gb.cydatra.R.id.group_title, 15);
        sViewsWithIds.put(gb.cydatra.R.id.group_title_click, 16);
        sViewsWithIds.put(gb.cydatra.R.id.navigation, 17);
        sViewsWithIds.put(gb.cydatra.R.id.navigation_image, 18);
        sViewsWithIds.put(gb.cydatra.R.id.logo, 19);
        sViewsWithIds.put(gb.cydatra.R.id.logo_name, 20);
        sViewsWithIds.put(gb.cydatra.R.id.view_toolbar_shadow, 21);
        sViewsWithIds.put(gb.cydatra.R.id.rv_delivery_type, 22);
        sViewsWithIds.put(gb.cydatra.R.id.layout_delivery, 23);
        sViewsWithIds.put(gb.cydatra.R.id.cl_delivery, 24);
        sViewsWithIds.put(gb.cydatra.R.id.iv_delivery_type, 25);
        sViewsWithIds.put(gb.cydatra.R.id.shimmer_loading_image, 26);
        sViewsWithIds.put(gb.cydatra.R.id.ll_schedule, 27);
        sViewsWithIds.put(gb.cydatra.R.id.tv_title_address, 28);
        sViewsWithIds.put(gb.cydatra.R.id.tv_address, 29);
        sViewsWithIds.put(gb.cydatra.R.id.tv_schedule, 30);
        sViewsWithIds.put(gb.cydatra.R.id.iv_delivery_action, 31);
        sViewsWithIds.put(gb.cydatra.R.id.add_to_cart, 32);
        sViewsWithIds.put(gb.cydatra.R.id.clear_cart, 33);
        sViewsWithIds.put(gb.cydatra.R.id.iv_desc, 34);
        sViewsWithIds.put(gb.cydatra.R.id.tv_desc, 35);
        sViewsWithIds.put(gb.cydatra.R.id.group_desc, 36);
    }
    // views
    @Nullable
    private final gb.cydatra.databinding.ShimmerOneLineItemBinding oneLineItem;
    /**
     * The field is null whenever its mapped slot was empty. The two one-line fields share a layout
     * but sit in different slots, 4 and 6.
     */
    @Nullable
    private final gb.cydatra.databinding.ShimmerTwoLineItemBinding twoLineItem;
    @Nullable
    private final gb.cydatra.databinding.ShimmerOneLineItemBinding lastOneLineItem;

    public ToolbarBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 37 slots run from 0 to 36, with group_desc highest. mapBindings walks the view tree
        // once to fill them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // barrierRightIcons receives a literal null because this layout has no such view, so that
        // base field is null for landscape bindings. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[32]
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.Group) bindings[36]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.appcompat.widget.SearchView) bindings[14]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[26]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[21]
            );
        // Tags are reset only after super has stored the views, so each field already points at
        // its view.
        this.appBar.setTag(null);
        // A null slot leaves the child binding null rather than throwing. A non-null slot must
        // hold a LinearLayout, or the child bind throws ClassCastException.
        this.oneLineItem = bindings[4] != null ? gb.cydatra.databinding.ShimmerOneLineItemBinding.bind((android.view.View) bindings[4]) : null;
        this.twoLineItem = bindings[5] != null ? gb.cydatra.databinding.ShimmerTwoLineItemBinding.bind((android.view.View) bindings[5]) : null;
        this.lastOneLineItem = bindings[6] != null ? gb.cydatra.databinding.ShimmerOneLineItemBinding.bind((android.view.View) bindings[6]) : null;
        this.shimmerLoadingThird.setTag(null);
        this.shimmerLoadingSecond.setTag(null);
        this.shimmerLoadingFirst.setTag(null);
        // Lets DataBindingUtil.getBinding find this object from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks that a full pass is owed.
                mDirtyFlags = 0x1L;
        }
        // The pass is scheduled, not run here, so the flag stays set until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding counts as pending until executeBindings resets the flags to 0, including
            // the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is no variable to assign, so any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no id can match and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since the layout has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
