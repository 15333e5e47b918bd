/*
 * Records each call made on the story page view as a replayable command and passes it to whichever
 * views are attached, using the Moxy view-state mechanism. Each interface method builds a command
 * and registers it with the inherited viewCommands queue through beforeApply. It returns early
 * when no view is attached; otherwise it calls the same method on every attached view and then
 * afterApply. Commands built with AddToEndSingleStrategy keep only their latest instance, so a
 * view that attaches later gets current state. Commands built with OneExecutionStateStrategy are
 * delivered at most once and then dropped.
 */
package app.stories;

import gb.cydatra.domain.model.stories.StoryPage;
import gb.cydatra.ui.feature.story.page.StoryPageView2;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The views set and the viewCommands queue come from MvpViewState. This class keeps no state
 * beyond what each command captures. The command classes are inner, non-static classes, so they
 * can only be created through an instance of this view state.
 */
public class StoryPageViewState extends MvpViewState<StoryPageView2> implements StoryPageView2 {
    @Override
    public void highlightPages(long[] storyDurations) {
        // The durations array is stored by reference, so changing it after this call changes what
        // a later-attached view receives on replay.
        StoryDurationCommand command = new StoryDurationCommand(storyDurations);
        // beforeApply must run before the early return, because it is what queues the command for
        // replay. Skipping it while no view is attached would lose the call entirely.
        viewCommands.beforeApply(command);

        // With no view attached the command stays in the queue. afterApply is not reached, so a
        // one-execution command is not yet consumed and will be replayed once to the next view
        // that attaches.
        if (hasNotView()) {
            return;
        }

        for (StoryPageView2 view : views) {
            view.highlightPages(storyDurations);
        }
        // afterApply lets the command's strategy update the queue after delivery. For example, a
        // one-execution command is removed here so a reattached view does not receive it again.
        viewCommands.afterApply(command);
    }

