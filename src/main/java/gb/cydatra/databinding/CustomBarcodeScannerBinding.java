/*
 * Inflates or wraps the custom barcode scanner layout and exposes three of its children as final
 * fields: the scanning surface, the status text and the viewfinder overlay. Both inflate overloads
 * end in bind. bind looks up each child by id and builds the instance through the private
 * constructor, and getRoot hands back the outer ConstraintLayout. If a required child is missing,
 * construction stops with a NullPointerException that names the first absent id.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import gb.cydatra.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomBarcodeScannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BarcodeView barcodeSurface;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final ViewfinderView viewfinderView;

    private CustomBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull BarcodeView barcodeSurface, @NonNull TextView statusView,
            @NonNull ViewfinderView viewfinderView) {
        this.rootView = rootView;
        this.barcodeSurface = barcodeSurface;
        this.statusView = statusView;
        this.viewfinderView = viewfinderView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false, so the parent's layout params are applied but the view is
        // not yet added. Attachment happens explicitly below, and parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.custom_barcode_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomBarcodeScannerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, named in the error if that view is missing
        int id;
        // Each lookup leaves this block on the first null. The checks run surface, status, then
        // viewfinder, so if the surface and the viewfinder are both absent, only the surface id is
        // reported.
        missingId: {
            id = R.id.zxing_barcode_surface;
            BarcodeView barcodeSurface = (BarcodeView) ViewBindings.findChildViewById(rootView, id);
            if (barcodeSurface == null) {
                break missingId;
            }

            id = R.id.zxing_status_view;
            TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.zxing_viewfinder_view;
            ViewfinderView viewfinderView = (ViewfinderView) ViewBindings.findChildViewById(rootView, id);
            if (viewfinderView == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new CustomBarcodeScannerBinding((ConstraintLayout) rootView, barcodeSurface,
                    statusView, viewfinderView);
        }
        // getResourceName turns the int id into its full resource name, so the message names the
        // view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
