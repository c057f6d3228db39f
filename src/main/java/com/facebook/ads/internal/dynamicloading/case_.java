/*
 * InitResult that always reports failure. getMessage builds its text on each call by passing the
 * stored Throwable to DynamicLoaderFactory.createErrorMessage.
 */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.AudienceNetworkAds;

public final class case_ implements AudienceNetworkAds.InitResult {
    public final Throwable if__3;

    public case_(Throwable error) {
        this.if__3 = error;
    }

    @Override // com.facebook.ads.AudienceNetworkAds.InitResult
    public final boolean isSuccess() {
        return false;
    }

    @Override // com.facebook.ads.AudienceNetworkAds.InitResult
    public final String getMessage() {
        return DynamicLoaderFactory.createErrorMessage(this.if__3);
    }
}
