/*
 * Shows a list of sellers plus a block of social and shop buttons in an MVP fragment, and reacts
 * to the load states that SellerListPresenter reports through the ShopView callbacks. onCreate
 * picks the column count from the screen width, and onViewCreated binds the layout, builds the
 * RecyclerView and wires the buttons. After that, the progress, success, failure and empty
 * callbacks switch between the progress bar, the placeholder and the list. Social buttons only
 * forward to the presenter, while taps inside a seller row open a contact or review dialog. The
 * presenter is built from the component that setupComponent assigns.
 */
package gb.cydatra.ui.feature.seller.list;

import app.adapters.SellerItem;
import app.bottomsheet.BaseMvpFragment;
import app.component.PresenterComponent;
import app.decoration.GridDividerDecoration;
import app.dialog.SellerContactDialog;
import app.extensions.ResourcesExtensionsKt;
import app.items.ItemListHolder;
import com.mikepenz.fastadapter.FastAdapter;
import adapter.item.AbstractItemViewBinder;
import seller.view.ShopView;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;
import gb.cydatra.databinding.FragmentSellerListBinding;
import gb.cydatra.model.database.dbo.Shop;
import gb.cydatra.model.dto.SellerDTO;
import gb.cydatra.ui.feature.seller.review.SellerReviewDialog;
import app.cydatra.utils.ImageLoader;
import app.cydatra.utils.SocialIntents;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class SellerListFragment extends BaseMvpFragment implements ShopView {
    /**
     * The generated presenter binder assigns this field directly from another class in the
     * package, so it cannot be private.
     */
    @InjectPresenter
    SellerListPresenter presenter;
    /**
     * Set in setupComponent and read by providePresenter.
     */
    private PresenterComponent component;
    /**
     * Created in setupRecyclerView; populateAdapter relies on it, so it is usable only after
     * onViewCreated.
     */
    private ItemListHolder adapter;
    private FragmentSellerListBinding binding;

    /**
     * Grid column count, 2 or 3, set in onCreate before the view exists so that setupRecyclerView
     * can use it.
     */
    public int spanCount;

    /**
     * Width in dp of one column of content; multiples of it are the breakpoints: 1200 dp or more
     * gives three columns, and two-column lists are capped at 800 dp.
     */
    private final int maxContentWidth = 400;

    /**
     * Event hook shared by every seller row and registered on the adapter in setupRecyclerView.
     */
    private AbstractItemViewBinder clickListener;

    {
        // Built in an instance initializer so that it exists before setupRecyclerView registers
        // it. onInteract routes by view id: the contact and phone views both open the contact
        // dialog, the review view opens the review dialog, and any other id is ignored.
        clickListener = new AbstractItemViewBinder<SellerItem>() {
            @Override
            public void onInteract(View view, int position, FastAdapter adapterContext, SellerItem item) {
                int viewId = view.getId();
                if (viewId == R.id.seller_contact || viewId == R.id.seller_phone) {
                    contactSeller(SellerListFragment.this, item.getSeller());
                } else if (viewId == R.id.send_review) {
                    reviewSeller(SellerListFragment.this, item.getSeller());
                }
            }

            @Override
            public List getPayloads(RecyclerView.ViewHolder holder) {
                List payloads = new ArrayList();
                // Lists the three row views the hook listens on; the cast holds because
                // populateAdapter adds only SellerItem rows.
                SellerItem.SellerViewHolder sellerViewHolder = (SellerItem.SellerViewHolder) holder;
                payloads.add(sellerViewHolder.binding.sellerContact);
                payloads.add(sellerViewHolder.binding.sellerPhone);
                payloads.add(sellerViewHolder.binding.sendReview);
                return payloads;
            }
        };
    }

    private void setupClickListeners() {
        // Each social or shop control only forwards to a presenter method; no navigation happens
        // in this fragment.
        binding.siteLayout.setOnClickListener(this::onContactClick);
        // ORs in the underline flag so that the site text keeps its existing paint flags.
        binding.siteUrl.setPaintFlags(binding.siteUrl.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.btnMalinka.setOnClickListener(this::onMessageClick);
        binding.logo.setOnClickListener(this::onEmailClick);
        binding.btnAvocado.setOnClickListener(this::onFirstShopClick);
        binding.btnSpar.setOnClickListener(this::onSecondShopClick);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager;
        // On wide two-column screens the list width is capped and the social block gets more padding
        if (hideToolbar() && spanCount == 2) {
            int screenWidth = ResourcesExtensionsKt.getScreenWidthDp(getResources());
            // Example: at 1000 dp wide with two columns, 1000 >= 800, so the list is fixed at 800
            // dp converted to pixels. At 700 dp the list keeps its layout width. Three-column
            // screens never reach this branch because spanCount must be 2.
            if (screenWidth >= maxContentWidth * 2) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.sellerList.getLayoutParams();
                lp.width = ResourcesExtensionsKt.dpToPxWithResources(maxContentWidth * 2, getResources());
                binding.sellerList.setLayoutParams(lp);

                // 12 dp in pixels: the social block gets 24 dp of padding left and right and 12 dp
                // top and bottom.
                int socialContainerPadding = ResourcesExtensionsKt.dpToPxWithResources(12, getResources());
                binding.socialLayout.setPadding(socialContainerPadding * 2,
                        socialContainerPadding,
                        socialContainerPadding * 2,
                        socialContainerPadding);
            }
        }
        adapter = new ItemListHolder();
        adapter.addEventHook(clickListener);
        // The same hideToolbar condition chooses a grid with gray horizontal and vertical dividers
        // or a single column with a silver divider. It also decides whether the report entry is a
        // menu item or a button.
        if (hideToolbar()) {
            layoutManager = new GridLayoutManager(getActivity(), spanCount);
            Drawable horizontalDivider = ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray_divider);
            Drawable verticalDivider = ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray_divider_vertical);
            GridDividerDecoration itemDecoration = new GridDividerDecoration(verticalDivider, horizontalDivider, spanCount);
            binding.sellerList.addItemDecoration(itemDecoration);
        } else {
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            DividerItemDecoration dividerDecorator = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
            Drawable d = ContextCompat.getDrawable(requireContext(), R.drawable.bg_silver_divider);
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            if (d != null) {
                dividerDecorator.setDrawable(d);
            }
            binding.sellerList.addItemDecoration(dividerDecorator);
        }
        // Lets the layout manager recycle its child views when the RecyclerView is detached from
        // its window.
        layoutManager.setRecycleChildrenOnDetach(true);
        binding.sellerList.setLayoutManager(layoutManager);
        binding.sellerList.setNestedScrollingEnabled(false);
        binding.sellerList.setAdapter(adapter);
    }

    private void populateAdapter(List<SellerDTO> sellers) {
        // Each success replaces the whole content: clear, add one SellerItem per seller, then
        // refresh everything. An empty list leaves no rows but still shows the social block.
        adapter.clear();
        for (SellerDTO seller : sellers) {
            adapter.addItem(new SellerItem(seller));
        }
        adapter.notifyDataSetChanged();

        binding.socialLayout.setVisibility(View.VISIBLE);

    }

    private void onErrorActionClick(View view) {
        // Without a host, the placeholder action does nothing.
        if (host != null) {
            host.handlePlaceholderAction();
        }
    }

    private void onReportProblemClicked() {
        if (host != null) {
            host.openReportProblem();
        }
    }

    @Override
    public void onLoadSellerListFailed(Throwable throwable) {
        // An IOException swaps the list for the no-internet placeholder, with onRetryClick (which
        // reloads through presenter.loadSellers) and onErrorActionClick as its actions. Any other
        // throwable leaves the placeholder untouched and keeps the list visible with its current
        // rows.
        binding.progress.setVisibility(View.GONE);
        if (throwable instanceof IOException) {
            binding.placeHolder.showNoInternet(this::onRetryClick, this::onErrorActionClick);
            binding.sellerList.setVisibility(View.GONE);
        } else {
            binding.sellerList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openUrl(String message) {
        if (host != null) {
            host.openBrowser(message);
        }
    }

    @Override
    public void onLoadSellerListSuccess(Shop shop, List<SellerDTO> sellers) {
        binding.progress.setVisibility(View.GONE);
        binding.placeHolder.hide();
        binding.sellerList.setVisibility(View.VISIBLE);

        populateAdapter(sellers);
    }

    @Override
    public void onEmptyShop() {
        // Shows the no-shops placeholder, handing it the host.
        binding.placeHolder.showNoShops(host);
        binding.sellerList.setVisibility(View.GONE);
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables onCreateOptionsMenu, which adds the report item only when hideToolbar is true.
        setHasOptionsMenu(true);

        // Example: 1300 dp gives 3 columns because 1300 >= 1200, while 1000 dp gives 2.
        int screenWidth = ResourcesExtensionsKt.getScreenWidthDp(getResources());
        if (screenWidth >= maxContentWidth * 3) {
            spanCount = 3;
        } else {
            spanCount = 2;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The report action lives in this menu when hideToolbar is true and on btnReportProblem
        // otherwise (see onViewCreated), so exactly one of the two is wired.
        if (hideToolbar()) {
            inflater.inflate(R.menu.menu_report_problem, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.report_problem) {
            onReportProblemClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding must be assigned before the setup helpers run, because they all read it.
        binding = FragmentSellerListBinding.bind(view);
        setupRecyclerView();
        setupClickListeners();
        if (!hideToolbar()) {
            setupReportProblemButton();
        }
    }

    @Override
    public void onLoadSellerListProgress() {
        // Shows only the spinner, with the placeholder hidden and the list removed until a
        // success, failure or empty callback arrives.
        binding.progress.setVisibility(View.VISIBLE);
        binding.placeHolder.hide();
        binding.sellerList.setVisibility(View.GONE);
    }

    private void showContactDialog(SellerDTO seller) {
        // Passes the seller's phone, email and SMS flag to the contact dialog, which is shown
        // without a tag.
        SellerContactDialog dialog = SellerContactDialog.newInstance(seller.getPhone(), seller.getEmail(), seller.isAllowedSMS());
        dialog.show(getFragmentManager(), null);
    }

    private void onReportProblemButtonClick(View view) {
        onReportProblemClicked();
    }

    private void openReviewDialog(SellerDTO seller) {
        // The review dialog receives only the seller's reference, which it submits along with the
        // review.
        SellerReviewDialog dialog = SellerReviewDialog.newInstance(seller.getReference());
        dialog.show(getFragmentManager(), null);
    }

    private void onContactClick(View view) {
        presenter.openWebsite();
    }

    private void onMessageClick(View view) {
        presenter.openInstagram();
    }

    private void onEmailClick(View view) {
        presenter.openVk();
    }

    private void onFirstShopClick(View view) {
        // The two shop buttons differ only by the fixed reference string they pass to the
        // presenter.
        presenter.openReference("Малинка");
    }

    private void onSecondShopClick(View view) {
        presenter.openReference("Спар");
    }

    private void onRetryClick(View view) {
        presenter.loadSellers();
    }

    /**
     * Static bridges that let the row event hook reach this fragment's private dialog methods.
     */
    static void contactSeller(SellerListFragment fragment, SellerDTO seller) {
        fragment.showContactDialog(seller);
    }

    static void reviewSeller(SellerListFragment fragment, SellerDTO seller) {
        fragment.openReviewDialog(seller);
    }

    public static SellerListFragment newInstance() {
        return new SellerListFragment();
    }

    private void setupReportProblemButton() {
        binding.btnReportProblem.setOnClickListener(this::onReportProblemButtonClick);
    }

    @Override
    public void setMalinkaVisibility(boolean visible) {
        // Every visibility setter uses GONE rather than INVISIBLE, so a hidden button frees its
        // space in the layout.
        binding.btnAvocado.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSiteVisibility(boolean visible) {
        binding.siteLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void hideContentIfNotDialog() {
        // Implements the base hook by expanding the sheet rather than hiding content.
        expandSheet();
    }

    @Override
    public void setSparVisibility(boolean visible) {
        binding.btnSpar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setInstagramVisibility(boolean visible) {
        binding.btnMalinka.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVkVisibility(boolean visible) {
        binding.logo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected String getBaseUrlOrEmpty() {
        // Returns a localized string resource rather than a URL.
        return getString(R.string.connect_with_us);
    }

    @Override
    public void setSiteUrl(String phoneNumber) {
        binding.siteUrl.setText(phoneNumber);
    }

    @Override
    protected void setupComponent() {
        // Takes the client component from the app component; the seller list presenter is obtained
        // from it.
        component = getAppComponent().getClientComponent();
    }

    @Override
    public void onLoadSellerListError(Throwable throwable) {
        // Unlike onLoadSellerListFailed, this changes no views here and leaves the error to the
        // base class's processError.
        processError(throwable);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_seller_list, container, false);
    }

    @Override
    public void openInstagram(String number) {
        Intent intent = SocialIntents.buildInstagramIntent(requireContext().getPackageManager(), number);
        // startActivity throws ActivityNotFoundException if no installed app handles the built
        // intent; the same applies in openVk.
        startActivity(intent);
    }

    @Override
    public void openVk(String email) {
        Intent intent = SocialIntents.buildVkIntent(requireContext().getPackageManager(), email);
        startActivity(intent);
    }

    @Override
    public void setLogo(String address) {
        ImageLoader.loadImageOrLogo(binding.btnVk, address);
    }

    @ProvidePresenter
    public SellerListPresenter providePresenter() {
        // Throws if component has not been assigned by setupComponent yet.
        return component.getSellerListPresenter();
    }
}
