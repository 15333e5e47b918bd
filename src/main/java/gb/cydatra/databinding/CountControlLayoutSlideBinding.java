/*
 * Holds the views of count_control_layout_slide, whose root is a <merge>, so the given parent
 * becomes the binding's root. inflate adds the layout's views to that parent and then calls bind,
 * which looks up eight views below it in a fixed order. bind returns a binding only when all eight
 * are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gb.cydatra.R;

/**
 * View binding for count_control_layout_slide, a <merge> layout inflated into
 * CountControlSlideView: the cart icon or count that is tapped, and the counter panel that slides
 * in.
 */
public final class CountControlLayoutSlideBinding implements ViewBinding {
    /**
     * The parent the layout was merged into, not a view from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView btnDown;

    @NonNull
    public final ImageView btnUp;

    @NonNull
    public final View content;

    @NonNull
    public final ImageView icCart;

    @NonNull
    public final TextView tvCartCount;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final View viewCartCount;

    @NonNull
    public final View viewChanger;

    private CountControlLayoutSlideBinding(@NonNull View rootView, @NonNull ImageView btnDown, @NonNull ImageView btnUp, @NonNull View content, @NonNull ImageView icCart, @NonNull TextView tvCartCount, @NonNull TextView tvCount, @NonNull View viewCartCount, @NonNull View viewChanger) {
        this.rootView = rootView;
        this.btnDown = btnDown;
        this.btnUp = btnUp;
        this.content = content;
        this.icCart = icCart;
        this.tvCartCount = tvCartCount;
        this.tvCount = tvCount;
        this.viewCartCount = viewCartCount;
        this.viewChanger = viewChanger;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CountControlLayoutSlideBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout's root is a <merge>, so its views are added to parent, which becomes the root.
        if (parent == null) {
            // A <merge> layout cannot be inflated without a parent, so a null parent fails here
            // with its own message.
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, since parent is not null.
        inflater.inflate(R.layout.count_control_layout_slide, parent);
        // Lookups run under the whole parent, including any views it held before this inflate.
        return bind(parent);
    }

    @NonNull
    public static CountControlLayoutSlideBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, named in the error if that view is missing
        int id;
        // Breaking out of this labeled block skips the return and reaches the throw below.
        missingId: {
            id = R.id.btn_down;
            ImageView btnDown = ViewBindings.findChildViewById(rootView, id);
            if (btnDown == null) {
                break missingId;
            }

            id = R.id.btn_up;
            ImageView btnUp = ViewBindings.findChildViewById(rootView, id);
            if (btnUp == null) {
                break missingId;
            }

            id = R.id.content;
            // content, viewCartCount and viewChanger are kept as plain View, so no narrower type
            // is checked for them.
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.ic_cart;
            ImageView icCart = ViewBindings.findChildViewById(rootView, id);
            if (icCart == null) {
                break missingId;
            }

            id = R.id.tv_cart_count;
            TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCartCount == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.view_cart_count;
            View viewCartCount = ViewBindings.findChildViewById(rootView, id);
            if (viewCartCount == null) {
                break missingId;
            }

            id = R.id.view_changer;
            View viewChanger = ViewBindings.findChildViewById(rootView, id);
            if (viewChanger == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View, such as the parent from inflate, can
            // be bound.
            return new CountControlLayoutSlideBinding(rootView, btnDown, btnUp, content, icCart, tvCartCount, tvCount, viewCartCount, viewChanger);
        }
        // For example, if tv_count is missing, the first five lookups succeed, id is
        // R.id.tv_count, and the message ends with its resource name, such as
        // gb.cydatra:id/tv_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
