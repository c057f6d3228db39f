/*
 * Handles a dialog button press by dismissing the dialog and starting the Play services resolution
 * for errorCode. It requests a resolution PendingIntent and, when one exists, launches its
 * IntentSender through the result launcher, so the outcome arrives in that launcher's callback.
 */
package resolution

import android.app.Activity
import android.content.DialogInterface
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.GoogleApiAvailability
import androidx.activity.result.ActivityResultLauncher

class ErrorResolutionClickListener(
    private val playServicesApi: GoogleApiAvailability,
    private val activity: Activity,
    private val errorCode: Int,
    private val resolutionLauncher: ActivityResultLauncher<IntentSenderRequest>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val pendingIntent = playServicesApi.getErrorResolutionPendingIntent(
            activity,
            errorCode,
            0
        )
        // A null PendingIntent means no resolution is offered, so the dialog just closes.
        if (pendingIntent != null) {
            val intentSender = pendingIntent.intentSender
            val intentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
            resolutionLauncher.launch(intentSenderRequest)
        }
    }
}
