/*
 * Holds the views of a form screen under a ConstraintLayout root: a button, a text input field, a
 * toolbar and a scroll view. It has no bind or inflate, so callers find the views and pass them
 * in.
 */
package ui.binding;

import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class FormScreenBinding {

    public final ConstraintLayout root;

    public final Button button;

    /**
     * A Material TextInputEditText, which is an EditText, so its content is read as an Editable.
     */
    public final TextInputEditText inputField;

    public final ScrollView scrollView;

    public final Toolbar toolbar;

    /**
     * Argument order differs from field order: toolbar comes before scrollView. The
     * ConstraintLayout root is kept as root.
     */
    public FormScreenBinding(ConstraintLayout constraintLayout, Button button, TextInputEditText textInputEditText, Toolbar toolbar, ScrollView scrollView) {
        this.root = constraintLayout;
        this.button = button;
        this.inputField = textInputEditText;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
    }
}
