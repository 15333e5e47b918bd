/*
 * Binds a FrameLayout root that holds a progress FrameLayout and a RecyclerView, using view
 * binding rather than data binding. Both inflate overloads end in bind. bind looks up each
 * required child by id and either builds the binding or throws an exception naming the first id it
 * could not find.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogOrderRatingsBinding implements ViewBinding {
  /**
   * This is the view given to bind, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final RecyclerView rvOrderTypes;

  private DialogOrderRatingsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout progress,
      @NonNull RecyclerView rvOrderTypes) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvOrderTypes = rvOrderTypes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching happens below by
    // hand, so parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_order_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderRatingsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so a null from ViewBindings.findChildViewById names exactly that view. With progress
    // found and rv_order_types absent, the message names rv_order_types.
    missingId: {
      id = R.id.progress;
      FrameLayout progress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_order_types;
      RecyclerView rvOrderTypes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOrderTypes == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root view of another type fails here with
      // ClassCastException.
      return new DialogOrderRatingsBinding((FrameLayout) rootView, progress, rvOrderTypes);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
