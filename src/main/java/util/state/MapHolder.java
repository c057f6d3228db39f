/*
 * Wraps one HashMap, created empty in the constructor and never reassigned.
 */
package util.state;

import java.util.HashMap;

/**
 * Holds a map.
 */
public final class MapHolder {

    public final HashMap map;

    public MapHolder() {
        this.map = new HashMap<>();
    }

}
