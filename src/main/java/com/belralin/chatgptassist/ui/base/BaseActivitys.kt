/*
 * Base activity that applies the app language to its context, inflates the binding a subclass
 * supplies, sets it as content and configures an immersive status bar. The binding exists only
 * from onCreate to onDestroy.
 */
package com.belralin.chatgptassist.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.LanguageUtils
import com.gyf.immersionbar.ImmersionBar
import com.belralin.chatgptassist.R

import strings.StringDecoder

import androidx.viewbinding.ViewBinding

abstract class BaseActivitys<T: ViewBinding> : AppCompatActivity() {
    private var _binding: T? = null
    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(LanguageUtils.attachBaseContext(context))
    }
    /**
     * Throws IllegalStateException if read before onCreate stores the binding or after onDestroy
     * clears it.
     */
    val binding: T get() = _binding ?: throw IllegalStateException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    abstract fun inflateBinding(inflater: LayoutInflater): ViewBinding?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast below is unchecked, so the subclass must return an instance of T.
        val inflated = inflateBinding(layoutInflater)
        @Suppress("UNCHECKED_CAST")
        _binding = inflated as T?
        setContentView(inflated?.root)

        // 设置沉浸式状态栏
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.ImmersionBar)
            .keyboardEnable(true)
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference keeps the destroyed views from staying reachable.
        _binding = null
    }
}
