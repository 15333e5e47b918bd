/*
 * Declares typed handles for the seller list screen: the list itself, a row of social and store
 * icons, a site link block, a progress bar, a placeholder and an optional report-problem group.
 * The inflate and bind overloads all resolve through the library with
 * R.layout.fragment_seller_list. The object returned is a subclass that supplies the views through
 * the protected constructor. Fields marked nullable can be absent in a layout variant; the
 * landscape subclass passes null for the report-problem button and its group.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;

public abstract class FragmentSellerListBinding extends ViewDataBinding {
  @Nullable
  public final ImageView btnAvocado;

  @NonNull
  public final ImageView btnInstagram;

  @NonNull
  public final ImageView btnMalinka;

  /**
   * Null in the landscape variant, as is vgReportProblem, so check both before use.
   */
  @Nullable
  public final Button btnReportProblem;

  @NonNull
  public final ImageView btnSpar;

  @NonNull
  public final ImageView btnVk;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView sellerList;

  @NonNull
  public final LinearLayout siteLayout;

  @NonNull
  public final TextView siteUrl;

  @NonNull
  public final LinearLayout socialLayout;

  @Nullable
  public final LinearLayout vgReportProblem;

  /**
   * Parameters are in alphabetical order by field, not layout order, so each subclass must map its
   * own slot indices onto these positions.
   */
  protected FragmentSellerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAvocado, ImageView btnInstagram, ImageView btnMalinka, Button btnReportProblem,
      ImageView btnSpar, ImageView btnVk, ImageView logo, ScreenPlaceHolder placeHolder,
      ProgressBar progress, RecyclerView sellerList, LinearLayout siteLayout, TextView siteUrl,
      LinearLayout socialLayout, LinearLayout vgReportProblem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAvocado = btnAvocado;
    this.btnInstagram = btnInstagram;
    this.btnMalinka = btnMalinka;
    this.btnReportProblem = btnReportProblem;
    this.btnSpar = btnSpar;
    this.btnVk = btnVk;
    this.logo = logo;
    this.placeHolder = placeHolder;
    this.progress = progress;
    this.sellerList = sellerList;
    this.siteLayout = siteLayout;
    this.siteUrl = siteUrl;
    this.socialLayout = socialLayout;
    this.vgReportProblem = vgReportProblem;
  }

  @NonNull
  public static FragmentSellerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSellerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding library, which returns the
    // subclass matching the layout variant that was inflated.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_seller_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellerListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSellerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is created without layout params from a parent and is
    // not attached to anything.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_seller_list, null, false, component);
  }

  public static FragmentSellerListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static FragmentSellerListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSellerListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_seller_list);
  }
}
