package storage;

import com.blankj.utilcode.util.Utils;

import strings.StringDecoder;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StoragePaths {

    public static final StoragePaths INSTANCE;

    public static final String[] EMPTY_ARRAY;

    public static final Lazy cacheDir;
    public static final Lazy filesDir;
    public static final Lazy dataDir;
    public static final Lazy noBackupDir;
    public static final Lazy codeCacheDir;
    public static final Lazy externalFilesDir;
    public static final Lazy externalCacheDir;
    public static final Lazy obbDir;
    public static final Lazy downloadsDir;

    static {
        // These decoded values are not kept.
        StringDecoder.decode(
            new byte[]{}, new byte[]{}
        );

        StringDecoder.decode(
            new byte[]{}, new byte[]{}
        );

        StringDecoder.decode(
            new byte[]{}, new byte[]{}
        );

        StringDecoder.decode(
            new byte[]{}, new byte[]{}
        );

        StringDecoder.decode(
            new byte[]{}, new byte[]{}
        );

        INSTANCE = new StoragePaths();
        EMPTY_ARRAY = new String[]{};

        cacheDir = LazyKt.lazy(() -> new File(Utils.getApp().getFilesDir(), StringDecoder.decode(new byte[]{}, new byte[]{}))); // DefaultValueSupplier(2)
        filesDir = LazyKt.lazy(() -> new File(Utils.getApp().getFilesDir(), StringDecoder.decode(new byte[]{}, new byte[]{}))); // DefaultValueSupplier(3)
        dataDir = LazyKt.lazy(() -> new File(Utils.getApp().getFilesDir(), StringDecoder.decode(new byte[]{}, new byte[]{}))); // DefaultValueSupplier(4)
        noBackupDir = LazyKt.lazy(() -> new File(Utils.getApp().getFilesDir(), StringDecoder.decode(new byte[]{}, new byte[]{}))); // DefaultValueSupplier(5)
        codeCacheDir = LazyKt.lazy(() -> new File(Utils.getApp().getFilesDir(), StringDecoder.decode(new byte[]{}, new byte[]{}))); // DefaultValueSupplier(6)
        externalFilesDir = LazyKt.lazy(() -> StringDecoder.decode(new byte[]{}, new byte[]{})); // DefaultValueSupplier(7)
        externalCacheDir = LazyKt.lazy(() -> StringDecoder.decode(new byte[]{}, new byte[]{})); // DefaultValueSupplier(8)
        obbDir = LazyKt.lazy(() -> StringDecoder.decode(new byte[]{}, new byte[]{})); // DefaultValueSupplier(9)
        downloadsDir = LazyKt.lazy(() -> StringDecoder.decode(new byte[]{}, new byte[]{})); // DefaultValueSupplier(10)
    }

    public static File getCacheDir() { return (File)cacheDir.getValue(); }

    public static File getFilesDir() { return (File)filesDir.getValue(); }

}
