/*
 * Callback interface that hands one Bundle result to its implementer.
 */
package app.ipc;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {
    void onResult(Bundle bundle);
}
