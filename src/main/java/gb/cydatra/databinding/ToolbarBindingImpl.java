/*
 * Concrete toolbar binding for the default layout variant. It maps the inflated view tree once
 * into a 38-slot array, hands each slot to the base-class fields, binds the three included shimmer
 * layouts and registers itself on the root. The layout declares no variables and no observable
 * fields, so the dirty flag only records whether a binding pass is still owed. invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it. Every
 * read and write of the flag is synchronized on the instance.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ToolbarBindingImpl extends ToolbarBinding {

    /**
     * No include entries are registered, so mapBindings creates no child bindings; the constructor
     * binds slots 4 to 6 itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps each view id to its slot in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 6 are not listed by id. Slots 0 to 3 are the views whose tags the constructor
        // resets, and 4 to 6 are the roots of the included shimmer layouts. For example,
        // add_to_cart maps to 33, and bindings[33] is the first view argument, addToCart.
        sViewsWithIds.put(gb.cydatra.R.id.root, 7);
        sViewsWithIds.put(gb.cydatra.R.id.toolbar, 8);
        sViewsWithIds.put(gb.cydatra.R.id.iv_left_icon, 9);
        sViewsWithIds.put(gb.cydatra.R.id.title, 10);
        sViewsWithIds.put(gb.cydatra.R.id.subtitle, 11);
        sViewsWithIds.put(gb.cydatra.R.id.iv_action, 12);
        sViewsWithIds.put(gb.cydatra.R.id.iv_right_logo, 13);
        // Slot 14 holds barrier_right_icons, which the landscape variant lacks. Slot numbers of
        // the two classes are not interchangeable: iv_action and iv_right_logo are also swapped
        // there.
        sViewsWithIds.put(gb.cydatra.R.id.barrier_right_icons, 14);
        sViewsWithIds.put(gb.cydatra.R.id.search_view, 15);
        sViewsWithIds.put(gb.cydatra.R.id.group_title, 16);
        sViewsWithIds.put(gb.cydatra.R.id.group_title_click, 17);
        sViewsWithIds.put(gb.cydatra.R.id.view_toolbar_shadow, 18);
        sViewsWithIds.put(gb.cydatra.R.id.navigation, 19);
        sViewsWithIds.put(gb.cydatra.R.id.navigation_image, 20);
        sViewsWithIds.put(gb.cydatra.R.id.logo, 21);
        sViewsWithIds.put(gb.cydatra.R.id.logo_name, 22);
        sViewsWithIds.put(gb.cydatra.R.id.rv_delivery_type, 23);
        sViewsWithIds.put(gb.cydatra.R.id.layout_delivery, 24);
        sViewsWithIds.put(gb.cydatra.R.id.cl_delivery, 25);
        sViewsWithIds.put(gb.cydatra.R.id.iv_delivery_type, 26);
        sViewsWithIds.put(gb.cydatra.R.id.shimmer_loading_image, 27);
        sViewsWithIds.put(gb.cydatra.R.id.ll_schedule, 28);
        sViewsWithIds.put(gb.cydatra.R.id.tv_title_address, 29);
        sViewsWithIds.put(gb.cydatra.R.id.tv_address, 30);
        sViewsWithIds.put(gb.cydatra.R.id.tv_schedule, 31);
        sViewsWithIds.put(gb.cydatra.R.id.iv_delivery_action, 32);
        sViewsWithIds.put(gb.cydatra.R.id.add_to_cart, 33);
        sViewsWithIds.put(gb.cydatra.R.id.clear_cart, 34);
        sViewsWithIds.put(gb.cydatra.R.id.iv_desc, 35);
        sViewsWithIds.put(gb.cydatra.R.id.tv_desc, 36);
        sViewsWithIds.put(gb.cydatra.R.id.group_desc, 37);
    }
    // views
    @Nullable
    private final gb.cydatra.databinding.ShimmerOneLineItemBinding oneLineItem;
    /**
     * Each included shimmer binding is null when its slot came back empty. oneLineItem and
     * lastOneLineItem share one layout but read different slots, 4 and 6.
     */
    @Nullable
    private final gb.cydatra.databinding.ShimmerTwoLineItemBinding twoLineItem;
    @Nullable
    private final gb.cydatra.databinding.ShimmerOneLineItemBinding lastOneLineItem;

    public ToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the array length, covering slots 0 to 37, with group_desc highest at 37. The array
        // is built once here and only read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ToolbarBinding's constructor order, not slot order, so a view's slot
        // must be found in the map above. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[33]
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[37]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.appcompat.widget.SearchView) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[27]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[18]
            );
        // Resets the tag the processed layout put on this view so mapBindings could find it.
        // Mapping is already done by this point, so the tag is free for other use.
        this.appBar.setTag(null);
        // Each included layout is bound through its own bind method, which casts the slot's view
        // to LinearLayout. An empty slot leaves the field null instead of throwing.
        this.oneLineItem = bindings[4] != null ? gb.cydatra.databinding.ShimmerOneLineItemBinding.bind((android.view.View) bindings[4]) : null;
        this.twoLineItem = bindings[5] != null ? gb.cydatra.databinding.ShimmerTwoLineItemBinding.bind((android.view.View) bindings[5]) : null;
        this.lastOneLineItem = bindings[6] != null ? gb.cydatra.databinding.ShimmerOneLineItemBinding.bind((android.view.View) bindings[6]) : null;
        this.shimmerLoadingThird.setTag(null);
        this.shimmerLoadingSecond.setTag(null);
        this.shimmerLoadingFirst.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass. With no expressions, that pass
        // only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because the only state is whether a full pass is pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now, so
        // hasPendingBindings stays true until it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means invalidateAll has run and executeBindings has not yet cleared
            // it. The initial all-ones value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and the call returns true for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is ever observed, so no case can match and every
        // change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions, so a pass consists only of clearing the dirty
            // flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
