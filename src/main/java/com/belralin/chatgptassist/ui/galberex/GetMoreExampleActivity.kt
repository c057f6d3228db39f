/*
 * Shows a tabbed screen of examples whose tabs depend on a count read from the launching intent.
 * inflateBinding finds each required view by id and wraps them in a TabBinding. onCreate gets the
 * activity-scoped view model, marks it as loading and starts ExampleLoadJob in the view model's
 * scope. It then puts the intent count into the count LiveData, whose observer fits the pager to
 * two or four pages and selects a starting tab. A second observer turns the loading flag into the
 * Lottie animation or a tips job.
 */
package com.belralin.chatgptassist.ui.galberex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.TabBinding
import app.guide.GuidePagerAdapterFroReward
import app.galberex.DebouncedClickListener
import app.galberex.FinishClickListener
import app.galberex.ActivityTipsLoadJob
import app.example.loader.ExampleLoadJob
import app.example.handlers.LifeCategory
import app.coroutine2.AppContextHolder
import views.ViewFinder
import zlc.season.butterfly.annotation.Agile
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.base.BaseActivitys
import com.belralin.chatgptassist.viewmodel.GetMoreExampleViewModel
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

@Agile
class GetMoreExampleActivity : BaseActivitys<TabBinding>() {
    /**
     * Falls back to the string for LifeCategory.INSTANCE.titleRes when there is no intent or no
     * such extra.
     */
    val type: String by lazy {
        intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: AppContextHolder.getString(
            LifeCategory.INSTANCE.titleRes
        )
    }
    /**
     * getIntExtra gives 0 when the extra is absent, so only a null intent yields null here.
     */
    val prompts: Int? by lazy {
        intent?.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
    }

    override fun inflateBinding(inflater: LayoutInflater): TabBinding {
        val viewc = inflater.inflate(R.layout.activity_get_more_example, null, false)
        // Throws NullPointerException, with the resource name appended, when an id is missing, so
        // a layout mismatch fails during inflation instead of later.
        fun <T : View> viewb(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return (ViewFinder.findChildViewById(id, viewc) as T?) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + viewc.resources.getResourceName(id))
        }
        val backButton = viewb<ImageView>(R.id.back_in_chat)
        val lottieView = viewb<LottieAnimationView>(R.id.lottie_view)
        val tabLayout = viewb<TabLayout>(R.id.tabLayout)
        val titleText = viewb<TextView>(R.id.title)
        // Looked up only to require that the toolbar exists; it is not kept in the binding.
        viewb<ConstraintLayout>(R.id.toolbar)
        val viewPager = viewb<ViewPager2>(R.id.viewPager2)
        // The layout's root must be a LinearLayout, or this cast throws.
        return TabBinding(viewc as LinearLayout, backButton, lottieView, tabLayout, titleText, viewPager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same lazy goes to DebouncedClickListener below, so the listener and this method
        // resolve one view model owned by this activity.
        val viewModelLazy = lazy {
            ViewModelProvider(
                this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            )[GetMoreExampleViewModel::class.java]
        }
        val viewModel by viewModelLazy

        // Set before the job starts, so the loading observer's first value plays the animation.
        viewModel.loading.value = true
        viewModel.viewModelScope.launch {
            ExampleLoadJob(viewModel).run()
        }
        // Set before the observer is added; LiveData still hands the latest value to the observer
        // once the activity is active.
        viewModel.count.value = prompts


        if (ViewUtils.isLayoutRtl()) {
            binding.backButton.setImageResource(R.drawable.setting_toolbar_ic_arrow_back_right)
        } else {
            binding.backButton.setImageResource(R.drawable.setting_toolbar_ic_arrow_back)
        }
        binding.titleText.text = AppContextHolder.getString(R.string.Theme_Play)


        val viewPager = binding.viewPager
        val tabLayout = binding.tabLayout
        viewModel.count.observe(this) { im ->
            when(im) {
                0 -> {
                    viewPager.adapter = GuidePagerAdapterFroReward(this, 2)
                    TabLayoutMediator(tabLayout, viewPager) {
                            tab, position ->
                        applyTabTextOnClick(position, tab, im)
                    }.attach()
                    // getTabAt returns null for an index outside the tab count, and then no tab is
                    // selected.
                    val index = GetMoreExampleViewModel.optionIndex(im, type)
                    tabLayout.getTabAt(index)?.select()
                }
                1 -> {
                    viewPager.adapter = GuidePagerAdapterFroReward(this, 4)
                    TabLayoutMediator(tabLayout, viewPager) {
                            tab, position -> applyTabText(position, tab, im)
                    }.attach()
                    val index = GetMoreExampleViewModel.optionIndex(im, type)
                    tabLayout.getTabAt(index)?.select()
                }
            }
        }


        // Each listener gets its own new LongRef, so the two share no state.
        binding.backButton.setOnClickListener(FinishClickListener(Ref.LongRef(), this))
        binding.lottieView.setOnClickListener(DebouncedClickListener(Ref.LongRef(), this, viewModelLazy))
        viewModel.loading.observe(this) { onLoadingChanged(this, it) }
    }

    companion object {
        /**
         * true starts the Lottie animation, and false hands the tips job to the activity's
         * lifecycle scope.
         */
        fun onLoadingChanged(instance: GetMoreExampleActivity, state: Boolean?) {
            when (state) {
                true -> {
                    instance.binding.lottieView.playAnimation()
                }

                false -> {
                    instance.lifecycleScope.launchWhenCreated {
                        ActivityTipsLoadJob(instance)
                    }
                }

                null -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * The im!! is reached only from the 0 and 1 branches, so im is never null there.
         */
        fun applyTabText(position: Int, tab: TabLayout.Tab, im: Int?) {
            tab.text = GetMoreExampleViewModel.labelFor(position, im!!)
        }

        fun applyTabTextOnClick(position: Int, tab: TabLayout.Tab, im: Int?) {
            tab.text = GetMoreExampleViewModel.labelFor(position, im!!)
        }
    }

}
