/*
 * Stores settings in one private SharedPreferences file through static helpers. init opens the
 * file once with the application context, and the other methods all read the static prefs it sets,
 * so it must run first. put and get choose the SharedPreferences call from the runtime class of
 * the value or default: Long, Integer, Float, Boolean and String map to native entries, and other
 * types become Gson JSON text. Lists are kept as one JSON array string; writes are applied
 * asynchronously, while remove commits.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.normerex.library.base.BaseApp;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class SpHelper {
    /**
     * Static and assigned by the constructor, so constructing another SpHelper rebinds every
     * helper to that file.
     */
    public static SharedPreferences prefs;

    public static SpHelper instance;

    public SpHelper(Context context, String name) {
        prefs = context.getSharedPreferences(name, 0);
    }


    public static void init() {
        // Only the first call opens the file; later calls keep the existing instance.
        if (instance == null) {
            instance = new SpHelper(BaseApp.Companion.getInstance().getApplicationContext(), "shu");
        }

    }

    /**
     * 存储不能直接支持的集合
     *
     * @param key  key
     * @param list list必须有元素
     * @param <T>  集合泛型
     * @return 存储结果
     */
    public static <T> boolean putList(String key, List<T> list) {
        boolean result = false;
        // The first element fixes the encoding for the whole list, so an empty list or a null
        // first element throws here, before the try. A later element of another type throws
        // ClassCastException inside it: [1, "a"] fails at "a", returns false and leaves the key
        // unchanged.
        T lastValue = list.get(0);
        String typeName = lastValue.getClass().getSimpleName();
        SharedPreferences.Editor editor = prefs.edit();
        JsonArray jsonArrayWriter = new JsonArray();
        try {
            switch (typeName) {
                case "Long":
                    for (int i = 0; i < list.size(); i++) {
                        jsonArrayWriter.add((Long) list.get(i));
                    }
                    break;
                case "Integer":
                    for (int i = 0; i < list.size(); i++) {
                        jsonArrayWriter.add((Integer) list.get(i));
                    }
                    break;
                case "Float":
                    for (int i = 0; i < list.size(); i++) {
                        jsonArrayWriter.add((Float) list.get(i));
                    }
                    break;
                case "Boolean":
                    for (int i = 0; i < list.size(); i++) {
                        jsonArrayWriter.add((Boolean) list.get(i));
                    }
                    break;
                case "String":
                    for (int i = 0; i < list.size(); i++) {
                        jsonArrayWriter.add((String) list.get(i));
                    }
                    break;
                default:

                    // Other types, such as Double or a bean, become Gson trees, so a list holding
                    // 1.5 is stored as [1.5].
                    Gson mapper = new Gson();

                    for (int i = 0; i < list.size(); i++) {
                        jsonArrayWriter.add(mapper.toJsonTree(list.get(i)));
                    }
                    break;
            }
            editor.putString(key, jsonArrayWriter.toString());

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on failure too; nothing was put then, so the stored value stays as it was.
        editor.apply();
        return result;
    }

    /**
     * 存储单个元素
     *
     * @param key   key 建议带上唯一前缀
     * @param value value 支持的类型见下方代码分支中
     * @return 返回bool
     */
    public static boolean put(String key, Object value) {
        // A null value is stored as an empty string rather than removing the key.
        if (value == null) {
            value = "";
        }
        boolean result = false;
        SharedPreferences.Editor editor = prefs.edit();
        // Example: put(key, 5) calls putInt, while put(key, 5.0) is a Double, falls to the default
        // branch and stores the text "5.0".
        String typeName = value.getClass().getSimpleName();
        try {
            switch (typeName) {
                case "Long":
                    editor.putLong(key, (Long) value);
                    break;
                case "Integer":
                    editor.putInt(key, (Integer) value);
                    break;
                case "Float":
                    editor.putFloat(key, (Float) value);
                    break;
                case "Boolean":
                    editor.putBoolean(key, (Boolean) value);
                    break;
                case "String":
                    editor.putString(key, (String) value);
                    break;
                default:
                    Gson mapper = new Gson();
                    String jsonValue = mapper.toJson(value);
                    editor.putString(key, jsonValue);
                    break;
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        return result;
    }

    /**
     * 根据key删除value
     *
     * @param key key
     */
    public static void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // Unlike the apply-based writes, commit writes to disk before returning.
        editor.commit();
    }

    /**
     * 获取json字符串转换的集合
     *
     * @param key      key
     * @param entityCl 集合泛型
     * @param <T>      必须和集合类型保持一致
     * @return 没有或获取失败返回一个空集合
     */
    public static <T> List<T> getList(String key, Class<T> entityCl) {
        List<T> list = new ArrayList<>();
        String jsonListStr = prefs.getString(key, "");
        // A missing or empty entry yields an empty list; otherwise the text must be a JSON array,
        // or getAsJsonArray throws, uncaught here.
        if (!jsonListStr.equals("") && jsonListStr.length() > 0) {
            Gson mapper = new Gson();
            for (JsonElement element : JsonParser.parseString(jsonListStr).getAsJsonArray()) {
                list.add(mapper.fromJson(element, entityCl));
            }
        }
        return list;
    }

    /**
     * 根据key和默认参数返回对应参数值
     *
     * @param key key 建议带上唯一前缀
     * @param d   默认值 传入的类型也决定了参数的返回类型 都不会为null
     * @return 返回的值类型和传入的Value一致 获取失败会返回null
     */
    public static Object get(String key, Object d) {
        // A null default becomes "", so the entry is read as a String.
        if (d == null) {
            d = "";
        }
        Object result = null;
        String typeName = d.getClass().getSimpleName();
        try {
            // If the key was written with another type, the SharedPreferences getter throws
            // ClassCastException, which is caught, so null is returned; get(key, 0) on a Boolean
            // entry is one such case.
            switch (typeName) {
                case "Long":
                    result = prefs.getLong(key, (Long) d);
                    break;
                case "Integer":
                    result = prefs.getInt(key, (Integer) d);
                    break;
                case "Float":
                    result = prefs.getFloat(key, (Float) d);
                    break;
                case "Boolean":
                    result = prefs.getBoolean(key, (Boolean) d);
                    break;
                case "String":
                    result = prefs.getString(key, (String) d);
                    break;
                default:
                    Gson mapper = new Gson();
                    String json = prefs.getString(key, "");
                    // An absent or empty entry returns the given default object itself; otherwise
                    // the JSON is parsed into the default's class, e.g. a Double default turns
                    // "5.0" back into 5.0.
                    if (!json.equals("") && json.length() > 0) {
                        result = mapper.fromJson(json, d.getClass());
                    } else {
                        result = d;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
