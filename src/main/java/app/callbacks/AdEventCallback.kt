package app.callbacks

import app.ads2.Observer
import com.belralin.chatgptassist.ui.guide.GuidePagesActivity
import com.belralin.chatgptassist.util.MyMMKV
import strings.StringDecoder

/** The interstitial ad's callbacks for the screen [host] (kind 6: the guide pages). */
class AdEventCallback(val host: Any, val kind: Int) : Observer {
    /** The guide keeps whether its interstitial ad loaded. */
    override fun onResult(loaded: Boolean) {
        (host as GuidePagesActivity).interstitialAdLoadState = loaded
    }

    /** The guide's interstitial ad closed: note when, and go on to the language setting. */
    override fun onClosed() {
        MyMMKV.setInterstitialAdAndNativeAdTimeControl(System.currentTimeMillis())
        (host as GuidePagesActivity).startLanguageSetting(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
