/*
 * Builds image addresses for promotion banners, catalog goods and product groups. Each method
 * appends an id as a path segment to a fixed base address with android.net.Uri.Builder, which
 * encodes every segment and query value.
 */
package gb.cydatra.model.database.dbo;

import android.net.Uri;

public class ImageUrlHelper {



    /**
     * Package-private. The action reference becomes the path segment and the shop goes into the
     * storeId query parameter.
     */
    static String getActionImageUrl(String actionReference, String shopReference) {
        return Uri.parse("https://api.store.example/WS/hs/exchange/getPromotionBanner/")
                .buildUpon()
                .appendPath(actionReference)
                .appendQueryParameter("storeId", shopReference)
                .build()
                .toString();
    }

    /**
     * A '/' in the article becomes '_' before .jpg is added, so article 12/34 gives the file name
     * 12_34.jpg. A null article throws on replace, which is why OrderProduct checks for empty
     * first.
     */
    public static String getGoodsCatalogImageUrl(String article) {

        return Uri.parse("https://files.store.example/photoOfgoods/preview/")
                .buildUpon()
                .appendPath(article.replace('/', '_') + ".jpg")
                .build()
                .toString();
    }

    public static String getGroupCatalogImageUrl(String productGroupId) {

        return Uri.parse("https://images.store.example/img/groups/")
                .buildUpon()
                .appendPath(productGroupId.replace('/', '_') + ".jpg")
                .build()
                .toString();
    }
}
