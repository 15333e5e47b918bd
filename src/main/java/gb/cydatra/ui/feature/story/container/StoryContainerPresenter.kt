/*
 * Loads stories for deliveryType when the first view attaches, opens at the story matching
 * storyId, and steps between stories on ContactClickListener events from the Analytics bus.
 * currentIndex and storyCount are shared by the coroutine load and the swipe handler, which uses
 * them to bound navigation. On destroy it sends StoryClose and drops its bus subscriptions.
 */
package gb.cydatra.ui.feature.story.container

import app.di3.SendAppEventUseCase
import io.reactivex.disposables.CompositeDisposable
import app.cydatra.utils.Analytics
import events.ContactClickListener
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.ui.feature.base.RxPresenter
import kotlinx.coroutines.launch
import moxy.presenterScope
import app.di2.Schedulers2
import app.provider.StoriesUseCase

class StoryContainerPresenter(
  private val sendAppEventUseCase: SendAppEventUseCase,
  private val getStoriesUseCase: StoriesUseCase,
  schedulerProvider: Schedulers2
) : RxPresenter<StoryContainerView>(schedulerProvider) {

  /**
   * deliveryType and storyId are read only in loadStories, so they must be set before the first
   * view attaches.
   */
  var deliveryType: DeliveryType = DeliveryType.DELIVERY
  var storyId: String = ""
  /**
   * Holds the time in ms of the last accepted swipe; starting at 0 lets the first swipe pass the
   * 500 ms gate.
   */
  private var lastNavigationTime = 0L
  var currentIndex = 0
  private var storyCount = 0

  override fun onDestroy() {
    super.onDestroy()
    sendAppEvent(AppEvent.StoryClose)
    Analytics.unregisterConsumer(this)
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    loadStories()
    subscribeToSwipeEvents()
  }

  fun sendAppEvent(event: AppEvent) {
    sendAppEventUseCase.sendAppEvent(event)
  }

  private fun subscribeToSwipeEvents() {
    val disposable = Analytics.eventsFlow()
      .ofType(ContactClickListener::class.java)
      .subscribe(Analytics.EventBusConsumer { event: ContactClickListener ->
        val currentTime = System.currentTimeMillis()
        // ignore swipes that arrive within 500 ms of the previous one
        if (currentTime - lastNavigationTime > 500) {
          lastNavigationTime = currentTime
          if (event.isForward) {
            // storyCount is 0 until stories load, so a forward swipe before then goes to
            // showLoading, as does a forward swipe past the last story.
            if (currentIndex < storyCount - 1) {
              currentIndex = currentIndex + 1
              viewState.setCurrentPosition(currentIndex, true)
            } else {
              viewState.showLoading()
            }
          } else {
            if (currentIndex > 0) {
              currentIndex = currentIndex - 1
              viewState.setCurrentPosition(currentIndex, true)
            }
          }
        }
      })
    // Kept in the Analytics map under this presenter, not via addDisposable; onDestroy calls
    // Analytics.unregisterConsumer(this).
    Analytics.subscriptions().getOrPut(this) { CompositeDisposable() }.add(disposable)
  }

  private fun loadStories() {
    presenterScope.launch {
      try {
        val stories = getStoriesUseCase.loadStories(deliveryType)
        storyCount = stories.size
        // When no story has storyId, indexOfFirst gives -1 and the list opens at index 0.
        val index = stories.indexOfFirst { it.storyId == storyId }
        currentIndex = index
        if (currentIndex == -1) currentIndex = 0
        if (stories.isNotEmpty()) {
          viewState.showStories(stories)
          viewState.setCurrentPosition(currentIndex, false)
        } else {
          viewState.showEmpty()
        }
      } catch (e: Throwable) {
        // Any load failure is shown like an empty list, and storyCount keeps its previous value.
        viewState.showEmpty()
      }
    }
  }
}
