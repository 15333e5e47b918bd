/*
 * Starts the app's own screens and hands contact actions to other apps through Android intents.
 * Home navigation goes through createHomeIntent, which picks a tablet or phone activity from a
 * boolean resource, and adds optional boolean extras for the target. Onboarding and splash are
 * started as the root of a fresh task. External actions (a link in a fixed app, dialer, email,
 * SMS) first check that some activity resolves the intent, and otherwise show an alert whose
 * single OK button only dismisses it.
 */
package app.intents;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import gb.cydatra.R;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.cydatra.ui.activity.home.TabletHomeActivity;
import gb.cydatra.ui.activity.onboarding.OnboardingActivity;
import gb.cydatra.ui.activity.splash.SplashActivity;

public class IntentNavigator {

    public void openHome(Context context, boolean toRegisterShop) {
        // Delegates with the registration-confirmation extra turned off.
        openHomeWithFlags(context, toRegisterShop, false);
    }

    public Intent createHomeIntent(Context context) {
        Resources resources = context.getResources();
        boolean tablet = resources.getBoolean(R.bool.tablet);
        Class<?> cls = tablet ? TabletHomeActivity.class : HomeActivity.class;
        return new Intent(context, cls);
    }

    public void openHomeWithFlags(Context context, boolean toRegisterShop, boolean toConfirmRegistration) {
        Intent intent = createHomeIntent(context);
        // Extras are added only when the flag is true, so false leaves the key absent rather than
        // storing false.
        if (toRegisterShop) {
            intent.putExtra("to_register_shop", true);
        }
        if (toConfirmRegistration) {
            intent.putExtra("to_confirm_registration", true);
        }
        context.startActivity(intent);
    }

    public void openOnboarding(Context context) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(268468224);
        // With the task cleared by these flags, the started activity is the only one in its task,
        // so Back cannot return to screens opened earlier.
        context.startActivity(intent);
    }

    public void openInViber(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Pinning the package limits resolution to that one app, so if it is not installed
        // resolveActivity returns null and the dialog is shown instead of any other viewer.
        intent.setPackage("com.viber.voip");
        // Checking resolveActivity first avoids the ActivityNotFoundException that startActivity
        // throws when nothing handles the intent.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            new AlertDialog.Builder(context).setMessage(R.string.has_not_application).setPositiveButton(R.string.ok, (dialog, which) -> {
                IntentNavigator.dismissViberDialog(dialog, which);
            }).show();
        }
    }

    public void dialPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call; the
        // number is concatenated unescaped, so a null phone becomes the text tel:null.
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            new AlertDialog.Builder(context).setMessage(R.string.has_not_application).setPositiveButton(R.string.ok, (dialog, which) -> {
                IntentNavigator.dismissPhoneDialog(dialog, which);
            }).show();
        }
    }

    public void sendEmail(Context context, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto URI limits handlers to apps that accept that scheme, usually
        // email clients.
        intent.setData(Uri.parse("mailto:" + email));
        startIfHandled(context, intent);
    }

    public void sendSms(Context context, String number) {
        startIfHandled(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)));
    }

    /**
     * Starts the intent, or says in a dialog that no app can open it.
     */
    private static void startIfHandled(Context context, Intent intent) {
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            new AlertDialog.Builder(context).setMessage(R.string.has_not_application).setPositiveButton(R.string.ok, (dialog, which) -> {
                dialog.dismiss();
            }).show();
        }
    }

    public void openSplash(Context context, boolean afterLogout) {
        Intent intent = new Intent(context, SplashActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(268468224);
        if (afterLogout) {
            intent.putExtra("after_logout", true);
        }
        context.startActivity(intent);
    }
    private static void dismissViberDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissPhoneDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
