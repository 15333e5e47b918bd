/*
 * Wraps the screen_place_holder layout in a ViewBinding that holds its root ConstraintLayout, a
 * nested LayoutQrCodeBannerBinding, two images, a retry button and a text view. Both inflate forms
 * end in bind. bind looks up each required child by id in a fixed order and builds the binding
 * only when all are present; otherwise it throws, naming the first missing id.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenPlaceHolderBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final LayoutQrCodeBannerBinding qrCodeBanner;

  public final ImageView placeHolderImage;

  public final ImageView placeHolderLogo;

  /**
   * This is the same object as rootLayout, because bind passes the cast root view for both.
   */
  public final ConstraintLayout placeHolderContainer;

  public final Button retryButton;

  public final TextView placeHolderText;

  private ScreenPlaceHolderBinding(ConstraintLayout rootLayout,
      LayoutQrCodeBannerBinding qrCodeBanner, ImageView placeHolderImage,
      ImageView placeHolderLogo, ConstraintLayout placeHolderContainer,
      Button retryButton, TextView placeHolderText) {
    this.rootLayout = rootLayout;
    this.qrCodeBanner = qrCodeBanner;
    this.placeHolderImage = placeHolderImage;
    this.placeHolderLogo = placeHolderLogo;
    this.placeHolderContainer = placeHolderContainer;
    this.retryButton = retryButton;
    this.placeHolderText = placeHolderText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ScreenPlaceHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenPlaceHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is always the inflated layout; when
    // attachToParent is true, it is added by hand, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenPlaceHolderBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lt_qr_code_banner;
      View ltQrCodeBanner = ViewBindings.findChildViewById(rootView, id);
      if (ltQrCodeBanner == null) {
        break missingId;
      }
      // The banner's own binding is built from its found root, so the banner's required children
      // are checked before any later id in this method.
      LayoutQrCodeBannerBinding binding_ltQrCodeBanner = LayoutQrCodeBannerBinding.bind(ltQrCodeBanner);

      id = R.id.place_holder_image;
      ImageView placeHolderImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (placeHolderImage == null) {
        break missingId;
      }

      id = R.id.place_holder_image_logo;
      ImageView placeHolderImageLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (placeHolderImageLogo == null) {
        break missingId;
      }

      // The root itself is the container, so no lookup or null check is needed; the cast fails if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout placeHolderView = (ConstraintLayout) rootView;

      id = R.id.place_holder_retry_button;
      Button placeHolderRetryBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (placeHolderRetryBtn == null) {
        break missingId;
      }

      id = R.id.place_holder_text;
      TextView placeHolderTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (placeHolderTv == null) {
        break missingId;
      }

      return new ScreenPlaceHolderBinding((ConstraintLayout) rootView, binding_ltQrCodeBanner,
          placeHolderImage, placeHolderImageLogo, placeHolderView, placeHolderRetryBtn,
          placeHolderTv);
    }
    // id still holds the last id assigned before the break. For example, if place_holder_image is
    // found but place_holder_image_logo is not, the message names place_holder_image_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
