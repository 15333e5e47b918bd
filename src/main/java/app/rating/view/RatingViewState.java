/*
 * Stands between a caller and the attached RatingView instances: each RatingView method here wraps
 * its arguments in a ViewCommand and passes it to viewCommands.beforeApply so the Moxy queue
 * records it. It then forwards the call to every attached view and finally calls afterApply. With
 * no view attached the method returns right after recording, so a view that attaches later gets
 * the queued commands when MvpViewState replays them. Each nested command fixes its strategy:
 * AddToEndSingleStrategy keeps the latest command of its class for replay, while
 * OneExecutionStateStrategy drops a command once a view has received it.
 */
package app.rating.view;

import gb.cydatra.domain.model.Rating;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Gets viewCommands and views from MvpViewState. A method added to RatingView must be implemented
 * here, and keeping it in step with the rest also means adding a matching command class below.
 */
public class RatingViewState extends MvpViewState<RatingView> implements RatingView {

    @Override
    public void showSendSuccessDialog(String goodsPhoto, String goodsName) {
        // The command is built before the view check so the dialog request is recorded even with
        // no view attached; being one-execution, it reaches a view once, either now or on the next
        // attach.
        ShowSendSuccessDialogCommand showSendSuccessDialogCommand = new ShowSendSuccessDialogCommand(goodsPhoto, goodsName);
        // beforeApply hands the command to its strategy before any view sees the call; for
        // OneExecutionStateStrategy that appends it to the queue.
        viewCommands.beforeApply(showSendSuccessDialogCommand);
        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) {
            return;
        }
        // Views are called directly rather than through the command's apply; the command object
        // only serves the queue.
        Iterator<RatingView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showSendSuccessDialog(goodsPhoto, goodsName);
        }
        // afterApply runs only after every attached view has had the call; for this strategy it
        // removes the command, so a later attach does not show the dialog again.
        viewCommands.afterApply(showSendSuccessDialogCommand);
    }

    @Override
    public void initGoodsInfo(String goodsPhoto, String goodsName) {
        // beforeApply removes any earlier InitGoodsInfoCommand before appending this one, so after
        // a call with goods A and then one with goods B, a new view is given only B's photo and
        // name.
        InitGoodsInfoCommand initGoodsInfoCommand = new InitGoodsInfoCommand(goodsPhoto, goodsName);
        viewCommands.beforeApply(initGoodsInfoCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<RatingView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().initGoodsInfo(goodsPhoto, goodsName);
        }
        viewCommands.afterApply(initGoodsInfoCommand);
    }

    @Override
    public void showSendingFailed(Throwable throwable) {
        // Kept for replay, so a view attached after the failure still receives the most recent
        // throwable.
        SendingFailedCommand sendingFailedCommand = new SendingFailedCommand(throwable);
        viewCommands.beforeApply(sendingFailedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<RatingView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showSendingFailed(throwable);
        }
        viewCommands.afterApply(sendingFailedCommand);
    }

    @Override
    public void showMyRatingScreen(Rating rating) {
        // Kept under AddToEndSingleStrategy, so the last rating passed here is the one a
        // reattached view is given.
        ShowMyRatingScreenCommand showMyRatingScreenCommand = new ShowMyRatingScreenCommand(rating);
        viewCommands.beforeApply(showMyRatingScreenCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<RatingView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showMyRatingScreen(rating);
        }
        viewCommands.afterApply(showMyRatingScreenCommand);
    }

    @Override
    public void updateRating() {
        // One-execution: delivered once, either now or on the next attach, and then removed from
        // the queue.
        UpdateRatingCommand updateRatingCommand = new UpdateRatingCommand();
        viewCommands.beforeApply(updateRatingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<RatingView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().updateRating();
        }
        viewCommands.afterApply(updateRatingCommand);
    }

    @Override
    public void openPreviousScreen() {
        // With no view attached this waits in the queue, and the call reaches the next view once
        // rather than on every later attach.
        OpenPreviousScreenCommand openPreviousScreenCommand = new OpenPreviousScreenCommand();
        viewCommands.beforeApply(openPreviousScreenCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<RatingView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().openPreviousScreen();
        }
        viewCommands.afterApply(openPreviousScreenCommand);
    }

    @Override
    public void showGetPhotoChooser() {
        // One-execution, so reattaching a view does not show the chooser again once it has been
        // delivered.
        ShowGetPhotoChooserCommand showGetPhotoChooserCommand = new ShowGetPhotoChooserCommand();
        viewCommands.beforeApply(showGetPhotoChooserCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<RatingView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showGetPhotoChooser();
        }
        viewCommands.afterApply(showGetPhotoChooserCommand);
    }

    @Override
    public void showEditRatingScreen(Rating rating) {
        // Unlike showMyRatingScreen, this command is one-execution, so the rating it carries is
        // not replayed after a view has received it.
        ShowEditRatingScreenCommand showEditRatingScreenCommand = new ShowEditRatingScreenCommand(rating);
        viewCommands.beforeApply(showEditRatingScreenCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<RatingView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showEditRatingScreen(rating);
        }
        viewCommands.afterApply(showEditRatingScreenCommand);
    }

    @Override
    public void openGallery() {
        // Queued and delivered once, like openCamera.
        OpenGalleryCommand openGalleryCommand = new OpenGalleryCommand();
        viewCommands.beforeApply(openGalleryCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<RatingView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().openGallery();
        }
        viewCommands.afterApply(openGalleryCommand);
    }

    @Override
    public void showMyRatingContent() {
        // Only the latest ShowMyRatingContentCommand survives in the queue; a
        // ShowAddRatingContentCommand is another class and is not removed by it.
        ShowMyRatingContentCommand showMyRatingContentCommand = new ShowMyRatingContentCommand();
        viewCommands.beforeApply(showMyRatingContentCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<RatingView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showMyRatingContent();
        }
        viewCommands.afterApply(showMyRatingContentCommand);
    }

    @Override
    public void showLoading() {
        // Worked queue with no view: showLoading gives [ShowLoading]; hideLoading gives
        // [ShowLoading, HideLoading]; a second showLoading removes the first one and appends,
        // giving [HideLoading, ShowLoading], so replay ends with loading shown.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<RatingView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        // HideLoadingCommand is a different class from ShowLoadingCommand, so the one-per-class
        // rule never removes either when the other arrives; both can be queued and replay in the
        // order they were called.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<RatingView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showAddRatingContent() {
        // Replaced in the queue by a later call of the same kind, so repeated calls replay only
        // once.
        ShowAddRatingContentCommand showAddRatingContentCommand = new ShowAddRatingContentCommand();
        viewCommands.beforeApply(showAddRatingContentCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<RatingView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showAddRatingContent();
        }
        viewCommands.afterApply(showAddRatingContentCommand);
    }

    @Override
    public void showAddRatingScreen() {
        // Kept in the queue under AddToEndSingleStrategy, so a reattached view receives it again.
        ShowAddRatingScreenCommand showAddRatingScreenCommand = new ShowAddRatingScreenCommand();
        viewCommands.beforeApply(showAddRatingScreenCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<RatingView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showAddRatingScreen();
        }
        viewCommands.afterApply(showAddRatingScreenCommand);
    }

    @Override
    public void removePhotoFromContainer(String photoSource) {
        // Each removal is one-execution and carries its own photoSource, so two removals queued
        // while no view is attached are both delivered, in order, on the next attach.
        RemovePhotoFromContainerCommand removePhotoFromContainerCommand = new RemovePhotoFromContainerCommand(photoSource);
        viewCommands.beforeApply(removePhotoFromContainerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<RatingView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().removePhotoFromContainer(photoSource);
        }
        viewCommands.afterApply(removePhotoFromContainerCommand);
    }

    @Override
    public void openCamera() {
        // One-execution, so a reattached view is not sent to the camera again after it has
        // received this call.
        OpenCameraCommand openCameraCommand = new OpenCameraCommand();
        viewCommands.beforeApply(openCameraCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<RatingView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().openCamera();
        }
        viewCommands.afterApply(openCameraCommand);
    }

    @Override
    public void showLoadFailed(Throwable throwable) {
        // The command is named loadFailed while the view method is showLoadFailed; only apply
        // below ties the two together.
        LoadFailedCommand loadFailedCommand = new LoadFailedCommand(throwable);
        viewCommands.beforeApply(loadFailedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<RatingView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showLoadFailed(throwable);
        }
        viewCommands.afterApply(loadFailedCommand);
    }

    @Override
    public void sendRating() {
        // Queued once and delivered once, so a send request made while no view is attached reaches
        // the next view a single time.
        SendRatingCommand sendRatingCommand = new SendRatingCommand();
        viewCommands.beforeApply(sendRatingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<RatingView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().sendRating();
        }
        viewCommands.afterApply(sendRatingCommand);
    }

    @Override
    public void showDeleteRatingDialog() {
        // One-execution, like the success dialog, so the dialog is requested from a view only
        // once.
        ShowDeleteRatingDialogCommand showDeleteRatingDialogCommand = new ShowDeleteRatingDialogCommand();
        viewCommands.beforeApply(showDeleteRatingDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<RatingView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showDeleteRatingDialog();
        }
        viewCommands.afterApply(showDeleteRatingDialogCommand);
    }

    /**
     * Non-static inner class, so each instance also holds a reference to this view state. The
     * string goes to ViewCommand as its tag; AddToEndSingleStrategy matches earlier commands by
     * class, not by tag.
     */
    public class ShowAddRatingScreenCommand extends ViewCommand<RatingView> {
        ShowAddRatingScreenCommand() {
            super("showAddRatingScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatingView ratingView) {
            ratingView.showAddRatingScreen();
        }
    }

    /**
     * The fields hold the arguments of the call that created the command, so replay passes those
     * exact values to a newly attached view.
     */
    public class InitGoodsInfoCommand extends ViewCommand<RatingView> {

        public final String goodsPhoto;
        public final String goodsName;

        InitGoodsInfoCommand(String goodsPhoto, String goodsName) {
            super("initGoodsInfo", AddToEndSingleStrategy.class);
            this.goodsPhoto = goodsPhoto;
            this.goodsName = goodsName;
        }

        @Override
        public void apply(RatingView ratingView) {
            ratingView.initGoodsInfo(goodsPhoto, goodsName);
        }
    }

    /**
     * OneExecutionStateStrategy adds this command to the queue and removes it after delivery, so a
     * second call adds a second entry rather than replacing the first.
     */
    public class ShowSendSuccessDialogCommand extends ViewCommand<RatingView> {

        public final String goodsPhoto;
        public final String goodsName;

        ShowSendSuccessDialogCommand(String goodsPhoto, String goodsName) {
            super("showSendSuccessDialog", OneExecutionStateStrategy.class);
            this.goodsPhoto = goodsPhoto;
            this.goodsName = goodsName;
        }

        @Override
        public void apply(RatingView ratingView) {
            ratingView.showSendSuccessDialog(goodsPhoto, goodsName);
        }
    }

    /**
     * The stored rating is the value that replay passes on, so a view attached later sees the
     * rating from the last call.
     */
    public class ShowMyRatingScreenCommand extends ViewCommand<RatingView> {

        public final Rating rating;

        ShowMyRatingScreenCommand(Rating rating) {
            super("showMyRatingScreen", AddToEndSingleStrategy.class);
            this.rating = rating;
        }

        @Override
        public void apply(RatingView ratingView) {
            ratingView.showMyRatingScreen(rating);
        }
    }

    /**
     * apply is the path used on replay; the direct call in showLoading above does not go through
     * it.
     */
    public class ShowLoadingCommand extends ViewCommand<RatingView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatingView ratingView) {
            ratingView.showLoading();
        }
    }

    /**
     * Same strategy as ShowMyRatingContentCommand, but each class is matched only against its own
     * earlier instances.
     */
    public class ShowAddRatingContentCommand extends ViewCommand<RatingView> {
        ShowAddRatingContentCommand() {
            super("showAddRatingContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatingView ratingView) {
            ratingView.showAddRatingContent();
        }
    }

    /**
     * Kept until a later call of the same kind replaces it.
     */
    public class ShowMyRatingContentCommand extends ViewCommand<RatingView> {
        ShowMyRatingContentCommand() {
            super("showMyRatingContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatingView ratingView) {
            ratingView.showMyRatingContent();
        }
    }

    /**
     * Has no arguments, so replacing an earlier instance loses nothing.
     */
    public class HideLoadingCommand extends ViewCommand<RatingView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatingView ratingView) {
            ratingView.hideLoading();
        }
    }

    /**
     * Holds the throwable so replay can pass it to showLoadFailed on a view attached after the
     * failure.
     */
    public class LoadFailedCommand extends ViewCommand<RatingView> {

        public final Throwable throwable;

        LoadFailedCommand(Throwable throwable) {
            super("loadFailed", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(RatingView ratingView) {
            ratingView.showLoadFailed(throwable);
        }
    }

    /**
     * Replaced by each later sending failure, so at most one is queued at a time.
     */
    public class SendingFailedCommand extends ViewCommand<RatingView> {

        public final Throwable throwable;

        SendingFailedCommand(Throwable throwable) {
            super("sendingFailed", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(RatingView ratingView) {
            ratingView.showSendingFailed(throwable);
        }
    }

    /**
     * Removed after delivery, so the command reaches at most one round of attached views.
     */
    public class OpenPreviousScreenCommand extends ViewCommand<RatingView> {
        OpenPreviousScreenCommand() {
            super("openPreviousScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RatingView ratingView) {
            ratingView.openPreviousScreen();
        }
    }

    /**
     * Without arguments; the queue holds one entry per call made while no view is attached.
     */
    public class SendRatingCommand extends ViewCommand<RatingView> {
        SendRatingCommand() {
            super("sendRating", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RatingView ratingView) {
            ratingView.sendRating();
        }
    }

    /**
     * Removed from the queue after delivery by afterApply.
     */
    public class UpdateRatingCommand extends ViewCommand<RatingView> {
        UpdateRatingCommand() {
            super("updateRating", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RatingView ratingView) {
            ratingView.updateRating();
        }
    }

    /**
     * Delivered once, then dropped from the queue.
     */
    public class ShowGetPhotoChooserCommand extends ViewCommand<RatingView> {
        ShowGetPhotoChooserCommand() {
            super("showGetPhotoChooser", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RatingView ratingView) {
            ratingView.showGetPhotoChooser();
        }
    }

    /**
     * Delivered once, then dropped from the queue.
     */
    public class OpenCameraCommand extends ViewCommand<RatingView> {
        OpenCameraCommand() {
            super("openCamera", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RatingView ratingView) {
            ratingView.openCamera();
        }
    }

    /**
     * Delivered once, then dropped from the queue.
     */
    public class OpenGalleryCommand extends ViewCommand<RatingView> {
        OpenGalleryCommand() {
            super("openGallery", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RatingView ratingView) {
            ratingView.openGallery();
        }
    }

    /**
     * The stored photoSource is passed back unchanged when apply runs on replay.
     */
    public class RemovePhotoFromContainerCommand extends ViewCommand<RatingView> {

        public final String photoSource;

        RemovePhotoFromContainerCommand(String photoSource) {
            super("removePhotoFromContainer", OneExecutionStateStrategy.class);
            this.photoSource = photoSource;
        }

        @Override
        public void apply(RatingView ratingView) {
            ratingView.removePhotoFromContainer(photoSource);
        }
    }

    /**
     * Removed from the queue once a view has received it.
     */
    public class ShowDeleteRatingDialogCommand extends ViewCommand<RatingView> {
        ShowDeleteRatingDialogCommand() {
            super("showDeleteRatingDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RatingView ratingView) {
            ratingView.showDeleteRatingDialog();
        }
    }

    /**
     * Stores the rating for a single delivery, after which the queue no longer holds it.
     */
    public class ShowEditRatingScreenCommand extends ViewCommand<RatingView> {

        public final Rating rating;

        ShowEditRatingScreenCommand(Rating rating) {
            super("showEditRatingScreen", OneExecutionStateStrategy.class);
            this.rating = rating;
        }

        @Override
        public void apply(RatingView ratingView) {
            ratingView.showEditRatingScreen(rating);
        }
    }
}
