/*
 * Class initialization runs a series of StringDecoder.decode calls, then creates the shared
 * INSTANCE and sets label from one more decode call. Only label keeps a decoded result; the
 * earlier calls run only for whatever StringDecoder itself does. Any exception they throw stops
 * the class from initializing. The first read of INSTANCE or label starts this block, which runs
 * once per class loader.
 */
package storage;

import strings.StringDecoder;

public final class StringConstants {

    public static final StringConstants INSTANCE;

    public static final String label;

    static {
        // These decoded values are not kept.
        StringDecoder.decode(
            new byte[]{}, new byte[]{}
        );
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(
            new byte[]{}, new byte[]{}
        );
        StringDecoder.decode(
            new byte[]{}, new byte[]{}
        );
        StringDecoder.decode(
            new byte[]{}, new byte[]{}
        );
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(
            new byte[]{}, new byte[]{}
        );
        StringDecoder.decode(
            new byte[]{}, new byte[]{}
        );

        // INSTANCE is assigned only after every earlier decode call returns, so a failure above
        // leaves the class unusable.
        INSTANCE = new StringConstants();

        // label is final and assigned exactly once, here, as the last step of initialization.
        label = StringDecoder.decode(
            new byte[]{}, new byte[]{}
        );
    }

}
