package api

import com.belralin.chatgptassist.util.MyMMKV

/** The chat service and the Authorization value its requests carry. */
object ServiceHolder {
    val instance = lazy { RetrofitClient.createService(OpenAiService::class.java) }

    fun apiKey(): String = MyMMKV.openAiToken
}
