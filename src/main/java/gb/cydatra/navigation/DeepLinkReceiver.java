/*
 * Receives broadcasts and acts on their first category. The five OPEN_* categories go to
 * handleDeepLink together with the broadcast extras. FOREGROUND and BACKGROUND raise or lower a
 * static screen counter. handleDeepLink compares that counter with a limit, may switch the current
 * shop using a code from the extras, and starts the phone or tablet home activity carrying the
 * extras and the category.
 */
package gb.cydatra.navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import gb.cydatra.App;
import gb.cydatra.R;
import gb.cydatra.model.ClientInteractor;
import gb.cydatra.model.ErrorHandler;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.cydatra.ui.activity.home.TabletHomeActivity;

import timber.log.Timber;

import java.util.concurrent.atomic.AtomicInteger;

public class DeepLinkReceiver extends BroadcastReceiver {
    // Number of app screens currently in the foreground
    private static AtomicInteger activeScreenCount = new AtomicInteger();

    private void handleDeepLink(Context context, Bundle data, String category) {
        if (data == null) {
            data = new Bundle();
        }
        // A link flagged from_deep_link tolerates one screen already open. With a count of 1, a
        // flagged link gets a limit of 2 and passes, while an unflagged link (limit 1) is ignored.
        int limit = data.getBoolean("from_deep_link", false) ? 2 : 1;
        if (activeScreenCount.get() < limit) {
            String shopCode = data.getString("store");
            if (!TextUtils.isEmpty(shopCode)) {
                ClientInteractor interactor = App.getInstance().getAppComponent().getClientComponent().getClientInteractor();
                try {
                    // Only NumberFormatException is caught. A non-numeric code such as "abc" is
                    // reported silently and the home screen still opens, while other exceptions
                    // propagate.
                    interactor.setCurrentShopByCode(Integer.valueOf(shopCode));
                } catch (NumberFormatException e) {
                    ErrorHandler.processErrorSilent(e);
                }
            }
            Intent intent = null;
            if (context.getResources().getBoolean(R.bool.tablet)) {
                intent = new Intent(context, TabletHomeActivity.class);
            } else {
                intent = new Intent(context, HomeActivity.class);
            }
            intent.putExtras(data);
            // The category tells home the screen when the link carries no screen code.
            intent.addCategory(category);
            // NEW_TASK is required when starting an activity from a receiver's non-activity
            // context. CLEAR_TOP removes activities sitting above an existing home instance in
            // that task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getCategories() == null) {
            return;
        }
        String[] categories = new String[intent.getCategories().size()];
        intent.getCategories().toArray(categories);
        // Only the first element is examined; with several categories, that is whichever one the
        // set's toArray returns first.
        if (categories.length != 0) {
            switch (categories[0]) {
                case "gb.cydatra.category.OPEN_ORDERS":
                case "gb.cydatra.category.OPEN_PROMOTIONS":
                case "gb.cydatra.category.OPEN_CART":
                case "gb.cydatra.category.OPEN_DELIVERY":
                case "gb.cydatra.category.OPEN_PERSONAL_MESSAGE":
                    handleDeepLink(context, intent.getExtras(), categories[0]);
                    break;
                case "gb.cydatra.category.FOREGROUND":
                    activeScreenCount.incrementAndGet();
                    break;
                case "gb.cydatra.category.BACKGROUND":
                    activeScreenCount.decrementAndGet();
                    break;
                default:
                    break;
            }
        }
        Timber.d("activeScreenCount %s", activeScreenCount.get());
    }
}
