/*
 * Wraps an org.json JSONObject behind typed put and get methods that catch JSONException and print
 * its stack trace instead of throwing. Longs and ints are stored as decimal strings and parsed
 * back on read. getObject and getArray wrap the stored JSONObject instances directly. serialize
 * renders the whole tree as a JSON string.
 */
package com.mux.stats.sdk.json;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectWrapper {

    /**
     * Underlying object; getObject and getArray assign it directly on new wrappers so existing
     * JSON is wrapped without being rebuilt.
     */
    private JSONObject json;

    public JsonObjectWrapper() {
        this.json = new JSONObject();
    }

    public void putString(String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getString(String key) {
        return json.optString(key);
    }

    public void putLong(String key, long value) {
        try {
            // Stored as text, e.g. putLong("t", 42) writes "42", which getLong parses back; the
            // serialized JSON therefore shows a quoted string, not a number.
            json.put(key, String.valueOf(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Long getLong(String key) {
        String readString = json.optString(key);
        if (readString != null) {
            Long returnLong = null;
            try {
                // A missing key or non-numeric text makes parseLong throw NumberFormatException,
                // which is caught, so null is returned; e.g. a stored "abc" yields null.
                returnLong = Long.parseLong(readString);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return returnLong;
        } else {
            return null;
        }
    }

    public void putInt(String key, int value) {
        try {
            json.put(key, String.valueOf(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Integer getInt(String key) {
        String readString = json.optString(key);
        if (readString != null) {
            Integer returnInt = null;
            try {
                // Values outside the int range fail here as well: after putLong("n", 5000000000L),
                // getInt("n") returns null because parseInt overflows.
                returnInt = Integer.parseInt(readString);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return returnInt;
        } else {
            return null;
        }
    }

    public void putObject(String key, JsonObjectWrapper value) {
        try {
            json.put(key, value.json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JsonObjectWrapper getObject(String key) {
        // optJSONObject gives null for a missing key or a non-object value, so callers get null
        // rather than an empty wrapper.
        JSONObject readJson = json.optJSONObject(key);
        if (readJson != null) {
            JsonObjectWrapper wrapper = new JsonObjectWrapper();
            wrapper.json = readJson;

            return wrapper;
        } else {
            return null;
        }
    }

    public void putArray(String key, JsonArrayWrapper value) {
        try {
            JSONArray outArray = new JSONArray();
            for (int i = 0; i < value.size(); i++) {
                // Every element is cast to JsonObjectWrapper, so the array must hold only wrapped
                // objects; a string element, such as one from getKeys, throws ClassCastException,
                // which this catch does not handle.
                JsonObjectWrapper eventWrapper = (JsonObjectWrapper) value.get(i);
                outArray.put(eventWrapper.json);
            }
            json.put(key, outArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JsonArrayWrapper getArray(String key) {
        // Unlike getObject, a missing key yields an empty array rather than null.
        JsonArrayWrapper returnArray = new JsonArrayWrapper();
        try {
            JSONArray jsonArray = json.optJSONArray(key);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JsonObjectWrapper objWrapper = new JsonObjectWrapper();
                    // A non-object element makes getJSONObject throw; the catch then returns the
                    // elements gathered before it.
                    objWrapper.json = jsonArray.getJSONObject(i);
                    returnArray.add(objWrapper);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return returnArray;
    }

    public JsonArrayWrapper getKeys() {
        Iterator<String> keys = json.keys();
        JsonArrayWrapper arrayWrapper = new JsonArrayWrapper();
        while (keys.hasNext()) {
            // Key names go into the array as plain strings, not as object wrappers.
            arrayWrapper.add(keys.next());
        }
        return arrayWrapper;
    }

    public String serialize() {
        Class jsonClass = json.getClass();
        // JSONObject instances are rendered through the New Relic instrumentation helper; any
        // other class falls back to its own toString.
        if(!JSONObject.class.isAssignableFrom(jsonClass)) {
            return json.toString();
        }
        return JSONObjectInstrumentation.toString(json);
    }

}
