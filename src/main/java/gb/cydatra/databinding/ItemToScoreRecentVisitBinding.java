/*
 * Declares the data-binding type for the item_to_score_recent_visit layout: ten view fields, the
 * state variable and an abstract setState that a subclass implements. The static inflate and bind
 * factories hand the layout ID to ViewDataBinding, which creates the view tree, maps its views and
 * returns the binding instance. The non-deprecated factories pass a null component to the
 * overloads that take one. Callers set a ToScoreRecentVisitState through setState, and the
 * subclass copies its values into the views when the binding runs.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.willy.ratingbar.BaseRatingBar;

import gb.cydatra.R;
import gb.cydatra.model.dto.ToScoreRecentVisitState;
import gb.cydatra.ui.view.FixedTextInputEditText;
import gb.cydatra.ui.view.RoundedImageView;

public abstract class ItemToScoreRecentVisitBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FixedTextInputEditText feedback;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvOrgUnit;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvDescription;

  /**
   * Holds the last value passed to setState; the subclass reads it each time it refreshes the
   * views, and it may be null.
   */
  protected ToScoreRecentVisitState mState;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected ItemToScoreRecentVisitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, FixedTextInputEditText feedback, LinearLayout info, CardView card,
      TextView tvFullName, TextView tvOrgUnit, RoundedImageView ivPhoto, BaseRatingBar ratingBar,
      TextView tvScore, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.feedback = feedback;
    this.info = info;
    this.card = card;
    this.tvFullName = tvFullName;
    this.tvOrgUnit = tvOrgUnit;
    this.ivPhoto = ivPhoto;
    this.ratingBar = ratingBar;
    this.tvScore = tvScore;
    this.tvDescription = tvDescription;
  }

  /**
   * Implementations store the state and schedule a rebind, so the views change only after the
   * binding executes, not during this call.
   */
  public abstract void setState(@Nullable ToScoreRecentVisitState state);

  @NonNull
  public static ItemToScoreRecentVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry points call DataBindingUtil.getDefaultComponent() and then pass a null component to the overload
    // taking one.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemToScoreRecentVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning a binding of this type for
    // item_to_score_recent_visit; the layout ID and this class must stay paired.
    return (ItemToScoreRecentVisitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_to_score_recent_visit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemToScoreRecentVisitBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, the same way the three-argument form does.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemToScoreRecentVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attachment.
    return (ItemToScoreRecentVisitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_to_score_recent_visit, null, false, component);
  }

  @NonNull
  public static ItemToScoreRecentVisitBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ItemToScoreRecentVisitBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated. That view must come from
    // item_to_score_recent_visit, because the layout ID passed here selects which binding is
    // built.
    return (ItemToScoreRecentVisitBinding)ViewDataBinding.bind(component, view, R.layout.item_to_score_recent_visit);
  }
}
