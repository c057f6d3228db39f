/*
 * Keeps one shared Downloader, made once during class initialization, and a static enabled flag
 * that starts false until set.
 */
package app.download;

import com.belralin.chatgptassist.util.download.impl.LazyValueFactory;
import common.Downloader;
import common.LazyFactory;

public final class DownloadHolder {
    public static boolean enabled;
    public static final DownloadHolder instance = new DownloadHolder();
    public static final Downloader downloader;

    static {
        // Runs once, when the class is first initialized, so every caller gets this same
        // downloader from LazyFactory.create.
        downloader = LazyFactory.create(new LazyValueFactory(8));
    }
}
