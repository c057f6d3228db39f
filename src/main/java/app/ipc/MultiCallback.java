/*
 * Callback interface with four methods, each taking a Bundle that may be null.
 */
package app.ipc;

import android.os.Bundle;
import android.os.IInterface;

public interface MultiCallback extends IInterface {
    void onSecond(Bundle bundle);

    void onThird(Bundle bundle);

    void onFourth(Bundle bundle);

    void onFifth(Bundle bundle);
}
