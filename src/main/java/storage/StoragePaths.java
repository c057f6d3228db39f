package storage;

import app.billing.DefaultValueSupplier;

import strings.StringDecoder;

import java.io.File;

import app.lazy.Downloader;
import app.lazy.LazyFactory;

public final class StoragePaths {

    public static final StoragePaths INSTANCE;

    public static final String[] EMPTY_ARRAY;

    public static final Downloader cacheDir;
    public static final Downloader filesDir;
    public static final Downloader dataDir;
    public static final Downloader noBackupDir;
    public static final Downloader codeCacheDir;
    public static final Downloader externalFilesDir;
    public static final Downloader externalCacheDir;
    public static final Downloader obbDir;
    public static final Downloader downloadsDir;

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

        cacheDir = LazyFactory.create(new DefaultValueSupplier(2));
        filesDir = LazyFactory.create(new DefaultValueSupplier(3));
        dataDir = LazyFactory.create(new DefaultValueSupplier(4));
        noBackupDir = LazyFactory.create(new DefaultValueSupplier(5));
        codeCacheDir = LazyFactory.create(new DefaultValueSupplier(6));
        externalFilesDir = LazyFactory.create(new DefaultValueSupplier(7));
        externalCacheDir = LazyFactory.create(new DefaultValueSupplier(8));
        obbDir = LazyFactory.create(new DefaultValueSupplier(9));
        downloadsDir = LazyFactory.create(new DefaultValueSupplier(10));
    }

    public static File getCacheDir() { return (File)cacheDir.getValue(); }

    public static File getFilesDir() { return (File)filesDir.getValue(); }

}
