/*
 * Declares the callbacks of a shop screen: the outcomes of loading a seller list (progress,
 * success, failure, error, empty), showing a logo and site URL, toggling link visibility and
 * opening links. ShopViewState implements it to queue and replay these calls.
 */
package seller.view;

import gb.cydatra.model.database.dbo.Shop;
import gb.cydatra.model.dto.SellerDTO;

import java.util.List;

import moxy.MvpView;

public interface ShopView extends MvpView {
    void onEmptyShop();

    void onLoadSellerListError(Throwable th);

    void onLoadSellerListFailed(Throwable th);

    void onLoadSellerListProgress();

    void onLoadSellerListSuccess(Shop shop, List<SellerDTO> list);

    void openInstagram(String str);

    void openUrl(String str);

    void openVk(String str);

    void setInstagramVisibility(boolean z);

    void setLogo(String str);

    void setMalinkaVisibility(boolean z);

    void setSiteUrl(String str);

    void setSiteVisibility(boolean z);

    void setSparVisibility(boolean z);

    void setVkVisibility(boolean z);
}
