/*
 * Saves the current time as MyMMKV's ad time control, then emits true on the fragment's
 * adTimeControlUpdated.
 */
package app.galberex

import com.belralin.chatgptassist.ui.galberex.ViewPagerGalbeRexFragment
import com.belralin.chatgptassist.util.MyMMKV

suspend fun ViewPagerTipsLoadJob(fragment: ViewPagerGalbeRexFragment) {
    MyMMKV.setInterstitialAdAndNativeAdTimeControl(System.currentTimeMillis());
    fragment.adTimeControlUpdated.emit(true);
}
