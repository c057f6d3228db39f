/*
 * Runs the guide screen: it inflates a frame layout, places the guide pager layout inside it, and
 * wires the privacy, terms and start controls. For non-VIP users it also shows a native ad in the
 * guide's container and preloads an interstitial ad when its cache is empty. The native ad is
 * rebuilt only once 25 seconds have passed since its last load. Lifecycle callbacks keep pause and
 * ad flags, and onRestart reads them to choose between resuming the start routine and refreshing
 * the native ad. The privacy, terms and language screens open through an intent factory and a
 * router.
 */
package com.belralin.chatgptassist.ui.guide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.guide.DebouncedClickListener
import app.guide.GuidePageChangeListener
import app.guide.GuidePagerAdapter
import app.guide.GuideStartClickListener
import app.guide.PrivacyClickListener
import app.guide.TermsClickListener
import app.guide.vipAdRouteCoroutine
import app.guide.waitForAdThenStartRoutine

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.gyf.immersionbar.ImmersionBar
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.util.MyMMKV

import strings.StringDecoder

import app.factory.AdFactory
import navigation.IntentFactory

import app.ads2.InterstitialAdManager
import app.ads2.NativeAdHolder
import analytics.AnalyticsLogger
import app.callbacks.AdEventCallback
import app.ui.binding.GuidePagesBinding
import app.ui.binding.FrameBinding
import app.ui.binding.SplashBinding
import views.ViewFinder

import zlc.season.butterfly.annotation.Agile
import zlc.season.butterfly.ButterflyNavigator
import zlc.season.butterfly.LaunchMode

import kotlin.jvm.internal.Ref

//引导页
@Agile
class GuidePagesActivity : AppCompatActivity() {
    /**
     * Adds the Default dispatcher to lifecycleScope's context, so work launched here runs off the
     * main thread but stays a child of the lifecycle's job and is cancelled when the activity is
     * destroyed.
     */
    private val adLifecycle by lazy { CoroutineScope(lifecycleScope.coroutineContext + Dispatchers.Default) }
    /**
     * Set in onCreate once the guide binding is built. setADAnimation reads it to find the ad
     * container and returns early while it is null.
     */
    @JvmField var _mGuideView: GuidePagesBinding? = null
    var binding: FrameBinding? = null
    val delay1000 = 1000L
    private val TAG by lazy { this::class.java.simpleName }
    /**
     * Holds the current native ad. setADAnimation replaces it, and nativeAdTimeOut and the VIP
     * branch destroy it.
     */
    @JvmField var myNativeAd: NativeAdHolder? = null    //原生广告

    /**
     * When true, onRestart launches waitForAdThenStartRoutine instead of refreshing the native ad.
     * Volatile makes a write from another thread visible to the main thread.
     */
    @Volatile
    var isRepeatEnd = false

    /**
     * True from onPause until the next onResume or onRestart.
     */
    var acIsPause = false
    var interstitialAdLoadState: Boolean? = null

    //原生广告刷新时间
    private var nativeRefreshTime = 0L


    /**
     * While true, onRestart returns before touching the start routine or the native ad.
     */
    @Volatile
    var adIsShow = false

    /**
     * Created on first access, which for non-VIP users is the loadAd call at the end of onCreate.
     */
    val ad: InterstitialAdManager by lazy {
        AdFactory.createInterstitialAd(
            AdEventCallback(this, 6),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_guide, null, false)
        val frameLayoutGuide = R.id.frameLayout_guide
        // If the frame child is missing, a NullPointerException is thrown with its resource name
        // appended.
        val frameLayout = ViewFinder.findChildViewById(frameLayoutGuide, view) as FrameLayout?
        if (frameLayout == null) {
            val resourceName = view.resources.getResourceName(frameLayoutGuide)
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
        }
        // The cast requires the layout's root to be a ConstraintLayout and throws
        // ClassCastException otherwise.
        val root = view as ConstraintLayout
        binding = FrameBinding(root, frameLayout)
        setContentView(root)


        //沉浸效果
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.ImmersionBar) //状态栏颜色
            .keyboardEnable(true)
            .init()

        // Stays uninflated until something reads it. It is handed to GuideStartClickListener as
        // the Lazy itself, and getPageOneBinding forces it.
        val splashBinding = lazy {
            SplashBinding.bind(layoutInflater.inflate(R.layout.activity_splash_start, null, false))
        }

