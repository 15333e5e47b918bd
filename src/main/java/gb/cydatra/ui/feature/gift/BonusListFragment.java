/*
 * Shows bonuses in a RecyclerView and sends a tap on a bonus to the goods-info screen. Moxy fills
 * the presenter through the presenters binder, which calls createPresenter once setupComponent has
 * stored the client component. The presenter then drives the screen through showEmptyState,
 * showBonusList, showLoadError and showError. The binding is only set in onViewCreated, so those
 * callbacks assume the view exists.
 */
package gb.cydatra.ui.feature.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.bottomsheet.BaseMvpFragment;
import app.bonus.BonusListAdapter;
import app.bonus.BonusListView;
import app.decoration.DividerDecoration;
import app.component.PresenterComponent;
import app.ui.tint.EditTextTintHelper;

import gb.cydatra.R;
import gb.cydatra.databinding.FragmentBonusBinding;
import gb.cydatra.domain.model.Bonus;
import gb.cydatra.model.dto.GoodsInfoDto;

import navigation.HomeNavigator;

import logging.Logger;

import java.util.List;

import moxy.presenter.InjectPresenter;

import kotlin.Unit;

/**
 * Фрагмент для списка бонусов
 */
public class BonusListFragment extends BaseMvpFragment implements BonusListView {

    /**
     * Created with the fragment, so it lives longer than any one view. onDestroyView detaches it
     * from the RecyclerView but keeps the instance.
     */
    private BonusListAdapter adapter = new BonusListAdapter(bonus -> onBonusClick((Bonus) bonus));
    private FragmentBonusBinding binding;
    @InjectPresenter
    BonusListPresenter presenter;
    private PresenterComponent component;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bonus, container, false);
    }

    @Override
    public void showEmptyState() {
        binding.bonusListRecyclerView.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
        binding.placeHolder.hide();
    }

    @Override
    public void showLoadError(Throwable e) {
        binding.bonusListRecyclerView.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
        Logger.log("onLoadBonusListFailed");
    }

    @Override
    public void onDestroyView() {
        binding.bonusListRecyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentBonusBinding.bind(view);
        initViews();
    }

    /**
     * Makes the list visible and hides progress and placeholder before submitting the data, so an
     * empty result still leaves the list shown behind the toast.
     */
    @Override
    public void showBonusList(List data) {
        binding.bonusListRecyclerView.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
        binding.placeHolder.hide();
        showBonuses(data);
    }

    /**
     * Returns Unit.INSTANCE as the click listener's result. With no host navigator the tap is
     * ignored; otherwise the bonus article opens in goods info.
     */
    private Unit onBonusClick(Bonus bonus) {
        HomeNavigator navigator = host;
        if (navigator == null) {
            return Unit.INSTANCE;
        }
        navigator.openGoodsInfo(bonus.getArticle(), new GoodsInfoDto(true, false, false, false));
        return Unit.INSTANCE;
    }

    private void initViews() {
        showToolbar();
    }

    public static BonusListFragment newInstance() {
        return new BonusListFragment();
    }

    /**
     * Sets up the list: a vertical layout whose children are recycled on detach, a gray divider
     * between rows, and then the shared adapter.
     */
    private void showToolbar() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setRecycleChildrenOnDetach(true);
        binding.bonusListRecyclerView.setLayoutManager(layoutManager);
        binding.bonusListRecyclerView.addItemDecoration(new DividerDecoration(EditTextTintHelper.create(getContext()).getDrawable(R.drawable.divider_gray)));
        binding.bonusListRecyclerView.setAdapter(adapter);
    }

    /**
     * A null or empty list does not clear the adapter. It only shows a toast, so rows from an
     * earlier submission stay visible.
     */
    private void showBonuses(List bonuses) {
        if (bonuses != null && !bonuses.isEmpty()) {
            updateAdapter(bonuses);
        } else {
            showEmptyResult();
        }
    }

    private void showEmptyResult() {
        showSystemToast(getString(R.string.search_result_is_empty));
    }

    private void updateAdapter(List bonuses) {
        adapter.submitList(bonuses);
    }

    @Override
    protected String getBaseUrlOrEmpty() {
        return getString(R.string.bonuses);
    }

    @Override
    public void showError(Throwable e) {
        processError(e);
    }

    @Override
    protected void setupComponent() {
        component = getAppComponent().getClientComponent();
    }

    /**
     * Reached through the presenter binder. It throws a NullPointerException if
     * setupComponent has not set component yet.
     */
    public BonusListPresenter createPresenter() {
        return component.getBonusListPresenter();
    }
}
