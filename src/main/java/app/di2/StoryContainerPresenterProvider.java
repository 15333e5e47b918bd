package app.di2;

import app.di3.SendAppEventUseCase;
import gb.cydatra.ui.feature.story.container.StoryContainerPresenter;
import app.provider.StoriesUseCase;

/**
 * A static-only holder. It forwards to createStoryContainerPresenter with the event use case first
 * and casts the Preconditions.checkNotNullFromProvides result back.
 */
public abstract class StoryContainerPresenterProvider implements dagger.internal.Factory {
  public static StoryContainerPresenter provideStoryContainerPresenter(
      PresenterFactory presenterFactory, SendAppEventUseCase sendAppEventUseCase,
      StoriesUseCase storiesUseCase, Schedulers2 schedulers) {
    return (StoryContainerPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(presenterFactory.createStoryContainerPresenter( sendAppEventUseCase,
    storiesUseCase, schedulers));
  }
}
