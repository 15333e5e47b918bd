/*
 * Binds the profile screen's layout, whose root is a NestedScrollView, to the view fields of
 * FragmentProfileBinding. The public constructor has mapBindings walk the inflated tree into a
 * 35-slot array, placing each view at the slot registered for its id in sViewsWithIds. The private
 * constructor then hands those slots to the superclass in the superclass's parameter order. The
 * layout binds no variables and observes no fields, so dirtyFlags is the only state. invalidateAll
 * sets dirtyFlags and executeBindings clears it, and both take the instance lock.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import gb.cydatra.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * Null because the layout declares no included layouts; it is only passed through to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view, so
     * the ids here use slots 1 through 34.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final NestedScrollView rootView;
    /**
     * Starts at -1, with every bit set, so any nonzero value means a rebind is pending. The
     * constructor's invalidateAll narrows it to 1, and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.place_holder, 1);
        sViewsWithIds.put(R.id.div_one, 2);
        sViewsWithIds.put(R.id.purchases_history, 3);
        sViewsWithIds.put(R.id.purchases_history_div, 4);
        sViewsWithIds.put(R.id.reports, 5);
        sViewsWithIds.put(R.id.reports_div, 6);
        sViewsWithIds.put(R.id.spacer_one, 7);
        sViewsWithIds.put(R.id.div_two, 8);
        sViewsWithIds.put(R.id.personal_data, 9);
        sViewsWithIds.put(R.id.iv_empty_fields, 10);
        sViewsWithIds.put(R.id.div_three, 11);
        sViewsWithIds.put(R.id.notifications, 12);
        sViewsWithIds.put(R.id.badge_text, 13);
        sViewsWithIds.put(R.id.div_four, 14);
        sViewsWithIds.put(R.id.promo_codes, 15);
        sViewsWithIds.put(R.id.promo_count, 16);
        sViewsWithIds.put(R.id.promo_codes_group, 17);
        sViewsWithIds.put(R.id.div_five, 18);
        sViewsWithIds.put(R.id.spacer_two, 19);
        sViewsWithIds.put(R.id.div_six, 20);
        sViewsWithIds.put(R.id.buy_rules, 21);
        sViewsWithIds.put(R.id.div_seven, 22);
        sViewsWithIds.put(R.id.share_app, 23);
        sViewsWithIds.put(R.id.share_progress, 24);
        sViewsWithIds.put(R.id.div_eight, 25);
        sViewsWithIds.put(R.id.review_app, 26);
        sViewsWithIds.put(R.id.div_nine, 27);
        sViewsWithIds.put(R.id.logout, 28);
        sViewsWithIds.put(R.id.div_ten, 29);
        sViewsWithIds.put(R.id.clear_cache, 30);
        sViewsWithIds.put(R.id.app_version, 31);
        sViewsWithIds.put(R.id.phone_number, 32);
        sViewsWithIds.put(R.id.tv_system_url, 33);
        sViewsWithIds.put(R.id.progress, 34);
    }

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        // The array needs 35 slots: slot 0 for the root plus the 34 registered ids. The size must
        // exceed the highest registered index, which is 34, for progress.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: the first is slot 31
        // (app_version) and the second is slot 13 (badge_text). The 0 says no observable fields
        // are tracked. The three nulls fill parameters that have no view here, since no guideline
        // ids are registered; FragmentProfileBindingLandImpl passes Guideline views in those
        // places.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (gb.cydatra.ui.view.ScreenPlaceHolder) bindings[1]
            , (android.widget.ProgressBar) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.ProgressBar) bindings[24]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[33]
            );
        // Slot 0 holds the inflated root, so this cast must match the layout's outer view type.
        this.rootView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag once mapBindings has run, so the tag does not stay on the view.
        this.rootView.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a first binding pass runs after
        // construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings take when they
        // write it.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used; any nonzero value reports pending bindings.
            dirtyFlags = 1L;
        }
        // Runs after the lock is released, so the rebind is scheduled without holding this
        // binding's monitor.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared: with no variables or expressions, nothing is written into
            // the views.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, so setting a variable has no effect on the
        // views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change is ever handled.
        switch (localFieldId) {
        }
        // Returning false tells the caller that no rebind is needed.
        return false;
    }
}
