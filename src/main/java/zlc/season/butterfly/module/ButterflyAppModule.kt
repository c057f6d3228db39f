/*
 * Registers a fixed table that maps string route keys to the app's screen classes, both activities
 * and fragments, for code that reads a Module's maps. Each key has a name segment, a slash and a
 * segment saying whether the class is an Activity or a Fragment. The alias and pending maps start
 * empty, so only the routes map holds entries.
 */
package zlc.season.butterfly.module

import com.belralin.chatgptassist.ui.OpenAdActivity
import com.belralin.chatgptassist.ui.chat.ChatActivity
import com.belralin.chatgptassist.ui.chatlist.ChatListFragment
import com.belralin.chatgptassist.ui.chatpicture.ChatPictureActivity
import com.belralin.chatgptassist.ui.complaint.ComplaintTagActivity
import com.belralin.chatgptassist.ui.example.EditActivity
import com.belralin.chatgptassist.ui.example.ExampleActivity
import com.belralin.chatgptassist.ui.explore.ExploreFragment
import com.belralin.chatgptassist.ui.guide.GuidePagesActivity
import com.belralin.chatgptassist.ui.main.MainActivity
import com.belralin.chatgptassist.ui.galberex.GetMoreExampleActivity
import com.belralin.chatgptassist.ui.pay.RevenueCatActivity
import com.belralin.chatgptassist.ui.pay.VipActivity
import com.belralin.chatgptassist.ui.robot.RobotsFragment
import com.belralin.chatgptassist.ui.setting.SettingActivity
import com.belralin.chatgptassist.ui.setting.ShareEmailActivity
import com.belralin.chatgptassist.ui.setting.TermsActivity
import com.belralin.chatgptassist.ui.setting.language.LanguageActivity

class ButterflyAppModule : Module {

    /**
     * Left empty, so no alias resolves through this module.
     */
    override val aliasRoutes: HashMap<String, Class<*>> = hashMapOf()

    /**
     * Built once when the module is constructed. HashMap keys are case-sensitive, so callers must
     * match each key exactly, including the lowercase "activity" in the chat entry. A repeated key
     * would overwrite the earlier class through set, but all 18 keys here are distinct.
     */
    override val routes = hashMapOf<String, Class<*>>().apply {
        set("explore/Fragment", ExploreFragment::class.java)
        set("example/Activity", ExampleActivity::class.java)
        set("edit/Activity", EditActivity::class.java)
        set("main/Activity", MainActivity::class.java)
        set("vip/Activity", VipActivity::class.java)
        set("sub/Activity", RevenueCatActivity::class.java)
        set("termsAndPrivacy/Activity", TermsActivity::class.java)
        set("shareEmail/Activity", ShareEmailActivity::class.java)
        set("language/Activity", LanguageActivity::class.java)
        set("setting/Activity", SettingActivity::class.java)
        set("image/Activity", ChatPictureActivity::class.java)
        set("tag/Activity", ComplaintTagActivity::class.java)
        set("openAd/Activity", OpenAdActivity::class.java)
        set("chat/activity", ChatActivity::class.java)
        set("chatList/Fragment", ChatListFragment::class.java)
        set("android/Fragment", RobotsFragment::class.java)
        set("moreExample/Activity", GetMoreExampleActivity::class.java)
        set("guide/Activity", GuidePagesActivity::class.java)
    }

    /**
     * Starts empty and nothing in this class adds to it.
     */
    override val pendingRoutes: HashMap<String, Class<*>> = hashMapOf()

    companion object

}
