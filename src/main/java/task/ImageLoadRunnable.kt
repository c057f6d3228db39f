package task

import android.graphics.BitmapFactory
import android.widget.ImageView
import chat.adapter.PictureViewHolder
import com.belralin.chatgptassist.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Shows the image [file] in [view] (kind 1: a generated picture of [holder]), read off the main thread. */
class ImageLoadRunnable(
    private val view: ImageView,
    private val file: File,
    private val holder: PictureViewHolder,
    private val kind: Int
) : Runnable {
    override fun run() {
        holder.lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(file.path) }
            if (bitmap != null) view.setImageBitmap(bitmap) else view.setImageResource(R.drawable.ic_error_def)
        }
    }
}
