/*
 * Records every ShopView call as a Moxy view command and forwards it to the attached views, so the
 * screen can be rebuilt when a view reattaches. Each method builds its command, lets viewCommands
 * update the queue through the command's strategy, returns early when no view is attached, and
 * otherwise calls the same method on every attached view before afterApply. State-like calls use
 * AddToEndSingleStrategy and stay queued for replay, while the error and open-link calls use
 * OneExecutionStateStrategy and leave the queue once delivered.
 */
package seller.view;

import gb.cydatra.model.database.dbo.Shop;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * views and viewCommands come from MvpViewState; hasNotView checks the views set, and the queue
 * inside viewCommands is what gets reapplied to a view when it attaches.
 */
public class ShopViewState extends MvpViewState<ShopView> implements ShopView {
    @Override
    public void setMalinkaVisibility(boolean z) {
        SetMalinkaVisibilityCommand setMalinkaVisibilityCommand = new SetMalinkaVisibilityCommand(z);
        // beforeApply runs before the view check, so the command is queued even with no view
        // attached; this strategy first drops any earlier SetMalinkaVisibilityCommand, so calls
        // with true then false while detached leave only false to replay.
        this.viewCommands.beforeApply(setMalinkaVisibilityCommand);
        // With no view the method returns before afterApply, which does nothing for
        // AddToEndSingleStrategy anyway, so the queued command simply waits for the next attach.
        if (this.hasNotView()) {
            return;
        }

        for (seller.view.ShopView current : this.views) {
            current.setMalinkaVisibility(z);
        }

        this.viewCommands.afterApply(setMalinkaVisibilityCommand);
    }

    @Override
    public void onLoadSellerListFailed(Throwable th) {
        // Unlike onLoadSellerListError this failure is kept as state: a later failure replaces it,
        // but views that attach afterwards still receive it, alongside any queued progress or
        // success command, since those are different command types.
        SellerListFailedCommand sellerListFailedCommand = new SellerListFailedCommand(th);
        this.viewCommands.beforeApply(sellerListFailedCommand);
        if (this.hasNotView()) {
            return;
        }

        for (seller.view.ShopView current : this.views) {
            current.onLoadSellerListFailed(th);
        }

        this.viewCommands.afterApply(sellerListFailedCommand);
    }

    @Override
    public void setSiteVisibility(boolean z) {
        SetSiteVisibilityCommand setSiteVisibilityCommand = new SetSiteVisibilityCommand(z);
        this.viewCommands.beforeApply(setSiteVisibilityCommand);
        if (this.hasNotView()) {
            return;
        }

        for (seller.view.ShopView current : this.views) {
            current.setSiteVisibility(z);
        }

        this.viewCommands.afterApply(setSiteVisibilityCommand);
    }

    @Override
    public void setSparVisibility(boolean z) {
        SetSparVisibilityCommand setSparVisibilityCommand = new SetSparVisibilityCommand(z);
        this.viewCommands.beforeApply(setSparVisibilityCommand);
        if (this.hasNotView()) {
            return;
        }

        for (seller.view.ShopView current : this.views) {
            current.setSparVisibility(z);
        }

        this.viewCommands.afterApply(setSparVisibilityCommand);
    }

    @Override
    public void openUrl(String str) {
        OpenUrlCommand openUrlCommand = new OpenUrlCommand(str);
        // OneExecutionStateStrategy adds the command here and removes it in afterApply, so with a
        // view attached the URL opens once and is not replayed on a later attach.
        this.viewCommands.beforeApply(openUrlCommand);
        // Returning here skips afterApply, so the open request stays queued and fires once on the
        // next attach, after which Moxy's reapply removes it.
        if (this.hasNotView()) {
            return;
        }

        for (seller.view.ShopView current : this.views) {
            current.openUrl(str);
        }

        this.viewCommands.afterApply(openUrlCommand);
    }

