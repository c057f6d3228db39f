/*
 * Groups per-request image settings into one immutable value: cache keys and policies, sizing,
 * precision, bitmap config, hardware and conversion flags, and the placeholder, error and fallback
 * drawables. As a data class, a variant with one field changed comes from copy().
 */
package app.imagerequest

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.transition.TransitionFactory
import CoroutineLaunchers.ChatLoadLambda
import coil.request.CachePolicy
import coil.size.Precision

internal data class RequestOptions(
    val transformations: ChatLoadLambda,
    val parameters: ChatLoadLambda,
    val memoryCacheKey: ChatLoadLambda,
    val diskCacheKey: ChatLoadLambda,
    val sizeResolver: TransitionFactory,
    val precision: Precision,
    val bitmapConfig: Bitmap.Config,
    val allowConversionToBitmap: Boolean,
    val allowHardware: Boolean,
    val placeholder: Drawable?,
    val error: Drawable?,
    val fallback: Drawable?,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy
)
