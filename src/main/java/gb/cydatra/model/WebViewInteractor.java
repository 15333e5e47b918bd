/*
 * Builds the about-company page URL for a web view and passes through the user's IMEI and phone
 * from the user info delegate.
 */
package gb.cydatra.model;

import android.net.Uri;
import android.text.TextUtils;

import app.user.UserInfoDelegate;

import io.reactivex.Single;

public class WebViewInteractor {
    private final UserInfoDelegate userInfoDelegate;
    private final ClientInteractor clientInteractor;

    public WebViewInteractor(UserInfoDelegate userInfoDelegate, ClientInteractor clientInteractor) {
        this.userInfoDelegate = userInfoDelegate;
        this.clientInteractor = clientInteractor;
    }

    /**
     * With an empty store id, the fixed default URL is returned unchanged. Otherwise the partner
     * URL for a fixed key replaces the default when it is non-empty. The store id is then added as
     * a storeId query parameter, so store id 17 yields the chosen URL with storeId=17 in its
     * query.
     */
    public Single<String> getAboutCompanyUrl() {
        return Single.fromCallable(() -> userInfoDelegate.getShopReference())
                .map(storeId -> {
                    String url = "https://portal.example/WS/hs/exchange/about_company";
                    if (!TextUtils.isEmpty(storeId)) {
                        String bannerUrl =clientInteractor.getCurrentPartnerReferenceUrl("\u041d\u043e\u0432\u043e\u0441\u0442\u0438");
                        if (!TextUtils.isEmpty(bannerUrl)) {
                            url = bannerUrl;
                        }

                        url = Uri.parse(url).buildUpon()
                                .appendQueryParameter("storeId", storeId)
                                .build()
                                .toString();
                    }

                    return url;
                });
    }

    public String getIMEI() {
        return userInfoDelegate.getImei();
    }

    public String getPhoneNumber() {
        return userInfoDelegate.getPhone();
    }
}
