/*
 * Builds, from any Context, a ComponentName naming WorkManager's SystemJobService under the
 * application context's package; ACCEPTED_FLAGS is fixed at 0 and holds no other state.
 */
package app.platform;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import androidx.work.Logger;

public final class SystemJobInfoConverter {
    public static final int ACCEPTED_FLAGS;
    public final ComponentName componentName;

    static {
        ACCEPTED_FLAGS = 0;
        Logger.tagWithPrefix("SystemJobInfoConverter");
    }

    public SystemJobInfoConverter(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.componentName = new ComponentName(applicationContext, SystemJobService.class);
    }
}
