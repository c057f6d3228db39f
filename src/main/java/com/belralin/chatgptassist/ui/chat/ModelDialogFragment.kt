/*
 * Full-screen dialog that shows a model panel. onCreateView inflates the layout, checks for each
 * required child view in turn and builds a ChatPanelBinding, failing with the resource name of the
 * first child that is missing. onStart stretches the window to fill the screen and removes its
 * background. onViewCreated gives the two tab containers rounded corners, makes the root dismiss
 * the dialog through a debounced listener, starts six integer animators on the binding's views and
 * clears the first-show flag in MyMMKV. The binding is nulled in onDestroyView, so it is only
 * usable while the view exists.
 */
package com.belralin.chatgptassist.ui.chat

import android.animation.ObjectAnimator
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.proto.ViewUtils2
import views.ViewFinder
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.util.MyMMKV
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.ui.binding.ChatPanelBinding
import app.ui.binding.ModelTabBinding

/**
 * 模型对话框
 */
class ModelDialogFragment : DialogFragment() {
    
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once its
     * view is destroyed.
     */
    var binding: ChatPanelBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogFragmentNoPaddingStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_model_40_layout, container, false)
        // 逐个查找必需的子视图，缺失时抛出带资源名的异常
        var missingId = R.id.card_group
        // The do/while(false) is a block that can be left with break. missingId is assigned before
        // each lookup, so after a break it names the view that was not found. Success returns from
        // inside the block, so the throw below runs only after a failed lookup.
        do {
            if (ViewFinder.findChildViewById(missingId, view) == null) break
            missingId = R.id.imageView27
            if (ViewFinder.findChildViewById(missingId, view) == null) break
            missingId = R.id.imageView98
            if (ViewFinder.findChildViewById(missingId, view) == null) break
            missingId = R.id.include_tab_3_5_4_0
            val tabView: View = ViewFinder.findChildViewById(missingId, view) ?: break
            val tabBinding = ModelTabBinding.bind(tabView)
            missingId = R.id.process_1_1
            // A null lookup breaks out of the block, but a view of some other type would throw
            // ClassCastException here instead.
            val progress11 = ViewFinder.findChildViewById(missingId, view) as LinearProgressIndicator? ?: break
            missingId = R.id.process_1_2
            val progress12 = ViewFinder.findChildViewById(missingId, view) as LinearProgressIndicator? ?: break
            missingId = R.id.process_2_1
            val progress21 = ViewFinder.findChildViewById(missingId, view) as LinearProgressIndicator? ?: break
            missingId = R.id.process_2_2
            val progress22 = ViewFinder.findChildViewById(missingId, view) as LinearProgressIndicator? ?: break
            missingId = R.id.process_3_1
            val progress31 = ViewFinder.findChildViewById(missingId, view) as LinearProgressIndicator? ?: break
            missingId = R.id.process_3_2
            val progress32 = ViewFinder.findChildViewById(missingId, view) as LinearProgressIndicator? ?: break
            missingId = R.id.textView20
            if (ViewFinder.findChildViewById(missingId, view) == null) break
            missingId = R.id.textView21
            if (ViewFinder.findChildViewById(missingId, view) == null) break
            missingId = R.id.textView22
            if (ViewFinder.findChildViewById(missingId, view) == null) break
            missingId = R.id.textView23
            if (ViewFinder.findChildViewById(missingId, view) == null) break
            missingId = R.id.textView24
            if (ViewFinder.findChildViewById(missingId, view) == null) break
            missingId = R.id.textView28
            if (ViewFinder.findChildViewById(missingId, view) == null) break
            // The layout root must be a LinearLayout; any other type throws ClassCastException.
            val rootLayout = view as LinearLayout
            binding = ChatPanelBinding(
                rootLayout, tabBinding,
                progress11, progress12, progress21,
                progress22, progress31, progress32, 0
            )
            return rootLayout
        } while (false)
        // getResourceName returns the full package:type/entry name of the missing id, which is
        // added to the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // MATCH_PARENT in both directions makes the dialog window fill the screen. Setting
            // resource 0 on the decor view then removes the window's own background.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            attributes?.gravity = Gravity.CENTER
            decorView.setBackgroundResource(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 初始化 UI 状态
        binding?.let { chatPanelBinding ->
            val layoutBinding = chatPanelBinding.layoutChatLlm as ModelTabBinding
            val container1: ConstraintLayout = layoutBinding.firstView
            container1.setBackgroundResource(R.color.text_color_language_not_click_text)
            // The 6dp corner radius is converted to pixels for the current screen density before
            // rounding.
            ViewUtils2.roundCorner(ConvertUtils.dp2px(6f), container1)
            
            val container2: ConstraintLayout = layoutBinding.secondView
            ViewUtils2.roundCorner(ConvertUtils.dp2px(6f), container2)
            
            // A fresh LongRef is created on every view creation and is shared with the listener,
            // so the last click time resets when the view is rebuilt.
            val lastClickTime = Ref.LongRef()
            chatPanelBinding.root.setOnClickListener(DebouncedDismissClickListener(lastClickTime, this))
            
            // The safe cast skips the transition when the background is not a TransitionDrawable.
            // A duration of 0 jumps straight to the drawable's second layer.
            val transitionDrawable = container2.background as? TransitionDrawable
            transitionDrawable?.startTransition(0)
        }

        // Each animator drives an integer property of its view from 0 to its end value, over
        // either 300 ms or 500 ms.
        val headerAnimator = ObjectAnimator.ofInt(binding?.headerView, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, 95).setDuration(300)
        val contentAnimator = ObjectAnimator.ofInt(binding?.contentView, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, 40).setDuration(500)
        val footerAnimator = ObjectAnimator.ofInt(binding?.footerView, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, 100).setDuration(300)
        val actionAnimator = ObjectAnimator.ofInt(binding?.actionView, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, 80).setDuration(500)
        val iconAnimator = ObjectAnimator.ofInt(binding?.iconView, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, 90).setDuration(300)
        val labelAnimator = ObjectAnimator.ofInt(binding?.labelView, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, 65).setDuration(500)
        
        // start() does not suspend, so all six animators begin together on the main thread and run
        // at the same time.
        lifecycleScope.launch {
            headerAnimator.start()
            contentAnimator.start()
            footerAnimator.start()
            actionAnimator.start()
            iconAnimator.start()
            labelAnimator.start()
        }
        // The flag is cleared each time the view is created, after the panel has been set up.
        MyMMKV.setFirstShowModelDialog(false)
    }
}
