/*
 * Static-only provider that asks PresenterFactory for a new SocialLoginHelper and throws
 * NullPointerException if it gets null.
 */
package app.di2;

import app.api.features.SocialLoginHelper;

public abstract class ShopDataStoreProvider implements dagger.internal.Factory {
  public static SocialLoginHelper provideShopDataStore(PresenterFactory presenterFactory) {
    return (SocialLoginHelper) dagger.internal.Preconditions.checkNotNullFromProvides(presenterFactory.createSocialLoginHelper());
  }
}
