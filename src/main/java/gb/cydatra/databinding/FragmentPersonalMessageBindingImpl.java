/*
 * Implements the personal message binding by filling one TextView with the formatted date of the
 * bound PersonalMessage. Setting the message or calling invalidateAll raises a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock; when
 * either bit is set, it reads getDate, formats the value and writes the text. No other view
 * receives data: the web view, progress bar and placeholder are only exposed as fields.
 */
package gb.cydatra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.date.DateFormatter;

import gb.cydatra.model.database.dbo.PersonalMessage;

public class FragmentPersonalMessageBindingImpl extends FragmentPersonalMessageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes into the bindings array: 0 is the root, 1 is the date view, which is not listed
        // here, and 2 to 4 are the views listed here, which gives the size 5 passed to
        // mapBindings.
        sViewsWithIds.put(gb.cydatra.R.id.webview, 2);
        sViewsWithIds.put(gb.cydatra.R.id.progress, 3);
        sViewsWithIds.put(gb.cydatra.R.id.place_holder, 4);
    }
    /**
     * Kept private because it has no id in the map; it is the only view that executeBindings
     * writes to.
     */
    @NonNull
    private final TextView date;

    public FragmentPersonalMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (gb.cydatra.ui.view.ScreenPlaceHolder) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (gb.cydatra.ui.view.SmartWebView) bindings[2]
            );
        this.date = (TextView) bindings[1];
        this.date.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first
        // executeBindings still sets the date text even though no message has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full refresh; it lies inside the 0x3 mask that executeBindings
            // checks, so the date is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setPersonalMessage(@Nullable PersonalMessage PersonalMessage) {
        this.mPersonalMessage = PersonalMessage;
        synchronized(this) {
            // ORs in 0x1 rather than assigning, so a pending full refresh (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared together under the lock; a setter that runs during the
            // rest of this method marks new bits, and the next pass handles them.
            mDirtyFlags = 0;
        }
        String personalMessageDateName = null;
        PersonalMessage personalMessage = mPersonalMessage;

        // Example: after only setPersonalMessage, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
        // the text is recomputed; with flags at 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                if (personalMessage != null) {
                    // read personalMessage.date
                    personalMessageDateName = personalMessage.getDate();
                }
                // The formatter is called even when the message is null, in which case it receives
                // null.
                personalMessageDateName = DateFormatter.getInstance().format(personalMessageDateName);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.date, personalMessageDateName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personalMessage
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the personalMessage id is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (gb.cydatra.BR.personalMessage == variableId) {
            setPersonalMessage((PersonalMessage) variable);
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