        //按 ID 逐个查找引导页控件，缺少时抛出异常
        val guideView = lazy {
            val guideRoot = layoutInflater.inflate(R.layout.activity_splash_guide_pages, null, false)
            // id always holds the view being looked up. When a lookup fails, the code leaves run
            // early and reaches the throw below, which names the missing view. Some views are
            // looked up only to check that they exist.
            var id = R.id.Privacy_Policy
            run bind@{
                val privacyPolicy = ViewFinder.findChildViewById(id, guideRoot) as TextView? ?: return@bind
                id = R.id.Terms_of_service
                val termsOfService = ViewFinder.findChildViewById(id, guideRoot) as TextView? ?: return@bind
                id = R.id.add_native_ad_guide
                val container = ViewFinder.findChildViewById(id, guideRoot) as FrameLayout? ?: return@bind
                id = R.id.and
                ViewFinder.findChildViewById(id, guideRoot) as TextView? ?: return@bind
                id = R.id.group_terms_and_other
                ViewFinder.findChildViewById(id, guideRoot) as Group? ?: return@bind
                id = R.id.guide_viewpager
                val guideViewpager = ViewFinder.findChildViewById(id, guideRoot) as ViewPager2? ?: return@bind
                id = R.id.join
                val join = ViewFinder.findChildViewById(id, guideRoot) as ImageView? ?: return@bind
                id = R.id.start_cardview
                ViewFinder.findChildViewById(id, guideRoot) as CardView? ?: return@bind
                id = R.id.textView5
                ViewFinder.findChildViewById(id, guideRoot) as TextView? ?: return@bind
                id = R.id.viewpager_tab_1
                val tab1 = ViewFinder.findChildViewById(id, guideRoot) as ImageView? ?: return@bind
                id = R.id.viewpager_tab_2
                val tab2 = ViewFinder.findChildViewById(id, guideRoot) as ImageView? ?: return@bind
                id = R.id.viewpager_tab_3
                val tab3 = ViewFinder.findChildViewById(id, guideRoot) as ImageView? ?: return@bind
                // Reached only when all twelve lookups succeed. It returns from the lazy
                // initializer, skipping the throw.
                return@lazy GuidePagesBinding(
                    guideRoot as LinearLayout, privacyPolicy, termsOfService, container,
                    guideViewpager, join, tab1, tab2, tab3
                )
            }
            val resourceName = guideRoot.resources.getResourceName(id)
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
        }


        // Clearing the container first leaves only the guide root inside it. Reading
        // guideView.value here builds the binding, or throws if a view is missing.
        binding?.container?.removeAllViews()
        binding?.container?.addView(guideView.value.root)
        // Must be set before refreshNativeAd runs, or setADAnimation finds no container and shows
        // no ad.
        _mGuideView = guideView.value

        // Each listener gets its own fresh Ref.LongRef, so the value kept in it is not shared
        // between controls.
        guideView.value.Privacy_Policy.setOnClickListener(PrivacyClickListener(Ref.LongRef(), this))

        guideView.value.Terms_of_service.setOnClickListener(TermsClickListener(Ref.LongRef(), this))

        guideView.value.guideViewpager.apply {
            adapter = GuidePagerAdapter(this@GuidePagesActivity)
            registerOnPageChangeCallback(GuidePageChangeListener(guideView, 0))
        }

