/*
 * Binds the QR-code banner layout: a ConstraintLayout root with an image, a title, a subtitle and
 * a bar view. Both inflate overloads end in bind. Bind resolves the four children by id in order
 * and throws a NullPointerException naming the first id it cannot find.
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

/**
 * View binding for layout R.layout.layout_qr_code_banner
 */
public final class LayoutQrCodeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from the id iv_qr_code, whose name does not match this field's.
   */
  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView tvQrSubtitle;

  @NonNull
  public final TextView tvQrTitle;

  /**
   * Typed as a plain View, so only general View methods are available on it without a cast.
   */
  @NonNull
  public final View viewQrBar;

  private LayoutQrCodeBannerBinding(@NonNull ConstraintLayout root, @NonNull ImageView qrCodeImage,
      @NonNull TextView tvQrSubtitle, @NonNull TextView tvQrTitle, @NonNull View viewQrBar) {
    this.root = root;
    this.qrCodeImage = qrCodeImage;
    this.tvQrSubtitle = tvQrSubtitle;
    this.tvQrTitle = tvQrTitle;
    this.viewQrBar = viewQrBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutQrCodeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQrCodeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by addView below, so bind gets the inflated root
    // itself.
    View root = inflater.inflate(R.layout.layout_qr_code_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQrCodeBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break jumps past the return with id holding the failed lookup. Example: if tv_qr_title is
    // missing, iv_qr_code and tv_qr_subtitle are found first, and the message names tv_qr_title.
    missingId: {
      id = R.id.iv_qr_code;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.tv_qr_subtitle;
      TextView tvQrSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQrSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_qr_title;
      TextView tvQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTitle == null) {
        break missingId;
      }

      id = R.id.view_qr_bar;
      View viewQrBar = ViewBindings.findChildViewById(rootView, id);
      if (viewQrBar == null) {
        break missingId;
      }

      return new LayoutQrCodeBannerBinding((ConstraintLayout) rootView, qrCodeImage, tvQrSubtitle,
          tvQrTitle, viewQrBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
