package app.goodsinfo;

import gb.cydatra.ui.screen.goodsinfo.GoodsInfoPayload;

import l5.c_2;
import l5.e_2;

public final class GoodsInfoProviderImpl implements GoodsInfoProvider {
  private final GoodsInfoFactory component;

  GoodsInfoProviderImpl(GoodsInfoFactory component) {
    this.component = component;
  }

  public static e_2 provideFactory(GoodsInfoFactory component) {
    return c_2.a(new GoodsInfoProviderImpl(component));
  }

  @Override
  public GoodsInfoViewModel create(GoodsInfoPayload argument) {
    // Each call builds a new view model through GoodsInfoFactory.get.
    return component.get(argument);
  }
}
