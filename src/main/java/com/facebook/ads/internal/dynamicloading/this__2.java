/*
 * Invocation handler whose behaviour is fixed by the mode given at construction. Mode 0 records
 * invoked methods on a break__2 target; any other mode forwards each call reflectively to a
 * PagingSourceLoader target. The target is cast on every call, so a mode that does not match the
 * target's type fails with ClassCastException.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import paging.PagingSourceLoader;

public final class this__2 implements InvocationHandler {
    public final int if__3;
    public final Object for__3;

    public this__2(Object target, int mode) {
        this.if__3 = mode;
        this.for__3 = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // break__2 builds its handler with mode 0, which sends its proxies down the recording
        // path.
        switch (this.if__3) {
            case 0:
                // Records the last method called on the proxy, except toString
                if (!"toString".equals(method.getName())) {
                    ((break__2) this.for__3).if__3 = method;
                }
                // Only the method itself matters here, so the call's result is always null.
                return null;
            default:
                // Forwards the call to the same method as loaded by the loader's class loader
                PagingSourceLoader loader = (PagingSourceLoader) this.for__3;
                // Resolving the declaring class by name through this loader finds the copy of the
                // interface that this loader sees, which can differ from the proxy's copy when two
                // class loaders are involved.
                ClassLoader classLoader = PagingSourceLoader.class.getClassLoader();
                try {
                    Class<?> targetClass =
                            Class.forName(method.getDeclaringClass().getName(), true, classLoader);
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    // getDeclaredMethod only searches methods declared directly on that class, and
                    // it matches the exact parameter types of the proxied method.
                    return targetClass.getDeclaredMethod(method.getName(), parameterTypes)
                            .invoke(loader, args);
                } catch (InvocationTargetException e) {
                    // Unwraps the target's own exception so the caller sees it as if the method
                    // had been called directly.
                    throw e.getTargetException();
                } catch (ReflectiveOperationException e) {
                    // Other reflection failures, such as a missing class or method, are rethrown
                    // unchecked with the method named in the message.
                    throw new RuntimeException("Reflection failed for method " + method, e);
                }
        }
    }
}
