/*
 * Handles each true value on stateFlow and ignores false ones. It shows the interstitial ad when
 * ad loading has started, the user is not VIP, 20000 ms have passed and an ad object exists. In
 * every other case it emits 1 to errorFlow if collecting is set, otherwise to clickFlow.
 */
package app.explore.coroutine

import com.belralin.chatgptassist.ui.explore.ExploreFragment
import com.belralin.chatgptassist.util.MyMMKV
import kotlinx.coroutines.flow.collectLatest

class ExploreFlowObserverLambda(private val fragment: ExploreFragment) {

    suspend operator fun invoke() {
        // With collectLatest, a new value cancels the previous handler if that handler is still
        // suspended in emit.
        fragment.viewModel.stateFlow.collectLatest { checkAiApiStatus ->
            if (checkAiApiStatus) {
                if (fragment.adLoadStart &&
                    !MyMMKV.isVip &&
                    //广告已开始拉取--距离上次广告展示时间间隔不少于20s
                    System.currentTimeMillis() - MyMMKV.interstitialAdAndNativeAdTimeControl >= 20000L) {
                    if (fragment.interAd != null) {
                        fragment.interAd?.showAd()
                    } else {
                        if (fragment.viewModel.collecting)
                            fragment.viewModel.errorFlow.emit(1)
                        else
                            fragment.viewModel.clickFlow.emit(1)
                    }
                } else {
                    //不满足广告展示条件时直接发送, 不设置时间间隔限制
                    if (fragment.viewModel.collecting)                      fragment.viewModel.errorFlow.emit(1)
                                else                                                    fragment.viewModel.clickFlow.emit(1)
                }
            }
        }
    }
}
