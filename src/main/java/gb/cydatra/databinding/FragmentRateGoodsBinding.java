/*
 * Holds the views of the rate goods screen using plain view binding. The inflate overloads inflate
 * fragment_rate_goods without attaching it, add the root to the parent only when asked, and pass
 * it to bind. bind looks up nineteen required children in a fixed order, tracking the ID being
 * searched so that a failure throws a NullPointerException naming the first missing view. The last
 * lookup, user_rating, returns the root of an included layout, which is handed to
 * ItemRatingBinding.bind; that nested binding is built as part of this one and exposed through the
 * userRating field.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.willy.ratingbar.BaseRatingBar;

import gb.cydatra.R;
import gb.cydatra.ui.view.FixedTextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentRateGoodsBinding implements ViewBinding {
    /**
     * The inflated root FrameLayout; it is private and returned by getRoot.
     */
    private final FrameLayout rootView;
    public final ImageView addPhotoButton;
    public final TextView addUpToThreePhoto;
    public final Button btnEdit;
    public final Button btnRating;
    public final ConstraintLayout clAddRatingContent;
    public final ConstraintLayout clEditRatingContent;
    public final FixedTextInputEditText comment;
    public final TextInputLayout commentInput;
    /**
     * Typed as a plain View, so bind accepts a view of any class with this ID.
     */
    public final View divider1;
    public final ImageView ivDelete;
    public final ImageView ivGoodsImage;
    public final NestedScrollView nsvContent;
    public final FlowLayout photoContainer;
    /**
     * Typed as a FrameLayout; the lookup in bind assigns the found view to that class.
     */
    public final FrameLayout progress;
    public final BaseRatingBar rbRatingStars;
    public final TextView tvName;
    public final TextView tvRateGoodsTitle;
    public final TextView tvRating;
    /**
     * Nested binding for the included user_rating layout, created in bind from the included root;
     * the included views are reached through this object.
     */
    public final ItemRatingBinding userRating;

    /**
     * Assigns each argument to the field of the same name. bind must pass arguments in this exact
     * order, because several share a type (four TextViews, three ImageViews, two Buttons and two
     * ConstraintLayouts) and a swap would still compile.
     */
    private FragmentRateGoodsBinding(FrameLayout rootView, ImageView addPhotoButton, TextView addUpToThreePhoto, Button btnEdit, Button btnRating, ConstraintLayout clAddRatingContent, ConstraintLayout clEditRatingContent, FixedTextInputEditText comment, TextInputLayout commentInput, View divider1, ImageView ivDelete, ImageView ivGoodsImage, NestedScrollView nsvContent, FlowLayout photoContainer, FrameLayout progress, BaseRatingBar rbRatingStars, TextView tvName, TextView tvRateGoodsTitle, TextView tvRating, ItemRatingBinding userRating) {
        this.rootView = rootView;
        this.addPhotoButton = addPhotoButton;
        this.addUpToThreePhoto = addUpToThreePhoto;
        this.btnEdit = btnEdit;
        this.btnRating = btnRating;
        this.clAddRatingContent = clAddRatingContent;
        this.clEditRatingContent = clEditRatingContent;
        this.comment = comment;
        this.commentInput = commentInput;
        this.divider1 = divider1;
        this.ivDelete = ivDelete;
        this.ivGoodsImage = ivGoodsImage;
        this.nsvContent = nsvContent;
        this.photoContainer = photoContainer;
        this.progress = progress;
        this.rbRatingStars = rbRatingStars;
        this.tvName = tvName;
        this.tvRateGoodsTitle = tvRateGoodsTitle;
        this.tvRating = tvRating;
        this.userRating = userRating;
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the root that bind received.
        return this.rootView;
    }

    public static FragmentRateGoodsBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout_* attributes get no
        // parent to build layout params from.
        return inflate(inflater, null, false);
    }

    public static FragmentRateGoodsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the layout root. parent must be
        // non-null whenever attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_rate_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRateGoodsBinding bind(View rootView) {
        // id always names the view currently being sought. Each successful lookup advances it
        // before the next search, so on failure it still names the missing view.
        int id = R.id.add_photo_button;
        // findChildViewById searches the descendants of rootView and returns null when none has
        // the ID.
        ImageView addPhotoButton = ViewBindings.findChildViewById(rootView, id);
        if (addPhotoButton != null) {
            id = R.id.add_up_to_three_photo;
            TextView addUpToThreePhoto = ViewBindings.findChildViewById(rootView, id);
            if (addUpToThreePhoto != null) {
                id = R.id.btn_edit;
                Button btnEdit = ViewBindings.findChildViewById(rootView, id);
                if (btnEdit != null) {
                    id = R.id.btn_rating;
                    Button btnRating = ViewBindings.findChildViewById(rootView, id);
                    if (btnRating != null) {
                        id = R.id.cl_add_rating_content;
                        ConstraintLayout clAddRatingContent = ViewBindings.findChildViewById(rootView, id);
                        if (clAddRatingContent != null) {
                            id = R.id.cl_edit_rating_content;
                            ConstraintLayout clEditRatingContent = ViewBindings.findChildViewById(rootView, id);
                            if (clEditRatingContent != null) {
                                id = R.id.comment;
                                FixedTextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
                                if (comment != null) {
                                    id = R.id.comment_input;
                                    TextInputLayout commentInput = ViewBindings.findChildViewById(rootView, id);
                                    if (commentInput != null) {
                                        id = R.id.divider1;
                                        // Looked up as a plain View, so any widget with this ID
                                        // passes.
                                        View divider1 = ViewBindings.findChildViewById(rootView, id);
                                        if (divider1 != null) {
                                            id = R.id.iv_delete;
                                            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
                                            if (ivDelete != null) {
                                                id = R.id.iv_goods_image;
                                                ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
                                                if (ivGoodsImage != null) {
                                                    id = R.id.nsv_content;
                                                    NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
                                                    if (nsvContent != null) {
                                                        id = R.id.photo_container;
                                                        FlowLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
                                                        if (photoContainer != null) {
                                                            id = R.id.progress;
                                                            // The generic return type is assigned to
                                                            // FrameLayout, so a view of another class with this
                                                            // ID fails with ClassCastException.
                                                            FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
                                                            if (progress != null) {
                                                                id = R.id.rb_rating_stars;
                                                                BaseRatingBar rbRatingStars = ViewBindings.findChildViewById(rootView, id);
                                                                if (rbRatingStars != null) {
                                                                    id = R.id.tv_name;
                                                                    TextView tvName = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvName != null) {
                                                                        id = R.id.tv_rate_goods_title;
                                                                        TextView tvRateGoodsTitle = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvRateGoodsTitle != null) {
                                                                            id = R.id.tv_rating;
                                                                            TextView tvRating = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvRating != null) {
                                                                                id = R.id.user_rating;
                                                                                // Found as a plain View because it is the root of an
                                                                                // included layout.
                                                                                View userRating = ViewBindings.findChildViewById(rootView, id);
                                                                                if (userRating != null) {
                                                                                    // ItemRatingBinding.bind receives the included root;
                                                                                    // any exception it raises propagates out of this
                                                                                    // bind.
                                                                                    ItemRatingBinding binduserRating = ItemRatingBinding.bind(userRating);
                                                                                    // Requires the layout root to be a FrameLayout; the
                                                                                    // arguments follow the constructor order exactly.
                                                                                    return new FragmentRateGoodsBinding((FrameLayout) rootView, addPhotoButton, addUpToThreePhoto, btnEdit, btnRating, clAddRatingContent, clEditRatingContent, comment, commentInput, divider1, ivDelete, ivGoodsImage, nsvContent, photoContainer, progress, rbRatingStars, tvName, tvRateGoodsTitle, tvRating, binduserRating);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returns null. For example, if the first seventeen views are found
        // but tv_rating is not, id equals R.id.tv_rating, and the message reads "Missing required
        // view with ID: " followed by the package-qualified name ending in id/tv_rating.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
