/*
 * Wraps the spinner date-picker layout, whose root view is itself the DatePicker. Bind null-checks
 * and casts that root and stores it in both root and datePicker. The binding therefore does no
 * child lookups and cannot fail on a missing id.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gb.cydatra.R;

/**
 * View binding for layout R.layout.layout_spinner_date_picker
 */
public final class LayoutSpinnerDatePickerBinding implements ViewBinding {
  @NonNull
  private final DatePicker root;

  /**
   * The same object as root, exposed publicly so callers need not go through getRoot.
   */
  @NonNull
  public final DatePicker datePicker;

  private LayoutSpinnerDatePickerBinding(@NonNull DatePicker root,
      @NonNull DatePicker datePicker) {
    this.root = root;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public DatePicker getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSpinnerDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by addView below, so bind gets the DatePicker root and
    // not the parent.
    View root = inflater.inflate(R.layout.layout_spinner_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerDatePickerBinding bind(@NonNull View rootView) {
    // The check runs despite the annotation, so a null root fails at once with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done here, because the root is the picker; a root of another type throws
    // ClassCastException.
    DatePicker datePicker = (DatePicker) rootView;

    return new LayoutSpinnerDatePickerBinding((DatePicker) rootView, datePicker);
  }
}
