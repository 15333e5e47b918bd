/*
 * Gives typed references to a form with a URL AutoCompleteTextView, login and password
 * FixedTextInputEditText fields and an apply Button, all under a ConstraintLayout root. inflate
 * builds R.layout.fragment_system and passes the root to bind. bind resolves the four children by
 * id in order and constructs the instance only if all of them exist; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;
import gb.cydatra.ui.view.FixedTextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvUrl;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final FixedTextInputEditText etLogin;

  @NonNull
  public final FixedTextInputEditText etPassword;

  /**
   * Private; bind is its only caller, so every stored reference has already been checked for null.
   */
  private FragmentSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvUrl, @NonNull Button btnApply,
      @NonNull FixedTextInputEditText etLogin, @NonNull FixedTextInputEditText etPassword) {
    this.rootView = rootView;
    this.actvUrl = actvUrl;
    this.btnApply = btnApply;
    this.etLogin = etLogin;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the parent can supply LayoutParams; the
    // addView call then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return and falls through to the exception, with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.actv_url;
      AutoCompleteTextView actvUrl = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvUrl == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      Button btnApply = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.et_login;
      FixedTextInputEditText etLogin = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      FixedTextInputEditText etPassword = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSystemBinding((ConstraintLayout) rootView, actvUrl, btnApply, etLogin,
          etPassword);
    }
    // Converts the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
