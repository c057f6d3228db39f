/*
 * Builds the settings screen from an inflated layout, checking each required child view before
 * wrapping them in a SettingBinding, then attaches listener objects that each receive this
 * activity. The jump methods build a navigation request with IntentFactory, add window animations
 * and sometimes extras, and open it with ButterflyNavigator, while share() starts a system chooser
 * instead. VIP status read from MyMMKV hides the VIP card and skips recording the last share time.
 * The binding field is assigned in onCreate before setBackImage and initAdCard read it, so those
 * two must run after the assignment.
 */
package com.belralin.chatgptassist.ui.setting

import app.constants.AnimatedNavigationClickListener
import app.constants.AnimatedNavigationWithExtrasClickListener
import app.constants.EmailClickListener
import app.constants.EmailTapListener
import app.constants.ModerationClickListener
import app.constants.PrivacyPolicyClickListener
import app.constants.PrivacyPolicyTapListener
import app.constants.ShareClickListener
import app.constants.ShareTapListener
import app.constants.SubAccountClickListener
import app.constants.SubAccountTapListener
import app.constants.TermsOfServiceClickListener
import app.constants.TermsOfServiceTapListener
import analytics.AnalyticsLogger
import app.example.handlers.NavigationClickListener
import zlc.season.butterfly.ButterflyNavigator
import zlc.season.butterfly.LaunchMode
import zlc.season.butterfly.annotation.Agile
import app.ui.binding.ChatLayoutBinding
import app.ui.binding.SettingBinding
import strings.StringDecoder
import navigation.IntentFactory
import config.AppConfig
import app.coroutine2.AppContextHolder
import views.ViewFinder
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.util.MyMMKV
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ViewUtils
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.internal.Ref

@Agile
class SettingActivity : AppCompatActivity() {

    /**
     * Stays null until every lookup in onCreate succeeds, and stays null if onCreate throws, which
     * is why the helpers below reach it through safe calls.
     */
    private var binding: SettingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Colours the status bar, makes content fit inside the system bars rather than under them,
        // and lets the layout respond to the soft keyboard.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.ImmersionBar)
            .keyboardEnable(true)
            .init()

