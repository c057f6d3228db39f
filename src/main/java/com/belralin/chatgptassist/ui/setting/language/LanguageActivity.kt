/*
 * Lists the app's languages and passes picks to LanguageSettingViewModel. The view model's
 * languageFlow feeds the adapter, an item tap runs SelectLanguageLambda, and LoadLanguagesLambda
 * fills the list at start. The view model is got through ViewModelLazy, with
 * LanguageActivitySupplier code 0 serving as the store, 1 as the factory and 2 as the extras,
 * matching the companion's three create functions.
 */
package com.belralin.chatgptassist.ui.setting.language

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.setting.language.LoadLanguagesLambda
import app.setting.language.SelectLanguageLambda
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.setting.language.viewmodel.LanguageSettingViewModel
import com.blankj.utilcode.util.LanguageUtils
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import zlc.season.butterfly.annotation.Agile

/**
 * Lists the app's languages; tapping one selects it, confirming applies it (the app starts again in
 * it) or, when it is the language already set, closes the screen.
 */
@Agile
@Suppress("UNCHECKED_CAST")
class LanguageActivity : AppCompatActivity() {
    /**
     * The casts to function types are unchecked, so a supplier code returning the wrong type would
     * only fail when ViewModelLazy calls it.
     */
    val mViewModel: LanguageSettingViewModel by ViewModelLazy(
        LanguageSettingViewModel::class,
        LanguageActivitySupplier(this, 0) as () -> ViewModelStore,
        LanguageActivitySupplier(this, 1) as () -> ViewModelProvider.Factory,
        LanguageActivitySupplier(this, 2) as () -> CreationExtras
    )

    /** Set while a confirmed language is being applied: the screen then takes no more clicks. */
    var changeLanguageIng = false

    /**
     * Set once in onCreate; null before that.
     */
    var languageAdapter: LanguageAdapter? = null

    /**
     * Wraps the base context through LanguageUtils, so this screen's resources follow the app
     * language from its first layout.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        // Fits the content to the system windows and colours the status bar from
        // R.color.ImmersionBar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.ImmersionBar).init()
        val adapter = LanguageAdapter(LanguageAdapter.ITEM_CALLBACK)
        // The callback's value is cast to String, so the adapter must hand over the language name.
        adapter.itemClickCallback = { name -> applyLanguage(this, name as String) }
        languageAdapter = adapter
        findViewById<RecyclerView>(R.id.rc_language_list)!!.apply {
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            this.adapter = adapter
        }
        findViewById<View>(R.id.back)!!.setOnClickListener(FinishOnClickListener(Ref.LongRef(), this))
        findViewById<View>(R.id.isOk)!!.setOnClickListener(ConfirmLanguageClickListener(Ref.LongRef(), this))
        // Each emitted list replaces the adapter's contents, diffed through ITEM_CALLBACK; the
        // collection ends with lifecycleScope.
        lifecycleScope.launch { mViewModel.languageFlow.collect { adapter.submitList(it as List<LanguageItem>) } }
        // Runs on each onCreate, so a recreated screen loads the languages again.
        lifecycleScope.launch { LoadLanguagesLambda(mViewModel)() }
    }

    companion object {
        /** Selects the language named [name] in the list. */
        @JvmStatic
        fun applyLanguage(activity: LanguageActivity, name: String) {
            // Runs in the activity's lifecycleScope, so a selection still pending when the screen
            // is destroyed is cancelled.
            activity.lifecycleScope.launch { SelectLanguageLambda(activity.mViewModel, name)() }
        }

        /**
         * The activity's store keeps the view model across configuration changes, so a rotation
         * does not lose the list state.
         */
        @JvmStatic
        fun createPrimaryValue(activity: LanguageActivity): ViewModelStore = activity.viewModelStore

        /**
         * Gives ViewModelLazy the activity's default factory.
         */
        @JvmStatic
        fun createSecondaryValue(activity: LanguageActivity): ViewModelProvider.Factory =
            activity.defaultViewModelProviderFactory

        /**
         * Gives ViewModelLazy the activity's default creation extras, such as its intent extras.
         */
        @JvmStatic
        fun createFallbackValue(activity: LanguageActivity): CreationExtras = activity.defaultViewModelCreationExtras
    }
}
