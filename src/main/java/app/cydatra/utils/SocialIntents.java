/*
 * Builds VIEW intents for social profile links. When the matching app is installed and enabled,
 * the intent targets that app. Otherwise the intent carries no package, and the system picks a
 * handler.
 */
package app.cydatra.utils;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public abstract class SocialIntents {

    public static Intent buildInstagramIntent(PackageManager packageManager, String instagramUrl) {
        Uri instagramUri = Uri.parse(instagramUrl);
        final String HTTP_INSTAGRAM = "http://instagram.com/";
        try {
            ApplicationInfo ai = packageManager.getApplicationInfo("com.instagram.android", 0);
            if (ai.enabled) {
                int index = instagramUrl.indexOf(HTTP_INSTAGRAM);
                if (index != -1) {
                    //Make it http://instagram.com/_u/XXX
                    String lastUrl = instagramUrl.substring(HTTP_INSTAGRAM.length());
                    instagramUri = Uri.parse("http://instagram.com/_u/" + lastUrl);
                    Intent instagramIntent = new Intent(Intent.ACTION_VIEW, instagramUri);
                    instagramIntent.setPackage("com.instagram.android");
                    return instagramIntent;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return new Intent(Intent.ACTION_VIEW, instagramUri);
    }

    public static Intent buildVkIntent(PackageManager packageManager, String vkUrl) {
        Uri vkUri = Uri.parse(vkUrl);
        try {
            ApplicationInfo ai = packageManager.getApplicationInfo("com.vkontakte.android", 0);
            // Unlike the Instagram case, the link is passed to the app unchanged.
            if (ai.enabled) {
                Intent vkIntent = new Intent(Intent.ACTION_VIEW, vkUri);
                vkIntent.setPackage("com.vkontakte.android");
                return vkIntent;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return new Intent(Intent.ACTION_VIEW, vkUri);
    }

}
