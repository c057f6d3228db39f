/*
 * Collects settings through chained calls, each returning this same instance: network extras and
 * class-keyed bundles are passed on to the held zzeh object, and a string is kept in a field.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzeh;
import com.google.android.gms.ads.mediation.NetworkExtras;

public final class zzb {
    public final zzeh if__3 = new zzeh();
    public String for__3;

    public final zzb zzc(NetworkExtras networkExtras) {
        this.if__3.zzs(networkExtras);
        return this;
    }

    public final zzb zzb(Class cls, Bundle bundle) {
        this.if__3.zzo(cls, bundle);
        return this;
    }

    public final zzb zzd(Class cls, Bundle bundle) {
        this.if__3.zzr(cls, bundle);
        return this;
    }

    public final zzb zze(String str) {
        this.for__3 = str;
        return this;
    }
}
