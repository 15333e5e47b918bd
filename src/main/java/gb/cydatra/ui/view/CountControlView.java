/*
 * A quantity stepper that starts as an expand button with a badge showing the count; tapping it
 * slides in a panel with up and down buttons and an editable count field. Every displayed change
 * goes through setCountIn, which stores the value and refreshes both the field and the badge. Two
 * 1.5 s CountDownTimers drive the flow: the collapse timer closes the panel after inactivity, and
 * the commit timer reports the change to the CountChangeListener once steps stop. Construction
 * reads the attributes first, because initLayout needs alwaysOpen, then creates both timers, which
 * the click and focus handlers cancel and restart to reset their windows.
 */
package gb.cydatra.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import app.attrs2.StyleableAttrIds;
import gb.cydatra.R;
import gb.cydatra.databinding.CountControlLayoutBinding;
import app.cydatra.utils.RoundingUtils;

import java.text.DecimalFormat;

/**
 * Listens to its own expand and collapse AnimatorSets, so the final visibility is applied when
 * either one ends or is cancelled.
 */
public class CountControlView extends FrameLayout implements ValueAnimator.AnimatorListener {
    private CountControlLayoutBinding binding;

    private boolean expanded;
    private float quantum;
    private float maxValue;
    private float minValue;
    /**
     * When positive, this step is used for the first increment from zero; otherwise quantum is
     * used.
     */
    private float startQuantum = 0;
    /**
     * Horizontal offset in pixels that the panel slides in from and back out to; it is 1000 when
     * the attribute is absent.
     */
    private float animationDistance;
    private long animationDuration = 100;
    private boolean alwaysOpen;
    private AnimatorSet expandAnimator;
    private AnimatorSet collapseAnimator;
    private float count = 0;
    /**
     * Holds the last value set from outside through setCount or setForceCount. The commit timer
     * reports it as the old count, and user steps never change it.
     */
    private float forceCount = 0;
    private CountDownTimer collapseTimer;
    private CountDownTimer commitTimer;
    private CountChangeListener countChangeListener;
    private ExpandListener expandListener;
    private EditorOpenListener editorOpenListener;
    private String unit = "";
    /**
     * Limits the over-maximum Snackbar to one per expansion; collapse clears it.
     */
    private boolean unitWarningShown = false;


    @Override
    public void onAnimationEnd(Animator animator) {
        // Detaches this listener from both sets before settling the views; updateVisibility then
        // applies the end state for the current expanded flag.
        if (expandAnimator != null) {
            expandAnimator.removeAllListeners();
        }

        if (collapseAnimator != null) {
            collapseAnimator.removeAllListeners();
        }

        updateVisibility();
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A cancel, as in onDetachedFromWindow, still leaves the views matching expanded.
        updateVisibility();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    public CountControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public void notifyEditorOpen(boolean editorOpen)
    {
        if(editorOpenListener!=null){
            editorOpenListener.onEditorOpenChange(editorOpen);
        }
    }

    /**
     * In the layout editor only the plain layout is inflated and binding stays null, so no
     * listeners are wired. Otherwise the view starts collapsed, shows the current count, and hooks
     * up the buttons and the count field.
     */
    private void initLayout(Context context) {
        if (isInEditMode()) {
            View.inflate(context, R.layout.count_control_layout, this);
        } else {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            binding = CountControlLayoutBinding.inflate(inflater, this, true);
            binding.expandButton.setVisibility(VISIBLE);
            binding.expandableLayout.setVisibility(GONE);
            binding.upButton.setVisibility(GONE);
            binding.countBadge.setVisibility(GONE);
            setupListeners();
            forceCount = count;
            setCountIn(forceCount);

            // The field is disabled only here during construction, so calling setisAlwaysOpen
            // afterwards does not change it.
            if(alwaysOpen)
            {
                binding.count.setEnabled(false);
            }

            binding.count.setOnFocusChangeListener((View v, boolean hasFocus) -> CountControlView.this.onEditorFocusChange(v,hasFocus));

            binding.count.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> CountControlView.this.onEditorAction(v,actionId,event));
        }
    }

