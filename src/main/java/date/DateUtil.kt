package date

import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat

/** The day as the image count keeps it: yyyyMMdd. */
object DateUtil {
    fun today(): String = TimeUtils.getNowString(SimpleDateFormat("yyyyMMdd"))
}
