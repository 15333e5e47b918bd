/*
 * Dagger factory that builds a new GetUserInfoUseCase from the UserInfoRepository its single
 * provider supplies, asking the provider again on each get call.
 */
package app.di3;

import repository.UserInfoRepository;
import javax.inject.Provider;

public final class CouponPresenterFactory implements dagger.internal.Factory {

    private final Provider provider;

    public CouponPresenterFactory(Provider provider) {
        this.provider = provider;
    }

    public static CouponPresenterFactory create(Provider provider) {
        return new CouponPresenterFactory(provider);
    }

    /**
     * Builds the use case from an already resolved repository; get calls it after resolving the
     * provider.
     */
    public static GetUserInfoUseCase provide(UserInfoRepository item) {
        return new GetUserInfoUseCase(item);
    }

    @Override
    public GetUserInfoUseCase get() {
        // The cast fails at runtime unless the provider yields a UserInfoRepository.
        return provide((UserInfoRepository) provider.get());
    }
}