    private void onExpandClick(View v) {
        expand();

        // A first tap on an empty control also adds one step, so expanding from 0 shows
        // startQuantum or quantum at once.
        if (count == 0) onStepClick(null);

    }

    private void onEditorFocusChange(View v, boolean hasFocus) {
        // While the field has focus the panel must not auto-collapse, so the collapse timer is
        // stopped.
        if (hasFocus) {
            notifyEditorOpen(true);
            collapseTimer.cancel();
        } else {
            notifyEditorOpen(false);
            hideKeyboard();

            float c;
            try {
                // Commas are accepted as decimal separators, so "1,5" parses as 1.5; text that
                // still fails to parse keeps the current count.
                c = Float.parseFloat(binding.count.getText().toString().replace(',', '.'));
            } catch (NumberFormatException ignore) {
                c = count;
            }

            // The typed value is snapped to the step before commitCount applies the maximum check,
            // and then the panel closes.
            c = RoundingUtils.roundToStep(c, quantum);
            commitCount(c);
            collapse();
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard();
            // Clearing focus routes Done through onEditorFocusChange, which commits the typed
            // value and collapses the panel.
            binding.count.clearFocus();
            return true;
        } else return false;
    }

    private void onExpandTranslate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        binding.expandableLayout.setX(value);
    }


    private void onExpandScale(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        binding.countBadge.setScaleX(value);
        binding.countBadge.setScaleY(value);
    }

    private void onCollapseTranslate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        binding.expandableLayout.setX(value);
    }


    private void onCollapseScale(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        binding.countBadge.setScaleX(value);
        binding.countBadge.setScaleY(value);
    }

    private void notifyCountChange(float oldCount, float newCount) {
        if (countChangeListener != null) {
            countChangeListener.onCountChange(oldCount, newCount);
        }
    }

    private void notifyExpandChange(boolean newValue) {
        if (expandListener != null) {
            expandListener.onExpandChange(newValue);
        }

    }


    /**
     * Formats the maximum with up to two decimals, so 10.0 shows as "10", and shows it with unit
     * in a Snackbar.
     */
    private void showMaxWarning() {
        if (!unitWarningShown) {
            String value = new DecimalFormat("#.##").format(maxValue);

            Snackbar.make(this, getContext().getString(R.string.goods_max_count, value, unit), Snackbar.LENGTH_LONG)
                    .show();
            unitWarningShown = true;
        }
    }

    /**
     * Slides the panel from 0 back out to animationDistance while the badge grows from 0 to full
     * size, but only when count is positive.
     */
    private void startCollapseAnimation() {
        ValueAnimator translateAnim = ValueAnimator.ofFloat(0, animationDistance);
        translateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnim.addUpdateListener((ValueAnimator animation) -> CountControlView.this.onCollapseTranslate(animation));

        ValueAnimator scaleAnim = ValueAnimator.ofFloat(0, count > 0 ? 1 : 0);
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnim.addUpdateListener((ValueAnimator animation) -> CountControlView.this.onCollapseScale(animation));

        collapseAnimator = new AnimatorSet();
        collapseAnimator.setDuration(animationDuration);
        collapseAnimator.playTogether(translateAnim, scaleAnim);
        collapseAnimator.addListener(this);
        collapseAnimator.start();
    }


    /**
     * The panel, up button and badge are made visible first so they show during the animation. The
     * panel slides in from animationDistance to 0 while the badge shrinks from full size (when
     * count is positive) to 0.
     */
    private void startExpandAnimation() {
        binding.upButton.setVisibility(VISIBLE);
        binding.expandButton.setVisibility(GONE);
        binding.expandableLayout.setVisibility(VISIBLE);
        binding.countBadge.setVisibility(VISIBLE);
        binding.countBadge.setScaleX(count > 0 ? 1 : 0);
        binding.countBadge.setScaleY(count > 0 ? 1 : 0);

        ValueAnimator translateAnim = ValueAnimator.ofFloat(animationDistance, 0);
        translateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnim.addUpdateListener((ValueAnimator animation) -> CountControlView.this.onExpandTranslate(animation));

        ValueAnimator scaleAnim = ValueAnimator.ofFloat(count > 0 ? 1 : 0, 0);
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnim.addUpdateListener((ValueAnimator animation) -> CountControlView.this.onExpandScale(animation));

        expandAnimator = new AnimatorSet();
        expandAnimator.setDuration(animationDuration);
        expandAnimator.playTogether(translateAnim, scaleAnim);
        expandAnimator.addListener(this);
        expandAnimator.start();

    }

    /**
     * A count above maxValue is rejected with the warning and leaves count unchanged, and an equal
     * count does nothing. Otherwise the value is shown and the commit timer restarts, so a run of
     * quick steps reaches the listener once.
     */
    private void commitCount(float newCount) {

        if (newCount > maxValue) {
            showMaxWarning();
        } else if (newCount != count) {
            setCountIn(newCount);
            commitTimer.cancel();
            commitTimer.start();
        }
    }

    private void collapse() {

        expanded = false;
        notifyExpandChange(expanded);
        startCollapseAnimation();
        // The flag is cleared here so the next expansion can warn again.
        unitWarningShown = false;
    }

    /**
     * Bound to downButton. It subtracts one quantum and clamps to 0 when the result falls below
     * minValue; for example count 0.5, quantum 1 and minValue 0 give 0. It restarts both timers
     * and bypasses commitCount, so no maximum check runs.
     */
    private void onPlusClick(View v) {
        commitTimer.cancel();
        commitTimer.start();
        collapseTimer.cancel();
        collapseTimer.start();

        float newCount = count - quantum;
        if (newCount < minValue) {
            newCount = 0;
        }

        setCountIn(newCount);

    }

    private void expand() {

        expanded = true;
        notifyExpandChange(expanded);
        startExpandAnimation();

        // When the field already has focus, the focus handler decides when to collapse, so the
        // timer is not started.
        if (!binding.count.isFocused()) collapseTimer.start();

    }


    /**
     * When expanded it shows the panel and hides the badge. When collapsed it shows the expand
     * button and shows the badge only for a positive count.
     */
    private void updateVisibility() {
        if (expanded) {
            binding.expandableLayout.setVisibility(VISIBLE);
            binding.upButton.setVisibility(VISIBLE);
            binding.expandButton.setVisibility(GONE);
            binding.countBadge.setVisibility(GONE);
            binding.countBadge.setScaleX(count > 0 ? 1 : 0);
            binding.countBadge.setScaleY(count > 0 ? 1 : 0);
        } else {
            binding.expandableLayout.setVisibility(GONE);
            binding.upButton.setVisibility(GONE);
            binding.expandButton.setVisibility(VISIBLE);
            binding.countBadge.setVisibility(count > 0 ? VISIBLE : GONE);
            binding.countBadge.setScaleX(count > 0 ? 1 : 0);
            binding.countBadge.setScaleY(count > 0 ? 1 : 0);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.count.getWindowToken(), 0);
    }

    /**
     * Writes the same text to the field and the badge with at most two decimals, so 2.5 shows as
     * "2.5" and 3.0 as "3". The badge stays hidden while expanded and whenever count is 0 or
     * negative.
     */
    private void setCountIn(float c) {
        count = c;

        DecimalFormat df = new DecimalFormat("#.##");

        String countText = df.format(count);
        binding.count.setText(countText);
        binding.countBadge.setText(countText);
        binding.countBadge.setScaleX(expanded ? 0 : (count > 0 ? 1 : 0));
        binding.countBadge.setScaleY(expanded ? 0 : (count > 0 ? 1 : 0));
        binding.countBadge.setVisibility(expanded ? GONE : (count > 0 ? VISIBLE : GONE));
    }

    private void onStepClick(View v) {

        collapseTimer.cancel();
        collapseTimer.start();

        // The first step from zero uses startQuantum when it is positive: with startQuantum 0.5
        // and quantum 0.1, taps give 0.5 and then 0.6.
        float newCount = count + ((startQuantum > 0 && count == 0) ? startQuantum : quantum);
        commitCount(newCount);
    }


    /**
     * Values are read by index from the COUNT_CONTROL_VIEW styleable array. Without attrs,
     * quantum, maxValue and minValue keep their field default of 0 and alwaysOpen stays false.
     */
    private void readAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {

            TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrIds.COUNT_CONTROL_VIEW);

            try {

                quantum = attributes.getFloat(3, 0);
                animationDistance = attributes.getDimension(4, 1000);
                maxValue = attributes.getFloat(1, 2.1474836E09F);
                minValue = attributes.getFloat(2, -2.1474836E09F);
                alwaysOpen = attributes.getBoolean(0, false);


            } finally {
                attributes.recycle();
            }
        }
        initLayout(context);
        createCommitTimer();
        createCollapseTimer();
        unitWarningShown = false;
    }

    private void setupListeners() {
        setupExpandClick();
        setupPlusClick();
        setupStepClick();
    }


    @Override
    protected void onDetachedFromWindow() {
        // Returns to the collapsed state without animating. The collapse timer and both animators
        // are stopped and the views are set directly, so a reattached control starts closed.
        collapseTimer.cancel();
        binding.count.clearFocus();

        if (collapseAnimator != null) {
            collapseAnimator.cancel();
            collapseAnimator = null;
        }

        if (expandAnimator != null) {
            expandAnimator.cancel();
            expandAnimator = null;
        }

        expanded = false;
        notifyExpandChange(expanded);
        binding.expandableLayout.setVisibility(GONE);
        binding.upButton.setVisibility(GONE);
        binding.expandButton.setVisibility(VISIBLE);
        binding.countBadge.setVisibility(count > 0 ? VISIBLE : GONE);
        binding.countBadge.setScaleX(count > 0 ? 1 : 0);
        binding.countBadge.setScaleY(count > 0 ? 1 : 0);

        super.onDetachedFromWindow();
    }

    private void setupPlusClick() {
        binding.downButton.setOnClickListener((View v) -> CountControlView.this.onPlusClick(v));
    }

    private void setupStepClick() {
        binding.upButton.setOnClickListener((View v) -> CountControlView.this.onStepClick(v));
    }


    private void setupExpandClick() {
        binding.expandButton.setOnClickListener((View v) -> CountControlView.this.onExpandClick(v));
    }


    /**
     * Ignored while expanded so an outside update cannot overwrite a value the user is still
     * changing; setForceCount applies regardless of state.
     */
    public void setCount(float count) {
        if (!expanded) {
            forceCount = count;
            setCountIn(count);
        }
    }

    public void setForceCount(float count) {
        forceCount = count;
        setCountIn(count);
    }

    public float getCount() {
        return count;
    }

    // Collapses the controls once the user stops interacting.
    private void createCollapseTimer() {

        // Handlers call cancel and then start to restart the 1.5 s window; the ticks are unused.
        collapseTimer = new CountDownTimer(1500, 750) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                collapse();
            }
        };
    }


    // Reports the changed count once the user stops changing it.
    private void createCommitTimer() {

        commitTimer = new CountDownTimer(1500, 750) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                // The old count is forceCount, the last outside value, so after several commits
                // the listener sees the change from that baseline rather than from the previous
                // commit.
                notifyCountChange(forceCount, count);
            }
        };
    }


    public float getStartQuantum() {
        return startQuantum;
    }

    public void setStartQuantum(float startQuantum) {
        this.startQuantum = startQuantum;
    }


    public String getUnit() {
        return unit;
    }

    public float getQuantum() {
        return quantum;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setQuantum(float quantum) {
        this.quantum = quantum;
    }

    public void setisAlwaysOpen(boolean isAlwaysOpen) {
        this.alwaysOpen = isAlwaysOpen;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(float maxValue) {

        // A maximum of zero is treated as no practical limit and replaced by the same large
        // fallback that readAttributes uses.
        if (maxValue == 0) this.maxValue = 2.1474836E09F;
        else this.maxValue = maxValue;

    }

    public void setOnExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public void setCountChangeListener(CountChangeListener countChangeListener) {
        this.countChangeListener = countChangeListener;
    }

    public interface ExpandListener {
        public void onExpandChange(boolean expand);
    }

    public interface CountChangeListener {
        public void onCountChange(float oldCount, float newCount);
    }

    public interface EditorOpenListener {
        public void onEditorOpenChange(boolean open);
    }


    public void setEditorOpenListener(EditorOpenListener editorOpenListener) {
        this.editorOpenListener = editorOpenListener;
    }

}
