/*
 * Shows one of three guide pages inside a frame container, chosen by the page index in the
 * fragment arguments. onCreate reads the index. onCreateView then inflates the outer layout, swaps
 * in the matching page layout and starts that page's timed animations on the fragment's lifecycle
 * scope. The second page moves an icon to the container centre and then fades a button in and out.
 * The third page reveals four items one after another. Any other index shows the first page.
 */
package app.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import strings.StringDecoder
import app.ui.binding.GuideFragmentBinding
import app.ui.binding.PageThreeBinding
import app.ui.binding.PageTwoBinding
import app.ui.binding.RootOnlyBinding
import com.belralin.chatgptassist.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GuidePageFragment : Fragment() {
    /**
     * Stays null when the fragment has no arguments, which sends onCreateView to the fallback
     * branch.
     */
    var pageIndex :Int ?= null
    private var binding: GuideFragmentBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so such a bundle shows the first
            // page.
            pageIndex = it.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout
        val root = inflater.inflate(R.layout.fragment_guide_view_page, container, false)
        // A missing container fails at once, and the message carries the resource name of the id.
        val fragmentViewPageContainer = root.findViewById<FrameLayout>(R.id.fa_guide)
            ?: throw NullPointerException(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(R.id.fa_guide)
            )

        // The cast throws if the inflated root is not a LinearLayout.
        binding = GuideFragmentBinding(
            root as LinearLayout,
            fragmentViewPageContainer,
            1
        )

        // Lazy, so only the selected page's layout is inflated, and later reads in the coroutines
        // reuse that same instance.
        val contentRootOne = lazy {
            RootOnlyBinding.inflate(inflater, fragmentViewPageContainer, false)
        }
        val contentRootTwo = lazy {
            PageTwoBinding.inflate(inflater, fragmentViewPageContainer, false)
        }
        val contentRootThree = lazy {
            PageThreeBinding.inflate(inflater, fragmentViewPageContainer, false)
        }
        // Each branch clears the container first, so it only ever holds one page root.
        when(pageIndex) {
            0 ->{
                fragmentViewPageContainer.removeAllViews()
                fragmentViewPageContainer.addView(contentRootOne.value.rootLayout)
            }
            1 ->{
                fragmentViewPageContainer.removeAllViews()
                fragmentViewPageContainer.addView(contentRootTwo.value.rootLayout)
                // Runs on the fragment's lifecycle scope, so the whole sequence is cancelled when
                // the fragment is destroyed. It starts after a 400 ms pause.
                lifecycleScope.launch {
                    delay(400)
                    val flContainer = contentRootTwo.value.container
                    val icon = contentRootTwo.value.icon1
                    val button = contentRootTwo.value.clickTo

                    // Posting defers the work until the container has been laid out, so its width
                    // and height are real values.
                    flContainer.post {
                        val targetX = flContainer.width / 2f
                        val targetY = flContainer.height / 2f

                        // The icon's top-left is offset by half its size so that the icon itself
                        // ends up centred. For example, in a 400×600 container a 48×48 icon moves
                        // to (176, 276) while it fades out over 800 ms.
                        icon.animate()
                            .x(targetX - icon.width / 2f)
                            .y(targetY - icon.height / 2f)
                            .alpha(0f)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .setDuration(800)
                            .withEndAction {
                                // After the move there is a 2200 ms pause, the icon reset, a 200
                                // ms pause, then the 500 ms button fade-in. After another 400 ms
                                // the button dims to 0.5 alpha over 200 ms. The sequence runs once
                                // per view creation.
                                lifecycleScope.launch {
                                    delay(2200)

                                    // 恢复 icon 状态
                                    icon.x = 0f
                                    // Setting x and y to 0 puts the icon at its parent's top-left
                                    // corner, which may differ from its laid-out position.
                                    icon.y = 0f
                                    icon.alpha = 1f
                                    icon.scaleX = 1f
                                    icon.scaleY = 1f
                                    delay(200)

                                    // Enabled just before the fade-in starts.
                                    button.isEnabled = true
                                    button.animate()
                                        .alpha(1f)
                                        .setDuration(500)
                                        .setInterpolator(AccelerateDecelerateInterpolator())
                                        .withEndAction {
                                            // The dimming step, launched from the fade-in's end
                                            // action.
                                            lifecycleScope.launch {
                                                delay(400)
                                                button.animate()
                                                    .alpha(0.5f)
                                                    .setDuration(200)
                                                    .setInterpolator(AccelerateDecelerateInterpolator())
                                                    .start()
                                            }
                                        }.start()
                                }
                            }.start()
                    }
                }
            }
            2 -> {
                fragmentViewPageContainer.removeAllViews()
                fragmentViewPageContainer.addView(contentRootThree.value.rootLayout)
                // Items appear in order with gaps of 500, 420 and 200 ms, so the fourth appears
                // about 1.12 s after the first.
                lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        val first = contentRootThree.value.firstItem
                        val second = contentRootThree.value.secondItem
                        val third = contentRootThree.value.thirdItem
                        val fourth = contentRootThree.value.fourthItem

                        // 逐一展示
                        first.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.show_left_to_right))
                        // Each item is made visible right after its slide-in animation starts.
                        first.visibility = View.VISIBLE
                        delay(500)
                        second.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.show_left_to_right))
                        second.visibility = View.VISIBLE
                        delay(420)
                        third.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.show_left_to_right))
                        third.visibility = View.VISIBLE
                        delay(200)
                        fourth.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.show_left_to_right))
                        fourth.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                // Covers null and any out-of-range index by showing the first page's layout.
                fragmentViewPageContainer.removeAllViews()
                fragmentViewPageContainer.addView(contentRootOne.value.rootLayout)
            }
        }

        // This is the same view that was inflated above.
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding reference once the fragment itself is destroyed.
        binding = null
    }

}
