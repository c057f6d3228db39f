/*
 * Requests image generation and turns the answer into a flow of ImageJSON values.
 * ImageCreationHandler opens a callbackFlow, wraps its producer scope in a ChatEventSink and runs
 * receiveImageCreations. That function signs the ImageCreation, enqueues it on the shared service
 * and waits through AppConfig.awaitCall. ImageCallback handles the reply on an IO coroutine of the
 * same scope: a successful body goes to parserResponse, which sends each image or reports an
 * error; a failed status goes to ChatMessageErrorBodyParser.
 */
package api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belralin.chatgptassist.retrofit.dataClass.OpenAIError
import com.belralin.chatgptassist.retrofit.dataClass.image.ImageCreation
import com.belralin.chatgptassist.retrofit.dataClass.image.ImageJSON
import com.belralin.chatgptassist.retrofit.dataClass.image.ListImageJSON
import com.belralin.chatgptassist.retrofit.help.ChatMessageErrorException
import com.belralin.chatgptassist.retrofit.help.CreateImageContentPolicy
import com.belralin.chatgptassist.retrofit.help.ParseOctetStreamGarbled
import com.belralin.chatgptassist.retrofit.help.TokenOverFlow
import config.AppConfig
import events.ChatEventSink
import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletionChunk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import signing.RequestSigner
import strings.StringDecoder

/** Asks the image server for [imageCreation]'s images and emits each one it answers. */
class ImageCreationHandler(private val imageCreation: ImageCreation) {
    /**
     * Each image sent into the callbackFlow's channel is re-emitted to the collector through
     * emitAll, so collection lasts as long as that flow.
     */
    suspend operator fun invoke(collector: FlowCollector<ImageJSON>) =
        collector.emitAll(callbackFlow { ChatEventSink(this).receiveImageCreations(imageCreation) })
}

/**
 * Reads the image answer: a 2xx body as text, its images emitted, then the flow ends; else the
 * error body. (CachedBodyLoader, which also reads a gzipped body, needs storage.StoragePaths.)
 */
class ImageCallback(private val callback: ChatEventSink<ImageJSON>, private val gson: Gson) : Callback<ResponseBody> {
    /**
     * Work moves onto a coroutine in the sink's scope because parserResponse suspends while
     * sending into the channel, and Retrofit's callback cannot suspend.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        callback.sink.launch(Dispatchers.IO) {
            if (response.isSuccessful) {
                // badEncrypted is false here, so a body that is not an image list is reported from
                // its error detail and never as ParseOctetStreamGarbled.
                callback.parserResponse(gson, response.body()!!.string(), false)
                callback.report(null)
            } else {
                @Suppress("UNCHECKED_CAST") // it only closes the flow
                ChatMessageErrorBodyParser(callback.sink as ProducerScope<ChatCompletionChunk>, gson, response)
            }
        }
    }

    /**
     * A transport failure is reported with its throwable, and no body is parsed.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) = callback.report(t)
}

/**
 * Builds the same kind of signed request as sendChatCompletion but calls generateImage. When
 * imageCreation.model is null, a model name from StringDecoder is used instead.
 */
suspend fun ChatEventSink<ImageJSON>.receiveImageCreations(imageCreation: ImageCreation){
    val gson= GsonBuilder().create()
    val sendJson = RequestSigner.encryptBody(imageCreation)
    val mediaType: MediaType? =StringDecoder.decode(byteArrayOf(), byteArrayOf()).toMediaTypeOrNull()
    val requestBody = sendJson.toRequestBody(mediaType)
    val chatService = ServiceHolder.instance.value
    val authToken: String = ServiceHolder.apiKey()
    val call = chatService.generateImage(
        authToken,
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        imageCreation.model?:StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        requestBody
    )
    call.enqueue(ImageCallback(this,gson))
    AppConfig.awaitCall(this, CallAwaiter(call))
}

// Emits every generated image; if the body is no image list, reports the error it describes instead.
suspend fun ChatEventSink<ImageJSON>.parserResponse(gson:Gson, message:String, badEncrypted: Boolean){
    // Any exception in the try, whether a JSON error or the one thrown for an empty list, falls to
    // the catch, which rereads the same message as OpenAIError.
    try {

        val listImageJSON=gson.fromJson(message,ListImageJSON::class.java)
        listImageJSON.data.let {
            // A missing or empty data list is turned into a thrown exception, so it takes the same
            // error path as an unparsable body.
            if(it.isNullOrEmpty()){
                val error=Exception(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
               throw error
            }
            it.forEach{image->
                sink.send(ImageJSON(image.b64JSON,image.revisedPrompt))
            }
        }
        return
    } catch (e: Exception) {
        // The first three detail checks each run on their own, before the final choice below.
        val openAIError=gson.fromJson(message,OpenAIError::class.java)
        if (openAIError.detail?.toString()?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true){
            report(ChatMessageErrorException(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
        if (openAIError.detail?.toString()?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true){
            report(ChatMessageErrorException(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
        if (openAIError.detail?.toString()?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true){
            report(TokenOverFlow(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
        // This if/else always reports once: the content-policy error carrying the detail's
        // message, else the garbled-body error when badEncrypted is set, else a plain Exception.
        if (openAIError.detail?.toString()?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true){
            report(CreateImageContentPolicy("${openAIError.detail?.message}"))
        }else if (badEncrypted){
            report(ParseOctetStreamGarbled(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }else{
            // With a null detail, the message becomes the text "null", because toString is called
            // on a nullable value.
            report(Exception(openAIError.detail?.message.toString()))
        }
    }
}
