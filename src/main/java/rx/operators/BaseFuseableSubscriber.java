package rx.operators;

import hb.e_2;

public abstract class BaseFuseableSubscriber
    implements hb.a_2, e_2 {
  protected ye.c_2 upstream;

  protected e_2 queueSubscription;

  protected final hb.a_2 actual;

  protected boolean done;

  protected int sourceMode;

  public BaseFuseableSubscriber(hb.a_2 actual) {
    this.actual = actual;
  }

  /**
   * Cancels upstream before signalling, so no further items arrive after the error. The done check
   * in onError still applies.
   */
  protected final void fail(Throwable throwable) {
    db.b_2.b(throwable);
    this.upstream.cancel();
    this.onError(throwable);
  }

  protected final int establishFusion(int mode) {
    e_2 qs = this.queueSubscription;
    // A mode with bit 4 set, or an upstream without queue support, never reaches upstream and
    // yields 0.
    if (qs != null && (mode & 4) == 0) {
      int m = qs.requestFusion(mode);
      // sourceMode changes only when upstream grants a nonzero mode.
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
    // A second terminal error does not reach downstream. It goes to wb.a_2.s instead.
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
        // Stored before actual.onSubscribe, so a fusion request made inside that call finds the
        // queue.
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
