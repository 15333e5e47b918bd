/*
 * Creates a GoodsInfoViewModel from a payload supplied at call time.
 */
package app.goodsinfo;

import gb.cydatra.ui.screen.goodsinfo.GoodsInfoPayload;

public interface GoodsInfoProvider {
  GoodsInfoViewModel create(GoodsInfoPayload argument);

}
