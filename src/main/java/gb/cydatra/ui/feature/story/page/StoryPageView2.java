/*
 * Contract for a single story page screen. Simple display updates such as progress, title, author,
 * image, link and message use SkipStrategy, so only views attached at the time receive them.
 * setStory, page switching, comments, page lists, hiding loading, highlighting and the
 * end-of-story signal use OneExecutionStateStrategy, so each is delivered once. SetStoryDefaults
 * lets a caller mark currentPageIndex as defaulted through a bit mask.
 */
package gb.cydatra.ui.feature.story.page;

import gb.cydatra.domain.model.stories.StoryPage;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface StoryPageView2 extends MvpView {
    @StateStrategyType(SkipStrategy.class)
    void showProgress();

    @StateStrategyType(SkipStrategy.class)
    void hideProgress();

    @StateStrategyType(SkipStrategy.class)
    void showNoContent();

    @StateStrategyType(SkipStrategy.class)
    void showTitle(String title);

    @StateStrategyType(SkipStrategy.class)
    void showSubtitle(String subtitle);

    @StateStrategyType(SkipStrategy.class)
    void showAuthor(String author);

    @StateStrategyType(SkipStrategy.class)
    void showImage(String url);

    @StateStrategyType(SkipStrategy.class)
    void showUrl(String url);

    @StateStrategyType(SkipStrategy.class)
    void showMessage(String text);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setStory(StoryPage page, Integer currentPageIndex);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPage(int pageIndex);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showComments(List<String> comments);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPages(List<String> pages);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void hideLoading();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void highlightPages(long[] idsToHighlight);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onStoryEnd();

    // Bridge for the default value of currentPageIndex
    static abstract class SetStoryDefaults {
        /**
         * When bit 2 of copyN is set, currentPageIndex becomes null: copyN = 2 or 3 gives
         * setStory(story, null), and copyN = 1 keeps the given index. A non-null defaultBridge
         * throws UnsupportedOperationException.
         */
        public static void call(StoryPageView2 object, StoryPage story, Integer currentPageIndex, int copyN, java.lang.Object defaultBridge) {
            if (defaultBridge != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setStory");
            }
            object.setStory(story, (copyN & 2) != 0 ? null : currentPageIndex);
        }
    }
}
