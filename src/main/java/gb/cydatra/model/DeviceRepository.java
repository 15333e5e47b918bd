/*
 * Supplies device and app facts for requests: a persistent device identifier, the app version
 * code, the OS name and version, the model, and Google Play services availability. The identifier
 * is not read from hardware. It is a random UUID created on first use and kept in preferences, and
 * every later call returns that stored value. Messaging tokens are requested asynchronously and
 * delivered through a callback.
 */
package gb.cydatra.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import device.DeviceInfo;

import gb.cydatra.model.modelInterfaces.IPreferencesRepository;

import java.util.UUID;

import messaging.MessageTokenProvider;

import support.MessageTokenCallback;

public class DeviceRepository {

    private final Context context;
    private final IPreferencesRepository preferencesRepository;

    public DeviceRepository(Context context,
                            IPreferencesRepository preferencesRepository) {
        this.context = context;
        this.preferencesRepository = preferencesRepository;
    }

    public String getIMEI() {
        // A null or empty stored value causes a new UUID to be generated and saved, so a cleared
        // preference yields a different identifier.
        String deviceId = preferencesRepository.getIMEI();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getIdFromDevice();
            saveIMEI(deviceId);
        }
        return deviceId;

    }

    public int getVersionCode() {
        PackageManager pm = context.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), 0);
            // If the app's own package cannot be found, the exception is swallowed and 0 is
            // returned.
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    public boolean isGoogleServicesNotAvailable() {
        // Any status other than SUCCESS, such as missing, disabled or needing an update, counts as
        // not available.
        return GoogleApiAvailability
                .getInstance()
                .isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS;

    }

    private String getIdFromDevice() {
        return UUID.randomUUID().toString();
    }

    public String getDeviceModel() {
        return DeviceInfo.getModel();
    }

    public void getMessageToken(MessageTokenCallback callback){
        // The result arrives later through the callback, not as a return value.
        MessageTokenProvider.requestToken(context,callback);
    }

    public String getOSType() {
        return "Android";
    }

    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public void saveIMEI(String deviceId) {
        preferencesRepository.setIMEI(deviceId);
    }

}