    @Override
    public void setInstagramVisibility(boolean z) {
        SetInstagramVisibilityCommand setInstagramVisibilityCommand = new SetInstagramVisibilityCommand(z);
        this.viewCommands.beforeApply(setInstagramVisibilityCommand);
        if (this.hasNotView()) {
            return;
        }

        for (seller.view.ShopView current : this.views) {
            current.setInstagramVisibility(z);
        }

        this.viewCommands.afterApply(setInstagramVisibilityCommand);
    }

    @Override
    public void setVkVisibility(boolean z) {
        SetVkVisibilityCommand setVkVisibilityCommand = new SetVkVisibilityCommand(z);
        this.viewCommands.beforeApply(setVkVisibilityCommand);
        if (this.hasNotView()) {
            return;
        }

        for (seller.view.ShopView current : this.views) {
            current.setVkVisibility(z);
        }

        this.viewCommands.afterApply(setVkVisibilityCommand);
    }

    @Override
    public void onLoadSellerListSuccess(Shop shop, List list) {
        // The shop and list are stored in the command by reference, not copied, so a replay shows
        // whatever those objects hold at replay time.
        SellerListSuccessCommand sellerListSuccessCommand = new SellerListSuccessCommand(shop, list);
        this.viewCommands.beforeApply(sellerListSuccessCommand);
        if (this.hasNotView()) {
            return;
        }

        for (seller.view.ShopView current : this.views) {
            current.onLoadSellerListSuccess(shop, list);
        }

        this.viewCommands.afterApply(sellerListSuccessCommand);
    }

    @Override
    public void onEmptyShop() {
        // Empty and success are separate command types, so an EmptyShopCommand does not evict a
        // queued success; a reattached view receives both, in queue order.
        EmptyShopCommand emptyShopCommand = new EmptyShopCommand();
        this.viewCommands.beforeApply(emptyShopCommand);
        if (this.hasNotView()) {
            return;
        }

        for (seller.view.ShopView current : this.views) {
            current.onEmptyShop();
        }

        this.viewCommands.afterApply(emptyShopCommand);
    }

    @Override
    public void setSiteUrl(String str) {
        SetSiteUrlCommand setSiteUrlCommand = new SetSiteUrlCommand(str);
        this.viewCommands.beforeApply(setSiteUrlCommand);
        if (this.hasNotView()) {
            return;
        }

        for (seller.view.ShopView current : this.views) {
            current.setSiteUrl(str);
        }

        this.viewCommands.afterApply(setSiteUrlCommand);
    }

    @Override
    public void onLoadSellerListError(Throwable th) {
        // The error is queued one-shot: if no view is attached it goes to the first view that
        // attaches and is then dropped, so a second attach does not see it again.
        SellerListErrorCommand sellerListErrorCommand = new SellerListErrorCommand(th);
        this.viewCommands.beforeApply(sellerListErrorCommand);
        if (this.hasNotView()) {
            return;
        }

        for (seller.view.ShopView current : this.views) {
            current.onLoadSellerListError(th);
        }

        this.viewCommands.afterApply(sellerListErrorCommand);
    }

    @Override
    public void openInstagram(String str) {
        // Same one-shot handling as openUrl; two calls while detached both stay queued and both
        // fire on attach, because this strategy never replaces earlier commands.
        OpenInstagramCommand openInstagramCommand = new OpenInstagramCommand(str);
        this.viewCommands.beforeApply(openInstagramCommand);
        if (this.hasNotView()) {
            return;
        }

        for (seller.view.ShopView current : this.views) {
            current.openInstagram(str);
        }

        this.viewCommands.afterApply(openInstagramCommand);
    }

    @Override
    public void openVk(String str) {
        OpenVkCommand openVkCommand = new OpenVkCommand(str);
        this.viewCommands.beforeApply(openVkCommand);
        if (this.hasNotView()) {
            return;
        }

        for (seller.view.ShopView current : this.views) {
            current.openVk(str);
        }

        this.viewCommands.afterApply(openVkCommand);
    }

