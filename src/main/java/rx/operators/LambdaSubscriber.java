/*
 * Turns four callbacks into a Flowable subscriber that can also be disposed. onSubscribe stores
 * the upstream once in the inherited reference and hands this object to onSubscribeConsumer, and
 * onNext feeds onNextConsumer until disposal. onComplete and onError store CANCELLED before
 * running their callback, so any later terminal event is dropped or sent to RxJavaPlugins.
 * Exceptions from callbacks are not thrown upstream unless throwIfFatal rethrows them.
 */
package rx.operators;

import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.FlowableSubscriber;

/**
 * The atomic reference holds the upstream subscription. SubscriptionHelper.CANCELLED stored in it marks both
 * cancellation and termination.
 */
public final class LambdaSubscriber extends AtomicReference implements FlowableSubscriber, org.reactivestreams.Subscription, io.reactivex.disposables.Disposable {
  final Consumer onNextConsumer;

  final Consumer onErrorConsumer;

  final io.reactivex.functions.Action onCompleteAction;

  final Consumer onSubscribeConsumer;

  public LambdaSubscriber(
      Consumer onNext, Consumer onError, io.reactivex.functions.Action onComplete,
      Consumer onSubscribe
  ) {
    this.onNextConsumer = onNext;
    this.onErrorConsumer = onError;
    this.onCompleteAction = onComplete;
    this.onSubscribeConsumer = onSubscribe;
  }

  @Override
  public void onComplete() {
    if (get() != io.reactivex.internal.subscriptions.SubscriptionHelper.CANCELLED) {
      // Marking the subscriber terminated before the callback runs means a terminal event arriving
      // during or after it is treated as late.
      lazySet(io.reactivex.internal.subscriptions.SubscriptionHelper.CANCELLED);
      try {
        this.onCompleteAction.run();
      } catch (Throwable t) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(t);
        io.reactivex.plugins.RxJavaPlugins.onError(t);
      }
    }
  }

  @Override
  public void onError(Throwable throwable) {
    if (get() != io.reactivex.internal.subscriptions.SubscriptionHelper.CANCELLED) {
      lazySet(io.reactivex.internal.subscriptions.SubscriptionHelper.CANCELLED);

      try {
        this.onErrorConsumer.accept(throwable);
      } catch (Throwable ex) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
        // Both the original error and the consumer's failure are kept, wrapped in CompositeException.
        io.reactivex.plugins.RxJavaPlugins.onError(new io.reactivex.exceptions.CompositeException(throwable, ex));
      }
    } else {
      // An error arriving after termination or cancellation still goes to RxJavaPlugins rather
      // than being swallowed.
      io.reactivex.plugins.RxJavaPlugins.onError(throwable);
    }
  }

  @Override
  public void onNext(Object item) {
    // Items that arrive after dispose or after a terminal event are silently dropped.
    if (!this.isDisposed()) {
      try {
        this.onNextConsumer.accept(item);
      } catch (Throwable ex) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
        ((org.reactivestreams.Subscription) get()).cancel();
        // Cancelling the subscription object itself leaves the reference unchanged, so onError
        // still sees it live and calls onErrorConsumer with the onNext failure.
        this.onError(ex);
      }
    }
  }

  @Override
  public void onSubscribe(org.reactivestreams.Subscription subscription) {
    // setOnce accepts only the first subscription and refuses any later one.
    if (io.reactivex.internal.subscriptions.SubscriptionHelper.setOnce(this, subscription)) {
      try {
        this.onSubscribeConsumer.accept(this);
      } catch (Throwable ex) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
        subscription.cancel();
        this.onError(ex);
      }
    }
  }

  @Override
  public void cancel() {
    // Swaps in CANCELLED and cancels whatever subscription was held, so isDisposed becomes true.
    io.reactivex.internal.subscriptions.SubscriptionHelper.cancel(this);
  }

  @Override
  public void dispose() {
    this.cancel();
  }

  @Override
  public boolean isDisposed() {
    return get() == io.reactivex.internal.subscriptions.SubscriptionHelper.CANCELLED;
  }

  /**
   * Requires onSubscribe to have run first, since before it the reference is null.
   */
  @Override
  public void request(long n) {
    ((org.reactivestreams.Subscription) get()).request(n);
  }
}
