/*
 * Looks up a file for the activity's model and, if one is found, uses Picasso to load it into the
 * view center-cropped and without a fade, showing a colour resource while loading and on error; a
 * null path leaves the view as it is.
 */
package app.chat.flow

import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.base.BaseChatActivity
import com.belralin.chatgptassist.util.FitTopImageView
import com.squareup.picasso.Picasso
import config.ConfigRepository

class ImageLoader(
    val activity: BaseChatActivity,
    val view: FitTopImageView
) {
    suspend operator fun invoke() {
        val path = ConfigRepository.getFileByType(activity.model)
        path?.let {
            Picasso.get()
                .load(path)
                .noFade()
                .centerCrop()
                .error(R.color.black_down)
                .placeholder(R.color.black_down)
                .into(view)
        }
    }
}
