/*
 * Suspending wrapper that passes routeKey straight to navigateAndTrack.
 */
package app.splash

import com.belralin.chatgptassist.ui.SplashActivity

suspend fun SplashActivity.navigateSplashRoute(routeKey: String) {
    navigateAndTrack(routeKey)
}
