/*
 * Collects request fields and turns them into a JSON object, recursing into nested instances.
 * toFormString is the usual way out: it yields the text and wraps the checked exception so callers
 * need not handle it.
 */
package com.calrolin.bdarenaconnector.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of a request in the order they are put. As JSON, nested FormParams become nested
 * objects and byte arrays become Base64 text; views and other local values stay out.
 */
public class FormParams {

    /**
     * LinkedHashMap keeps put order, and that is the order keys are added to the JSON. Putting an
     * existing key replaces its value but keeps the key's first position.
     */
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public JSONObject toJsonObject() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof FormParams) {
                json.put(entry.getKey(), ((FormParams) value).toJsonObject());
            } else if (value instanceof byte[]) {
                json.put(entry.getKey(), Base64Codec.encode((byte[]) value));
            } else if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
                json.put(entry.getKey(), value);
            }
        }
        return json;
    }

    /** The one-line JSON text of the request; keys are Strings, so building it cannot fail. */
    public String toFormString() {
        try {
            return toJsonObject().toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
