/*
 * Wraps SharedPreferences in two ways. put, get and clear work on the fixed file FILE_NAME and
 * pick the typed setter or getter from the runtime class of the value. save and gets
 * Java-serialize an object, Base64-encode the bytes and store them as a string in a file the
 * caller names. save and gets use the application context, while the others need a context from
 * the caller. Writes go through apply, so they show in memory at once and reach disk in the
 * background.
 */
package com.norlabex.rabbit.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.norlabex.rabbit.FRApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * SharedPreferences helpers: put/get/clear keep simple values in one file; save/gets keep a
 * Serializable object (e.g. a cached list) in a file of its own.
 */
public class SPUtils {

    /**
     * Every put, get and clear shares this one preferences file, and clear wipes all of its keys.
     */
    public static final String FILE_NAME = "share_data";

    /**
     * Holds the application context for code that has no Context of its own.
     */
    public static Context mContext = FRApplication.getContext();

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // The branch follows the value's class. String, Integer, Boolean, Float and Long keep
        // their types. Any other object, for example a Double 1.5, is stored as its toString
        // "1.5". A null value removes the key.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value != null) {
            editor.putString(key, value.toString());
        } else {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * The stored value, read as the type of defaultValue.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default picks the getter, so it must match how the value was put. Reading a key
        // stored as an int with a String default throws ClassCastException.
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Any other default, including null, reads a string with null as the fallback, which
        // matches how put stores other objects. The passed default is not returned in this case.
        return sp.getString(key, null);
    }

    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Stores the object under key in preferences file fileName; objects that cannot be serialized
     * are not stored.
     */
    public static void save(String fileName, String key, Object obj) {
        SharedPreferences.Editor editor = FRApplication.getContext()
                .getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        // A non-serializable object or null removes the key, so a later gets returns null instead
        // of an older object.
        if (!(obj instanceof Serializable)) {
            editor.remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.close();
            // Base64.DEFAULT inserts line breaks; gets decodes with the same flag.
            editor.putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            // If serialization fails, for example on a non-serializable field inside the object,
            // the old stored value stays and the failure is only logged.
            Log.e("SPUtils", "save " + fileName + "/" + key + ": " + e);
        }
    }

    /**
     * The object stored by save, or null.
     */
    public static Object gets(String fileName, String key) {
        String encoded = FRApplication.getContext()
                .getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
        if (encoded == null) {
            return null;
        }
        // try-with-resources closes the stream. A corrupt string, or stored bytes that no longer
        // match their class, yields null.
        try (ObjectInputStream ois = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT)))) {
            // The caller casts the result back to the type it saved.
            return ois.readObject();
        } catch (Exception e) {
            Log.e("SPUtils", "gets " + fileName + "/" + key + ": " + e);
            return null;
        }
    }
}
