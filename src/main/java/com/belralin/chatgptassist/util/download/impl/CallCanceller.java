/*
 * Packages cancellation of a Retrofit call as a Kotlin no-argument function returning Unit, so it
 * can be passed wherever such a callback is expected.
 */
package com.belralin.chatgptassist.util.download.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

public final class CallCanceller implements Function0 {
    public final int index;
    public final Call call;

    public CallCanceller(Call call, int index) {
        this.index = index;
        this.call = call;
    }

    @Override
    public final Object invoke() {
        // Both branches cancel the same call, so the index does not change the outcome.
        switch(index) {
            case 0:
                call.cancel();
                return Unit.INSTANCE;
            default:
                call.cancel();
                return Unit.INSTANCE;
        }
    }
}
