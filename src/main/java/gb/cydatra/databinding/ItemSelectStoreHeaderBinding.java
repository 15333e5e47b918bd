/*
 * Holds typed references to the views of the item_select_store_header layout, so callers can reach
 * them without repeated lookups. Callers get an instance in one of two ways: inflate creates the
 * layout and always finishes in bind, or bind is called on a view that was already inflated. bind
 * finds each required child by id and throws if any is absent. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import gb.cydatra.R;

public final class ItemSelectStoreHeaderBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to ConstraintLayout, and getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under the id cl_select_city, so the field name and the layout id differ.
   */
  @NonNull
  public final ConstraintLayout selectCity;

  @NonNull
  public final ImageView editCityIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerSelectedCity;

  @NonNull
  public final TextView tvCityTitle;

  @NonNull
  public final TextView tvSelectedCity;

  @NonNull
  public final TextView storesTitle;

  private ItemSelectStoreHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout selectCity, @NonNull ImageView editCityIcon,
      @NonNull ShimmerFrameLayout shimmerSelectedCity, @NonNull TextView tvCityTitle,
      @NonNull TextView tvSelectedCity, @NonNull TextView storesTitle) {
    this.rootView = rootView;
    this.selectCity = selectCity;
    this.editCityIcon = editCityIcon;
    this.shimmerSelectedCity = shimmerSelectedCity;
    this.tvCityTitle = tvCityTitle;
    this.tvSelectedCity = tvSelectedCity;
    this.storesTitle = storesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectStoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectStoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens by hand below. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_select_store_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectStoreHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup writes its id before searching. The order of the six lookups therefore decides
    // which id the error names when several views are missing.
    missingId: {
      id = R.id.cl_select_city;
      ConstraintLayout selectCity = ViewBindings.findChildViewById(rootView, id);
      if (selectCity == null) {
        break missingId;
      }

      id = R.id.iv_edit_city;
      ImageView editCityIcon = ViewBindings.findChildViewById(rootView, id);
      if (editCityIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_selected_city;
      ShimmerFrameLayout shimmerSelectedCity = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSelectedCity == null) {
        break missingId;
      }

      id = R.id.tv_city_title;
      TextView tvCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_selected_city;
      TextView tvSelectedCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCity == null) {
        break missingId;
      }

      id = R.id.tv_stores_title;
      TextView storesTitle = ViewBindings.findChildViewById(rootView, id);
      if (storesTitle == null) {
        break missingId;
      }

      // This line is reached only when all six lookups found a view. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ItemSelectStoreHeaderBinding((ConstraintLayout) rootView, selectCity, editCityIcon,
          shimmerSelectedCity, tvCityTitle, tvSelectedCity, storesTitle);
    }
    // Converts the numeric id into its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
