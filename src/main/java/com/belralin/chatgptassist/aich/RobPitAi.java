/*
 * Bridges Java to the native library aich, which is loaded when the class initializes. init stores
 * the context and data in static fields exposed through the kept getters, then passes the app's
 * versionCode to native initSdk. doCheck forwards to native check and ignores its result. Manager
 * is an InvocationHandler for dynamic proxies: it hands each single-argument call to native pass
 * with its stored key, extra and transactionId when type is 0, or to passMore with its type
 * otherwise. It always returns null.
 */
package com.belralin.chatgptassist.aich;

import android.content.Context;

import androidx.annotation.Keep;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

@Keep
public class RobPitAi {

    static {
        System.loadLibrary("aich");
    }

    public static Context sContext;
    public static Object sData;

    public static void init(Context context, Object data) {
        sContext = context;
        sData = data;
        int versionCode = 0;
        // If the package lookup throws for any reason, versionCode stays 0 and initSdk still runs.
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Throwable t) {
        }
        initSdk(context, versionCode);
    }

    @Keep
    public static Context getContext() {
        return sContext;
    }

    @Keep
    public static Object getData() {
        return sData;
    }


    /**
     * 初始化SDK
     *
     * @param context     Android Context
     * @param versionCode APP versionCode
     */
    public static native boolean initSdk(Context context, int versionCode);

    public static void doCheck(String methods, Object data) {
        check(methods, data);
    }

    public static native boolean check(String methods, Object data);

    public static native boolean pass(String methods, Object data, String extra, String transactionId);

    public static native boolean passMore(int type, Object times);

    public static native boolean learn();

    public static native String takeKey(long who, String value);

    @Keep
    public static class Manager implements InvocationHandler {
        private int type;
        private String key;
        private String extra;
        private String transactionId;

        public Manager(int type, String key, String extra, String transactionId) {
            this.type = type;
            this.key = key;
            this.extra = extra;
            this.transactionId = transactionId;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Calls with no arguments or with more than one argument reach neither native method.
            if (type != 0) {
                if (args != null && args.length == 1) {
                    RobPitAi.passMore(type, args[0]);
                }
            } else {
                if (args != null && args.length == 1) {
                    RobPitAi.pass(key, args[0], extra, transactionId);
                }
            }
            return null;
        }
    }
}
