package com.belralin.chatgptassist.ui.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.chatlist.ChatListFragment
import com.belralin.chatgptassist.ui.explore.ExploreFragment
import com.belralin.chatgptassist.ui.robot.RobotsFragment
import com.belralin.chatgptassist.util.MyMMKV
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import zlc.season.butterfly.annotation.Agile

/** The main screen: three tabs (robots, explore, chat list) above the fragment of the chosen one. */
@Agile
class MainActivity : AppCompatActivity() {
    val viewModel by viewModels<MainAcViewModel>()
    lateinit var progressBar: ProgressBar
    var isPause = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        progressBar = findViewById(R.id.progressBar)!!
        findViewById<View>(R.id.tab_robots)!!.setOnClickListener(TabOneClickListener(Ref.LongRef(), this))
        findViewById<View>(R.id.tab_explore)!!.setOnClickListener(TabTwoClickListener(Ref.LongRef(), this))
        // TabThreeClickListener also starts TabThreeCoroutine, which is missing: the tab is switched here.
        findViewById<View>(R.id.tab_chats)!!.setOnClickListener { viewModel.selectedTab.value = 3 }
        viewModel.selectedTab.observe(this) { showTab(it) }
        // Offers the upgrade once the start's version check has an answer
        lifecycleScope.launch { CollectStateLambda(this@MainActivity) }
        if (viewModel.firstJoin.value == true) {
            lifecycleScope.launch {
                // Every robot's conversation starts with its greeting and its preset
                SubmitPagesCoroutine((0..9).toList(), viewModel)
                MyMMKV.firstJoin = false
                viewModel.firstJoin.value = false
            }
        }
    }

    /** Shows the fragment of tab [tab] (1 to 3), hiding the others; each is created once. */
    private fun showTab(tab: Int) {
        val tag = "tab$tab"
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        manager.fragments.filter { it.tag != tag }.forEach { transaction.hide(it) }
        val shown = manager.findFragmentByTag(tag)
        if (shown != null) {
            transaction.show(shown)
        } else {
            val fragment: Fragment = when (tab) {
                1 -> RobotsFragment()
                2 -> ExploreFragment()
                else -> ChatListFragment()
            }
            transaction.add(R.id.liner_fragment, fragment, tag)
        }
        transaction.commitNow()
        // The chosen tab shows its click icon, the others their not-click one
        listOf(
            Triple(R.id.tab_robots, R.drawable.ic_navitaion_robot_click, R.drawable.ic_navitaion_robot_not_click),
            Triple(R.id.tab_explore, R.drawable.ic_navition_chat_click, R.drawable.ic_navition_chat_not_click),
            Triple(R.id.tab_chats, R.drawable.ic_history_click, R.drawable.ic_history_notclick)
        ).forEachIndexed { i, (id, click, notClick) ->
            findViewById<TextView>(id)!!.setCompoundDrawablesWithIntrinsicBounds(0, if (i + 1 == tab) click else notClick, 0, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }
}
