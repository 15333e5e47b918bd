/*
 * Sets a fragment's assistedFactory field to the given view-model provider.
 */
package app.goodsinfo;

public abstract class GoodsInfoInjector {
    public static void injectProvider(GoodsInfoFragment fragment, GoodsInfoProvider goodsInfoProvider) {
        fragment.assistedFactory = goodsInfoProvider;
    }
}
