/*
 * Contract for the story container screen. Loading, empty and story-list calls use SkipStrategy
 * and reach only views attached at that moment, while setCurrentPosition uses
 * OneExecutionStateStrategy so a position change is delivered once.
 */
package gb.cydatra.ui.feature.story.container;

import gb.cydatra.domain.model.stories.Story;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface StoryContainerView extends MvpView {

    @StateStrategyType(SkipStrategy.class)
    void showLoading();

    @StateStrategyType(SkipStrategy.class)
    void showEmpty();

    @StateStrategyType(SkipStrategy.class)
    void showStories(List<Story> story);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setCurrentPosition(int position, boolean forward);

    // Bridge for the default value of forward
    static abstract class SetCurrentPositionDefaults {
        /**
         * Bit 2 of copyN marks forward as defaulted: copyN = 2 calls setCurrentPosition(position,
         * true) whatever forward holds, and copyN = 0 passes forward through. A non-null
         * defaultBridge throws.
         */
        public static void call(StoryContainerView object, int position, boolean forward, int copyN, java.lang.Object defaultBridge) {
            if (defaultBridge != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setCurrentPosition");
            }
            object.setCurrentPosition(position, ((copyN & 2) != 0 ? true : forward));
        }
    }
}
