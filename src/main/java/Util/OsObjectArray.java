package Util;

import java.util.LinkedHashMap;

/**
 * Named values handed to an update (for example the new "estado" of a credit approval): a map
 * from field name to value, kept in the order they were put.
 */
public class OsObjectArray extends LinkedHashMap<String, Object> {

    /** Value stored under that name, or null when there is none. */
    public Object getValue(String nombre) {
        // Same as get, so a name stored with a null value also gives null.
        return get(nombre);
    }
}
