/*
 * Adapts GoodsInfoFactory to GoodsInfoProvider by forwarding each create call to the factory's
 * get.
 */
package app.goodsinfo;

import gb.cydatra.ui.screen.goodsinfo.GoodsInfoPayload;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class GoodsInfoProviderImpl implements GoodsInfoProvider {
  private final GoodsInfoFactory component;

  GoodsInfoProviderImpl(GoodsInfoFactory component) {
    this.component = component;
  }

  /**
   * Dagger's InstanceFactory returns this one adapter instance on every get.
   */
  public static Provider provideFactory(GoodsInfoFactory component) {
    return InstanceFactory.create(new GoodsInfoProviderImpl(component));
  }

  @Override
  public GoodsInfoViewModel create(GoodsInfoPayload argument) {
    return component.get(argument);
  }
}
