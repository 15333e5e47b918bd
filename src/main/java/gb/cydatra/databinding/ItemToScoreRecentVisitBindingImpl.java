/*
 * Implements the data binding for item_to_score_recent_visit. The constructor maps the layout's
 * views into a ten-slot array, clears their tags and marks everything dirty. setState stores the
 * new state, sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the dirty
 * flags under the object lock, reads four strings from the state and writes them to tvFullName,
 * tvOrgUnit, ivPhoto and tvDescription. setVariable routes the state variable ID to setState, and
 * onFieldChange handles nothing.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public class ItemToScoreRecentVisitBindingImpl extends ItemToScoreRecentVisitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps five view IDs to array slots 5 to 9. Slots 0 to 4 are not listed here; they hold
        // the root card and the four views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.info, 6);
        sViewsWithIds.put(R.id.score, 7);
        sViewsWithIds.put(R.id.ratingBar, 8);
        sViewsWithIds.put(R.id.feedback, 9);
    }

    public ItemToScoreRecentVisitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 views, which the private constructor then unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemToScoreRecentVisitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then casts each slot to its view type. The slot order must
        // match sViewsWithIds; for example, slot 7 comes from R.id.score and becomes tvScore.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (gb.cydatra.ui.view.FixedTextInputEditText) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (gb.cydatra.ui.view.RoundedImageView) bindings[1]
            , (com.willy.ratingbar.BaseRatingBar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views, so the views keep no
        // leftover tag.
        this.card.setTag(null);
        this.tvFullName.setTag(null);
        this.tvOrgUnit.setTag(null);
        this.ivPhoto.setTag(null);
        this.tvDescription.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first pass writes the views even if setState is never
        // called; with a null state, all four values are written as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone still passes the 0x3 mask in executeBindings(), so the
                // views are refilled from the current mState.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setState(@Nullable gb.cydatra.model.dto.ToScoreRecentVisitState State) {
        // The field is assigned outside the lock; only the flag update is synchronized.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together under the lock means a setState during the
            // writes below sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateOrgUnit = null;
        java.lang.String stateDescription = null;
        java.lang.String stateFullName = null;
        // mState is read once, so every value comes from the same state object even if setState
        // runs concurrently.
        gb.cydatra.model.dto.ToScoreRecentVisitState state = mState;
        java.lang.String stateReference = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When state is null, all four strings stay null.
                if (state != null) {
                    // read state.orgUnit
                    stateOrgUnit = state.getOrgUnit();
                    // read state.description
                    stateDescription = state.getDescription();
                    // read state.fullName
                    stateFullName = state.getFullName();
                    // read state.reference
                    stateReference = state.getReference();
                }
        }
        // Example: after invalidateAll() the flags are 0x2, and 0x2 & 0x3 = 2, so the views are written. Flags
        // of 0 skip all writes.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFullName, stateFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrgUnit, stateOrgUnit);
            // Only tvFullName, tvOrgUnit, ivPhoto and tvDescription are written by this method;
            // the card, rating bar, score, feedback and container views are left untouched.
            app.cydatra.utils.ImageLoader.loadRemoteImage(this.ivPhoto, stateReference);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, stateDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.state is accepted; any other ID returns false and stores nothing.
        if (gb.cydatra.BR.state == variableId) {
            setState((gb.cydatra.model.dto.ToScoreRecentVisitState) variable);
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
        // Returning false means no field change ever triggers a rebind from here.
        return false;
    }
}
