package rx.operators;

import app.functional.f_2;

import java.util.concurrent.atomic.AtomicReference;

import za.h_2;

/**
 * The atomic reference holds the upstream subscription. sb.d_2.CANCELLED stored in it marks both
 * cancellation and termination.
 */
public final class LambdaSubscriber extends AtomicReference implements h_2, ye.c_2, cb.b_2 {
  final f_2 onNextConsumer;

  final f_2 onErrorConsumer;

  final eb.a_2 onCompleteAction;

  final f_2 onSubscribeConsumer;

  public LambdaSubscriber(
      f_2 onNext, f_2 onError, eb.a_2 onComplete,
      f_2 onSubscribe
  ) {
    this.onNextConsumer = onNext;
    this.onErrorConsumer = onError;
    this.onCompleteAction = onComplete;
    this.onSubscribeConsumer = onSubscribe;
  }

  @Override
  public void onComplete() {
    if (get() != sb.d_2.CANCELLED) {
      // Marked before the action runs, so signals arriving during or after it are dropped.
      lazySet(sb.d_2.CANCELLED);
      try {
        this.onCompleteAction.run();
      } catch (Throwable t) {
        db.b_2.b(t);
        wb.a_2.s(t);
      }
    }
  }

  @Override
  public void onError(Throwable throwable) {
    if (get() != sb.d_2.CANCELLED) {
      lazySet(sb.d_2.CANCELLED);

      try {
        this.onErrorConsumer.accept(throwable);
      } catch (Throwable ex) {
        db.b_2.b(ex);
        // Both the original error and the consumer's failure are kept, wrapped in db.a_2.
        wb.a_2.s(new db.a_2(throwable, ex));
      }
    } else {
      // Errors after termination bypass onErrorConsumer.
      wb.a_2.s(throwable);
    }
  }

  @Override
  public void onNext(Object item) {
    if (!this.isDisposed()) {
      try {
        this.onNextConsumer.accept(item);
      } catch (Throwable ex) {
        // A throwing onNext consumer cancels upstream and ends the stream with that exception.
        db.b_2.b(ex);
        ((ye.c_2) get()).cancel();
        this.onError(ex);
      }
    }
  }

  @Override
  public void onSubscribe(ye.c_2 subscription) {
    // Only the first subscription is stored, and onSubscribeConsumer runs for that one alone.
    if (sb.d_2.setOnce(this, subscription)) {
      try {
        this.onSubscribeConsumer.accept(this);
      } catch (Throwable ex) {
        db.b_2.b(ex);
        subscription.cancel();
        this.onError(ex);
      }
    }
  }

  @Override
  public void cancel() {
    sb.d_2.cancel(this);
  }

  @Override
  public void dispose() {
    this.cancel();
  }

  @Override
  public boolean isDisposed() {
    return get() == sb.d_2.CANCELLED;
  }

  @Override
  public void request(long n) {
    ((ye.c_2) get()).request(n);
  }
}
