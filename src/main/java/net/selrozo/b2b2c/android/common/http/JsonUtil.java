/*
 * Every keyed read parses json into a JsonObject and looks up one key, so the text must be a JSON
 * object; an array, a primitive or malformed text makes Gson throw. Reads of the whole text go
 * straight to the one shared Gson. A missing key gives null, "" or 0, depending on the method.
 */
package net.selrozo.b2b2c.android.common.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * Reads the JSON text the server answers with: a whole object, or one key of it, as a bean,
 * a string or an int.
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T toBean(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> T toBean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /** The value under key, as type; null when the key is missing. */
    public static <T> T toBean(String json, String key, Type type) {
        // Gson returns null for a null element, which is how a missing key gives null.
        return gson.fromJson(get(json, key), type);
    }

    public static <T> T toBean(String json, String key, Class<T> clazz) {
        return gson.fromJson(get(json, key), clazz);
    }

    /** The value under key as text (an object or array as its JSON); "" when missing or null. */
    public static String toString(String json, String key) {
        return asString(get(json, key));
    }

    /** The value under key2 inside the object under key1. */
    public static String toString(String json, String key1, String key2) {
        JsonElement outer = get(json, key1);
        if (outer == null || !outer.isJsonObject()) {
            return "";
        }
        // For example, {"a":{"b":5}} with "a" and "b" gives "5". When the value under "a" is an
        // array or missing, the result is "".
        return asString(outer.getAsJsonObject().get(key2));
    }

    /** The value under key as an int; 0 when missing or null. */
    public static int toInteger(String json, String key) {
        JsonElement element = get(json, key);
        // getAsInt parses a numeric string, so "12" gives 12. A value such as "abc" or an object
        // throws.
        return element == null || element.isJsonNull() ? 0 : element.getAsInt();
    }

    private static JsonElement get(String json, String key) {
        // The text is parsed on every call, so reading three keys parses it three times.
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        return object.get(key);
    }

    private static String asString(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        // A primitive comes back without quotes: "x" gives x, 3 gives "3" and true gives "true".
        // An object or array comes back as its JSON, for example {"a":1}.
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
