package app.ads;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;

/**
 * Topics 与 Measurement API 请求构建工具。
 */
public abstract class AdsRequests {

    /**
     * 创建新的 {@link GetTopicsRequest} 构建器。
     *
     * @return Topics 请求构建器。
     */
    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        // Each call returns a fresh builder, so settings never leak between requests.
        return new GetTopicsRequest.Builder();
    }

    /**
     * 为 Topics 请求设置 Ads SDK 名称。
     *
     * @param builder 请求构建器。
     * @return 返回自身以支持链式调用。
     */
    public static GetTopicsRequest.Builder applyAdsSdkName(GetTopicsRequest.Builder builder) {
        // The SDK name is a fixed string. The builder passed in is configured, and the result may
        // be chained.
        return builder.setAdsSdkName("com.google.android.gms.ads");
    }

    /**
     * 创建删除请求构建器，结果不被使用。
     */
    public static void newDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }

    /**
     * 空方法。
     */
    public static void noopFirst() {}

    /**
     * 空方法。
     */
    public static void noopSecond() {}
}
