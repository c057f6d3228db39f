/*
 * Checks three pieces of image-job code under Robolectric: copying a generated file into the app's
 * picture folder, the daily free-image count kept in MyMMKV, and when checkDailyImageLimit runs
 * its wait callback. The tests share MyMMKV's stored count and day, so each test sets the count it
 * relies on before acting.
 */
package com.belralin.chatgptassist.ui.chatpicture

import android.os.Environment
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.util.MyMMKV
import com.blankj.utilcode.util.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatPictureJobsTest {
    @Test
    fun anImageIsSavedToAFileInTheAppsPictureFolder() {
        // The source holds four known bytes, so the copy can be checked byte for byte.
        val cached = File(Utils.getApp().cacheDir, "generated").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }

        // The non-null assertion turns a null result into a test failure.
        val saved = saveImageFile("picture", "png", cached)!!

        // The expected place is a folder named after the app under the public DCIM directory,
        // holding the file as name.extension.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            Utils.getApp().getString(R.string.app_name))
        assertEquals(File(folder, "picture.png"), saved)
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), saved.readBytes())
    }

    @Test
    fun theDailyLimitReachedRefusesANewImage() {
        // Setting the stored day to today's yyyyMMdd number keeps the count from being read as a
        // past day's.
        MyMMKV.setCreateImageTimeCycle(SimpleDateFormat("yyyyMMdd").format(Date()).toInt()) // the count is today's
        MyMMKV.setOneDayCreateImageNumberForTimes(0)
        assertTrue(MyMMKV.canCreateImage())

        // Starting from zero, this raises the count to exactly the limit.
        MyMMKV.changeCreateImageNumber(MyMMKV.FREE_IMAGES_A_DAY)

        assertFalse(MyMMKV.canCreateImage())
        assertEquals(2, MyMMKV.nowCreateImageState())
    }

    @Test
    fun fromTheFourthImageOfTheDayTheWaitCallbackRuns() {
        var waited = 0
        for (count in listOf(2, 3)) { // made today: the third image asked for, then the fourth
            // The coroutine runs on this thread until it first suspends, and cancel ends it there,
            // so each pass has run the callback or not before the next begins.
            MyMMKV.setOneDayCreateImageNumberForTimes(count)
            // Runs up to the wait that follows the callback, then stops there.
            GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
                checkDailyImageLimit { waited++ }
            }.cancel()
        }
        // Count 2 leaves the callback unrun and count 3 runs it once, so the total is 1.
        assertEquals(1, waited)
    }
}
