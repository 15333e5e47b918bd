/*
 * A search bar that shrinks to a single open button while iconified; otherwise it shows the text
 * field, a clear button, and a mic button that appears only while the field is empty. Typing
 * reports each change to the QueryListener and the keyboard search action submits the query. Clear
 * empties the text, notifies the ClearListener and collapses the bar. When expanded, onMeasure
 * sizes the bar from maxWidth and the preferred dimensions.
 */
package gb.cydatra.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.attrs2.StyleableAttrIds;
import gb.cydatra.R;
import gb.cydatra.databinding.SearchViewBinding;
import app.text.SimpleTextWatcher;

public class SearchView extends LinearLayout {

    private SearchViewBinding binding;
    /**
     * Read from the iconifiedByDefault attribute; when it is false the bar never collapses,
     * whatever iconified says.
     */
    private boolean iconifiedByDefault = true;
    private boolean iconified = true;
    /**
     * Width cap in pixels for the expanded bar. It is set to the preferred width during inflation,
     * and a value of 0 or less means no cap.
     */
    private int maxWidth;
    private QueryListener queryListener;
    private ClearListener clearListener;
    private VoiceListener voiceListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public void setIconified(boolean iconified) {
        this.iconified = iconified;
        updateLayout();
        requestLayout();
    }

    public void setMaxWidth(int maxpixels) {
        this.maxWidth = maxpixels;
        requestLayout();
    }

    public void setHint(String hint) {
        binding.searchText.setHint(hint);
    }

    /**
     * Setting the text also fires the text watcher, so the QueryListener gets onQueryTextChange
     * before any submit; empty text collapses the bar.
     */
    public void setQuery(String query, boolean submit) {
        binding.searchText.setText(query);
        setIconified(TextUtils.isEmpty(query));

        if (submit && queryListener != null)
            queryListener.onQuerySubmit(query);
    }

    public void setQueryText(String query) {
        setQuery(query, false);
    }

    public void setOnQueryChangeListener(QueryListener queryListener) {
        this.queryListener = queryListener;
    }

    public void setOnClearButtonClickListener(ClearListener clearListener) {
        this.clearListener = clearListener;
    }

    public void setOnVoiceButtonClickListener(VoiceListener voiceListener) {
        this.voiceListener = voiceListener;
    }