    @Override
    public void onLoadSellerListProgress() {
        // Each newer progress call replaces the queued one and moves it to the end: progress,
        // success, progress while detached replays success first and then progress.
        SellerListProgressCommand sellerListProgressCommand = new SellerListProgressCommand();
        this.viewCommands.beforeApply(sellerListProgressCommand);
        if (this.hasNotView()) {
            return;
        }

        for (seller.view.ShopView current : this.views) {
            current.onLoadSellerListProgress();
        }

        this.viewCommands.afterApply(sellerListProgressCommand);
    }

    @Override
    public void setLogo(String str) {
        SetLogoCommand setLogoCommand = new SetLogoCommand(str);
        this.viewCommands.beforeApply(setLogoCommand);
        if (this.hasNotView()) {
            return;
        }

        for (seller.view.ShopView current : this.views) {
            current.setLogo(str);
        }

        this.viewCommands.afterApply(setLogoCommand);
    }

    /**
     * Every command is an inner class, so it keeps a reference to this ShopViewState while queued.
     * The tag passed to super is the ShopView method name, and the strategy class decides how the
     * queue treats the command.
     */
    public class SellerListProgressCommand extends ViewCommand<ShopView> {
        SellerListProgressCommand() {
            super("onLoadSellerListProgress", AddToEndSingleStrategy.class);
        }

        /**
         * call runs the actual view method; apply, which Moxy invokes both on live delivery and on
         * replay, only forwards to it.
         */
        public void call(ShopView shopView) {
            shopView.onLoadSellerListProgress();
        }

        @Override
        public void apply(ShopView shopView) {
            call(shopView);
        }
    }

    public class SellerListSuccessCommand extends ViewCommand<ShopView> {
        /**
         * The fields are final, so a queued command always replays the exact arguments of its
         * original call.
         */
        public final Shop shop;
        public final List sellerList;

        SellerListSuccessCommand(Shop shop, List list) {
            super("onLoadSellerListSuccess", AddToEndSingleStrategy.class);
            this.shop = shop;
            this.sellerList = list;
        }

        public void call(ShopView shopView) {
            shopView.onLoadSellerListSuccess(this.shop, this.sellerList);
        }

        @Override
        public void apply(ShopView shopView) {
            call(shopView);
        }
    }

    public class SellerListFailedCommand extends ViewCommand<ShopView> {
        public final Throwable error;

        SellerListFailedCommand(Throwable th) {
            super("onLoadSellerListFailed", AddToEndSingleStrategy.class);
            this.error = th;
        }

        public void call(ShopView shopView) {
            shopView.onLoadSellerListFailed(this.error);
        }

        @Override
        public void apply(ShopView shopView) {
            call(shopView);
        }
    }

    /**
     * One of four command classes using OneExecutionStateStrategy, with the three open-link ones;
     * switching it to AddToEndSingleStrategy would make the error reappear on every reattach.
     */
    public class SellerListErrorCommand extends ViewCommand<ShopView> {
        public final Throwable error;

        SellerListErrorCommand(Throwable th) {
            super("onLoadSellerListError", OneExecutionStateStrategy.class);
            this.error = th;
        }

        public void call(ShopView shopView) {
            shopView.onLoadSellerListError(this.error);
        }

        @Override
        public void apply(ShopView shopView) {
            call(shopView);
        }
    }

    public class EmptyShopCommand extends ViewCommand<ShopView> {
        EmptyShopCommand() {
            super("onEmptyShop", AddToEndSingleStrategy.class);
        }

        public void call(ShopView shopView) {
            shopView.onEmptyShop();
        }

        @Override
        public void apply(ShopView shopView) {
            call(shopView);
        }
    }

    /**
     * The URL is held only until delivery; OneExecutionStateStrategy removes the command right
     * after it has been applied to the views.
     */
    public class OpenVkCommand extends ViewCommand<ShopView> {
        public final String url;

        OpenVkCommand(String str) {
            super("openVk", OneExecutionStateStrategy.class);
            this.url = str;
        }

        public void call(ShopView shopView) {
            shopView.openVk(this.url);
        }

        @Override
        public void apply(ShopView shopView) {
            call(shopView);
        }
    }

