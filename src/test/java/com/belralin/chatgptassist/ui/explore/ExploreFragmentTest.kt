package com.belralin.chatgptassist.ui.explore

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.explore.ExploreRefreshTask
import app.explore.ExploreRepository
import com.belralin.chatgptassist.ui.explore.pager.ExploreViewPageFragment
import zlc.season.butterfly.ButterflyCore
import zlc.season.butterfly.ButterflyNavigator
import com.belralin.chatgptassist.R
import com.blankj.utilcode.util.LanguageUtils
import java.util.Locale
import kotlinx.coroutines.runBlocking
import navigation.IntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ExploreFragmentTest {
    /** Hosts the explore tab as the router shows a fragment route. */
    class Host : FragmentActivity()

    /** Stands where a card's hidden route leads. */
    class Target : Activity()

    private lateinit var host: Host

    @Before
    fun openExploreTab() {
        ExploreRepository.statusFlow.value = 0
        // The explore data ships per language: the app's language picks the asset.
        LanguageUtils.applyLanguage(Locale.ENGLISH)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        ButterflyCore.routes["explore/Fragment"] = ExploreFragment::class.java
        ButterflyCore.routes[""] = Target::class.java
        host = Robolectric.buildActivity(Host::class.java).setup().get()
        ButterflyNavigator.open(IntentFactory.create("explore/Fragment"), host)
        idleUntil { tabs().adapter?.itemCount == 3 }
    }

    /** Runs the main looper while the IO work of the tab lands, until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    private fun tabs() = host.findViewById<RecyclerView>(R.id.explore_tabLayout)!!

    private fun pager() = host.findViewById<ViewPager2>(R.id.explore_viewPage)!!

    private fun shownCards(): RecyclerView {
        val pages = pager().getChildAt(0) as RecyclerView
        val page = pages.findViewHolderForAdapterPosition(pager().currentItem)!!.itemView
        return page.findViewById(R.id.rv_explore)!!
    }

    /** Taps the tab [name] and waits until its page shows its cards, [firstCard] first. */
    private fun openTab(name: String, firstCard: String) {
        // Lets the tabs lay out again (a tab takes one tap in 300 ms, and a pending update has no positions).
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        val tab = (0 until tabs().childCount).map { tabs().getChildAt(it).findViewById<TextView>(R.id.text_tab)!! }
            .first { it.text == name }
        (tab.parent as View).performClick()
        idleUntil { shownCards().childCount > 0 && cardTitle(0) == firstCard }
    }

    private fun cardTitle(index: Int) = shownCards().getChildAt(index).findViewById<TextView>(R.id.title)!!.text.toString()

    @Test
    fun listsTheCardsOfATypeAndOpensOneOrTheImageScreen() {
        assertEquals(listOf("All", "Writing", "Games"), (0 until 3).map {
            tabs().getChildAt(it).findViewById<TextView>(R.id.text_tab)!!.text.toString()
        })
        openTab("Writing", "Story writer")
        assertEquals(listOf("Story writer", "Email helper"), (0 until shownCards().childCount).map { cardTitle(it) })

        shownCards().getChildAt(1).performClick()
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(Target::class.java.name, opened.component!!.className)
        // The card goes with its icon number (its extra keys are hidden, so the last one holds).
        assertEquals(501, opened.extras!!.getInt(""))

        // The image-create card opens the image screen, joined as from the explore tab (5).
        host.findViewById<View>(R.id.include_image_create)!!.performClick()
        val image = shadowOf(host).nextStartedActivity
        assertEquals(Target::class.java.name, image.component!!.className)
        assertEquals(5, image.extras!!.getInt(""))
    }

    private fun tabNames() = (0 until tabs().childCount).map { tabs().getChildAt(it).findViewById<TextView>(R.id.text_tab)!!.text.toString() }

    private fun firstHeart() = shownCards().getChildAt(0).findViewById<ImageView>(R.id.img_collect)!!

    @Test
    fun aFavouriteIsKeptWithItsTypeAndListedUnderAFavoriteTabUntilUnmarked() {
        openTab("Games", "Trivia")
        firstHeart().performClick()
        idleUntil { ExploreRepository.findContent(502)!!.isMark == true }
        idleUntil { shadowOf(firstHeart().drawable).createdFromResId == R.drawable.ic_collect }
        // The first favourite brings the Favorite tab, first, whose page lists it alone.
        idleUntil { tabNames() == listOf("Favorite", "All", "Writing", "Games") }
        openTab("All", "Story writer")
        openTab("Favorite", "Trivia")
        assertEquals(1, shownCards().childCount)

        // The explore data's refresh (as the tab loads it) keeps the favourite of the loaded data.
        runBlocking { ExploreRefreshTask()() }
        assertEquals(true, ExploreRepository.findContent(502)!!.isMark)

        // Unmarking the last favourite takes the Favorite tab away.
        firstHeart().performClick()
        idleUntil { tabNames() == listOf("All", "Writing", "Games") }
        assertEquals(false, ExploreRepository.findContent(502)!!.isMark)
    }

    @Test
    fun destroyingTheExploreViewRemovesItsObserversAndRecreatingItObservesAgain() {
        val explore = host.supportFragmentManager.findFragmentByTag("explore/Fragment") as ExploreFragment
        val lives = explore.viewModel.run { listOf(collectCountLive, tabPositionLive, tabScrollToStartLive) }
        host.supportFragmentManager.beginTransaction().detach(explore).commitNow()
        assertTrue(lives.none { it.hasObservers() })
        host.supportFragmentManager.beginTransaction().attach(explore).commitNow()
        assertTrue(lives.all { it.hasObservers() })
    }

    @Test
    fun anInterstitialClosingAfterBackLeftTheTabDoesNotCrash() {
        val explore = host.supportFragmentManager.findFragmentByTag("explore/Fragment") as ExploreFragment
        // Back leaves the tab (the router put it on the back stack), then the ad's close comes.
        host.supportFragmentManager.popBackStackImmediate()
        explore.interAd!!.callback.onClosed()
    }

    @Test
    fun recreatingAPageViewAddsNoClickOrContentCollectors() {
        val page = host.supportFragmentManager.fragments.filterIsInstance<ExploreViewPageFragment>().first()
        val flows = page.viewModel.run { listOf(clickFlow, eventFlow) }
        val before = flows.map { it.subscriptionCount.value }
        host.supportFragmentManager.beginTransaction().detach(page).commitNow()
        host.supportFragmentManager.beginTransaction().attach(page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, flows.map { it.subscriptionCount.value })
    }
}
