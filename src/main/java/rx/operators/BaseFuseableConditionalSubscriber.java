/*
 * Base for operators that sit between an upstream Subscription and a downstream Subscriber, and
 * that present themselves downstream as a QueueSubscription. onSubscribe stores the upstream, also
 * keeping it as a queue when it is one, and passes this object downstream. Requests and
 * cancellation go to upstream, while clear and isEmpty go to the upstream queue. The done flag
 * lets only the first terminal event reach downstream.
 */
package rx.operators;

import io.reactivex.internal.fuseable.QueueSubscription;

import io.reactivex.FlowableSubscriber;

/**
 * Same lifecycle rules as BaseFuseableSubscriber, but the downstream is a Subscriber.
 */
public abstract class BaseFuseableConditionalSubscriber
    implements FlowableSubscriber, QueueSubscription {
  protected
    org.reactivestreams.Subscription upstream;

  protected QueueSubscription queueSubscription;

  protected final org.reactivestreams.Subscriber actual;

  protected boolean done;

  protected int sourceMode;

  public BaseFuseableConditionalSubscriber(org.reactivestreams.Subscriber actual) {
    this.actual = actual;
  }

  /**
   * Fatal errors are rethrown at once; otherwise upstream is cancelled before the error is
   * signalled, so no more items are requested. Requires onSubscribe to have set upstream first.
   */
  protected final void fail(Throwable throwable) {
    io.reactivex.exceptions.Exceptions.throwIfFatal(throwable);
    this.upstream.cancel();
    this.onError(throwable);
  }

  /**
   * Asks upstream to fuse only when it is a queue and the mode lacks the 4 bit. For example, mode
   * 3 is passed on and a nonzero reply is stored in sourceMode, while mode 7 returns 0 without
   * asking.
   */
  protected final int establishFusion(int mode) {
    QueueSubscription qs = this.queueSubscription;
    if (qs != null && (mode & 4) == 0) {
      int m = qs.requestFusion(mode);
      if (m != 0) {
        this.sourceMode = m;
      }
      return m;
    }
    return 0;
  }

  @Override public void onComplete() {
    if (this.done) {
      return;
    }
    this.done = true;
    this.actual.onComplete();
  }

  @Override public void onError(Throwable throwable) {
    // After termination, an error is passed to RxJavaPlugins.onError and never to downstream.
    if (this.done) {
      io.reactivex.plugins.RxJavaPlugins.onError(throwable);
      return;
    }
    this.done = true;
    this.actual.onError(throwable);
  }

  @Override public final void onSubscribe(org.reactivestreams.Subscription s) {
    // validate refuses a second subscription, so upstream is set only once.
    if (io.reactivex.internal.subscriptions.SubscriptionHelper.validate(this.upstream, s)) {
      this.upstream = s;
      if (s instanceof QueueSubscription) {
        this.queueSubscription = (QueueSubscription) s;
      }

      // A subclass returning false here keeps downstream from receiving onSubscribe and skips
      // afterSubscribe.
      if (this.shouldSubscribe()) {
        this.actual.onSubscribe(this);

        this.afterSubscribe();
      }
    }
  }

  protected void afterSubscribe() {
  }

  protected boolean shouldSubscribe() {
    return true;
  }

  @Override public void cancel() {
    this.upstream.cancel();
  }

  /**
   * clear and isEmpty need upstream to be a QueueSubscription; otherwise queueSubscription stays
   * null.
   */
  @Override public void clear() {
    this.queueSubscription.clear();
  }

  @Override public boolean isEmpty() {
    return this.queueSubscription.isEmpty();
  }

  @Override public final boolean offer(Object v) {
    throw new UnsupportedOperationException("Should not be called!");
  }

  @Override public void request(long n) {
    this.upstream.request(n);
  }
}
