/*
 * View binding for R.layout.fragment_payment whose root is a ConstraintLayout. inflate() builds
 * the tree, attaches it to parent only when asked, and passes it to bind(). bind() resolves three
 * required children in order and throws on the first one missing. The root is cast to
 * ConstraintLayout, so a differently rooted tree fails at that cast after all children are found.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;
import gb.cydatra.ui.view.SmartWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    public final ScreenPlaceHolder placeHolder;

    public final ProgressBar progressBar;

    public final SmartWebView webView;

    private FragmentPaymentBinding(ConstraintLayout rootLayout,
            ScreenPlaceHolder placeHolder, ProgressBar progressBar,
            SmartWebView webView) {
        this.rootLayout = rootLayout;
        this.placeHolder = placeHolder;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static FragmentPaymentBinding inflate(LayoutInflater inflater) {
        // A null parent with false returns a detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentBinding bind(View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so a break reports exactly the view
        // that was not found. For example, a missing web_view leaves id at R.id.web_view.
        missingId: {
            id = R.id.place_holder;
            ScreenPlaceHolder placeHolder = (ScreenPlaceHolder) ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.web_view;
            SmartWebView webView = (SmartWebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The ConstraintLayout cast is reached only after all three children are found.
            return new FragmentPaymentBinding((ConstraintLayout) rootView, placeHolder, progressBar,
                    webView);
        }
        // Builds the message from the resource name of the id that failed, then throws
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
