/*
 * View binding for the previous-address row with a street text view and a comment text view.
 * inflate inflates item_previous_address and passes the root to bind. bind finds both children by
 * id and throws a NullPointerException naming the first missing one. getRoot returns the root
 * ConstraintLayout.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPreviousAddressBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView commentView;

  public final TextView streetView;

  private ItemPreviousAddressBinding(ConstraintLayout rootView,
      TextView commentView, TextView streetView) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.streetView = streetView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPreviousAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPreviousAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind sees the same root either way; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_previous_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPreviousAddressBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // tv_comment is checked before tv_street, so when both are absent the message names
      // tv_comment.
      id = R.id.tv_comment;
      TextView commentView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView streetView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (streetView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ItemPreviousAddressBinding((ConstraintLayout) rootView, commentView, streetView);
    }
    // getResourceName turns the failing id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
