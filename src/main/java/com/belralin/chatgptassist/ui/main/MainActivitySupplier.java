/*
 * Wraps three MainActivity factory methods as a Kotlin no-argument function, with the index chosen
 * at construction selecting which one runs on each invoke.
 */
package com.belralin.chatgptassist.ui.main;

import kotlin.jvm.functions.Function0;

public final class MainActivitySupplier implements Function0 {
    public final int index;
    public final MainActivity activity;

    public MainActivitySupplier(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0 and 1, including negative ones, calls createFallbackValue.
        switch(index) {
            case 0:
                return MainActivity.createPrimaryValue(activity);
            case 1:
                return MainActivity.createSecondaryValue(activity);
            default:
                return MainActivity.createFallbackValue(activity);
        }
    }
}
