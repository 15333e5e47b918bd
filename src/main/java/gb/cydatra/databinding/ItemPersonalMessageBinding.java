/*
 * View binding for the personal message row, with an arrow image, an icon image and link, date,
 * text and title labels. inflate inflates item_personal_message unattached and hands the root to
 * bind. bind looks up the six children in a fixed order and builds the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first missing id. getRoot returns
 * the root ConstraintLayout.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPersonalMessageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrowView;

  public final ImageView iconView;

  public final TextView linkView;

  public final TextView dateView;

  public final TextView textView;

  public final TextView titleView;

  private ItemPersonalMessageBinding(ConstraintLayout rootView,
      ImageView arrowView, ImageView iconView, TextView linkView,
      TextView dateView, TextView textView, TextView titleView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.iconView = iconView;
    this.linkView = linkView;
    this.dateView = dateView;
    this.textView = textView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout parameters from the XML are not resolved against any
   * parent.
   */
  public static ItemPersonalMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPersonalMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so layout parameters still come from the parent
    // while the add happens below.
    View root = inflater.inflate(R.layout.item_personal_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPersonalMessageBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order arrow, icon, link, tv_date, tv_text, tv_title; the first null
      // stops the chain.
      id = R.id.arrow;
      ImageView arrowView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.link;
      TextView linkView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemPersonalMessageBinding((ConstraintLayout) rootView, arrowView, iconView,
          linkView, dateView, textView, titleView);
    }
    // id holds the last id tried, which is the missing one; with only tv_text absent, the message
    // names tv_text and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
