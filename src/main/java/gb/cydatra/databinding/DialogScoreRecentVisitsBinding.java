package gb.cydatra.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;

/**
 * Holds the views of dialog_score_recent_visits: the title, both alerts, the score list, the send
 * and reject controls, and a plain View used as dropShadow, with a RelativeLayout as root. Each
 * field is final and set once in the constructor. Instances come from
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by
 * R.layout.dialog_score_recent_visits.
 */
public abstract class DialogScoreRecentVisitsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonPanel;
    @NonNull
    public final TextView buttonPanelAlert;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final View dropShadow;
    @NonNull
    public final TextView reject;
    @NonNull
    public final RecyclerView scoreList;
    @NonNull
    public final Button send;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView upperAlert;

    protected DialogScoreRecentVisitsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout buttonPanel
        , TextView buttonPanelAlert
        , RelativeLayout root
        , View dropShadow
        , TextView reject
        , RecyclerView scoreList
        , Button send
        , TextView title
        , TextView upperAlert
    ) {
        // _localFieldCount is how many observable fields the superclass tracks.
        // DialogScoreRecentVisitsBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPanel = buttonPanel;
        this.buttonPanelAlert = buttonPanelAlert;
        this.root = root;
        this.dropShadow = dropShadow;
        this.reject = reject;
        this.scoreList = scoreList;
        this.send = send;
        this.title = title;
        this.upperAlert = upperAlert;
    }
    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogScoreRecentVisitsBinding}, for the UI component contained in the
     * View hierarchy.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @return The new instance of {@link DialogScoreRecentVisitsBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    public static DialogScoreRecentVisitsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // A bare null resolves to the deprecated inflate(LayoutInflater, Object) overload, the
        // only two-argument one, so no parent is used.
        return inflate(inflater, null);
    }

    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogScoreRecentVisitsBinding}, for the UI component contained in the
     * View hierarchy, using the specified binding component.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @param component The binding component for the new instance of
     *          {@link DialogScoreRecentVisitsBinding}.
     * @return The new instance of {@link DialogScoreRecentVisitsBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    @Deprecated
    public static DialogScoreRecentVisitsBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable Object component) {
        // Inflating with a null parent gives the root RelativeLayout no LayoutParams, so its
        // layout_ attributes are not applied.
        @SuppressWarnings("unchecked")
        DialogScoreRecentVisitsBinding binding = (DialogScoreRecentVisitsBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_score_recent_visits, null, false, component);
        return binding;
    }

    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogScoreRecentVisitsBinding}, for the UI component contained in the
     * View hierarchy.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @param parent The parent view to which the View hierarchy is (optionally) attached.
     * @param attachToParent Whether to attach the View hierarchy to the {@code parent} argument.
     * @return The new instance of {@link DialogScoreRecentVisitsBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    public static DialogScoreRecentVisitsBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * Inflates and binds the layout for a View hierarchy to an instance of
     * {@link DialogScoreRecentVisitsBinding}, for the UI component contained in the
     * View hierarchy, using the specified binding component, and optionally
     * attaches it to the provided {@code parent} argument.
     *
     * @param inflater The inflater to use to inflate the View hierarchy.
     * @param parent The parent view to which the View hierarchy is (optionally) attached.
     * @param attachToParent Whether to attach the View hierarchy to the {@code parent} argument.
     * @param component The binding component for the new instance of
     *          {@link DialogScoreRecentVisitsBinding}.
     * @return The new instance of {@link DialogScoreRecentVisitsBinding} for
     *     the UI component, bound to the newly-inflated View hierarchy.
     */
    @NonNull
    @Deprecated
    public static DialogScoreRecentVisitsBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        // With attachToParent false, parent still supplies the root's LayoutParams. With a null
        // parent, attachToParent has no effect.
        return (DialogScoreRecentVisitsBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_score_recent_visits, parent, attachToParent, component);
    }

    /**
     * Binds the specified View hierarchy to an instance of
     * {@link DialogScoreRecentVisitsBinding}.
     * @param view The View hierarchy to bind.
     * @return The new instance of {@link DialogScoreRecentVisitsBinding},
     *     bound to the provided View hierarchy.
     */
    @NonNull
    public static DialogScoreRecentVisitsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // The view must be the root of a hierarchy inflated from dialog_score_recent_visits,
        // because the layout id in bindInternal decides which binding is built.
        return bindInternal(view, null);
    }

    /**
     * Binds the specified View hierarchy to an instance of
     * {@link DialogScoreRecentVisitsBinding}, using the specified binding component.
     * @param view The View hierarchy to bind.
     * @param component The binding component for the new instance of
     *          {@link DialogScoreRecentVisitsBinding}.
     * @return The new instance of {@link DialogScoreRecentVisitsBinding},
     *     bound to the provided View hierarchy.
     */
    @Nullable
    public static DialogScoreRecentVisitsBinding bindInternal(@NonNull View view,
        @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for
        // R.layout.dialog_score_recent_visits is not a DialogScoreRecentVisitsBinding.
        @SuppressWarnings("unchecked")
        DialogScoreRecentVisitsBinding binding = (DialogScoreRecentVisitsBinding)ViewDataBinding.bind(component,
            view, R.layout.dialog_score_recent_visits);
        return binding;
    }
}
