/*
 * Adapts five MainActivity static handlers to one Kotlin one-argument function type. The index
 * fixed at construction picks both the handler and the cast applied to the incoming argument.
 */
package com.belralin.chatgptassist.ui.main;

import kotlin.jvm.functions.Function1;

import storage.DefaultHolder;
import storage.EmptyHolder;

public final class MainActivityDispatcher implements Function1 {
    public final int index;
    public final MainActivity activity;

    public MainActivityDispatcher(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object predecessor) {
        // Any index outside 0 to 3 falls to the default branch, so the argument must then be a
        // DefaultHolder or the cast throws ClassCastException.
        switch(index) {
            case 0:
                return MainActivity.onBooleanResult(activity, (Boolean) predecessor);
            case 1:
                return MainActivity.onEmptyHolder(activity, (EmptyHolder) predecessor);
            case 2:
                return MainActivity.onToggleResult(activity, (Boolean) predecessor);
            case 3:
                return MainActivity.onIntegerResult(activity, (Integer) predecessor);
            default:
                return MainActivity.onDefaultHolder(activity, (DefaultHolder) predecessor);
        }
    }
}
