/*
 * Provides a shared singleton no-argument function that returns whatever StringDecoder.decode
 * yields for two new empty byte arrays, computed again on every invoke.
 */
package com.belralin.chatgptassist.util.download.impl;

import strings.StringDecoder;

import kotlin.jvm.functions.Function0;

public final class EmptyDigestSupplier implements Function0 {
    public static final EmptyDigestSupplier INSTANCE = new EmptyDigestSupplier();

    @Override
    public final Object invoke() {
        byte[] data = new byte[0];
        byte[] bytes = new byte[0];
        return StringDecoder.decode(data, bytes);
    }
}
