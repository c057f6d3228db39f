package app.exception

import android.os.Build
import errors.BaseStrategy

open class SuppressingStrategy : BaseStrategy {
  constructor() : super(0)

  constructor(ignored: Int) : super(0)

  /**
   * Adds [exception] to [cause]'s suppressed exceptions list.
   * When the known API level is below 19, the base implementation is used instead.
   *
   * @param cause the `Throwable` that will have [exception] added to its suppressed exceptions list
   * @param exception the `Throwable` to add to `cause`'s suppressed exceptions list
   */
  final override fun addSuppressedException(cause: Throwable, exception: Throwable) {
    SdkVersionHolder.sdkVersion.let { apiVersion ->
      if (apiVersion != null && apiVersion < Build.VERSION_CODES.KITKAT) {
        super.addSuppressedException(cause, exception)
      } else {
        cause.addSuppressed(exception)
      }
    }
  }
}