    private void initView(Context context, AttributeSet attrs) {
        // In the layout editor only the layout is inflated and binding stays null.
        if (isInEditMode()) {
            View.inflate(context, R.layout.search_view, this);
        } else {
            LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            binding = SearchViewBinding.inflate(inflator, this, true);

            if (attrs != null) {
                TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrIds.SEARCH_VIEW);

                try {
                    iconifiedByDefault = attributes.getBoolean(R.styleable.SearchView_iconifiedByDefault, true);
                    int hintTextId = attributes.getResourceId(R.styleable.SearchView_queryHint, 0);
                    // A hint resource id of 0 means the attribute is absent, so the layout's own
                    // hint is kept.
                    if (hintTextId != 0) binding.searchText.setHint(hintTextId);
                } finally {
                    attributes.recycle();
                }
            }
            setMaxWidth(getPreferredWidth());
            updateLayout();
            setupClickListeners();
            binding.searchText.setPrivateImeOptions("nm");
        }
    }

    /**
     * The mic button hides as soon as there is text, and the text watcher keeps it in step while
     * the user types.
     */
    private void updateLayout() {
        if (iconifiedByDefault && iconified) {
            binding.micButton.setVisibility(View.GONE);
            binding.searchText.setVisibility(View.GONE);
            binding.clearButton.setVisibility(View.GONE);
            binding.openButton.setVisibility(View.VISIBLE);
        } else {
            binding.micButton.setVisibility(binding.searchText.getText().length() > 0 ? View.GONE : View.VISIBLE);
            binding.searchText.setVisibility(View.VISIBLE);
            binding.clearButton.setVisibility(View.VISIBLE);
            binding.openButton.setVisibility(View.GONE);
        }
    }

    private void setupClickListeners() {
        setupSearchClick();
        setupClearClick();
        setupInputListeners();
        setupVoiceClick();
    }

    private int getPreferredHeight() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.search_view_preferred_height);
    }

    private int getPreferredWidth() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.search_view_preferred_width);
    }

    public void showKeyboard() {
        binding.searchText.requestFocus();

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.showSoftInput(binding.searchText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * HIDE_IMPLICIT_ONLY leaves on screen a keyboard that was shown explicitly.
     */
    private void hideKeyboard() {
        binding.searchText.clearFocus();

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.searchText.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    private void setupInputListeners() {
        binding.searchText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including the setText calls from setQuery and onClearClick.
                binding.micButton.setVisibility(editable.length() > 0 ? View.GONE : View.VISIBLE);

                if (queryListener != null) {
                    queryListener.onQueryTextChange(editable.toString());
                }
            }
        });

        binding.searchText.setOnEditorActionListener((TextView tv, int actionId, KeyEvent event) -> SearchView.this.onEditorAction(tv, actionId, event));
    }

    private void setupVoiceClick() {
        binding.micButton.setOnClickListener((View v) -> SearchView.this.onVoiceClick(v));
    }

    private void setupClearClick() {
        binding.clearButton.setOnClickListener((View v) -> SearchView.this.onClearClick(v));
    }

    private void setupSearchClick() {
        binding.openButton.setOnClickListener((View v) -> SearchView.this.onSearchClick(v));
    }

    private void onSearchClick(View v) {
        setIconified(false);
        updateLayout();
        showKeyboard();
    }

    private void onVoiceClick(View v) {
        if (voiceListener != null) {
            voiceListener.onVoiceClick();
        }
    }

    private boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        // Returning true consumes the search action; other actions get the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (queryListener != null) {
                queryListener.onQuerySubmit(binding.searchText.getText().toString());
            }
            hideKeyboard();
            return true;
        }

        return false;
    }

    private void onClearClick(View v) {
        binding.searchText.setText("");

        // The watcher has already reported the empty text when the ClearListener hears of the
        // clear, and the bar collapses after that.
        notifyClearListener(true);

        setIconified(true);
        updateLayout();
        hideKeyboard();
    }


    private void notifyClearListener(boolean changeComplete) {
        if (clearListener != null) {
            clearListener.onClear(changeComplete);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A collapsed bar uses normal LinearLayout measuring; an expanded bar computes its own
        // size and passes it to super as exact specs.
        if (iconifiedByDefault && iconified)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int measuredWidth;
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);

            switch (widthMode) {
                case MeasureSpec.EXACTLY:
                    // EXACTLY still obeys the cap: with maxWidth 300 and a 500 px spec, the width
                    // is 300.
                    if (maxWidth > 0)
                        measuredWidth = Math.min(maxWidth, widthSize);
                    else measuredWidth = widthSize;
                    break;
                // Without a cap, AT_MOST falls back to the preferred width, so a preferred width
                // of 400 within a 500 px bound gives 400.
                case MeasureSpec.AT_MOST:
                    if (maxWidth > 0)
                        measuredWidth = Math.min(maxWidth, widthSize);
                    else measuredWidth = Math.min(getPreferredWidth(), widthSize);
                    break;
                default:
                    // UNSPECIFIED uses the cap, or the preferred width when there is no cap.
                    measuredWidth = maxWidth > 0 ? maxWidth : getPreferredWidth();
                    break;
            }

            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int measuredHeight;
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            // Height is the preferred height, limited by an AT_MOST bound and replaced by an exact
            // one.
            switch (heightMode) {
                case MeasureSpec.EXACTLY:
                    measuredHeight = heightSize;
                    break;
                case MeasureSpec.AT_MOST:
                    measuredHeight = Math.min(getPreferredHeight(), heightSize);
                    break;
                default:
                    measuredHeight = getPreferredHeight();
                    break;
            }

            super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
        }
    }

    public interface ClearListener {
        void onClear(boolean cleared);
    }

    public interface QueryListener {
        void onQuerySubmit(String query);

        void onQueryTextChange(String query);
    }

    public interface VoiceListener {
        void onVoiceClick();
    }


}
