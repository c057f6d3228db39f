/*
 * Fills a chat example card with tappable sample prompts chosen by a category number. bindExamples
 * picks a list of string resources for the category and walks the card's view tree to find the
 * LinearLayout that will hold the rows. It then inflates one row per prompt into that
 * LinearLayout. Each row shows its prompt, rotates its arrow image in right-to-left layouts, and
 * gets a ThrottledSendClickListener carrying the prompt text, the category and the row's index.
 * Rows are added only while the container has fewer than three children, so binding the same card
 * again does not stack more rows.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.coroutine2.AppContextHolder.getString as str
import strings.StringDecoder
import app.ui.binding.ChatExampleBinding
import views.ViewFinder
import com.blankj.utilcode.util.ViewUtils
import com.belralin.chatgptassist.R
import kotlin.jvm.internal.Ref

/**
 * Keeps the example card binding and the parent ViewGroup; the parent's context inflates each row,
 * and the parent is passed as the layout root so row layout params resolve against it without
 * attaching the row there.
 */
class ExampleListViewHolder(
    val binding: ChatExampleBinding,
    val parent: ViewGroup
) : RecyclerView.ViewHolder(binding.rootView as ConstraintLayout) {

    /**
     * A null category leaves the card untouched. Categories -1 to 9 are known: -1 yields three
     * prompts and 0 to 9 yield five each. Any other number yields an empty list, so the view walk
     * still runs but no rows are inflated.
     */
    fun bindExamples(categoryId: Int?) {
        if (categoryId == null) return
        val stringList = when (categoryId) {
            -1 -> {
                listOf(
                    str(R.string.examplelist_image_generation_1),
                    str(R.string.examplelist_image_generation_2),
                    str(R.string.examplelist_image_generation_3)
                )
            }
            0 -> {
                listOf(
                    str(R.string.exampleList_fitness_coach_1),
                    str(R.string.exampleList_fitness_coach_2),
                    str(R.string.exampleList_fitness_coach_3),
                    str(R.string.exampleList_fitness_coach_4),
                    str(R.string.exampleList_fitness_coach_5)
                )
            }
            1 -> {
                listOf(
                    str(R.string.exampleList_girlfriend_1),
                    str(R.string.exampleList_girlfriend_2),
                    str(R.string.exampleList_girlfriend_3),
                    str(R.string.exampleList_girlfriend_4),
                    str(R.string.exampleList_girlfriend_5)
                )
            }
            2 -> {
                listOf(
                    str(R.string.exampleList_doctor_1),
                    str(R.string.exampleList_doctor_2),
                    str(R.string.exampleList_doctor_3),
                    str(R.string.exampleList_doctor_4),
                    str(R.string.exampleList_doctor_5)
                )
            }
            3 -> {
                listOf(
                    str(R.string.exampleList_fitness_coach_1),
                    str(R.string.exampleList_fitness_coach_2),
                    str(R.string.exampleList_fitness_coach_3),
                    str(R.string.exampleList_fitness_coach_4),
                    str(R.string.exampleList_fitness_coach_5)
                )
            }
            4 -> {
                listOf(
                    str(R.string.exampleList_foodie_1),
                    str(R.string.exampleList_foodie_2),
                    str(R.string.exampleList_foodie_3),
                    str(R.string.exampleList_foodie_4),
                    str(R.string.exampleList_foodie_5)
                )
            }
            5 -> {
                listOf(
                    str(R.string.exampleList_counselor_1),
                    str(R.string.exampleList_counselor_2),
                    str(R.string.exampleList_counselor_3),
                    str(R.string.exampleList_counselor_4),
                    str(R.string.exampleList_counselor_5)
                )
            }
            6 -> {
                listOf(
                    str(R.string.exampleList_language_1),
                    str(R.string.exampleList_language_2),
                    str(R.string.exampleList_language_3),
                    str(R.string.exampleList_language_4),
                    str(R.string.exampleList_language_5)
                )
            }
            7 -> {
                listOf(
                    str(R.string.exampleList_cat_1),
                    str(R.string.exampleList_cat_2),
                    str(R.string.exampleList_cat_3),
                    str(R.string.exampleList_cat_4),
                    str(R.string.exampleList_cat_5)
                )
            }
            8 -> {
                listOf(
                    str(R.string.exampleList_ai_boyfriend_1),
                    str(R.string.exampleList_ai_boyfriend_2),
                    str(R.string.exampleList_ai_boyfriend_3),
                    str(R.string.exampleList_ai_boyfriend_4),
                    str(R.string.exampleList_ai_boyfriend_5)
                )
            }
            9 -> {
                listOf(
                    str(R.string.exampleList_master_1),
                    str(R.string.exampleList_master_2),
                    str(R.string.exampleList_master_3),
                    str(R.string.exampleList_master_4),
                    str(R.string.exampleList_master_5)
                )
            }
            else -> listOf()
        }

        // Keeps the last LinearLayout found in a depth-first walk of the view tree
        var ref: LinearLayout? = null
        // A LinearLayout is also a ViewGroup, so its own children are searched too, and any
        // LinearLayout nested inside it replaces it in ref.
        fun findLinearLayout(view: View) {
            if (view is LinearLayout) {
                ref = view
            }
            if (view is ViewGroup) {
                for (child in view.children) {
                    findLinearLayout(child)
                }
            }
        }

        findLinearLayout(binding.rootView as ConstraintLayout)
        // If the card holds no LinearLayout there is nowhere to put rows, so the method returns
        // without doing anything.
        val linearLayout = ref ?: return
        // Example items are only added when they are not there yet
        if (linearLayout.getChildAt(2) == null) {
            stringList.forEachIndexed { index, s ->
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_talk_example_layout, parent, false)
                // missingId always names the view currently being looked up, so the failure path
                // below can report which of the two required views was absent.
                var missingId = R.id.example_text
                val exampleText = ViewFinder.findChildViewById(missingId, view) as TextView?
                if (exampleText != null) {
                    missingId = R.id.imageView25
                    val arrowImage = ViewFinder.findChildViewById(missingId, view) as ImageView?
                    if (arrowImage != null) {
                        // Both required views were found, so the row root is cast to
                        // ConstraintLayout; any other root type would throw ClassCastException
                        // here.
                        val itemRoot = view as ConstraintLayout
                        ChatExampleBinding(itemRoot, exampleText, arrowImage)
                        // In right-to-left layouts the arrow is turned by 180 degrees to match the
                        // flipped direction.
                        if (ViewUtils.isLayoutRtl()) {
                            arrowImage.rotation = 180f
                        }
                        exampleText.text = s
                        // Each row's listener gets a fresh LongRef starting at zero, so rows
                        // throttle their taps independently; index is the row's position in
                        // stringList, e.g. 2 for the third prompt.
                        itemRoot.setOnClickListener(ThrottledSendClickListener(Ref.LongRef(), s, categoryId, index))
                        linearLayout.addView(itemRoot)
                        // Skips the throw below and continues with the next prompt.
                        return@forEachIndexed
                    }
                }
                // Reached only when one of the two lookups returned null; the exception ends the
                // loop, and rows added before it stay in the container.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
            }
        }
    }
}
