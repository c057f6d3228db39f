/*
 * Shows a loaded consent form over an activity and reports back through FormCallback.
 */
package app.consent;

import android.app.Activity;

public interface ConsentFormShower{ void show(Activity activity, FormCallback cb);}
