/*
 * Keeps a process-wide in-memory copy of the default sign-in account and options, loaded from
 * Storage when the single instance is first built. Reads return the cached values, while saves and
 * clears go to Storage first and then update the cache, all under the instance lock.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class zbn {
    public static zbn try__3;
    public final Storage if__3;
    public GoogleSignInAccount for__3;
    public GoogleSignInOptions new__3;

    public zbn(Context context) {
        Storage storage = Storage.getInstance(context);
        this.if__3 = storage;
        this.for__3 = storage.getSavedDefaultGoogleSignInAccount();
        this.new__3 = storage.getSavedDefaultGoogleSignInOptions();
    }

    /**
     * Builds the single instance once, from the application context so it does not hold the
     * caller's own context; later calls return it unchanged.
     */
    public static synchronized zbn zbc(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        zbn signInCache;
        synchronized (zbn.class) {
            if (try__3 == null) {
                try__3 = new zbn(applicationContext);
            }
            signInCache = try__3;
        }
        return signInCache;
    }

    public final synchronized GoogleSignInAccount zba() {
        return this.for__3;
    }

    public final synchronized GoogleSignInOptions zbb() {
        return this.new__3;
    }

    public final synchronized void zbe(GoogleSignInOptions googleSignInOptions, GoogleSignInAccount googleSignInAccount) {
        this.if__3.saveDefaultGoogleSignInAccount(googleSignInAccount, googleSignInOptions);
        this.for__3 = googleSignInAccount;
        this.new__3 = googleSignInOptions;
    }

    /**
     * Afterwards both getters return null until zbe is called again.
     */
    public final synchronized void zbd() {
        this.if__3.clear();
        this.for__3 = null;
        this.new__3 = null;
    }
}
