/*
 * Holds direct references to the promo codes screen's views so callers avoid repeated lookups.
 * inflate builds the layout and hands its root to bind. bind looks up each view by id, returns a
 * new binding when every required view is present, and otherwise throws naming the first missing
 * id. The two vertical guidelines are optional and may be null; every other view is required.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;

public final class FragmentPromoCodesBinding implements ViewBinding {

    /**
     * The layout's root view, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Refers to the same object as rootLayout, since bind uses the root view for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Guideline guidelineCenter;

    /**
     * Null when the inflated layout has no gl_vertical_end view.
     */
    @Nullable
    public final Guideline guidelineVerticalEnd;

    /**
     * Null when the inflated layout has no gl_vertical_start view.
     */
    @Nullable
    public final Guideline guidelineVerticalStart;

    @NonNull
    public final Group groupEmpty;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ScreenPlaceHolder placeHolder;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView rvPromoCodes;

    /**
     * Parameter order differs from field order: emptyText comes last, after rvPromoCodes. Callers
     * must keep this order, because guidelineCenter, guidelineVerticalEnd and
     * guidelineVerticalStart share a type, and swapping them would still compile.
     */
    private FragmentPromoCodesBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guidelineCenter,
                                      @Nullable Guideline guidelineVerticalEnd,
                                      @Nullable Guideline guidelineVerticalStart, @NonNull Group groupEmpty,
                                      @NonNull ImageView emptyImage, @NonNull ScreenPlaceHolder placeHolder,
                                      @NonNull ProgressBar progress, @NonNull RecyclerView rvPromoCodes,
                                      @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.guidelineCenter = guidelineCenter;
        this.guidelineVerticalEnd = guidelineVerticalEnd;
        this.guidelineVerticalStart = guidelineVerticalStart;
        this.groupEmpty = groupEmpty;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.placeHolder = placeHolder;
        this.progress = progress;
        this.rvPromoCodes = rvPromoCodes;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPromoCodesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPromoCodesBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Passing the parent still lets the inflater build
        // layout params suited to it, and attaching is then done by hand below.
        View root = inflater.inflate(R.layout.fragment_promo_codes, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPromoCodesBinding bind(@NonNull View rootView) {
        // Required views are looked up in turn; the first missing one is reported by its id.
        // The vertical guidelines are optional and may be null.
        int id;
        missingId: {
            // This cast throws ClassCastException if the root view is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.gl_center;
            Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenter == null) {
                break missingId;
            }

            // id is updated but never followed by a break, so a missing gl_vertical_end leaves a
            // null field instead of failing.
            id = R.id.gl_vertical_end;
            Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);

            id = R.id.gl_vertical_start;
            Guideline guidelineVerticalStart = ViewBindings.findChildViewById(rootView, id);

            id = R.id.group_empty;
            Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
            if (groupEmpty == null) {
                break missingId;
            }

            id = R.id.iv_empty_list;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.place_holder;
            ScreenPlaceHolder placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rv_promo_codes;
            RecyclerView rvPromoCodes = ViewBindings.findChildViewById(rootView, id);
            if (rvPromoCodes == null) {
                break missingId;
            }

            id = R.id.tv_empty_list;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // Reached only when every required lookup succeeded. For example, if place_holder were
            // absent, the earlier lookups succeed, the break occurs there, and the exception names
            // place_holder.
            return new FragmentPromoCodesBinding((ConstraintLayout) rootView, contentLayout,
                    guidelineCenter, guidelineVerticalEnd, guidelineVerticalStart, groupEmpty,
                    emptyImage, placeHolder, progress, rvPromoCodes, emptyText);
        }
        // id still holds the last id looked up, which is the one that failed, so the message names
        // that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
