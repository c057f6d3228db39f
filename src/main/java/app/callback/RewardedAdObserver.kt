package app.callback

import app.ads2.Observer
import com.belralin.chatgptassist.ui.pay.PayAndAddTokenActivity
import com.belralin.chatgptassist.util.MyMMKV

/**
 * The get-more page's rewarded-ad callback: a reward earned adds the page's token amount and shows
 * step 2 (tokens added); an ad closed without a reward, or none loaded, goes back to step 1.
 */
class RewardedAdObserver(private val activity: PayAndAddTokenActivity, private val kind: Int) : Observer {
    override fun onResult(loaded: Boolean) {
        if (!loaded) return onClosed()
        val amount = activity.viewModel.tokenAmount.value ?: 1
        MyMMKV.updateToken(-amount) // spending a negative count adds it
        MyMMKV.rewardedAdGetNumber = amount
        MyMMKV.rewardedAdTime = System.currentTimeMillis() / 1000
        activity.viewModel.tokenAmount.value = amount
        activity.viewModel.payStep.setStep(2)
    }

    override fun onClosed() {
        activity.viewModel.payStep.setStep(1)
    }
}
