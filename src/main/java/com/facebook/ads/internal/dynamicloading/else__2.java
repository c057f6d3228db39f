/*
 * Backs proxies that let callers keep using the API when the real implementation is unavailable.
 * Object-returning calls get an empty string, the proxy itself, or a new proxy sharing this
 * handler, so chained calls keep working. Along the way, the handler records listener
 * registrations, links from returned proxies to the instance that produced them, and links from
 * proxies to Ad arguments. Void calls on listed methods hand the instance and the ad map to
 * DynamicLoaderFallback.reportError. All other primitive calls get that type's zero value.
 */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class else__2 implements InvocationHandler {
    public final ArrayList try__3;
    public final ArrayList goto__3;
    /**
     * Ad lookup table filled by invoke and passed to reportError, keyed by returned proxies or by
     * the second argument of the two special methods.
     */
    public final HashMap for__3;
    public final ArrayList else__3;
    /**
     * Maps a proxy to the instance that produced it; the listener branch reads it to find the key
     * for a registered listener.
     */
    public final HashMap case__2;
    public final Method break__3;
    public final Method this__3;
    public final ArrayList new__3;
    public final ArrayList if__3;

    /**
     * Keeps the given lists and maps by reference, so entries added here are visible to whoever
     * passed them in, and their later changes are seen here.
     */
    public else__2(
            ArrayList voidListenerMethods,
            HashMap adsByProxy,
            ArrayList voidAdMethods,
            ArrayList adListenerMethods,
            HashMap proxyToTarget,
            ArrayList nativeAdMethods,
            ArrayList adMethods,
            Method loadAdMethod,
            Method showAdMethod) {
        this.if__3 = voidListenerMethods;
        this.for__3 = adsByProxy;
        this.new__3 = voidAdMethods;
        this.try__3 = adListenerMethods;
        this.case__2 = proxyToTarget;
        this.else__3 = nativeAdMethods;
        this.goto__3 = adMethods;
        this.this__3 = loadAdMethod;
        this.break__3 = showAdMethod;
    }

    // Fallback handler: returns defaults and keeps track of ads and listeners passed through the proxies
    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object instance, Method method, Object[] args) {
        Object proxy;
        // void.class counts as primitive, so void methods skip this branch and reach the Void.TYPE
        // check below.
        if (!method.getReturnType().isPrimitive()) {
            if (method.getReturnType().equals(String.class)) {
                // String is a final class and cannot be proxied, so an empty string is returned
                // instead.
                return "";
            }
            // Calls returning the instance's own interface chain back to it; others get a new fallback proxy
            if (method.getReturnType().equals(instance.getClass().getInterfaces()[0])) {
                proxy = instance;
            } else {
                proxy = Proxy.newProxyInstance(
                        DynamicLoaderFallback.class.getClassLoader(),
                        new Class[] {method.getReturnType()},
                        this);
            }
            // On the first listener-method match, args[0] is stored as the AdListener under the
            // object that case__2 maps this instance to; the loop then stops.
            Iterator listenerIterator = this.try__3.iterator();
            while (true) {
                if (listenerIterator.hasNext()) {
                    if (DynamicLoaderFallback.equalsMethods(method, (Method) listenerIterator.next())) {
                        DynamicLoaderFallback.sApiProxyToAdListenersMap.put(
                                this.case__2.get(instance), (AdListener) args[0]);
                        break;
                    }
                } else {
                    break;
                }
            }
            // Each match records that the proxy returned from this call came from this instance,
            // so a later listener registration on that proxy can be traced back.
            ArrayList nativeMethods = this.else__3;
            HashMap proxyMap = this.case__2;
            Iterator nativeIterator = nativeMethods.iterator();
            while (true) {
                if (!nativeIterator.hasNext()) {
                    break;
                } else if (DynamicLoaderFallback.equalsMethods(method, (Method) nativeIterator.next())) {
                    proxyMap.put(proxy, instance);
                }
            }
            // For every matching method, each Ad among the arguments is mapped from the returned
            // proxy. With several Ad arguments, the last one wins because put replaces the earlier
            // entry.
            HashMap adMap = this.for__3;
            Iterator adIterator = this.goto__3.iterator();
            while (true) {
                if (adIterator.hasNext()) {
                    if (DynamicLoaderFallback.equalsMethods(method, (Method) adIterator.next())) {
                        for (Object arg : args) {
                            if ((arg instanceof Ad)) {
                                adMap.put(proxy, (Ad) arg);
                            }
                        }
                    }
                } else {
                    break;
                }
            }
            // These two methods are expected to take an Ad first and a key second; args[1] becomes
            // the key for the Ad in args[0].
            if (DynamicLoaderFallback.equalsMethods(method, this.this__3)) {
                adMap.put(args[1], (Ad) args[0]);
            }
            if (DynamicLoaderFallback.equalsMethods(method, this.break__3)) {
                adMap.put(args[1], (Ad) args[0]);
            }
            // Returning the proxy after the bookkeeping lets the caller's chained calls continue
            // on an object the maps already know.
            return proxy;
        } else if (method.getReturnType().equals(Void.TYPE)) {
            // A matching void method only stops this loop when reportError returns true; otherwise
            // the remaining methods are still compared.
            Iterator voidListenerIterator = this.if__3.iterator();
            while (voidListenerIterator.hasNext()) {
                if (DynamicLoaderFallback.equalsMethods(method, (Method) voidListenerIterator.next()) &&
                        DynamicLoaderFallback.reportError(instance, this.for__3))
                    break;
            }
            // Runs whatever the first loop found, so one call can trigger reportError through both
            // lists.
            Iterator voidAdIterator = this.new__3.iterator();
            while (voidAdIterator.hasNext()) {
                if (DynamicLoaderFallback.equalsMethods(
                                method, (Method) voidAdIterator.next()) &&
                        DynamicLoaderFallback.reportError(instance, this.for__3))
                    break;
            }
            // The proxy machinery accepts null as the result of a void method.
            return null;
        } else {
            // Default value of the primitive return type
            return Array.get(Array.newInstance(method.getReturnType(), 1), 0);
        }
    }
}
