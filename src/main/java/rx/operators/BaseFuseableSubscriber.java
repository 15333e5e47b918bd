/*
 * Base for operators whose upstream is a Subscription and whose downstream, unlike in
 * BaseFuseableConditionalSubscriber, is a ConditionalSubscriber; this object offers itself
 * downstream as a QueueSubscription. Requests and cancel are forwarded upstream, and clear and
 * isEmpty go to the upstream queue when one exists. The done flag makes the first onComplete or
 * onError the only terminal event sent downstream.
 */
package rx.operators;

import io.reactivex.internal.fuseable.QueueSubscription;

public abstract class BaseFuseableSubscriber
    implements io.reactivex.internal.fuseable.ConditionalSubscriber, QueueSubscription {
  protected org.reactivestreams.Subscription upstream;

  protected QueueSubscription queueSubscription;

  protected final io.reactivex.internal.fuseable.ConditionalSubscriber actual;

  protected boolean done;

  protected int sourceMode;

  public BaseFuseableSubscriber(io.reactivex.internal.fuseable.ConditionalSubscriber actual) {
    this.actual = actual;
  }

  /**
   * Cancelling upstream before onError stops further emissions; a fatal throwable escapes before
   * either of these happens.
   */
  protected final void fail(Throwable throwable) {
    io.reactivex.exceptions.Exceptions.throwIfFatal(throwable);
    this.upstream.cancel();
    this.onError(throwable);
  }

  /**
   * Fusion is requested only from a queue upstream and only when the 4 bit is clear. For example,
   * mode 1 goes upstream and a nonzero answer is saved in sourceMode, while mode 5 yields 0.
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
    // A second terminal error does not reach downstream. It goes to RxJavaPlugins.onError instead.
    if (this.done) {
      io.reactivex.plugins.RxJavaPlugins.onError(throwable);
      return;
    }
    this.done = true;
    this.actual.onError(throwable);
  }

  /**
   * After validation the subscription is stored before downstream.onSubscribe runs, so downstream
   * can request or cancel from inside that call.
   */
  @Override public final void onSubscribe(org.reactivestreams.Subscription s) {
    if (io.reactivex.internal.subscriptions.SubscriptionHelper.validate(this.upstream, s)) {
      this.upstream = s;
      if (s instanceof QueueSubscription) {
        this.queueSubscription = (QueueSubscription) s;
      }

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

  @Override public void clear() {
    this.queueSubscription.clear();
  }

  @Override public boolean isEmpty() {
    return this.queueSubscription.isEmpty();
  }

  /**
   * Always throws, because this object never accepts items pushed in by its caller.
   */
  @Override public final boolean offer(Object v) {
    throw new UnsupportedOperationException("Should not be called!");
  }

  @Override public void request(long n) {
    this.upstream.request(n);
  }
}
