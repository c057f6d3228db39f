package app.runtime;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

/**
 * Android Activity utilities class.
 */
public abstract class ActivityUtils2 {

	/**
	 * Does nothing.
	 */
	public static void prepare() {
	}
	
	/**
	 * Makes this activity show over the lock screen.
	 */
	public static void showOverLockScreen(Activity activity) {
		// Needs API 27 or later; callers check the platform version first.
		activity.setShowWhenLocked(true);
	}

	/**
	 * Returns a class loader that looks up classes in the specified APK before delegating to the provided parent.
	 */
	public static DelegateLastClassLoader createClassLoader(String apkPath, ClassLoader parentLoader) {
		// Also needs API 27 or later.
		return new DelegateLastClassLoader(apkPath, parentLoader);
	}
}
