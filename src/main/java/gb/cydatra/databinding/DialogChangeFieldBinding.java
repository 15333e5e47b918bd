/*
 * Inflates or wraps the change-field dialog layout, whose root is a TextInputLayout holding one
 * edit text exposed as nameEditText. Both inflate paths end in bind, which requires that child to
 * be present before building the instance.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChangeFieldBinding implements ViewBinding {
    @NonNull
    private final TextInputLayout rootView;

    @NonNull
    public final AppCompatEditText nameEditText;

    private DialogChangeFieldBinding(@NonNull TextInputLayout rootView,
            @NonNull AppCompatEditText nameEditText) {
        this.rootView = rootView;
        this.nameEditText = nameEditText;
    }

    @Override
    @NonNull
    public TextInputLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false leaves attachment to the explicit addView below; if attachToParent
        // is true with a null parent, addView throws there.
        View root = inflater.inflate(R.layout.dialog_change_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChangeFieldBinding bind(@NonNull View rootView) {
        int id;
        // If et_name is absent, control leaves the block and a NullPointerException is thrown
        // naming that resource.
        missingId: {
            id = R.id.et_name;
            AppCompatEditText nameEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }

            // rootView must itself be a TextInputLayout, or the cast throws ClassCastException.
            return new DialogChangeFieldBinding((TextInputLayout) rootView, nameEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