        // VIP users get a different start listener and skip all ad loading. Non-VIP users refresh
        // the native ad and then preload the interstitial.
        if (MyMMKV.getIsVip()) {
            guideView.value.join.setOnClickListener(DebouncedClickListener(Ref.LongRef(), this))
        } else {
            guideView.value.join.setOnClickListener(GuideStartClickListener(Ref.LongRef(), this, splashBinding))
            refreshNativeAd()
            loadAd()
        }

    }


    //启动协程
    fun initAdJob() {
        // Runs vipAdRouteCoroutine on the Default dispatcher through adLifecycle, so it ends with
        // the activity.
        adLifecycle.launch {
            vipAdRouteCoroutine(this@GuidePagesActivity)
        }
    }

    //跳转隐私
    fun jumpPrivacyPolicy() {
        // The action is logged before the navigation request is built.
        AnalyticsLogger.logScreenAction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

//      跳转隐私条约页面
        IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            // With singleTop, a repeated tap reuses the page if it is already on top instead of
            // stacking a copy.
            withLaunchMode(LaunchMode.singleTop)
            //进入新页面（入场）动画资源
            withEnterAnim(R.anim.window_ios_in)
            //退出旧页面（出场）动画资源
            withExitAnim(R.anim.window_ios_out)
            //额外数据
            withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to getString(R.string.Privacy_policy))
            withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }.also {
            ButterflyNavigator.open(
                it,
                this@GuidePagesActivity
            )
        }
    }

    //跳转条款
    fun jumpTermsOfService() {
        AnalyticsLogger.logScreenAction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

//      跳转用户隐私条约页面
        IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            withLaunchMode(LaunchMode.singleTop)
            //进入新页面（入场）动画资源
            withEnterAnim(R.anim.window_ios_in)
            //退出旧页面（出场）动画资源
            withExitAnim(R.anim.window_ios_out)
            //额外数据
            withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to getString(R.string.Terms_of_service))
            withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }.also {
            ButterflyNavigator.open(
                it,
                this@GuidePagesActivity
            )
        }
    }


    //加载广告
    private fun loadAd() {
        // Loading only when the cache is empty keeps repeated calls from requesting a second ad
        // while one is cached.
        if (ad.adCache.isEmpty()) {
            ad.loadAd()
        }
    }

    private  fun nativeAdTimeOut(func: (() -> Unit)? = null) {
        if (!MyMMKV.getIsVip()) {
            // Example: if the last refresh was at 10000 ms and now is 30000 ms, the gap of 20000
            // is below 25000 and nothing happens. At 35000 ms the gap reaches 25000, the old ad is
            // destroyed and func runs. VIP users never get past the outer check.
            if ((System.currentTimeMillis() - nativeRefreshTime)
                >= 25 * 1000L
            ) {
                //日志文本（未输出）
                TAG
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                myNativeAd?.destroyAds()
                func?.invoke()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        acIsPause = true
    }

    /**
     * The checks run in order: if an ad is showing, nothing happens. Otherwise, if isRepeatEnd is
     * set, the start routine resumes. Otherwise the native ad is refreshed.
     */
    override fun onRestart() {
        super.onRestart()
        acIsPause = false

        if (adIsShow) return
        if (isRepeatEnd) {
            //当前activity 从最小化中重新启动
            lifecycleScope.launch {
                // Uses lifecycleScope on the main dispatcher, unlike initAdJob, so the routine is
                // cancelled if the activity is destroyed.
                waitForAdThenStartRoutine(this@GuidePagesActivity)
            }
            return
        }
        refreshNativeAd()
    }

    override fun onResume() {
        super.onResume()
        acIsPause = false
    }


    //原生广告
    private fun refreshNativeAd() {
        //日志文本（未输出）
        TAG
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Within 25 seconds of the last load nothing happens, because setADAnimation only runs as
        // the timeout callback.
        nativeAdTimeOut {
            setADAnimation()
        }
    }

    private fun setADAnimation() {
        if (!MyMMKV.getIsVip()) {
            //1.已经有广告
            if (myNativeAd?.hasAdView() == true) return
            //2.在广告容器中创建原生广告
            val adV: NativeAdHolder = _mGuideView?.let {
                NativeAdHolder(this, it.container, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } ?: return
            myNativeAd = adV
            // The time is stamped right away and again when the load callback fires, so the
            // 25-second window counts from the most recent of the two.
            adV.loadNativeAd {
                nativeRefreshTime = System.currentTimeMillis()
            }
            nativeRefreshTime = System.currentTimeMillis()
        } else {
            // If the user became VIP, any existing native ad is destroyed instead of refreshed.
            myNativeAd?.destroyAds()
        }
    }

    //启动APP设置语言
    fun startLanguageSetting(
        jumpRout: String = ""
    ) {
        // jumpRout defaults to an empty string and is passed as the analytics value.
        AnalyticsLogger.logScreenAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jumpRout)

        IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            // clearTask removes the existing task stack when the language screen opens.
            withLaunchMode(LaunchMode.clearTask)
            //进入新页面（入场）动画资源
            withEnterAnim(R.anim.window_ios_in)
            //退出旧页面（出场）动画资源
            withExitAnim(R.anim.window_ios_out)
            //额外数据
            withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 1)
        }.also {
            ButterflyNavigator.open(
                it,
                this@GuidePagesActivity
            )
        }
        // The guide is finished right after navigation, so going back does not return to it.
        finish()
    }

    companion object {
        /** The loading view that the guide shows once its start button is tapped. */
        @JvmStatic
        fun getPageOneBinding(host: Lazy<*>): SplashBinding = host.value as SplashBinding
    }
}
