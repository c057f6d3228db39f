package com.belralin.chatgptassist.ui.chatpicture

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import java.io.File
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chatlog.ChatLogger
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.database.openaimsg.AppDataBase
import com.belralin.chatgptassist.util.MyMMKV
import config.AppConfig
import org.junit.After
import zlc.season.butterfly.ButterflyCore
import com.belralin.chatgptassist.ui.pay.RevenueCatActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ChatPictureActivityTest {
    @Before
    fun setUp() {
        AppDataBase.instance = null
        ChatLogger.reset()
        AppConfig.baseUrl = StandInServer.url
        MyMMKV.setFirstUseCreatePicture(false)
        MyMMKV.setOneDayCreateImageNumberForTimes(0)
    }

    @After
    fun tearDown() {
        MyMMKV.setIsVip(false)
        MyMMKV.setOneDayCreateImageNumberForTimes(0)
    }


    /** Opens image conversation 7: the extras' keys are hidden (""), so one value stands for all four. */
    private fun openScreen() =
        Robolectric.buildActivity(ChatPictureActivity::class.java, Intent().putExtra("", 7)).setup().get()

    private fun send(activity: ChatPictureActivity, prompt: String) {
        activity.findViewById<EditText>(R.id.messageEditText)!!.setText(prompt)
        activity.findViewById<ImageView>(R.id.sendButton)!!.performClick()
    }

    /** The picture rows on screen: their text and their image view. */
    private fun pictureRows(activity: ChatPictureActivity): List<Pair<String, ImageView>> {
        val list = activity.findViewById<RecyclerView>(R.id.chatRecyclerView)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).mapNotNull { i ->
            val row = list.getChildAt(i)
            val text = row.findViewById<TextView>(R.id.text_revised_prompt) ?: return@mapNotNull null
            text.text.toString() to row.findViewById<ImageView>(R.id.img_show)!!
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: the preview's image is the generated one
    fun aPromptShowsTheImageTheServerMade() {
        MyMMKV.setIsVip(true) // test code only: a paid user may send
        val activity = openScreen()
        send(activity, "a red bicycle by the sea")
        waitFor { pictureRows(activity).any { (text, image) -> text == "a red bicycle by the sea" && image.drawable is BitmapDrawable } }

        val image = pictureRows(activity).first { it.first == "a red bicycle by the sea" }.second
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        assertEquals(StandInServer.pictureColor("a red bicycle by the sea", 0, 1), bitmap.getPixel(512, 512))
        assertEquals(1, MyMMKV.getOneDayCreateImageNumberForTimes())

        // A tap shows it large (through Picasso, whose provider Android would create; Robolectric doesn't).
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        image.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // a frame: the preview is laid out, Picasso fits the image to it
        assertTrue(activity.findViewById<android.view.View>(R.id.frame_layout_image_preview)!!.isShown)
        val preview = activity.findViewById<ImageView>(R.id.img_preview)!!
        // Picasso hands its results to the main thread in batches, 200 ms apart.
        waitFor { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); preview.drawable is BitmapDrawable }
        val shown = (preview.drawable as BitmapDrawable).bitmap
        assertEquals(StandInServer.pictureColor("a red bicycle by the sea", 0, 1), shown.getPixel(shown.width / 2, shown.height / 2))

        // Its download button saves it into the gallery folder.
        val row = image.parent as android.view.View
        row.findViewById<ImageView>(R.id.img_download)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith(activity.getString(R.string.Save_File_Success)) == true }
        val saved = File(ShadowToast.getTextOfLatestToast().removePrefix(activity.getString(R.string.Save_File_Success)))
        assertEquals(StandInServer.pictureColor("a red bicycle by the sea", 0, 1), BitmapFactory.decodeFile(saved.path).getPixel(512, 512))
    }

    @Test
    fun anErrorAnswerIsShownInTheImagesRow() {
        MyMMKV.setIsVip(true) // test code only: a paid user may send
        val activity = openScreen()
        // The server refuses an image prompt with no word in it.
        send(activity, "???")
        val refused = activity.getString(R.string.requestError)
        waitFor { pictureRows(activity).any { it.first == refused } }
        assertEquals(0, MyMMKV.getOneDayCreateImageNumberForTimes())
    }

    /** The day [daysAgo] days before today, as the image count's day is kept (yyyyMMdd). */
    private fun day(daysAgo: Int) =
        SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis() - daysAgo * 86_400_000L)).toInt()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun todaysImagesUsedUpShowThePanelWithoutACrash() {
        MyMMKV.setCreateImageTimeCycle(day(0))
        MyMMKV.setOneDayCreateImageNumberForTimes(MyMMKV.FREE_IMAGES_A_DAY)
        // An error on the main thread would stop the app: here it is kept to be seen.
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val activity = openScreen()
            // The state comes twice (the first value, then onResume): both show the panel after 2 s.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            assertEquals(activity.getString(R.string.token_Used_Up), ShadowToast.getTextOfLatestToast())
            val panel = activity.binding.badgeFrame!!
            assertTrue(panel.isShown)
            assertTrue(texts(panel).contains(activity.getString(R.string.free_times_have_been_used_up)))
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun aNewDayGivesTheImagesBack() {
        MyMMKV.setCreateImageTimeCycle(day(1))
        MyMMKV.setOneDayCreateImageNumberForTimes(MyMMKV.FREE_IMAGES_A_DAY)
        val activity = openScreen()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(activity.binding.badgeFrame!!.isShown)
        assertTrue(activity.binding.vipRemindLayout!!.isShown)
        assertEquals(MyMMKV.FREE_IMAGES_A_DAY, activity.chatViewModel.loadingFlow.value)
    }

    @Test
    fun aVipUserSeesNoReminderBar() {
        MyMMKV.setIsVip(true) // test code only: a paid user
        val activity = openScreen()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertFalse(activity.binding.vipRemindLayout!!.isShown)
        assertFalse(activity.binding.badgeFrame!!.isShown)
    }

    @Test
    fun aUserWithoutVipIsSentToTheSubscriptionPage() {
        ButterflyCore.routes[""] = RevenueCatActivity::class.java // the subscription page's route is hidden ("")
        try {
            val activity = openScreen()
            send(activity, "a red bicycle by the sea")
            assertEquals(RevenueCatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertTrue(pictureRows(activity).none { it.first == "a red bicycle by the sea" })
        } finally {
            ButterflyCore.routes.remove("")
        }
    }

    @Test
    fun theFourthImageOfADayShowsAPleaseWaitToast() {
        MyMMKV.setIsVip(true) // test code only: a paid user may send
        MyMMKV.setCreateImageTimeCycle(day(0))
        MyMMKV.setOneDayCreateImageNumberForTimes(3) // three made today
        val activity = openScreen()
        send(activity, "a red bicycle by the sea")
        val waits = listOf(R.string.toast_create_image_wait_1, R.string.toast_create_image_wait_2, R.string.toast_create_image_wait_3,
            R.string.toast_create_image_wait_4, R.string.toast_create_image_wait_5).map { activity.getString(it) }
        waitFor { ShadowToast.getTextOfLatestToast() in waits }
        waitFor { activity.chatViewModel.pendingState.value != -1 } // the request ends within this test
    }
}
