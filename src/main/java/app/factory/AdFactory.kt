package app.factory

import app.ads2.InterstitialAdManager
import app.ads2.Observer

/** Makes the app's ad managers. */
object AdFactory {
    fun createInterstitialAd(callback: Observer, adUnitId: String) = InterstitialAdManager(callback, adUnitId)
}
