package app.di2;

import app.di3.SendAppEventUseCase;
import gb.cydatra.ui.feature.story.container.StoryContainerPresenter;
import app.provider.StoriesUseCase;

/**
 * A static-only holder. It forwards to createStoryContainerPresenter with the event use case first
 * and casts the l5.d_2.d result back.
 */
public abstract class StoryContainerPresenterProvider implements l5.b_2 {
  public static StoryContainerPresenter provideStoryContainerPresenter(
      PresenterFactory presenterFactory, SendAppEventUseCase sendAppEventUseCase,
      StoriesUseCase storiesUseCase, Schedulers2 schedulers) {
    return (StoryContainerPresenter) l5.d_2.d(presenterFactory.createStoryContainerPresenter( sendAppEventUseCase,
    storiesUseCase, schedulers));
  }
}
