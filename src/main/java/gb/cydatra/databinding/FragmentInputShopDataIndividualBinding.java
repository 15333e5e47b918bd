/*
 * Holds typed references to every view of the fragment_input_shop_data_individual layout, plus the
 * shopData variable, and offers static factories that either inflate that layout or attach to a
 * view tree that is already inflated. Each factory ends in a library call that builds a concrete
 * subclass. That subclass finds and casts the views, hands them to the protected constructor, and
 * implements setShopData to rebind the shop name field. Callers keep the returned binding and use
 * its public view fields directly.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.R;
import gb.cydatra.model.pojo.ShopRegistrationData;
import gb.cydatra.ui.view.FixedTextInputEditText;
import gb.cydatra.ui.view.FixedTextInputEditTextNoAutoFill;
import gb.cydatra.ui.view.ScreenPlaceHolder;

public abstract class FragmentInputShopDataIndividualBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnPlatform;

  @NonNull
  public final FixedTextInputEditText email;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextView eulaTextView;

  @NonNull
  public final ConstraintLayout inputShopInfoForm;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivVk;

  @NonNull
  public final ProgressBar pbSignUp;

  @NonNull
  public final TextInputLayout phoneInput;

  @NonNull
  public final FixedTextInputEditText shopInfoEdit;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final Group progressGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final FixedTextInputEditText shopNameEdit;

  @NonNull
  public final TextInputLayout shopNameInput;

  @NonNull
  public final SwitchMaterial swChecks;

  @NonNull
  public final TextInputLayout territoryInput;

  @NonNull
  public final FixedTextInputEditTextNoAutoFill territoryName;

  @NonNull
  public final TextView tvProgressMessage;

  @NonNull
  public final TextView tvReceiveChecks;

  @NonNull
  public final TextView tvSignUpWith;

  /**
   * Last value passed to setShopData, which may be null; subclasses read it in their binding pass
   * to fill the shop name field.
   */
  protected ShopRegistrationData mShopData;

  /**
   * Takes the views already found and cast by a subclass, in this fixed parameter order.
   * _localFieldCount tells the base class how many observable fields it may track, and the
   * subclasses in this package pass 0.
   */
  protected FragmentInputShopDataIndividualBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView btnPlatform, FixedTextInputEditText email,
      TextInputLayout emailInput, TextView eulaTextView, ConstraintLayout inputShopInfoForm,
      ImageView ivGoogle, ImageView ivVk, ProgressBar pbSignUp, TextInputLayout phoneInput,
      FixedTextInputEditText shopInfoEdit, ScreenPlaceHolder placeHolder, Group progressGroup,
      ScrollView scrollView, Button sendButton, FixedTextInputEditText shopNameEdit,
      TextInputLayout shopNameInput, SwitchMaterial swChecks, TextInputLayout territoryInput,
      FixedTextInputEditTextNoAutoFill territoryName, TextView tvProgressMessage,
      TextView tvReceiveChecks, TextView tvSignUpWith) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlatform = btnPlatform;
    this.email = email;
    this.emailInput = emailInput;
    this.eulaTextView = eulaTextView;
    this.inputShopInfoForm = inputShopInfoForm;
    this.ivGoogle = ivGoogle;
    this.ivVk = ivVk;
    this.pbSignUp = pbSignUp;
    this.phoneInput = phoneInput;
    this.shopInfoEdit = shopInfoEdit;
    this.placeHolder = placeHolder;
    this.progressGroup = progressGroup;
    this.scrollView = scrollView;
    this.sendButton = sendButton;
    this.shopNameEdit = shopNameEdit;
    this.shopNameInput = shopNameInput;
    this.swChecks = swChecks;
    this.territoryInput = territoryInput;
    this.territoryName = territoryName;
    this.tvProgressMessage = tvProgressMessage;
    this.tvReceiveChecks = tvReceiveChecks;
    this.tvSignUpWith = tvSignUpWith;
  }

  /**
   * Each implementation stores the value and schedules a rebind, so the view does not change until
   * the next binding pass runs.
   */
  public abstract void setShopData(@Nullable ShopRegistrationData shopData);

  /**
   * Passes a null component to the four-argument overload. When attachToRoot is true, the inflated
   * root is added to root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentInputShopDataIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates the layout through the library, which returns the subclass it registered for this
   * layout id; component is passed on unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentInputShopDataIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_shop_data_individual, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static FragmentInputShopDataIndividualBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentInputShopDataIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_shop_data_individual, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of creating one; view is expected to be the root
   * of this layout.
   */
  public static FragmentInputShopDataIndividualBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The cast relies on the library returning the binding class registered for this layout id.
   */
  public static FragmentInputShopDataIndividualBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentInputShopDataIndividualBinding)bind(component, view, R.layout.fragment_input_shop_data_individual);
  }
}
