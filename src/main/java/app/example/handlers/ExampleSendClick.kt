/*
 * Handles a debounced tap on an example text view in ExampleActivity and sends it one of two ways.
 * When jumpMainACType equals a decoded value and the attach text is longer than one character, it
 * logs the example, passes a ChatLaunchAction to showAd and collects the activity's result flow.
 * Otherwise it logs a differently built label and opens the edit screen with the attach text.
 */
package app.example.handlers

import analytics.AnalyticsLogger
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belralin.chatgptassist.ui.example.ExampleActivity
import com.belralin.chatgptassist.ui.example.ExampleTextView
import com.belralin.chatgptassist.util.ExampleType
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class ExampleSendClick(private val lastClickTime: Ref.LongRef,private val textView: ExampleTextView,private val activity: ExampleActivity): View.OnClickListener {
            override fun onClick(view: View) {
                val elapsed = System.currentTimeMillis() - lastClickTime.element
                lastClickTime.element = System.currentTimeMillis()
                if (elapsed < Constants.INTERVAL_TIME) {
                    return
                }
                val attachText = textView.attachText
                // Both conditions must hold: an attach text of 0 or 1 characters always takes the
                // edit branch, even when the type matches.
                if (textView.jumpMainACType == StringDecoder.decode(ByteArray(0),ByteArray(0)) && attachText.length > 1)  {
                    AnalyticsLogger.logExample(ExampleType.EXAMPLE_EXAMPLE_FRAGMENT,StringDecoder.decode(ByteArray(0),ByteArray(0))
                            + activity::class.java.simpleName + StringDecoder.decode(ByteArray(0),ByteArray(0)) + textView.text)
                    activity.showAd(ChatLaunchAction(activity,attachText))
                    activity.lifecycleScope.launchWhenCreated {
                        exampleResultCollector(activity,attachText)
                    }
                }else{
                    AnalyticsLogger.logExample(ExampleType.EXAMPLE_EXAMPLE_FRAGMENT,activity::class.java.simpleName +
                            StringDecoder.decode(ByteArray(0),ByteArray(0))
                            + textView.text)
                    activity.jumpToEditActivity(attachText)
                }
            }
        }
