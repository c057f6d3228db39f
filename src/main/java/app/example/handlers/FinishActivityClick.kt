package app.example.handlers

import analytics.AnalyticsLogger
import android.view.View
import com.belralin.chatgptassist.ui.example.ExampleActivity
import kotlin.jvm.internal.Ref

class FinishActivityClick(private val lastClickTime: Ref.LongRef, private val activity: ExampleActivity) : View.OnClickListener {
            override fun onClick(view: View) {
                val elapsed = System.currentTimeMillis() - lastClickTime.element
                lastClickTime.element = System.currentTimeMillis()
                if (elapsed < 300L) {
                    return
                }
                AnalyticsLogger.logName(activity::class.java.simpleName)
                activity.finish()
            }
        }
