package app.di3;

import app.data.ModelPresenter;
import oc.a_2;

/**
 * Builds a new GetUserInfoUseCase on every get(); nothing is cached.
 */
public final class CouponPresenterFactory implements l5.b_2 {

    private final a_2 provider;

    public CouponPresenterFactory(a_2 provider) {
        this.provider = provider;
    }

    public static CouponPresenterFactory create(a_2 provider) {
        return new CouponPresenterFactory(provider);
    }

    public static GetUserInfoUseCase provide(ModelPresenter item) {
        return new GetUserInfoUseCase(item);
    }

    @Override
    public GetUserInfoUseCase get() {
        // The cast fails at runtime unless the provider yields a ModelPresenter.
        return provide((ModelPresenter) provider.get());
    }
}
