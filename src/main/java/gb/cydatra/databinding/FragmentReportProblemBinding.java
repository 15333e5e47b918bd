/*
 * Declares the fragment_report_problem views that callers use, with the static inflate and bind
 * entry points that create the binding. The form has a comment field, a phone field and an e-mail
 * field, each kept both as its TextInputLayout and as its TextInputEditText. It also has the
 * add-photo button, the photo container, the scroll container, the placeholder, the progress bar
 * and the send button. Each inflate overload reaches ViewDataBinding.inflateInternal with the
 * fragment_report_problem layout id, and each bind overload reaches ViewDataBinding.bind. The
 * library builds the class for the current layout variant, and that class sets these final fields
 * once through the protected constructor.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;

/**
 * Binding for fragment_report_problem: the comment, phone and e-mail fields, the attached photos
 * and the send button.
 */
public abstract class FragmentReportProblemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addPhotoButton;

  @NonNull
  public final TextInputEditText comment;

  /**
   * This layout wrapper is separate from the comment edit text. In the Material library, the error
   * and the hint are shown by the TextInputLayout, while the text is held by the
   * TextInputEditText.
   */
  @NonNull
  public final TextInputLayout commentInput;

  /**
   * The scrolling container, which lets the form scroll when it is taller than the screen.
   */
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextInputLayout phoneInput;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final LinearLayout photoContainer;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button reportProblemButton;

  /**
   * The twelve view parameters are in alphabetical order of their ids. Both variant subclasses
   * fill them from slots 1 to 12 in exactly this order.
   */
  protected FragmentReportProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addPhotoButton, TextInputEditText comment, TextInputLayout commentInput, NestedScrollView content, TextInputEditText email, TextInputLayout emailInput, TextInputLayout phoneInput, TextInputEditText phoneNumber, LinearLayout photoContainer, ScreenPlaceHolder placeHolder, ProgressBar progress, Button reportProblemButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotoButton = addPhotoButton;
    this.comment = comment;
    this.commentInput = commentInput;
    this.content = content;
    this.email = email;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.phoneNumber = phoneNumber;
    this.photoContainer = photoContainer;
    this.placeHolder = placeHolder;
    this.progress = progress;
    this.reportProblemButton = reportProblemButton;
  }

  @NonNull
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with a null component. When attachToRoot is true, the
    // inflated views are added to root.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library builds the subclass that matches the inflated layout variant.
    return ViewDataBinding.<FragmentReportProblemBinding>inflateInternal(inflater, R.layout.fragment_report_problem, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The same as the four-argument form, with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentReportProblemBinding>inflateInternal(inflater, R.layout.fragment_report_problem, null, false, component);
  }

  public static FragmentReportProblemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component. Use this overload for a view that was inflated without this
    // class.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentReportProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_report_problem layout.
    return (FragmentReportProblemBinding)bind(component, view, R.layout.fragment_report_problem);
  }
}
