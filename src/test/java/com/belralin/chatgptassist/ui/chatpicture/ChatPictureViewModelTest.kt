package com.belralin.chatgptassist.ui.chatpicture

import android.graphics.BitmapFactory
import android.os.Looper
import androidx.paging.PagingSource
import app.chat.messages.ChatMessageRepository
import com.belralin.chatgptassist.database.openaimsg.AppDataBase
import com.belralin.chatgptassist.ui.chat.ChatViewModelFactory
import com.belralin.chatgptassist.util.MyMMKV
import config.AppConfig
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ChatPictureViewModelTest {
    @Before
    fun setUp() {
        AppDataBase.instance = null
        AppConfig.baseUrl = StandInServer.url
        MyMMKV.setFirstUseCreatePicture(false)
        MyMMKV.setIsVip(true) // test code only: a paid user may send
    }

    @After
    fun tearDown() = MyMMKV.setIsVip(false)

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun rows(chatId: Int) = runBlocking {
        val page = ChatMessageRepository().createQuery(chatId).load(PagingSource.LoadParams.Refresh(null, 60, false))
        (page as PagingSource.LoadResult.Page).data
    }

    @Test
    fun aPromptGivesTheImageTheServerMade() {
        val model = ChatViewModelFactory(-1, 5, 7, 1).create(ChatPictureViewModel::class.java)
        val chat = model.getPageSize()
        waitFor { rows(chat).isNotEmpty() }
        model.handleError("a red bicycle")
        waitFor { rows(chat).any { it.tag.isNotEmpty() && it.offset == 1 } }
        val image = rows(chat).first { it.tag.isNotEmpty() && it.offset == 1 }
        val bitmap = BitmapFactory.decodeFile(File(image.tag).path)
        assertEquals(StandInServer.pictureColor("a red bicycle", 0, 1), bitmap.getPixel(512, 512))
    }
}
