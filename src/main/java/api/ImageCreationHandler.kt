package api

import app.billing.DefaultValueSupplier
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
import factory.LazyFactory
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import signing.RequestSigner
import strings.StringDecoder

suspend fun ChatEventSink<ImageJSON>.receiveImageCreations(imageCreation: ImageCreation){
    LazyFactory.register(DefaultValueSupplier(14))
    val gson= GsonBuilder().create()
    val sendJson = RequestSigner.encryptBody(imageCreation)
    val mediaType: MediaType? =StringDecoder.decode(byteArrayOf(), byteArrayOf()).toMediaTypeOrNull()
    val requestBody = sendJson.toRequestBody(mediaType)
    val chatService = ApiClient.service.value
    val authToken: String = ApiClient.authorization()
    val call = chatService.generateImage(
        authToken,
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        imageCreation.model?:StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        requestBody
    )
    call.enqueue(ChatCallback(this,gson,1))
    AppConfig.awaitResponse(this, CallWrapper(call,2))
}

// Emits every generated image; if the body is no image list, reports the error it describes instead.
suspend fun ChatEventSink<ImageJSON>.parserResponse(gson:Gson, message:String, badEncrypted: Boolean){
    try {

        val listImageJSON=gson.fromJson(message,ListImageJSON::class.java)
        listImageJSON.data.let {
            if(it.isNullOrEmpty()){
                val error=Exception(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
               throw error
            }
            it.forEach{image->
                messageFlow.emit(ImageJSON(image.b64JSON,image.revisedPrompt))
            }
        }
        return
    } catch (e: Exception) {
        val openAIError=gson.fromJson(message,OpenAIError::class.java)
        if (openAIError.detail?.toString()?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true){
            onError(ChatMessageErrorException(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
        if (openAIError.detail?.toString()?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true){
            onError(ChatMessageErrorException(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
        if (openAIError.detail?.toString()?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true){
            onError(TokenOverFlow(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
        if (openAIError.detail?.toString()?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true){
            onError(CreateImageContentPolicy("${openAIError.detail?.message}"))
        }else if (badEncrypted){
            onError(ParseOctetStreamGarbled(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }else{
            onError(Exception(openAIError.detail?.message.toString()))
        }
    }
}
