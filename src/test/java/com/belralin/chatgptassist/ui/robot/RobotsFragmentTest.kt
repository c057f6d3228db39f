package com.belralin.chatgptassist.ui.robot

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import zlc.season.butterfly.ButterflyCore
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.util.MyMMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RobotsFragmentTest {
    /** Hosts the robots tab. */
    class Host : FragmentActivity()

    /** Stands where the chat's hidden route leads. */
    class Target : Activity()

    /** Shows the robots tab in [host] and lays out its list. */
    private fun showRobots(host: Host): RecyclerView {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, RobotsFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.findViewById<RecyclerView>(R.id.rc_robot)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return list
    }

    @Test
    fun listsTheRobotsAndATapSendsTheChatRequest() {
        ButterflyCore.routes[""] = Target::class.java
        // An interstitial was shown a moment ago, so the tap goes straight on (no ad in between).
        MyMMKV.interstitialAdAndNativeAdTimeControl = System.currentTimeMillis()
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val list = showRobots(host)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.talk_type)!!.text.toString() }
        assertEquals(9, list.adapter!!.itemCount)
        assertEquals("Robot title cat", titles[0])

        // A tap on the cat robot (type 7) sends the chat request. Its extras' keys are hidden (all ""), so
        // only the last one stays: isAutoIn 1 (the image request's last is 5); the robot's type is lost.
        list.getChildAt(0).findViewById<android.view.View>(R.id.start_img)!!.performClick()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(Target::class.java.name, opened.component!!.className)
        assertEquals(setOf(""), opened.extras!!.keySet())
        assertEquals(1, opened.extras!!.get(""))
    }

    @Test
    fun withNoInterstitialLoadedATapGoesOnToTheChatRequest() {
        ButterflyCore.routes[""] = Target::class.java
        MyMMKV.setIsVip(false)
        // The last interstitial was long ago, so the tap asks the interstitial first; none loads here.
        MyMMKV.interstitialAdAndNativeAdTimeControl = 0L
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val list = showRobots(host)
        list.getChildAt(0).findViewById<android.view.View>(R.id.start_img)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The interstitial's close callback runs the tap's own step: the chat request (last extra isAutoIn 1), not the image screen (5).
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(Target::class.java.name, opened.component!!.className)
        assertEquals(1, opened.extras!!.get(""))
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }

    @Test
    fun theNativeAdIsAskedForAndItsSkeletonGoesWhenNoneLoads() {
        MyMMKV.setIsVip(false)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        showRobots(host)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, host.findViewById<ViewGroup>(R.id.add_native_ad_robot)!!.childCount)
    }
}
