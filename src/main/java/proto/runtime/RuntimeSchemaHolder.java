package proto.runtime;

import com.google.protobuf.instanceof__2;

/**
 * Holds the shared {@code instanceof__2} instance.
 */
public abstract class RuntimeSchemaHolder {

    public static volatile instanceof__2 instance;

    static {
        // Assigned once when the class loads; the field is volatile and not final.
        instance = instanceof__2.if__3();
    }

}
