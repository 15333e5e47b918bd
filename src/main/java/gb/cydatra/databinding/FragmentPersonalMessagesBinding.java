/*
 * Declares the binding for the personal messages list layout, which has a default form and a
 * landscape form. Both forms provide the list, progress bar, placeholder and two floating action
 * buttons. Only the landscape implementation fills the three guideline fields; the default one
 * leaves them null. There are no bound variables, and the static factories build the binding for
 * fragment_personal_messages and cast it to this type.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;

public abstract class FragmentPersonalMessagesBinding extends ViewDataBinding {
  /**
   * Null with FragmentPersonalMessagesBindingImpl, which passes null for all three, and set with
   * the landscape implementation, so check before reading any of them.
   */
  @Nullable
  public final Guideline guidelineHorizontalTop;

  @Nullable
  public final Guideline guidelineVerticalEnd;

  @Nullable
  public final Guideline guidelineVerticalStart;

  /**
   * Non-null in both implementations, taken from personal_message_list.
   */
  @NonNull
  public final RecyclerView personalMessageList;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FloatingActionButton sendNewMessage;

  @NonNull
  public final FloatingActionButton sendNewNotification;

  /**
   * Subclasses must pass the guidelines in the order horizontal top, vertical end, vertical start,
   * which is not the order of their slots in the landscape map.
   */
  protected FragmentPersonalMessagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineHorizontalTop, Guideline guidelineVerticalEnd,
      Guideline guidelineVerticalStart, RecyclerView personalMessageList,
      ScreenPlaceHolder placeHolder, ProgressBar progress, FloatingActionButton sendNewMessage,
      FloatingActionButton sendNewNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineHorizontalTop = guidelineHorizontalTop;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.personalMessageList = personalMessageList;
    this.placeHolder = placeHolder;
    this.progress = progress;
    this.sendNewMessage = sendNewMessage;
    this.sendNewNotification = sendNewNotification;
  }

  @NonNull
  public static FragmentPersonalMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPersonalMessagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_messages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPersonalMessagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_messages, null, false, component);
  }

  public static FragmentPersonalMessagesBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static FragmentPersonalMessagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must come from fragment_personal_messages; the cast to this abstract type holds for
    // either implementation.
    return (FragmentPersonalMessagesBinding)ViewDataBinding.bind(component, view, R.layout.fragment_personal_messages);
  }
}
