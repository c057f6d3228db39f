package api

import retrofit2.Call

/** Cancels [call] when the answer flow is closed. */
class CallAwaiter(private val call: Call<*>) : () -> Unit {
    override fun invoke() = call.cancel()
}
