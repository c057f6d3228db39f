/*
 * Packs a target and an integer selector into a no-argument function whose invoke picks one case
 * by selector and returns its value. A case may get a value from a helper on the target's class,
 * report a simple class name as a tag, fetch a view model from the host activity's store, build an
 * IO coroutine scope, or run a nested function and yield Unit. The object holds no state beyond
 * its two constructor values, so each invoke repeats its work, such as creating a new scope.
 */
package app.splash

import chat.adapter.PictureViewHolder
import app.consent.PresetResourceRepository
import app.imagecache.CompatHelper
import app.work.WorkRequestBuilder
import com.google.common.reflect.instanceof__2
import com.belralin.chatgptassist.ui.OpenAdActivity
import com.belralin.chatgptassist.ui.base.BaseChatViewModel
import com.belralin.chatgptassist.ui.chatpicture.ImageJobHolder
import com.belralin.chatgptassist.ui.example.EditActivity
import com.belralin.chatgptassist.ui.explore.ExploreViewModel
import com.belralin.chatgptassist.ui.explore.pager.ExploreViewPageFragment
import com.belralin.chatgptassist.ui.galberex.ViewPagerGalbeRexFragment
import com.belralin.chatgptassist.ui.robot.RobotsFragment
import com.belralin.chatgptassist.ui.setting.language.viewmodel.LanguageSettingViewModel
import com.belralin.chatgptassist.viewmodel.GetMoreExampleViewModel
import config.DownloadWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.v_2

/**
 * Value provider shared by several screens: [selector] picks which value is
 * produced for [target].
 */
class DispatchFunction0(val target: Any, val selector: Int) : Function0<Any?> {

    /**
     * Every branch makes an unchecked cast to the type its selector expects, so each selector must
     * be paired with a matching target or a ClassCastException follows; 13 or any unlisted value
     * falls through to the WorkRequestBuilder case.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> openAdValue(target as OpenAdActivity)
        1 -> chatViewModelTag(target as BaseChatViewModel)
        2 -> pictureViewHolderTag(target as PictureViewHolder)
        3 -> editValue(target as EditActivity)
        4 -> moreExampleViewModel(target as ViewPagerGalbeRexFragment)
        5 -> languageViewModelTag(target as LanguageSettingViewModel)
        6 -> runAction(target as Function0<Any?>)
        7 -> imageJobScope(target as ImageJobHolder)
        8 -> exploreViewModel(target as ExploreViewPageFragment)
        9 -> robotsProgress(target as RobotsFragment)
        10 -> compatHelperTag(target as CompatHelper)
        11 -> downloadWorkerTag(target as DownloadWorker)
        12 -> chatRepositoryTag(target as PresetResourceRepository)
        else -> workRequestBuilderTag(target as WorkRequestBuilder)
    }

    private fun openAdValue(receiver: OpenAdActivity): Any? = OpenAdActivity.lazyInit(receiver)
    /**
     * Tag cases use receiver.javaClass, the runtime class, so a subclass instance reports its own
     * simple name.
     */
    private fun chatViewModelTag(receiver: BaseChatViewModel): Any? = receiver.javaClass.simpleName
    private fun pictureViewHolderTag(receiver: PictureViewHolder): Any? = receiver.javaClass.simpleName
    private fun editValue(receiver: EditActivity): Any? = EditActivity.lazyInit(receiver)

    // Activity-scoped view model, looked up under the provider's default key
    private fun moreExampleViewModel(receiver: ViewPagerGalbeRexFragment): Any? {
        val activity = receiver.requireActivity()
        val factory = v_2.this__3(receiver.requireActivity().application)
        val provider = instanceof__2(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
        val modelClass = GetMoreExampleViewModel::class
        // qualifiedName is null only for local and anonymous classes, which cannot form a stable
        // key.
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key follows the androidx ViewModelProvider default-key format, so a plain get for
        // this class on the same store returns the same instance.
        return provider.interface__3(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName)
        ) as GetMoreExampleViewModel
    }

    private fun languageViewModelTag(receiver: LanguageSettingViewModel): Any? = receiver.javaClass.simpleName

    /**
     * Runs the wrapped function only for its side effects; its result is dropped and Unit is
     * returned.
     */
    private fun runAction(receiver: Function0<Any?>): Any? {
        receiver.invoke()
        return Unit
    }

    /**
     * Creates a fresh scope on each call; adding Dispatchers.IO replaces any dispatcher in the
     * repository's context while keeping its other elements, such as a Job.
     */
    private fun imageJobScope(receiver: ImageJobHolder): Any? =
        CoroutineScope(receiver.repository.coroutineContext.plus(Dispatchers.IO))

    // Activity-scoped view model, looked up under the provider's default key
    private fun exploreViewModel(receiver: ExploreViewPageFragment): Any? {
        // Same activity-scoped lookup as moreExampleViewModel, differing only in the model class
        // and thus the key.
        val activity = receiver.requireActivity()
        val factory = v_2.this__3(receiver.requireActivity().application)
        val provider = instanceof__2(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
        val modelClass = ExploreViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return provider.interface__3(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName)
        ) as ExploreViewModel
    }

    private fun robotsProgress(receiver: RobotsFragment): Any? = RobotsFragment.animateProgress(receiver)
    /**
     * Reads the class literal, not the receiver, so the name stays fixed even for a subclass
     * instance; the next case does the same.
     */
    private fun compatHelperTag(receiver: CompatHelper): Any? = CompatHelper::class.java.simpleName
    private fun downloadWorkerTag(receiver: DownloadWorker): Any? = DownloadWorker::class.java.simpleName
    private fun chatRepositoryTag(receiver: PresetResourceRepository): Any? = receiver.javaClass.simpleName
    private fun workRequestBuilderTag(receiver: WorkRequestBuilder): Any? = receiver.javaClass.simpleName
}
