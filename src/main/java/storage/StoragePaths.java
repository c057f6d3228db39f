package storage;

import app.billing.DefaultValueSupplier;

import config.AppConfig;
import strings.StringDecoder;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StoragePaths {

    public static final StoragePaths INSTANCE;

    public static final String[] EMPTY_ARRAY;

    public static final Lazy<File> cacheDir;
    public static final Lazy<File> filesDir;
    public static final Lazy<File> dataDir;
    public static final Lazy<File> noBackupDir;
    public static final Lazy<File> codeCacheDir;
    public static final Lazy<String> externalFilesDir;
    public static final Lazy<String> externalCacheDir;
    public static final Lazy<String> obbDir;
    public static final Lazy<String> downloadsDir;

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

        cacheDir = (Lazy) LazyKt.lazy(new DefaultValueSupplier(2));
        filesDir = (Lazy) LazyKt.lazy(new DefaultValueSupplier(3));
        dataDir = (Lazy) LazyKt.lazy(new DefaultValueSupplier(4));
        noBackupDir = (Lazy) LazyKt.lazy(new DefaultValueSupplier(5));
        codeCacheDir = (Lazy) LazyKt.lazy(new DefaultValueSupplier(6));
        externalFilesDir = (Lazy) LazyKt.lazy(new DefaultValueSupplier(7));
        externalCacheDir = (Lazy) LazyKt.lazy(new DefaultValueSupplier(8));
        obbDir = (Lazy) LazyKt.lazy(new DefaultValueSupplier(9));
        downloadsDir = (Lazy) LazyKt.lazy(new DefaultValueSupplier(10));
    }

    public static File getCacheDir() { return (File)cacheDir.getValue(); }

    public static File getFilesDir() { return (File)filesDir.getValue(); }

    /** Where the app's version information is asked for. */
    public static String getBaseUrl() { return downloadHost(externalCacheDir); }

    /** Where the files that the config lists are downloaded from. */
    public static String getDownloadSource() { return downloadHost(downloadsDir); }

    /**
     * A download host: the setting AppConfig.downloadBaseUrl where it is given (the tests point it at
     * the stand-in server on this machine), else the app's own address.
     */
    public static String downloadHost(Lazy<String> address) {
        String setting = AppConfig.INSTANCE.getDownloadBaseUrl();
        return setting != null ? setting : address.getValue();
    }

    /** Where the downloaded files are kept: the folder that the config's files are listed in. */
    public static File findAppStorage() { return getFilesDir(); }

}
