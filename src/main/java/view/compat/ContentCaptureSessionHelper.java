/*
 * Static pass-through helpers for a content capture session. Each method forwards its arguments
 * unchanged to the session method of the same name and returns its result, if any. Together they
 * create structures and ids for real or virtual views and report appearance, text changes and
 * disappearance.
 */
package view.compat;

import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public abstract class ContentCaptureSessionHelper {

    public static void notifyViewTextChanged(
            ContentCaptureSession session, AutofillId id, CharSequence text) {
        session.notifyViewTextChanged(id, text);
    }

    public static void notifyViewsDisappeared(
            ContentCaptureSession session, AutofillId id, long[] ids) {
        session.notifyViewsDisappeared(id, ids);
    }

    public static ViewStructure newViewStructure(ContentCaptureSession session, View view) {
        return session.newViewStructure(view);
    }

    /**
     * The virtual id distinguishes a child under parentId; the returned id can then be passed to
     * notifyViewTextChanged or notifyViewsDisappeared.
     */
    public static AutofillId newAutofillId(
            ContentCaptureSession session, AutofillId parentId, long virtualId) {
        return session.newAutofillId(parentId, virtualId);
    }

    public static ViewStructure newVirtualViewStructure(
            ContentCaptureSession session, AutofillId parentId, long virtualId) {
        return session.newVirtualViewStructure(parentId, virtualId);
    }

    public static void notifyViewAppeared(
            ContentCaptureSession session, ViewStructure structure) {
        session.notifyViewAppeared(structure);
    }
}
