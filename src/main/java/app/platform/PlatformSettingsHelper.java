package app.platform;

import ipc.BinderHolder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.IBinder;

import androidx.compose.ui.platform.AndroidComposeView;

/**
 * Helper for platform configuration settings.
 * Provides reflection-free static methods to modify JobInfo, Configuration, Options, etc.
 */
public abstract class PlatformSettingsHelper {

    // JobInfo.Builder: require battery not low
    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    // JobInfo.Builder: require storage not low
    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    // Configuration: set color mode
    public static void setColorMode(Configuration config, int colorMode) {
        // Assigns the whole colorMode field, replacing any wide-gamut or HDR bits already set, not
        // merging with them.
        config.colorMode = colorMode;
    }

    // BitmapFactory.Options: set preferred color space
    public static void setPreferredColorSpace(BitmapFactory.Options opts, ColorSpace cs) {
        opts.inPreferredColorSpace = cs;
    }

    // AndroidComposeView: enable autofill support
    public static void enableImportantForAutofill(AndroidComposeView view) {
        view.setImportantForAutofill(1); // IMPORTANT_FOR_AUTOFILL_YES
    }

    // BinderHolder: get the underlying IBinder
    public static IBinder getBinderFrom(BinderHolder holder) {
        return holder.getBinder();
    }

    // NotificationChannel: get the GMS availability channel
    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        // This ID must match the one in createAvailabilityChannel. The result is null when no
        // channel with this ID exists.
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        // This only builds the channel object. It is not registered with any NotificationManager
        // here.
        return new NotificationChannel(
                "com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }
}