    public class OpenInstagramCommand extends ViewCommand<ShopView> {
        public final String url;

        OpenInstagramCommand(String str) {
            super("openInstagram", OneExecutionStateStrategy.class);
            this.url = str;
        }

        public void call(ShopView shopView) {
            shopView.openInstagram(this.url);
        }

        @Override
        public void apply(ShopView shopView) {
            call(shopView);
        }
    }

    public class OpenUrlCommand extends ViewCommand<ShopView> {
        public final String url;

        OpenUrlCommand(String str) {
            super("openUrl", OneExecutionStateStrategy.class);
            this.url = str;
        }

        public void call(ShopView shopView) {
            shopView.openUrl(this.url);
        }

        @Override
        public void apply(ShopView shopView) {
            call(shopView);
        }
    }

    /**
     * Unlike openUrl this is state: only the latest site URL stays queued and is replayed on each
     * attach.
     */
    public class SetSiteUrlCommand extends ViewCommand<ShopView> {
        public final String url;

        SetSiteUrlCommand(String str) {
            super("setSiteUrl", AddToEndSingleStrategy.class);
            this.url = str;
        }

        public void call(ShopView shopView) {
            shopView.setSiteUrl(this.url);
        }

        @Override
        public void apply(ShopView shopView) {
            call(shopView);
        }
    }

    /**
     * Each visibility flag has its own command type, so setting one never evicts another; a
     * reattached view gets the latest value of every flag that was ever set.
     */
    public class SetSiteVisibilityCommand extends ViewCommand<ShopView> {
        public final boolean visible;

        SetSiteVisibilityCommand(boolean z) {
            super("setSiteVisibility", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        public void call(ShopView shopView) {
            shopView.setSiteVisibility(this.visible);
        }

        @Override
        public void apply(ShopView shopView) {
            call(shopView);
        }
    }

    /**
     * logoUrl holds the string as given, null included, and only the latest logo is kept for
     * replay.
     */
    public class SetLogoCommand extends ViewCommand<ShopView> {
        public final String logoUrl;

        SetLogoCommand(String str) {
            super("setLogo", AddToEndSingleStrategy.class);
            this.logoUrl = str;
        }

        public void call(ShopView shopView) {
            shopView.setLogo(this.logoUrl);
        }

        @Override
        public void apply(ShopView shopView) {
            call(shopView);
        }
    }

    public class SetInstagramVisibilityCommand extends ViewCommand<ShopView> {
        public final boolean visible;

        SetInstagramVisibilityCommand(boolean z) {
            super("setInstagramVisibility", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        public void call(ShopView shopView) {
            shopView.setInstagramVisibility(this.visible);
        }

        @Override
        public void apply(ShopView shopView) {
            call(shopView);
        }
    }

    public class SetVkVisibilityCommand extends ViewCommand<ShopView> {
        public final boolean visible;

        SetVkVisibilityCommand(boolean z) {
            super("setVkVisibility", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        public void call(ShopView shopView) {
            shopView.setVkVisibility(this.visible);
        }

        @Override
        public void apply(ShopView shopView) {
            call(shopView);
        }
    }

    public class SetMalinkaVisibilityCommand extends ViewCommand<ShopView> {
        public final boolean visible;

        SetMalinkaVisibilityCommand(boolean z) {
            super("setMalinkaVisibility", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        public void call(ShopView shopView) {
            shopView.setMalinkaVisibility(this.visible);
        }

        @Override
        public void apply(ShopView shopView) {
            call(shopView);
        }
    }

    /**
     * A new ShopView method needs its own command class here plus a forwarding method above with a
     * chosen strategy; otherwise its calls would not be queued or replayed.
     */
    public class SetSparVisibilityCommand extends ViewCommand<ShopView> {
        public final boolean visible;

        SetSparVisibilityCommand(boolean z) {
            super("setSparVisibility", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        public void call(ShopView shopView) {
            shopView.setSparVisibility(this.visible);
        }

        @Override
        public void apply(ShopView shopView) {
            call(shopView);
        }
    }
}
