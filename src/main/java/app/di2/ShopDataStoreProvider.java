package app.di2;

import app.api.features.SocialLoginHelper;

/**
 * A static-only holder. The method returns a SocialLoginHelper from createSocialLoginHelper, a new
 * one per call.
 */
public abstract class ShopDataStoreProvider implements l5.b_2 {
  public static SocialLoginHelper provideShopDataStore(PresenterFactory presenterFactory) {
    return (SocialLoginHelper) l5.d_2.d(presenterFactory.createSocialLoginHelper());
  }
}
