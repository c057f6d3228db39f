/*
 * Image result carrying a Throwable alongside the optional drawable and request.
 */
package app.imagerequest

import android.graphics.drawable.Drawable

internal data class ErrorResult(
    override val drawable: Drawable?,

    override val request: JumpTarget,

    val throwable: Throwable
) : ImageResult()