    @Override
    public void showPage(int index) {
        // Each new StartStoryCommand replaces the earlier one. After showPage(1) then showPage(2),
        // only index 2 is replayed to a reattached view.
        StartStoryCommand command = new StartStoryCommand(index);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryPageView2 view : views) {
            view.showPage(index);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showTitle(String url) {
        // The OpenBrowserCommand uses the one-execution strategy. Once an attached view has
        // handled it, it is gone from the queue and is not repeated on reattach.
        OpenBrowserCommand command = new OpenBrowserCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryPageView2 view : views) {
            view.showTitle(url);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // hideLoading is backed by ResumeProgressCommand, a different type from the
        // HideLoadingCommand behind hideProgress. The queue therefore keeps the latest instance of
        // each independently.
        ResumeProgressCommand command = new ResumeProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryPageView2 view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSubtitle(String id) {
        OpenGoodsGroupCommand command = new OpenGoodsGroupCommand(id);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryPageView2 view : views) {
            view.showSubtitle(id);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // ShowLoadingCommand and HideLoadingCommand are distinct types, so the queue can hold one
        // of each, replayed in the order they were last added. After showProgress, hideProgress,
        // showProgress the queue reads hide then show, and a new view ends up showing progress.
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryPageView2 view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryPageView2 view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showImage(String url) {
        ShareAppCommand command = new ShareAppCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryPageView2 view : views) {
            view.showImage(url);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showComments(List images) {
        // A view that attaches later receives this list only if no view was attached when the call
        // was made. Otherwise afterApply has already removed the command.
        PreloadStoryImagesCommand command = new PreloadStoryImagesCommand(images);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryPageView2 view : views) {
            view.showComments(images);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showNoContent() {
        // No argument is captured, so any replay calls showNoContent in exactly the same way.
        ShareAppWithDefaultTextCommand command = new ShareAppWithDefaultTextCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryPageView2 view : views) {
            view.showNoContent();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setStory(StoryPage storyPage, Integer pageIndex) {
        // The page and the index are captured together. A later setStory call replaces the queued
        // pair as a whole, so replay never mixes one call's page with another call's index. A null
        // pageIndex is stored and forwarded as is.
        StoryCommand command = new StoryCommand(storyPage, pageIndex);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryPageView2 view : views) {
            view.setStory(storyPage, pageIndex);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showAuthor(String name) {
        OpenActionCommand command = new OpenActionCommand(name);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryPageView2 view : views) {
            view.showAuthor(name);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        OpenWebviewCommand command = new OpenWebviewCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryPageView2 view : views) {
            view.showMessage(message);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showPages(List attachments) {
        OpenGoodsListCommand command = new OpenGoodsListCommand(attachments);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryPageView2 view : views) {
            view.showPages(attachments);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onStoryEnd() {
        // The OpenCartCommand is one-execution, so onStoryEnd reaches a view once rather than on
        // every reattach.
        OpenCartCommand command = new OpenCartCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryPageView2 view : views) {
            view.onStoryEnd();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showUrl(String attachment) {
        OpenGoodsCommand command = new OpenGoodsCommand(attachment);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StoryPageView2 view : views) {
            view.showUrl(attachment);
        }
        viewCommands.afterApply(command);
    }

    /**
     * When highlightPages is called again, AddToEndSingleStrategy removes the previous command of
     * this type from the queue before appending the new one.
     */
    public class StoryDurationCommand extends ViewCommand<StoryPageView2> {
        public final long[] storyDurations;

        StoryDurationCommand(long[] storyDurations) {
            super("setStoryDuration", AddToEndSingleStrategy.class);
            this.storyDurations = storyDurations;
        }

        @Override
        public void apply(StoryPageView2 view) {
            view.highlightPages(storyDurations);
        }
    }

    /**
     * apply replays setStory with the captured page and index. This lets a recreated view rebuild
     * the current story from the queue alone.
     */
    public class StoryCommand extends ViewCommand<StoryPageView2> {
        public final StoryPage storyPage;
        public final Integer pageIndex;

        StoryCommand(StoryPage storyPage, Integer pageIndex) {
            super("setStory", AddToEndSingleStrategy.class);
            this.storyPage = storyPage;
            this.pageIndex = pageIndex;
        }

        @Override
        public void apply(StoryPageView2 view) {
            view.setStory(storyPage, pageIndex);
        }
    }

    /**
     * Holds a primitive index, so replay always uses the exact value passed to showPage.
     */
    public class StartStoryCommand extends ViewCommand<StoryPageView2> {
        public final int index;

        StartStoryCommand(int index) {
            super("startStory", AddToEndSingleStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(StoryPageView2 view) {
            view.showPage(index);
        }
    }

    /**
     * apply replays showComments with the captured list. The one-execution strategy drops the
     * command after its first delivery.
     */
    public class PreloadStoryImagesCommand extends ViewCommand<StoryPageView2> {
        public final List attachments;

        PreloadStoryImagesCommand(List attachments) {
            super("preloadStoryImages", OneExecutionStateStrategy.class);
            this.attachments = attachments;
        }

        @Override
        public void apply(StoryPageView2 view) {
            view.showComments(attachments);
        }
    }

    /**
     * No fields: replaying only repeats showProgress. Its position in the queue relative to
     * HideLoadingCommand decides the final loading state.
     */
    public class ShowLoadingCommand extends ViewCommand<StoryPageView2> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StoryPageView2 view) {
            view.showProgress();
        }
    }

    public class HideLoadingCommand extends ViewCommand<StoryPageView2> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StoryPageView2 view) {
            view.hideProgress();
        }
    }

    /**
     * apply calls hideLoading on the view, not hideProgress. It is kept in the queue as the latest
     * of its type.
     */
    public class ResumeProgressCommand extends ViewCommand<StoryPageView2> {
        ResumeProgressCommand() {
            super("resumeProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StoryPageView2 view) {
            view.hideLoading();
        }
    }

    /**
     * apply replays showImage with the captured url at most once.
     */
    public class ShareAppCommand extends ViewCommand<StoryPageView2> {
        public final String url;

        ShareAppCommand(String url) {
            super("shareApp", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(StoryPageView2 view) {
            view.showImage(url);
        }
    }

    /**
     * Argument-free one-execution command. Repeated showNoContent calls while detached can each
     * stay queued, since this strategy does not collapse duplicates.
     */
    public class ShareAppWithDefaultTextCommand extends ViewCommand<StoryPageView2> {
        ShareAppWithDefaultTextCommand() {
            super("shareAppWithDefaultText", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StoryPageView2 view) {
            view.showNoContent();
        }
    }

    public class OpenBrowserCommand extends ViewCommand<StoryPageView2> {
        public final String url;

        OpenBrowserCommand(String url) {
            super("openBrowser", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(StoryPageView2 view) {
            view.showTitle(url);
        }
    }

    /**
     * The url field carries the message string given to showMessage and is passed back to it
     * unchanged on replay.
     */
    public class OpenWebviewCommand extends ViewCommand<StoryPageView2> {
        public final String url;

        OpenWebviewCommand(String url) {
            super("openWebview", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(StoryPageView2 view) {
            view.showMessage(url);
        }
    }

    /**
     * apply calls onStoryEnd. Being one-execution, it does not survive delivery to an attached
     * view.
     */
    public class OpenCartCommand extends ViewCommand<StoryPageView2> {
        OpenCartCommand() {
            super("openCart", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StoryPageView2 view) {
            view.onStoryEnd();
        }
    }

    /**
     * apply replays showUrl with the captured string once.
     */
    public class OpenGoodsCommand extends ViewCommand<StoryPageView2> {
        public final String url;

        OpenGoodsCommand(String url) {
            super("openGoods", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(StoryPageView2 view) {
            view.showUrl(url);
        }
    }

    /**
     * The name field holds the argument of showAuthor and is forwarded unchanged to it.
     */
    public class OpenActionCommand extends ViewCommand<StoryPageView2> {
        public final String name;

        OpenActionCommand(String name) {
            super("openAction", OneExecutionStateStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(StoryPageView2 view) {
            view.showAuthor(name);
        }
    }

    /**
     * The list passed to showPages is kept by reference until the single delivery.
     */
    public class OpenGoodsListCommand extends ViewCommand<StoryPageView2> {
        public final List attachments;

        OpenGoodsListCommand(List attachments) {
            super("openGoodsList", OneExecutionStateStrategy.class);
            this.attachments = attachments;
        }

        @Override
        public void apply(StoryPageView2 view) {
            view.showPages(attachments);
        }
    }

    /**
     * apply replays showSubtitle with the captured id. Like the other one-execution commands, it
     * is removed from the queue by afterApply after being applied.
     */
    public class OpenGoodsGroupCommand extends ViewCommand<StoryPageView2> {
        public final String id;

        OpenGoodsGroupCommand(String id) {
            super("openGoodsGroup", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(StoryPageView2 view) {
            view.showSubtitle(id);
        }
    }
}
