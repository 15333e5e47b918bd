/*
 * Dagger factory that builds PurchaseHistoryFilterInteractor from a provider of Schedulers2. get()
 * asks the provider on each call and constructs a new interactor each time, while create and
 * newInstance are the static entry points for wiring and for direct construction.
 */
package gb.cydatra.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di2.Schedulers2;

public final class PurchaseHistoryFilterInteractor_Factory implements Factory<PurchaseHistoryFilterInteractor> {
  private final Provider<Schedulers2> schedulerProvider;

  public PurchaseHistoryFilterInteractor_Factory(Provider<Schedulers2> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PurchaseHistoryFilterInteractor get() {
    return newInstance((Schedulers2) schedulerProvider.get());
  }

  public static PurchaseHistoryFilterInteractor_Factory create(Provider<Schedulers2> schedulerProvider) {
    return new PurchaseHistoryFilterInteractor_Factory(schedulerProvider);
  }

  public static PurchaseHistoryFilterInteractor newInstance(Schedulers2 schedulerProvider) {
    return new PurchaseHistoryFilterInteractor(schedulerProvider);
  }
}
