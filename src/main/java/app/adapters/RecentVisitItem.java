/*
 * A FastAdapter list item for rating a recent visit: a star rating bar plus a feedback text field.
 * The item holds the visit state and two listeners, and bindItem hands all three to
 * RecentVisitViewHolder.bind. The holder redraws the rating and feedback from that state. User
 * edits are reported to the feedback listener as (adapter position, value) pairs. Watchers and
 * rating listeners are detached while values are set from code, so only user input reaches the
 * feedback listener. Focus loss on the feedback field and taps on the content area both go to the
 * action listener.
 */
package app.adapters;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.willy.ratingbar.BaseRatingBar;

import app.dialog.ClickListener;
import app.dialog.InputChangeListener;
import app.ui.tint.EditTextTintHelper;

import gb.cydatra.R;
import gb.cydatra.databinding.ItemToScoreRecentVisitBinding;
import gb.cydatra.model.dto.ToScoreRecentVisitState;

import java.util.List;

import app.text.SimpleTextWatcher;

public class RecentVisitItem extends com.mikepenz.fastadapter.items.AbstractItem {
    private final ToScoreRecentVisitState state;

    private InputChangeListener feedbackListener;
    private ClickListener actionListener;

    public RecentVisitItem(ToScoreRecentVisitState state) {
        super();
        this.state = state;
    }

    @Override
    public int getType() {
        return R.id.item_to_score_recent_visit;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_to_score_recent_visit;
    }

    @Override
    public RecentVisitViewHolder getViewHolder(View v) {
        return new RecentVisitViewHolder(v);
    }

    /**
     * Delegates to unbind, whose body is empty, so nothing is released when the view is recycled.
     */
    @Override
    public void unbindView(RecyclerView.ViewHolder holder) {
        unbind((RecentVisitViewHolder) holder);
    }

    /**
     * The listeners are copied into the holder only at bind time. Setting them after the item is
     * bound has no effect until the next bind.
     */
    public void bindItem(RecentVisitViewHolder holder, List payloads) {
        super.bindView(holder, payloads);

        holder.bind(state, feedbackListener, actionListener);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, List payloads) {
        bindItem((RecentVisitViewHolder) holder, payloads);
    }

    public void unbind(RecentVisitViewHolder holder) {
    }

    public void setFeedbackListener(InputChangeListener feedbackListener) {
        this.feedbackListener = feedbackListener;
    }

    public void setActionListener(ClickListener actionListener) {
        this.actionListener = actionListener;
    }

    public static class RecentVisitViewHolder extends RecyclerView.ViewHolder implements BaseRatingBar.OnRatingChangeListener {
        public ItemToScoreRecentVisitBinding binding;
        private ToScoreRecentVisitState state;
        private InputChangeListener feedbackListener;
        private ClickListener actionListener;
        /**
         * Reports each text edit with the current adapter position. Nothing is reported while the
         * holder has no position (NO_POSITION), or when no listener is set. Typing also clears any
         * error tint on the field.
         */
        private final TextWatcher feedbackTextWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (feedbackListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    feedbackListener.onLabelChanged(getAdapterPosition(), s);
                    EditTextTintHelper.removeErrorTint(binding.feedback);
                }
            }
        };

        public RecentVisitViewHolder(View view) {
            super(view);
            binding = ItemToScoreRecentVisitBinding.bind(view);

            // Both listeners are registered once per holder and read the holder's current fields.
            // They always act for whichever item was bound last.
            binding.content.setOnClickListener(this::onInfoClicked);
            binding.feedback.setOnFocusChangeListener(this::onFocusChanged);
        }

        /**
         * Fires only when focus is lost. The feedback view itself is passed as the clicked view.
         */
        private void onFocusChanged(View v, boolean hasFocus) {
            if (!hasFocus && actionListener != null) {
                actionListener.onClick(v);
            }
        }

        /**
         * Always passes the content view, whichever view raised the click.
         */
        private void onInfoClicked(View view) {
            if (actionListener != null) {
                actionListener.onClick(binding.content);
            }
        }

        /**
         * The watcher is taken off while the text is set from state, so the rebind is not reported
         * back as a user edit. It is then put back.
         */
        private void updateFeedback() {
            binding.feedback.removeTextChangedListener(feedbackTextWatcher);
            binding.feedback.setText(state.getFeedback());
            binding.feedback.addTextChangedListener(feedbackTextWatcher);

            // The error tint shows only when all three hold: the state flags the feedback as too
            // bad, a rating was given, and the feedback text is empty. Otherwise the tint is
            // cleared.
            if (state.isTooBadFeedback() && state.isRatingBeenChanged() && TextUtils.isEmpty(state.getFeedback())) {
                EditTextTintHelper.applyErrorTint(binding.feedback);
            } else {
                EditTextTintHelper.removeErrorTint(binding.feedback);
            }
        }

        private void updateRating() {
            int rating;
            // Before any rating is given, the bar gets -1 and inactive empty stars, and the score
            // text shows a placeholder. After rating, the score float is cut to an int, so 4.0
            // shows as "4".
            if (state.isRatingBeenChanged()) {
                rating = (int) state.getScore();
                binding.ratingBar.setEmptyDrawableRes(R.drawable.ic_star_border);
                binding.tvScore.setText(String.valueOf(rating));
            } else {
                rating = -1;
                binding.ratingBar.setEmptyDrawableRes(R.drawable.ic_star_inactive);
                binding.tvScore.setText(R.string.score_placeholder);
            }

            // The listener is detached around setRating so that setting the value from code does
            // not call onRatingChange.
            binding.ratingBar.setOnRatingChangeListener(null);
            binding.ratingBar.setRating(rating);
            binding.ratingBar.setOnRatingChangeListener(this);
        }

        @Override
        public void onRatingChange(BaseRatingBar ratingBar, float rating) {
            binding.tvScore.setText(String.valueOf((int) rating));
            // The state is not changed here. The empty stars switch to the outlined drawable on
            // the first user change, before the state records a rating.
            if (!state.isRatingBeenChanged()) {
                binding.ratingBar.setEmptyDrawableRes(R.drawable.ic_star_border);
            }

            if (feedbackListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                feedbackListener.onNumberChanged(getAdapterPosition(), rating);
            }
        }

        /**
         * The state is stored before updateRating and updateFeedback, which read it. The action
         * listener is assigned only after both have run, so the previous one is still in place
         * while the views refresh.
         */
        public void bind(ToScoreRecentVisitState state, InputChangeListener feedbackListener, ClickListener actionListener) {
            this.state = state;
            this.feedbackListener = feedbackListener;
            binding.setState(state);

            binding.tvOrgUnit.setVisibility(TextUtils.isEmpty(state.getOrgUnit()) ? View.GONE : View.VISIBLE);

            updateRating();
            updateFeedback();

            this.actionListener = actionListener;
        }
    }
}
