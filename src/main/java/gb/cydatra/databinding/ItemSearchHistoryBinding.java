/*
 * Wraps one item_search_history row: a clock icon, a close icon and the query text, found under
 * iv_clock, iv_close and tv_search_query. Both inflate overloads end in bind, which checks the
 * three ids in that order and throws a NullPointerException naming the first one absent. The root
 * is cast to ConstraintLayout without a check.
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

import gb.cydatra.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clock;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView searchQuery;

  private ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clock,
      @NonNull ImageView close, @NonNull TextView searchQuery) {
    this.rootView = rootView;
    this.clock = clock;
    this.close = close;
    this.searchQuery = searchQuery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's own root is returned for bind; the parent only supplies
    // layout params, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_clock;
      ImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_search_query;
      TextView searchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      return new ItemSearchHistoryBinding((ConstraintLayout) rootView, clock, close, searchQuery);
    }
    // Example: if only tv_search_query is absent, the first two lookups succeed, id ends as
    // R.id.tv_search_query, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
