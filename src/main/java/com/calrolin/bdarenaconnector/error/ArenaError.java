/*
 * A checked exception carrying a domain, a numeric code and a string map. The message is whatever
 * was put under "description", so it stays null until that key is set.
 */
package com.calrolin.bdarenaconnector.error;

import java.util.HashMap;
import java.util.Map;

/**
 * An error of the game service or of the connector: a domain ("ArenaErrorDomain" for the
 * service's own codes, an exception's class name for transport failures), a code, and info such
 * as the "description", which is the message.
 */
public class ArenaError extends Exception {

    private final String domain;
    private final int code;
    private final Map<String, String> info = new HashMap<String, String>();

    public ArenaError(String domain, int code) {
        this.domain = domain;
        this.code = code;
    }

    /**
     * A later put with the same key replaces the earlier value. putInfo and setInfo below just
     * forward here.
     */
    public void put(String key, String value) {
        info.put(key, value);
    }

    public void putInfo(String key, String value) {
        put(key, value);
    }

    public void setInfo(String key, String value) {
        put(key, value);
    }

    public String getDomain() {
        return domain;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return info.get("description");
    }

    @Override
    public String toString() {
        // Example: domain ArenaErrorDomain, code 3 and description "bad token" give
        // "ArenaErrorDomain 3: bad token". Without a description the text ends in "null".
        return domain + " " + code + ": " + getMessage();
    }
}
