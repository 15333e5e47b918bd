/*
 * Binds a contact row with a FrameLayout root, a photo, a name label and top and bottom divider
 * views. bind finds the four children by id one at a time and throws NullPointerException naming
 * the first one absent.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import gb.smartchat.R;

public final class ContactItemBinding2 {

    public final View dividerTop;

    public final FrameLayout root;

    public final TextView nameText;
    public final View dividerBottom;
    public final ImageView photo;

    /**
     * The bottom divider comes before the top divider in the argument list. Both are plain Views,
     * so swapping them compiles but wires them backwards.
     */
    public ContactItemBinding2(FrameLayout frameLayout, View view, View view2, ImageView imageView, TextView textView) {
        this.root = frameLayout;
        this.dividerBottom = view;
        this.dividerTop = view2;
        this.photo = imageView;
        this.nameText = textView;
    }

    public static ContactItemBinding2 bind(View view) {
        // Id of the view being looked up, reported if it is missing.
        int id = R.id.divider_bot;
        View view2 = view.findViewById(id);
        if (view2 != null) {
            id = R.id.divider_top;
            View view3 = view.findViewById(id);
            if (view3 != null) {
                id = R.id.iv_photo;
                ImageView imageView = (ImageView) view.findViewById(id);
                if (imageView != null) {
                    id = R.id.tv_name;
                    TextView textView = (TextView) view.findViewById(id);
                    if (textView != null) {
                        // All four lookups succeeded. The root itself must be a FrameLayout, or
                        // this cast throws ClassCastException.
                        return new ContactItemBinding2((FrameLayout) view, view2, view3, imageView, textView);
                    }
                }
            }
        }
        // id still holds the last id tried. For example, it is R.id.iv_photo if both dividers were
        // found but no photo.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final FrameLayout getRoot() {
        return this.root;
    }
}
