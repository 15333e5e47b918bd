/*
 * Turns an implicit broadcast Intent into an explicit one aimed at the first receiver the package
 * manager reports for it, or returns null when none matches.
 */
package app.cydatra.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public abstract class IntentResolver {
    public static Intent resolveBroadcastIntent(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        // Queried with no flags; when several receivers match, only the first in the returned list
        // is used.
        List results = pm.queryBroadcastReceivers(intent, 0);
        Intent resultIntent = null;

        if (results != null && !results.isEmpty()) {
            // The original intent is copied, so the caller's instance gets no component set.
            resultIntent = new Intent(intent);
            resultIntent.setComponent(new ComponentName(((ResolveInfo) results.get(0)).activityInfo.applicationInfo.packageName,
                    ((ResolveInfo) results.get(0)).activityInfo.name));
        }

        return resultIntent;
    }
}
