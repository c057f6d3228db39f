/*
 * Debounced tap that opens the get-more-examples screen for LifeBasicCategory with 1 as the second
 * argument, like GetMoreExampleFourthClick.
 */
package app.example.handlers

import android.view.View
import com.belralin.chatgptassist.ui.example.ExampleActivity
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class GetMoreExampleThirdClick(private val lastClickTime: Ref.LongRef,private val activity: ExampleActivity): View.OnClickListener {
            override fun onClick(view: View) {
                val elapsed = System.currentTimeMillis() - lastClickTime.element
                lastClickTime.element = System.currentTimeMillis()
                // An ignored tap returns before navigation but has already moved the stamp to now.
                if (elapsed < Constants.INTERVAL_TIME) {
                    return
                }
                activity.jumpToGetMoreExampleActivity(LifeBasicCategory.INSTANCE,1)
            }
        }