        // Inflated with no parent and without attaching, so the root is returned detached and is
        // attached only by setContentView once the binding is built.
        val view = layoutInflater.inflate(R.layout.activity_setting, null, false)
        // Look up every required view; a missing one aborts with its resource name
        var id = R.id.Dividing_line_1
        // Every return@lookup jumps past this block to the throw at its end. Only the fully
        // successful path leaves onCreate, through the plain return after the listeners are set.
        run lookup@{
            // Some views are only checked for presence and their result is discarded, yet a
            // missing one still aborts creation.
            if ((ViewFinder.findChildViewById(id, view) as TextView?) == null) return@lookup
            id = R.id.content_policy
            val contentPolicy = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.feedback
            val feedback = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.goto_example_Ac
            if ((ViewFinder.findChildViewById(id, view) as ConstraintLayout?) == null) return@lookup
            id = R.id.goto_vip
            // goto_vip is searched as a container: its children are looked up inside vipView with
            // their own vipId, not inside the root view.
            val vipView = ViewFinder.findChildViewById(id, view) ?: return@lookup
            var vipId = R.id.get_vip_car
            // A failure inside this block falls to the throw right after it, which names the
            // missing child through vipView's resources and vipId instead of the outer id.
            run vipLookup@{
                val vipCar = ViewFinder.findChildViewById(vipId, vipView) as ConstraintLayout? ?: return@vipLookup
                vipId = R.id.imageView5
                if ((ViewFinder.findChildViewById(vipId, vipView) as ImageView?) == null) return@vipLookup
                vipId = R.id.textView17
                if ((ViewFinder.findChildViewById(vipId, vipView) as TextView?) == null) return@vipLookup
                vipId = R.id.textView19
                if ((ViewFinder.findChildViewById(vipId, vipView) as TextView?) == null) return@vipLookup
                vipId = R.id.textView9
                if ((ViewFinder.findChildViewById(vipId, vipView) as TextView?) == null) return@vipLookup
                vipId = R.id.vip_buy
                val vipBuy = ViewFinder.findChildViewById(vipId, vipView) as Button? ?: return@vipLookup
                // The cast of vipView to ConstraintLayout throws ClassCastException, not the
                // NullPointerException used for missing views, if the container has another type.
                val vipCard = ChatLayoutBinding(vipView as ConstraintLayout, vipCar, vipBuy, 5)

                // These outer lookups sit inside the vip block but return to the outer label, so
                // their failures are reported by the outer throw with id.
                id = R.id.imageView13
                if ((ViewFinder.findChildViewById(id, view) as ImageView?) == null) return@lookup
                id = R.id.imageView21
                val imageView21 = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@lookup
                id = R.id.imageView22
                val imageView22 = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@lookup
                id = R.id.imageView23
                val imageView23 = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@lookup
                id = R.id.imageView24
                val imageView24 = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@lookup
                id = R.id.imageView26
                if ((ViewFinder.findChildViewById(id, view) as ImageView?) == null) return@lookup
                id = R.id.imageView_content_policy
                if ((ViewFinder.findChildViewById(id, view) as ImageView?) == null) return@lookup
                id = R.id.language_img
                val languageImage = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@lookup
                id = R.id.privace_tx
                val privacyText = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
                id = R.id.settings_language
                val settingsLanguage = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@lookup
                id = R.id.settings_themePlay
                val settingsThemePlay = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@lookup
                id = R.id.share
                val shareText = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
                id = R.id.terms
                val termsText = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
                id = R.id.textView15
                if ((ViewFinder.findChildViewById(id, view) as TextView?) == null) return@lookup
                id = R.id.textView3
                if ((ViewFinder.findChildViewById(id, view) as TextView?) == null) return@lookup
                id = R.id.theme_play_img
                val themePlayImage = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@lookup
                id = R.id.toolbar_include
                val toolbarView = ViewFinder.findChildViewById(id, view) ?: return@lookup
                // The toolbar container is wrapped through ChatLayoutBinding.bind rather than the
                // constructor used for the VIP card.
                val toolbarBinding = ChatLayoutBinding.bind(toolbarView)

                // The root must be a LinearLayout; any other root type throws ClassCastException
                // at this cast.
                val rootLayout = view as LinearLayout
                binding = SettingBinding(
                    rootLayout, contentPolicy, feedback,
                    vipCard, imageView21, imageView22, imageView23, imageView24,
                    languageImage, privacyText, settingsLanguage, settingsThemePlay, shareText,
                    termsText, themePlayImage, toolbarBinding
                )
                // Local non-null alias of the binding just assigned, so the listener setup needs
                // no safe calls.
                val pivot = binding!!

                // The content view is set before setBackImage and initAdCard, and both read the
                // binding assigned above.
                setContentView(rootLayout)
                setBackImage()
                initAdCard()

                // Each listener gets its own new Ref.LongRef, so whatever value one listener
                // stores there is never shared with another view's listener.
                pivot.languageRow.setOnClickListener(AnimatedNavigationClickListener(Ref.LongRef(), this))

                pivot.themeRow.setOnClickListener(AnimatedNavigationWithExtrasClickListener(Ref.LongRef(), this))

                pivot.contentPolicy.setOnClickListener(PrivacyPolicyClickListener(Ref.LongRef(), this))

                pivot.privacyPolicy.setOnClickListener(PrivacyPolicyTapListener(Ref.LongRef(), this))

                pivot.termsRow.setOnClickListener(TermsOfServiceClickListener(Ref.LongRef(), this))

                pivot.termsLink.setOnClickListener(TermsOfServiceTapListener(Ref.LongRef(), this))

                pivot.moderationRow.setOnClickListener(ModerationClickListener(Ref.LongRef(), this))

                pivot.emailRow.setOnClickListener(EmailClickListener(Ref.LongRef(), this))

                pivot.emailLink.setOnClickListener(EmailTapListener(Ref.LongRef(), this))

                pivot.shareRow.setOnClickListener(ShareTapListener(Ref.LongRef(), this))

                pivot.shareButton.setOnClickListener(ShareClickListener(Ref.LongRef(), this))

                (pivot.toolbarBinding.second as Toolbar).setNavigationOnClickListener(NavigationClickListener(this, 1))

                (pivot.vipCard.first as ConstraintLayout).setOnClickListener(SubAccountClickListener(Ref.LongRef(), this))

                (pivot.vipCard.second as Button).setOnClickListener(SubAccountTapListener(Ref.LongRef(), this))
                // Ends onCreate on success so that neither throw below runs.
                return
            }
            // Reached only when a child of the VIP container is missing; the resource name of
            // vipId is appended to the message.
            throw NullPointerException(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + vipView.resources.getResourceName(vipId)
            )
        }
        // Reached when a view directly under the root is missing, for example if theme_play_img is
        // absent the message ends with that id's resource name.
        throw NullPointerException(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id)
        )
    }

    /**
     * Logs one analytics event, then opens a destination with the window_ios_in and window_ios_out
     * animations and no extras.
     */
    fun jumpEmail() {
        AnalyticsLogger.logName(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val intentBuilder = IntentFactory.create(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        intentBuilder.withEnterAnim(R.anim.window_ios_in)
        intentBuilder.withExitAnim(R.anim.window_ios_out)
        ButterflyNavigator.open(intentBuilder, this)
    }

    /**
     * Unlike the other jump methods that pass extras, this one logs nothing. It passes the
     * content_policy string resource and a boolean true as two separately keyed extras.
     */
    fun jumpModeration() {
        val builder = IntentFactory.create(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        builder.withEnterAnim(R.anim.window_ios_in)
        builder.withExitAnim(R.anim.window_ios_out)
        builder.withExtras(
            Pair(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                getString(R.string.content_policy)
            )
        )
        builder.withExtras(Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
        ButterflyNavigator.open(builder, this)
    }

    /**
     * Logs a screen action with two arguments before navigating. The extras are the Privacy_policy
     * string resource plus a second key whose value is itself a decoded string.
     */
    fun jumpPrivacyPolicy() {
        AnalyticsLogger.logScreenAction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val builder = IntentFactory.create(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        builder.withEnterAnim(R.anim.window_ios_in)
        builder.withExitAnim(R.anim.window_ios_out)
        builder.withExtras(
            Pair(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                getString(R.string.Privacy_policy)
            )
        )
        builder.withExtras(
            Pair(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        ButterflyNavigator.open(builder, this)
    }

    /**
     * Logs here and delegates to share(), which logs again after starting the chooser, so one call
     * produces two analytics calls.
     */
    fun jumpShare() {
        AnalyticsLogger.logName(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        share()
    }

    /**
     * The only jump method that sets a launch mode; clearTask is applied before the animations,
     * and no analytics event is logged.
     */
    fun jumpSubAc() {
        val builder = IntentFactory.create(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        builder.withLaunchMode(LaunchMode.clearTask)
        builder.withEnterAnim(R.anim.window_ios_in)
        builder.withExitAnim(R.anim.window_ios_out)
        ButterflyNavigator.open(builder, this)
    }

    /**
     * Same sequence as jumpPrivacyPolicy, but its first extra carries the Terms_of_service string
     * resource.
     */
    fun jumpTermsOfService() {
        AnalyticsLogger.logScreenAction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val builder = IntentFactory.create(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        builder.withEnterAnim(R.anim.window_ios_in)
        builder.withExitAnim(R.anim.window_ios_out)
        builder.withExtras(
            Pair(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                getString(R.string.Terms_of_service)
            )
        )
        builder.withExtras(
            Pair(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        ButterflyNavigator.open(builder, this)
    }

    /**
     * Does nothing when the binding is null. Otherwise it sets the toolbar title from the setting
     * string and mirrors the arrow images for right-to-left layouts.
     */
    private fun setBackImage() {
        val viewBinding = binding

        viewBinding?.toolbarBinding?.let { actionBinding ->
            val textView = actionBinding.first as TextView?

            textView?.setText(AppContextHolder.getString(R.string.setting))
        }

        // In a right-to-left layout each arrow is rotated 180 degrees so it points the other way;
        // left-to-right layouts keep the layout's rotation.
        if (ViewUtils.isLayoutRtl()) {
            viewBinding?.let { pivot -> pivot.arrowStart?.let { view -> view.rotation = 180f } }
            viewBinding?.let { pivot -> pivot.arrowEnd?.let { view -> view.rotation = 180f } }
        }
    }

    /**
     * Builds the send intent from a decoded action and MIME type, then attaches two extras before
     * showing the chooser.
     */
    private fun share() {
        val intent = Intent(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        intent.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        intent.putExtra(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            R.string.shareThisAPP
        )
        // The message is share_friend_click_download formatted with app_name, followed by a
        // decoded separator and this app's package name.
        intent.putExtra(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getString(
                R.string.share_friend_click_download,
                getString(R.string.app_name)
            ) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.getPackageName()
        )
        // The chooser is titled with app_name; logging happens after startActivity returns, not
        // after the user picks a target.
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)))
        AnalyticsLogger.logName(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Only non-VIP users get AppConfig.lastShareTime set to the current wall-clock
        // milliseconds; for VIP users it stays unchanged.
        if (!MyMMKV.getIsVip()) {
            AppConfig.lastShareTime = System.currentTimeMillis()
        }
    }

    /**
     * For VIP users the card root becomes GONE, so it takes no layout space; for others the card
     * keeps its visibility from the layout.
     */
    private fun initAdCard() {
        if (MyMMKV.getIsVip()) {
            binding?.vipCard?.root?.setVisibility(View.GONE)
        }
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method on the class, so Java code or layout bindings
         * can call it without the companion instance.
         */
        @JvmStatic
        fun onBackClick(pivot: SettingActivity, view: View) {
            // Logs the runtime class's simple name before finishing the activity that was passed
            // in, not necessarily the one that is in front.
            AnalyticsLogger.logName(pivot.javaClass.simpleName)
            pivot.finish()
        }
    }
}
