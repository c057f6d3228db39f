// Stand-in for androidx.window.sidecar.SidecarDisplayFeature: the sidecar API is provided by the
// device, and no registry serves it. Holds a feature's type and bounds, as its callers read them.
package androidx.window.sidecar;

import android.graphics.Rect;

public final class SidecarDisplayFeature {
    public static final int TYPE_FOLD = 1;

    private final int type;
    private final Rect rect;

    public SidecarDisplayFeature(int type, Rect rect) {
        this.type = type;
        this.rect = rect;
    }

    public int getType() {
        return type;
    }

    public Rect getRect() {
        return rect;
    }
}
