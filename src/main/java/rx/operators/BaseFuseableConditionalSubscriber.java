package rx.operators;

import hb.e_2;

import za.h_2;

/**
 * Same lifecycle rules as BaseFuseableSubscriber, but the downstream is a ye.b_2.
 */
public abstract class BaseFuseableConditionalSubscriber
    implements h_2, e_2 {
  protected
    ye.c_2 upstream;

  protected e_2 queueSubscription;

  protected final ye.b_2 actual;

  protected boolean done;

  protected int sourceMode;

  public BaseFuseableConditionalSubscriber(ye.b_2 actual) {
    this.actual = actual;
  }

  /**
   * Upstream is cancelled first so nothing more is emitted. onError then applies its usual done
   * check.
   */
  protected final void fail(Throwable throwable) {
    db.b_2.b(throwable);
    this.upstream.cancel();
    this.onError(throwable);
  }

  protected final int establishFusion(int mode) {
    e_2 qs = this.queueSubscription;
    // Returns 0 without asking upstream when no queue subscription exists or bit 4 is set in the
    // mode.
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
    // After termination, an error is passed to wb.a_2.s and never to downstream.
    if (this.done) {
      wb.a_2.s(throwable);
      return;
    }
    this.done = true;
    this.actual.onError(throwable);
  }

  @Override public final void onSubscribe(ye.c_2 s) {
    if (sb.d_2.validate(this.upstream, s)) {
      this.upstream = s;
      if (s instanceof e_2) {
        // Must be set before actual.onSubscribe runs, since downstream may request fusion during
        // that call.
        this.queueSubscription = (e_2) s;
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

  @Override public final boolean offer(Object v) {
    throw new UnsupportedOperationException("Should not be called!");
  }

  @Override public void request(long n) {
    this.upstream.request(n);
  }
}
