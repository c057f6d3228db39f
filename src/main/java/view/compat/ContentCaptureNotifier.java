/*
 * Static helper that reports a whole list of view structures to a content capture session as
 * appeared views in one call.
 */
package view.compat;

import android.view.ViewStructure;
import android.view.contentcapture.ContentCaptureSession;

import java.util.List;

public abstract class ContentCaptureNotifier {

    public static void notifyViewsAppeared(
            ContentCaptureSession session, List<ViewStructure> structures) {
        session.notifyViewsAppeared(structures);
    }
}
