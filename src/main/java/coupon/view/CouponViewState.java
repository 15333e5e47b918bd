/*
 * Moxy view state that turns each CouponView call into a command, queues it through its strategy
 * and forwards it to the attached views. Display calls use AddToEndSingleStrategy: the tag string
 * passed to each command replaces any earlier queued command with the same tag, so a view that
 * reattaches gets only the latest coupon, goods info, terms, QR code and title. Error, dismiss and
 * navigation use OneExecutionStateStrategy. They wait for a view, run once and are removed. Every
 * method follows the same beforeApply, view check, forward, afterApply order.
 */
package coupon.view;

import gb.cydatra.model.database.dbo.Coupon;
import gb.cydatra.model.dto.GoodsInfoDto;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CouponViewState extends MvpViewState<CouponView> implements CouponView {
    @Override
    public void setGoodsInfo(Coupon coupon) {
        final SetGoodsInfoCommand SET_GOODS_INFO_COMMAND = new SetGoodsInfoCommand(coupon);
        // Queued before the view check, so goods info set while no view is attached is still shown
        // when one attaches.
        viewCommands.beforeApply(SET_GOODS_INFO_COMMAND);

        // With no view attached the method returns here. The queued command is applied by Moxy
        // when a view attaches.
        if (hasNotView()) return;

        for (final CouponView view : views)
            view.setGoodsInfo(coupon);

        // Lets the strategy adjust the queue after the views ran the call.
        viewCommands.afterApply(SET_GOODS_INFO_COMMAND);
    }

    @Override
    public void setCouponInfo(Coupon coupon) {
        final SetCouponInfoCommand SET_COUPON_INFO_COMMAND = new SetCouponInfoCommand(coupon);
        viewCommands.beforeApply(SET_COUPON_INFO_COMMAND);

        if (hasNotView()) return;

        for (final CouponView view : views)
            view.setCouponInfo(coupon);

        viewCommands.afterApply(SET_COUPON_INFO_COMMAND);
    }

    @Override
    public void showError() {
        final ShowErrorCommand SHOW_ERROR_COMMAND = new ShowErrorCommand();
        // One-shot: an error raised while detached is held and shown once on the next attach, not
        // on every reattach.
        viewCommands.beforeApply(SHOW_ERROR_COMMAND);

        if (hasNotView()) return;

        for (final CouponView view : views)
            view.showError();

        viewCommands.afterApply(SHOW_ERROR_COMMAND);
    }

    @Override
    public void dismissDialog() {
        final DismissDialogCommand DISMISS_DIALOG_COMMAND = new DismissDialogCommand();
        // Same one-shot handling as showError, so a pending dismiss runs once when a view
        // attaches.
        viewCommands.beforeApply(DISMISS_DIALOG_COMMAND);

        if (hasNotView()) return;

        for (final CouponView view : views)
            view.dismissDialog();

        viewCommands.afterApply(DISMISS_DIALOG_COMMAND);
    }

    @Override
    public void showTerms(String content, String title) {
        final ShowTermsCommand SHOW_TERMS_COMMAND = new ShowTermsCommand(content, title);
        viewCommands.beforeApply(SHOW_TERMS_COMMAND);

        if (hasNotView()) return;

        for (final CouponView view : views)
            view.showTerms(content, title);

        viewCommands.afterApply(SHOW_TERMS_COMMAND);
    }

    @Override
    public void showQRCode(String mnumber) {
        // The QR code command stays queued, so the code for the latest mnumber is shown again
        // after reattach.
        final ShowQRCodeCommand SHOW_QR_CODE_COMMAND = new ShowQRCodeCommand(mnumber);
        viewCommands.beforeApply(SHOW_QR_CODE_COMMAND);

        if (hasNotView()) return;

        for (final CouponView view : views)
            view.showQRCode(mnumber);

        viewCommands.afterApply(SHOW_QR_CODE_COMMAND);
    }

    @Override
    public void setTitle(String title) {
        final SetTitleCommand SET_TITLE_COMMAND = new SetTitleCommand(title);
        viewCommands.beforeApply(SET_TITLE_COMMAND);

        if (hasNotView()) return;

        for (final CouponView view : views)
            view.setTitle(title);

        viewCommands.afterApply(SET_TITLE_COMMAND);
    }

    @Override
    public void navigateToGoodInfo(String categoryId, GoodsInfoDto goodsInfoDto) {
        // One-shot, so a navigation requested while detached happens once on attach and is not
        // replayed afterwards.
        final NavigateToGoodInfoCommand NAVIGATE_TO_GOOD_INFO_COMMAND = new NavigateToGoodInfoCommand(categoryId, goodsInfoDto);
        viewCommands.beforeApply(NAVIGATE_TO_GOOD_INFO_COMMAND);

        if (hasNotView()) return;

        for (final CouponView view : views)
            view.navigateToGoodInfo(categoryId, goodsInfoDto);

        viewCommands.afterApply(NAVIGATE_TO_GOOD_INFO_COMMAND);
    }


    public class SetGoodsInfoCommand extends ViewCommand<CouponView> {
        /**
         * Coupon applied again to any view that attaches later, until a newer setGoodsInfo
         * replaces this command.
         */
        public final Coupon coupon;

        SetGoodsInfoCommand(Coupon coupon) {
            // Tag "setGoodsInfo" is the replacement key. Calling with coupon A and then coupon B
            // while detached leaves only B, and the new view sees B.
            super("setGoodsInfo", AddToEndSingleStrategy.class);
            this.coupon = coupon;
        }

        @Override
        public void apply(CouponView mvpView) {
            mvpView.setGoodsInfo(coupon);
        }
    }

    public class SetCouponInfoCommand extends ViewCommand<CouponView> {
        public final Coupon coupon;

        SetCouponInfoCommand(Coupon coupon) {
            // Uses its own tag, so it replaces earlier setCouponInfo commands but leaves
            // setGoodsInfo commands in the queue.
            super("setCouponInfo", AddToEndSingleStrategy.class);
            this.coupon = coupon;
        }

        @Override
        public void apply(CouponView mvpView) {
            mvpView.setCouponInfo(coupon);
        }
    }

    public class ShowErrorCommand extends ViewCommand<CouponView> {
        ShowErrorCommand() {
            // One-shot strategy: removed from the queue after one view applies it.
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CouponView mvpView) {
            mvpView.showError();
        }
    }

    public class DismissDialogCommand extends ViewCommand<CouponView> {
        DismissDialogCommand() {
            // One-shot like ShowErrorCommand, so a dialog is not dismissed again on every
            // reattach.
            super("dismissDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CouponView mvpView) {
            mvpView.dismissDialog();
        }
    }

    public class ShowTermsCommand extends ViewCommand<CouponView> {
        public final String content;
        public final String title;

        ShowTermsCommand(String content, String title) {
            // Kept in the queue, so terms shown once appear again on a recreated view until
            // another showTerms replaces them.
            super("showTerms", AddToEndSingleStrategy.class);
            this.content = content;
            this.title = title;
        }

        @Override
        public void apply(CouponView mvpView) {
            mvpView.showTerms(content, title);
        }
    }

    public class ShowQRCodeCommand extends ViewCommand<CouponView> {
        public final String mnumber;

        ShowQRCodeCommand(String mnumber) {
            // Only the latest QR code stays queued. For example, "123" then "456" leaves just
            // "456" to replay.
            super("showQRCode", AddToEndSingleStrategy.class);
            this.mnumber = mnumber;
        }

        @Override
        public void apply(CouponView mvpView) {
            mvpView.showQRCode(mnumber);
        }
    }

    public class SetTitleCommand extends ViewCommand<CouponView> {
        public final String title;

        SetTitleCommand(String title) {
            // Example: setTitle("A") then setTitle("B") with no view attached leaves one command,
            // so the view attaching later receives "B" only.
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(CouponView mvpView) {
            mvpView.setTitle(title);
        }
    }

    public class NavigateToGoodInfoCommand extends ViewCommand<CouponView> {
        public final String categoryId;
        /**
         * Both arguments are held so the one-shot navigation can run on a view that attaches after
         * the call.
         */
        public final GoodsInfoDto goodsInfoDto;

        NavigateToGoodInfoCommand(String categoryId, GoodsInfoDto goodsInfoDto) {
            // OneExecutionStateStrategy keeps a detached navigation pending and removes it after
            // it runs once.
            super("navigateToGoodInfo", OneExecutionStateStrategy.class);
            this.categoryId = categoryId;
            this.goodsInfoDto = goodsInfoDto;
        }

        @Override
        public void apply(CouponView mvpView) {
            mvpView.navigateToGoodInfo(categoryId, goodsInfoDto);
        }
    }
}
