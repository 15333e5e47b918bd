/*
 * Shows a full-screen dialog that lists recent visits to score, one RecentVisitItem for each
 * ToScoreRecentVisitState passed in through newInstance's arguments. Moxy gets the presenter from
 * createPresenter, which hands it the parcelled list; setupViews then reads the same visits back
 * from the presenter to build the rows. Score and text edits in each row flow back to the
 * presenter through onNumberChanged and onLabelChanged. The send button asks the presenter to
 * refreshStatus, which answers through setState (alert and scroll) or doAction (report to the
 * HomeNavigator host and dismiss). Keyboard callbacks hide the button panel while the user types.
 */
package gb.cydatra.ui.feature.seller.score;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.RecentVisitItem;
import app.component.PresenterComponent;
import decoration.SpacingDecoration;
import app.dialog.ClickListener;
import app.dialog.InputChangeListener;
import app.dialog.KeyboardAwareDialog;
import app.items.ItemListHolder;

import gb.cydatra.App;
import gb.cydatra.R;
import gb.cydatra.databinding.DialogScoreRecentVisitsBinding;
import gb.cydatra.model.dto.ToScoreRecentVisitState;

import navigation.HomeNavigator;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ScoreRecentVisitsDialog extends KeyboardAwareDialog implements ScoreRecentVisitsDialogView,
        InputChangeListener, ClickListener{

    /**
     * Shared by setState and doAction; only OK leads doAction to report success and dismiss.
     */
    public enum VisitState {
        OK, NOT_COMPLETED, HAS_BAD_SCORE_WITHOUT_FEEDBACK
    }

    @InjectPresenter ScoreRecentVisitsDialogPresenter presenter;
    private DialogScoreRecentVisitsBinding binding;
    private LinearLayoutManager layoutManager;
    private ItemListHolder adapter=new ItemListHolder();
    private PresenterComponent component;
    /**
     * The host activity, set in onAttach only when it implements HomeNavigator; otherwise it stays
     * null, which is why both onScoreSent calls are guarded.
     */
    private HomeNavigator listener;

    /**
     * The list is copied into an ArrayList because putParcelableArrayList takes one;
     * createPresenter reads it back under the same "to_score_list" key, so the dialog must be
     * built through this method.
     */
    public static ScoreRecentVisitsDialog newInstance(List<ToScoreRecentVisitState> toScore) {
        Bundle bundle= new Bundle();
        bundle.putParcelableArrayList("to_score_list", new ArrayList<>(toScore));
        ScoreRecentVisitsDialog dialog=new ScoreRecentVisitsDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initViews() {
        // The component obtained here is what createPresenter uses to get the presenter instance.
        component = App.getInstance().getAppComponent().getClientComponent();
    }

    private void setupViews(){
        layoutManager=new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.scoreList.setLayoutManager(layoutManager);
        // A null animator makes refresh() redraw rows without change animations.
        binding.scoreList.setItemAnimator(null);
        binding.scoreList.addItemDecoration(new SpacingDecoration(getResources().getDimension(R.dimen.margin12),true));
        binding.scoreList.setAdapter(adapter);

        // The adapter is a field that outlives the view, so clearing it first keeps a recreated
        // view from appending the visits a second time.
        adapter.clear();
        List items=new ArrayList<>();
        for(ToScoreRecentVisitState state: presenter.getVisits()){
            RecentVisitItem item=new RecentVisitItem(state);
            item.setFeedbackListener(this);
            item.setActionListener(this);
            items.add(item);
        }
        adapter.addItems(items);
        adapter.refresh();

        binding.send.setOnClickListener(this::onFeedbackClicked);
        binding.reject.setOnClickListener(this::onCloseClicked);
    }

    private void onFeedbackClicked(View view){
        // Focus moves to the title, away from any row's input, before the keyboard is hidden and
        // the presenter checks the visits; its answer arrives through setState or doAction.
        binding.title.requestFocus();
        hideKeyboard();
        presenter.refreshStatus();
    }

    private void onCloseClicked(View view){
        hideKeyboard();
        // Closing reports the current visits with false and then dismisses.
        if(listener!=null)listener.onScoreSent(presenter.getVisits(), false);
        dismiss();
    }

    private void scrollToPosition(int position){
        if(layoutManager != null){
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * For example, setState(NOT_COMPLETED, 3) shows the alert panel and scrolls row 3 to the top.
     * HAS_BAD_SCORE_WITHOUT_FEEDBACK falls to default, which hides the alert but still scrolls.
     */
    private void applyState(VisitState state, int argument){
        switch (state){
            case OK:
                binding.buttonPanelAlert.setVisibility(View.GONE);
                break;
            case NOT_COMPLETED:
                binding.buttonPanelAlert.setVisibility(View.VISIBLE);
                scrollToPositionLater(argument);
                break;
            default:
                binding.buttonPanelAlert.setVisibility(View.GONE);
                scrollToPositionLater(argument);
                break;
        }
    }

    private void scrollToPositionLater(int position) {
        adapter.refresh();
        // The scroll is posted so it runs after the refreshed rows are laid out; scrollToPosition
        // skips it if layoutManager is still null.
        binding.scoreList.post(()->scrollToPosition(position));
    }

    @Override
    protected void setFullWidth() {
        // -1 is MATCH_PARENT, so the window fills both width and height.
        getDialog().getWindow().setLayout(-1, -1);
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        if(c instanceof HomeNavigator){
            listener=(HomeNavigator)c;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.ScoreRecentVisitStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_score_recent_visits, container, false);
    }

    @Override
    public void onDestroyView() {
        // Pairs with addLayoutListener in onViewCreated, removed before the view is torn down.
        removeLayoutListener();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding must exist before setupViews, which reaches every view through it.
        binding= DialogScoreRecentVisitsBinding.bind(view);
        setupViews();
        addLayoutListener();
    }

    @Override
    public void setState(VisitState state, int argument) {
        applyState(state, argument);
    }

    //Callbacks from the list items
    @Override
    public void onLabelChanged(int position, CharSequence charSequence) {
        // position is the row index, used by the presenter to pick which visit gets the feedback
        // text.
        presenter.updateFeedback(position, charSequence.toString());
    }

    @Override
    public void onNumberChanged(int position, float value) {
        presenter.updateScore(position, value);
    }

    @Override
    public void onClick(View view) {
        // Hides the keyboard using the clicked row view's window.
        hideKeyboardFrom(view);
    }


    //Presenter
    public ScoreRecentVisitsDialogPresenter createPresenter(){
        ScoreRecentVisitsDialogPresenter presenter=component.getScoreRecentVisitsDialogPresenter();
        // getArguments() holds the list only when the dialog was made by newInstance.
        presenter.setVisits(getArguments().getParcelableArrayList("to_score_list"));
        return presenter;
    }

    @Override
    public void doAction(VisitState action) {
        // Any other action is ignored here; only OK reports true and closes.
        if(action==VisitState.OK){
            if(listener!=null)listener.onScoreSent(presenter.getVisits(), true);
            dismiss();
        }
    }

    @Override
    protected void onKeyboardHidden() {
        super.onKeyboardHidden();
        // The list is frozen while the panel and shadow change visibility, then unfrozen so it
        // lays out against the new space.
        binding.scoreList.setLayoutFrozen(true);
        binding.buttonPanel.setVisibility(View.VISIBLE);
        binding.dropShadow.setVisibility(View.VISIBLE);
        binding.scoreList.setLayoutFrozen(false);
    }

    @Override
    protected void onKeyboardShown() {
        super.onKeyboardShown();
        binding.scoreList.setLayoutFrozen(true);
        // The shadow becomes INVISIBLE and keeps its space, while the panel goes GONE and frees
        // its height for the keyboard.
        binding.dropShadow.setVisibility(View.INVISIBLE);
        binding.buttonPanel.setVisibility(View.GONE);
        binding.scoreList.setLayoutFrozen(false);
    }
}
