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
 * View binding for count_control_layout_expand, a <merge> layout inflated into
 * CountControlExpandedView: the down and up buttons and the count.
 */
public final class CountControlLayoutExpandBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView btnDown;

    @NonNull
    public final ImageView btnUp;

    @NonNull
    public final TextView tvCount;

    private CountControlLayoutExpandBinding(@NonNull View rootView, @NonNull ImageView btnDown, @NonNull ImageView btnUp, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.btnDown = btnDown;
        this.btnUp = btnUp;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CountControlLayoutExpandBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout's root is a <merge>, so its views are added to parent, which becomes the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.count_control_layout_expand, parent);
        return bind(parent);
    }

    @NonNull
    public static CountControlLayoutExpandBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, named in the error if that view is missing
        int id;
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

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            return new CountControlLayoutExpandBinding(rootView, btnDown, btnUp, tvCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
