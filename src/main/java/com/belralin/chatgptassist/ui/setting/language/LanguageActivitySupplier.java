/*
 * Wraps three LanguageActivity factory methods as a Kotlin no-argument function, with the index
 * given at construction choosing which one each invoke calls.
 */
package com.belralin.chatgptassist.ui.setting.language;

import kotlin.jvm.functions.Function0;

public final class LanguageActivitySupplier implements Function0 {
    public final int index;
    public final LanguageActivity activity;

    public LanguageActivitySupplier(LanguageActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Every index except 0 and 1, negatives included, ends in createFallbackValue.
        switch(index) {
            case 0:
                return LanguageActivity.createPrimaryValue(activity);
            case 1:
                return LanguageActivity.createSecondaryValue(activity);
            default:
                return LanguageActivity.createFallbackValue(activity);
        }
    }
}
