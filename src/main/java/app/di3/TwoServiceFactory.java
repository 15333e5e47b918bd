package app.di3;

import app.api.features.ShareAppService;
import md.g0_2;
import oc.a_2;

/**
 * Builds a new ShareAppInteractor on every get(); this class caches nothing.
 */
public final class TwoServiceFactory implements l5.b_2 {
    private final a_2 firstProvider;

    private final a_2 secondProvider;

    public TwoServiceFactory(a_2 firstProvider, a_2 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static TwoServiceFactory create(a_2 firstProvider, a_2 secondProvider) {
        return new TwoServiceFactory(firstProvider, secondProvider);
    }

    public static ShareAppInteractor provide(g0_2 firstItem, ShareAppService secondItem) {
        return new ShareAppInteractor(firstItem, secondItem);
    }

    @Override
    public ShareAppInteractor get() {
        // Both providers share one type, so swapped arguments compile but fail here with
        // ClassCastException.
        return provide((g0_2) firstProvider.get(), (ShareAppService) secondProvider.get());
    }
}
