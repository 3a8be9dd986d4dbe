/*
 * Wraps a single SharedPreferences store behind static methods that read and write values by their
 * boxed runtime type. initInstance, or the constructor, must run before any other call, because
 * every static method uses the static prefs field that the constructor sets. getPreference and
 * putPreference pick the typed SharedPreferences call from the simple class name of the default or
 * value, covering Boolean, Long, Float, String and Integer.
 */
package app.util4;

import android.content.Context;
import android.content.SharedPreferences;

import com.normerex.library.base.BaseApp;

public class PreferenceHelper {
    /**
     * Set by every constructor call, so a later instance with another name redirects all static
     * methods to that file.
     */
    public static SharedPreferences prefs;
    public static PreferenceHelper instance;

    public PreferenceHelper(Context context, String name) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences(name, 0);
    }

    public static void removePreference(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // commit writes synchronously, unlike the apply used by putPreference.
        editor.commit();
    }

    public static Object getPreference(String key, Object defaultValue) {
        String fieldType;
        if (defaultValue == null) {
            // A null default is treated as an empty String, so the key is read as a string.
            defaultValue = "";
        }
        fieldType = defaultValue.getClass().getSimpleName();
        Object result = null;
        try {
            // 65535 marks no match; any other type, such as Double, matches neither switch and
            // leaves result null.
            char c = 65535;
            // cases are the hash codes of the simple type names
            switch (fieldType.hashCode()) {
                case -672261858:
                    if (fieldType.equals("Integer")) {
                        c = 4;
                        break;
                    }
                    break;
                case 67973692:
                    if (fieldType.equals("Float")) {
                        c = 2;
                        break;
                    }
                    break;
                case 1729365000:
                    if (fieldType.equals("Boolean")) {
                        c = 0;
                        break;
                    }
                    break;
                case -1808118735:
                    if (fieldType.equals("String")) {
                        c = 3;
                        break;
                    }
                    break;
                case 2374300:
                    if (fieldType.equals("Long")) {
                        c = 1;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    // If the stored value has a different type, the getter throws
                    // ClassCastException, which is caught, and null is returned.
                    result = prefs.getBoolean(key, (Boolean) defaultValue);
                    break;
                case 1:
                    result = prefs.getLong(key, (Long) defaultValue);
                    break;
                case 2:
                    result = prefs.getFloat(key, (Float) defaultValue);
                    break;
                case 3:
                    result = prefs.getString(key, (String) defaultValue);
                    break;
                case 4:
                    result = prefs.getInt(key, (Integer) defaultValue);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public static void initInstance() {
        if (instance == null) {
            // Uses the application instance from BaseApp and the file name "wss"; later calls keep
            // the first instance.
            instance = new PreferenceHelper(BaseApp.instance, "wss");
        }
    }

    public static boolean putPreference(String key, Object obj) {

        // A null value is stored as an empty string.
        if (obj == null) {
            obj = "";
        }

        SharedPreferences.Editor editor = prefs.edit();
        String fieldType = obj.getClass().getSimpleName();
        boolean result = false;
        try {
            char c = 65535;
            // cases are the hash codes of the simple type names
            switch (fieldType.hashCode()) {
                case -672261858:
                    if (fieldType.equals("Integer")) {
                        c = 4;
                        break;
                    }
                    break;
                case 67973692:
                    if (fieldType.equals("Float")) {
                        c = 2;
                        break;
                    }
                    break;
                case 1729365000:
                    if (fieldType.equals("Boolean")) {
                        c = 0;
                        break;
                    }
                    break;
                case -1808118735:
                    if (fieldType.equals("String")) {
                        c = 3;
                        break;
                    }
                    break;
                case 2374300:
                    if (fieldType.equals("Long")) {
                        c = 1;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    editor.putBoolean(key, (Boolean) obj);
                    break;
                case 1:
                    editor.putLong(key, (Long) obj);
                    break;
                case 2:
                    editor.putFloat(key, (Float) obj);
                    break;
                case 3:
                    editor.putString(key, (String) obj);
                    break;
                case 4:
                    editor.putInt(key, (Integer) obj);
                    break;
            }
            // true means only that no exception occurred; a value of an unmatched type writes
            // nothing yet still returns true.
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // apply runs even after a failed cast and writes to disk asynchronously.
        editor.apply();
        return result;
    }
}
