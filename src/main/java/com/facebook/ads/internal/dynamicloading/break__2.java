/*
 * Creates proxies for any interface, all backed by one mode-0 this__2 handler. Calling a method on
 * such a proxy stores that method in the if__3 field, unless the method is toString, so a caller
 * can learn which method was invoked.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class break__2 {
    public Method if__3;
    public final this__2 for__3 =
            new this__2(this, 0);

    public final Object if__3(Class<?> cls) {
        return cls.cast(
                Proxy.newProxyInstance(
                        DynamicLoaderFallback.class.getClassLoader(),
                        new Class[] {cls},
                        this.for__3));
    }
}
