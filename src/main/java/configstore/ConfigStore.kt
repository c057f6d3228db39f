package configstore

import analytics.JsonFileWriter
import com.belralin.chatgptassist.util.download.backgound.ConfigureData
import config.ConfigRepository
import java.io.File

/** Keeps a downloaded config: the repository lists its files from now on; true once [file] holds it. */
suspend fun writeConfigure(file: File, data: ConfigureData): Boolean {
    ConfigRepository.config = data
    return JsonFileWriter.write(file, data)
}
