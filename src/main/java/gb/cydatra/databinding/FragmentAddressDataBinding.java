/*
 * Binds the address-entry layout's views to typed fields. inflate builds the view tree from
 * R.layout.fragment_address_data and passes its root to bind. bind looks up each of twenty-one
 * child views by id in a fixed order. It stops at the first one that is absent and throws, naming
 * that id's resource name. The private constructor runs only when every lookup succeeds, so each
 * public field of a returned instance is non-null, and the instance holds no state beyond those
 * views and the root.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.R;
import gb.cydatra.ui.view.FixedTextInputEditText;
import gb.cydatra.ui.view.ScreenPlaceHolder;

/**
 * Immutable holder: every field is final and assigned once in the constructor, so a binding always
 * points at the views of the tree it was built from.
 */
public final class FragmentAddressDataBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the given view to RelativeLayout, so a layout with
   * any other root type fails there with ClassCastException.
   */
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatCheckBox cbBarrierPresent;

  @NonNull
  public final AppCompatCheckBox cbPrivateHouse;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final View divider;

  @NonNull
  public final View entrancePlaceholder;

  @NonNull
  public final FixedTextInputEditText etAddress;

  @NonNull
  public final FixedTextInputEditText etEntrance;

  @NonNull
  public final FixedTextInputEditText etFlat;

  @NonNull
  public final FixedTextInputEditText etFloor;

  @NonNull
  public final FixedTextInputEditText etIntercom;

  @NonNull
  public final View flatPlaceholder;

  @NonNull
  public final View floorPlaceholder;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references rather
   * than a container holding them.
   */
  @NonNull
  public final Group inputPlaceholder;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilEntrance;

  @NonNull
  public final TextInputLayout tilFlat;

  @NonNull
  public final TextInputLayout tilFloor;

  @NonNull
  public final TextInputLayout tilIntercom;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has been
   * checked for null; arguments are stored exactly as given, in the order bind passes them.
   */
  private FragmentAddressDataBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull AppCompatCheckBox cbBarrierPresent, @NonNull AppCompatCheckBox cbPrivateHouse,
      @NonNull NestedScrollView content, @NonNull View divider,
      @NonNull View entrancePlaceholder, @NonNull FixedTextInputEditText etAddress,
      @NonNull FixedTextInputEditText etEntrance, @NonNull FixedTextInputEditText etFlat,
      @NonNull FixedTextInputEditText etFloor, @NonNull FixedTextInputEditText etIntercom,
      @NonNull View flatPlaceholder, @NonNull View floorPlaceholder,
      @NonNull Group inputPlaceholder, @NonNull ProgressBar pbLoading,
      @NonNull ScreenPlaceHolder placeHolder, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilEntrance, @NonNull TextInputLayout tilFlat,
      @NonNull TextInputLayout tilFloor, @NonNull TextInputLayout tilIntercom) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbBarrierPresent = cbBarrierPresent;
    this.cbPrivateHouse = cbPrivateHouse;
    this.content = content;
    this.divider = divider;
    this.entrancePlaceholder = entrancePlaceholder;
    this.etAddress = etAddress;
    this.etEntrance = etEntrance;
    this.etFlat = etFlat;
    this.etFloor = etFloor;
    this.etIntercom = etIntercom;
    this.flatPlaceholder = flatPlaceholder;
    this.floorPlaceholder = floorPlaceholder;
    this.inputPlaceholder = inputPlaceholder;
    this.pbLoading = pbLoading;
    this.placeHolder = placeHolder;
    this.tilAddress = tilAddress;
    this.tilEntrance = tilEntrance;
    this.tilFlat = tilFlat;
    this.tilFloor = tilFloor;
    this.tilIntercom = tilIntercom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve into layout params; attach
    // is false so inflate returns the layout root itself rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_address_data, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressDataBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it names exactly the view
    // that was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and the block can only
    // end normally through its return, so the throw is reached only on a missing view.
    missingId: {
      id = R.id.btn_save;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; the result is cast to the declared type on assignment, so a view of another class
      // fails with ClassCastException.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_barrier_present;
      AppCompatCheckBox cbBarrierPresent = ViewBindings.findChildViewById(rootView, id);
      if (cbBarrierPresent == null) {
        break missingId;
      }

      id = R.id.cb_private_house;
      AppCompatCheckBox cbPrivateHouse = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivateHouse == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.entrance_placeholder;
      View entrancePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (entrancePlaceholder == null) {
        break missingId;
      }

      id = R.id.et_address;
      FixedTextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_entrance;
      FixedTextInputEditText etEntrance = ViewBindings.findChildViewById(rootView, id);
      if (etEntrance == null) {
        break missingId;
      }

      id = R.id.et_flat;
      FixedTextInputEditText etFlat = ViewBindings.findChildViewById(rootView, id);
      if (etFlat == null) {
        break missingId;
      }

      id = R.id.et_floor;
      FixedTextInputEditText etFloor = ViewBindings.findChildViewById(rootView, id);
      if (etFloor == null) {
        break missingId;
      }

      id = R.id.et_intercom;
      FixedTextInputEditText etIntercom = ViewBindings.findChildViewById(rootView, id);
      if (etIntercom == null) {
        break missingId;
      }

      id = R.id.flat_placeholder;
      View flatPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flatPlaceholder == null) {
        break missingId;
      }

      id = R.id.floor_placeholder;
      View floorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (floorPlaceholder == null) {
        break missingId;
      }

      id = R.id.input_placeholder;
      Group inputPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (inputPlaceholder == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.place_holder;
      ScreenPlaceHolder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_entrance;
      TextInputLayout tilEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tilEntrance == null) {
        break missingId;
      }

      id = R.id.til_flat;
      TextInputLayout tilFlat = ViewBindings.findChildViewById(rootView, id);
      if (tilFlat == null) {
        break missingId;
      }

      id = R.id.til_floor;
      TextInputLayout tilFloor = ViewBindings.findChildViewById(rootView, id);
      if (tilFloor == null) {
        break missingId;
      }

      id = R.id.til_intercom;
      TextInputLayout tilIntercom = ViewBindings.findChildViewById(rootView, id);
      if (tilIntercom == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. Example: if til_flat were
      // absent, the block would break with id set to R.id.til_flat and no binding would be built.
      return new FragmentAddressDataBinding((RelativeLayout) rootView, btnSave, cbBarrierPresent,
          cbPrivateHouse, content, divider, entrancePlaceholder, etAddress, etEntrance, etFlat,
          etFloor, etIntercom, flatPlaceholder, floorPlaceholder, inputPlaceholder, pbLoading,
          placeHolder, tilAddress, tilEntrance, tilFlat, tilFloor, tilIntercom);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message ends
    // in something like id/til_flat.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
