/*
 * Singleton marker whose equality depends only on type: any two SingletonMarker objects are equal
 * and hash to one fixed constant. toString returns whatever StringDecoder.decode produces.
 */
package storage;

import strings.StringDecoder;

public final class SingletonMarker {

    public static final SingletonMarker INSTANCE = new SingletonMarker();

    @Override
    public boolean equals(Object obj) {
        // Any other SingletonMarker instance also counts as equal, which keeps equals consistent
        // with the constant hashCode.
        if (this == obj) return true;
        else if (!(obj instanceof SingletonMarker)) return false;
        else return true;
    }

    @Override
    public int hashCode() {
        return -2067744313;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(
            new byte[]{}, new byte[]{}
        );
    }

}
