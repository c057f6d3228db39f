/*
 * Stateless one-call wrappers around Android platform APIs: view translation values under the
 * "android:text" key, media-metrics track-change event builders, package checksum requests, render
 * effects on a RenderNode and expedited jobs. Builder methods change the passed builder in place
 * and return nothing, so callers still build it themselves.
 */
package app.platform;

import android.app.job.JobInfo;
import android.content.pm.PackageManager;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.media.metrics.TrackChangeEvent;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import com.google.android.gms.internal.ads.zzatu;
import com.google.android.gms.internal.ads.zzaxt;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class ViewTranslationHelper {
    /**
     * Reads the value under "android:text", the same key setTranslationText writes, so both sides
     * of a translation exchange agree on it.
     */
    public static TranslationResponseValue getTranslationText(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }

    public static ViewTranslationRequest.Builder createTranslationRequestBuilder(AutofillId autofillId, long j) {
        return new ViewTranslationRequest.Builder(autofillId, j);
    }

    public static void setTrackStateActive(TrackChangeEvent.Builder builder) {
        // Passing 1 here and 0 in setTrackStateInactive selects the platform's track-state on and
        // off values.
        builder.setTrackState(1);
    }

    public static void requestPackageChecksums(PackageManager packageManager, String str, ArrayList arrayList, zzaxt callback)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Passes false to leave split APKs out and 8 as the required checksum types; results
        // arrive later through the callback, and an uninstalled package name raises
        // NameNotFoundException.
        packageManager.requestChecksums(str, false, 8, arrayList, callback);
    }

    public static void applyRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void setTranslationText(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        builder.setValue("android:text", translationRequestValue);
    }

    public static void setTrackStateInactive(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    public static void applyTrackChangeReason(TrackChangeEvent.Builder builder, int i) {
        builder.setTrackChangeReason(i);
    }

    public static void doNothing() {
    }

    public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setContainerMimeType(str);
    }

    public static void markExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void requestPackageChecksums(PackageManager packageManager, String str, ArrayList arrayList, zzatu callback)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Sends the same request as the zzaxt overload; only the callback type differs.
        packageManager.requestChecksums(str, false, 8, arrayList, callback);
    }
}
