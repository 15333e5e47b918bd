/*
 * Binds the address-list layout's nine child views to typed fields. inflate creates
 * R.layout.fragment_address_list and hands the root to bind, which checks each id in turn and
 * throws with the name of the first one missing. A returned binding therefore has every field
 * non-null. The root must be a RelativeLayout, because bind casts it.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.R;

public final class FragmentAddressListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view with id btn_current_location must be that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnCurrentLocation;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, once every view has been found; each argument is
   * stored unchanged.
   */
  private FragmentAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout btnCurrentLocation, @NonNull TextInputEditText etAddress,
      @NonNull ImageView ivLocation, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvAddresses, @NonNull TextInputLayout tilAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvComment, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCurrentLocation = btnCurrentLocation;
    this.etAddress = etAddress;
    this.ivLocation = ivLocation;
    this.progress = progress;
    this.rvAddresses = rvAddresses;
    this.tilAddress = tilAddress;
    this.tvAddress = tvAddress;
    this.tvComment = tvComment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root itself, not the parent; the parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path below can report which view was
    // missing.
    int id;
    missingId: {
      // Lookups run in field order; the first null result breaks out of the labeled block and
      // skips all later ones.
      id = R.id.btn_current_location;
      ConstraintLayout btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = R.id.et_address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_addresses;
      RecyclerView rvAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvAddresses == null) {
        break missingId;
      }

      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine views were found. Example: with no tv_comment in the layout,
      // the block breaks with id set to R.id.tv_comment and this line never runs.
      return new FragmentAddressListBinding((RelativeLayout) rootView, btnCurrentLocation,
          etAddress, ivLocation, progress, rvAddresses, tilAddress, tvAddress, tvComment, tvTitle);
    }
    // Builds the message from the resource name of the missing id rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
