package gb.cydatra.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.BaseRatingBar;

import gb.cydatra.R;

/**
 * Holds the views of dialog_seller_review: the content ConstraintLayout, the progress Group and
 * its ProgressBar, the sendData text, the BaseRatingBar, the review EditText and the send and
 * cancel texts. The NestedScrollView root has no field here. Each field is final and set once in
 * the constructor. Instances come from ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * keyed by R.layout.dialog_seller_review.
 */
public abstract class DialogSellerReviewBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextView currentScore;
    @NonNull
    public final Group progress;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final EditText review;
    @NonNull
    public final BaseRatingBar sellerRating;
    @NonNull
    public final TextView send;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView sendData;

    protected DialogSellerReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancel
        , ConstraintLayout content
        , TextView currentScore
        , Group progress
        , ProgressBar progressBar
        , EditText review
        , BaseRatingBar sellerRating
        , TextView send
        , TextView title
        , TextView sendData
    ) {
        // _localFieldCount is how many observable fields the superclass tracks.
        // DialogSellerReviewBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.content = content;
        this.currentScore = currentScore;
        this.progress = progress;
        this.progressBar = progressBar;
        this.review = review;
        this.sellerRating = sellerRating;
        this.send = send;
        this.title = title;
        this.sendData = sendData;
    }
    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogSellerReviewBinding}, for the UI component contained in the
     * View hierarchy.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @return The new instance of {@link DialogSellerReviewBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    public static DialogSellerReviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // A bare null resolves to the deprecated inflate(LayoutInflater, Object) overload, the
        // only two-argument one, so no parent is used.
        return inflate(inflater, null);
    }

    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogSellerReviewBinding}, for the UI component contained in the
     * View hierarchy, using the specified binding component.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @param component The binding component for the new instance of
     *          {@link DialogSellerReviewBinding}.
     * @return The new instance of {@link DialogSellerReviewBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    @Deprecated
    public static DialogSellerReviewBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable Object component) {
        // Inflating with a null parent gives the root element no LayoutParams, so its layout_
        // attributes are not applied.
        @SuppressWarnings("unchecked")
        DialogSellerReviewBinding binding = (DialogSellerReviewBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_seller_review, null, false, component);
        return binding;
    }

    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogSellerReviewBinding}, for the UI component contained in the
     * View hierarchy.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @param parent The parent view to which the View hierarchy is (optionally) attached.
     * @param attachToParent Whether to attach the View hierarchy to the {@code parent} argument.
     * @return The new instance of {@link DialogSellerReviewBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    public static DialogSellerReviewBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogSellerReviewBinding}, for the UI component contained in the
     * View hierarchy, using the specified binding component, and optionally
     * attaches it to the provided {@code parent} argument.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @param parent The parent view to which the View hierarchy is (optionally) attached.
     * @param attachToParent Whether to attach the View hierarchy to the {@code parent} argument.
     * @param component The binding component for the new instance of
     *          {@link DialogSellerReviewBinding}.
     * @return The new instance of {@link DialogSellerReviewBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    @Deprecated
    public static DialogSellerReviewBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        // With attachToParent false, parent still supplies the root's LayoutParams. With a null
        // parent, attachToParent has no effect.
        return (DialogSellerReviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_seller_review,
                    parent, attachToParent, component);
    }

    /**
     * Binds the specified View hierarchy to an instance of
     * {@link DialogSellerReviewBinding}.
     * @param view The View hierarchy to bind.
     * @return The new instance of {@link DialogSellerReviewBinding},
     *     bound to the provided View hierarchy.
     */
    @NonNull
    public static DialogSellerReviewBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // The view must be the root of a hierarchy inflated from dialog_seller_review, because the
        // layout id in bindInternal decides which binding is built.
        return bindInternal(view, null);
    }

    /**
     * Binds the specified View hierarchy to an instance of
     * {@link DialogSellerReviewBinding}, using the specified binding component.
     * @param view The View hierarchy to bind.
     * @param component The binding component for the new instance of
     *          {@link DialogSellerReviewBinding}.
     * @return The new instance of {@link DialogSellerReviewBinding},
     *     bound to the provided View hierarchy.
     */
    @Nullable
    public static DialogSellerReviewBinding bindInternal(@NonNull View view,
        @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for
        // R.layout.dialog_seller_review is not a DialogSellerReviewBinding.
        @SuppressWarnings("unchecked")
        DialogSellerReviewBinding binding = (DialogSellerReviewBinding)ViewDataBinding.bind(component, view,
            R.layout.dialog_seller_review);
        return binding;
    }
}
