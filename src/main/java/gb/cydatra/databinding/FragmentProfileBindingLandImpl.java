/*
 * Binds the profile screen's layout, whose root is a ConstraintLayout, to the same
 * FragmentProfileBinding fields that FragmentProfileBindingImpl fills. This layout adds three
 * guidelines, which take slots 1 to 3, so every other view sits three slots later than in that
 * class: app_version moves from 31 to 34. mapBindings fills a 38-slot array, and the private
 * constructor passes the slots to the superclass in its parameter order. dirtyFlags, guarded by
 * the instance lock, is the only state; invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import gb.cydatra.R;

public class FragmentProfileBindingLandImpl extends FragmentProfileBinding {

    /**
     * Null because this layout declares no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 through 37; slot 0 is the root. The three guideline ids come first,
     * which shifts the rest of the views up by three.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll sets it to 1, and executeBindings
     * sets it to 0; nonzero means pending.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_vertical_start, 1);
        sViewsWithIds.put(R.id.gl_vertical_end, 2);
        sViewsWithIds.put(R.id.gl_horizontal_top, 3);
        sViewsWithIds.put(R.id.place_holder, 4);
        sViewsWithIds.put(R.id.div_one, 5);
        sViewsWithIds.put(R.id.purchases_history, 6);
        sViewsWithIds.put(R.id.purchases_history_div, 7);
        sViewsWithIds.put(R.id.reports, 8);
        sViewsWithIds.put(R.id.reports_div, 9);
        sViewsWithIds.put(R.id.spacer_one, 10);
        sViewsWithIds.put(R.id.div_two, 11);
        sViewsWithIds.put(R.id.personal_data, 12);
        sViewsWithIds.put(R.id.iv_empty_fields, 13);
        sViewsWithIds.put(R.id.div_three, 14);
        sViewsWithIds.put(R.id.notifications, 15);
        sViewsWithIds.put(R.id.badge_text, 16);
        sViewsWithIds.put(R.id.div_four, 17);
        sViewsWithIds.put(R.id.promo_codes, 18);
        sViewsWithIds.put(R.id.promo_count, 19);
        sViewsWithIds.put(R.id.promo_codes_group, 20);
        sViewsWithIds.put(R.id.div_five, 21);
        sViewsWithIds.put(R.id.spacer_two, 22);
        sViewsWithIds.put(R.id.div_six, 23);
        sViewsWithIds.put(R.id.buy_rules, 24);
        sViewsWithIds.put(R.id.div_seven, 25);
        sViewsWithIds.put(R.id.share_app, 26);
        sViewsWithIds.put(R.id.share_progress, 27);
        sViewsWithIds.put(R.id.div_eight, 28);
        sViewsWithIds.put(R.id.review_app, 29);
        sViewsWithIds.put(R.id.div_nine, 30);
        sViewsWithIds.put(R.id.logout, 31);
        sViewsWithIds.put(R.id.div_ten, 32);
        sViewsWithIds.put(R.id.clear_cache, 33);
        sViewsWithIds.put(R.id.app_version, 34);
        sViewsWithIds.put(R.id.phone_number, 35);
        sViewsWithIds.put(R.id.tv_system_url, 36);
        sViewsWithIds.put(R.id.progress, 37);
    }

    public FragmentProfileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        // The array needs 38 slots, one for the root plus 37 ids. The largest index, 37 for
        // progress, must fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast in the superclass's parameter order. The three Guideline arguments
        // fill the places FragmentProfileBindingImpl leaves null; they take slots 3, 2 and 1 in
        // that order, gl_horizontal_top, gl_vertical_end and gl_vertical_start. A wrong slot here
        // fails with a ClassCastException at construction if the view types differ. It binds the
        // wrong view silently if they match, as with the many View dividers.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (gb.cydatra.ui.view.ScreenPlaceHolder) bindings[4]
            , (android.widget.ProgressBar) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.ProgressBar) bindings[27]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[36]
            );
        // Slot 0 is the inflated root; this layout's outer view must be a ConstraintLayout for the
        // cast to succeed.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has used the tree.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronizes with the writers of dirtyFlags so the check sees their latest value.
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
            // 1 is the only flag bit this binding uses.
            dirtyFlags = 1L;
        }
        // Called outside the synchronized block, so the monitor is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, because no expressions or variables
            // exist here.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change is ever handled.
        switch (localFieldId) {
        }
        // No field change ever requests a rebind.
        return false;
    }
}
