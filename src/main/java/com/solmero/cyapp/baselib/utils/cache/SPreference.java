/*
 * Persists small app settings and serialized objects in Android SharedPreferences. Most values go
 * through private typed helpers on the "user_setting" file, which write with apply() and read with
 * defaults of null, -1, false or 0L. School id, user name and session id instead use the "zhcc"
 * and "gmz" files opened from a caller-supplied Context, and they are written with commit().
 * saveObj and getObj store any Serializable object as Base64 text under a key in "user_setting".
 */
package com.solmero.cyapp.baselib.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solmero.cyapp.baselib.Appli;
import com.solmero.cyapp.baselib.basemvp.model.BaseEntity;
import com.solmero.cyapp.baselib.utils.constant.Constant;
import com.solmero.cyapp.baselib.utils.tools.Base64;
import com.solmero.cyapp.baselib.utils.tools.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SPreference implements Constant {

    /**
     * Default file behind every private typed helper and behind saveObj and getObj.
     */
    private static SharedPreferences getBase() {
        return Appli.getContext().getApplicationContext().getSharedPreferences("user_setting",
                Context.MODE_PRIVATE);
    }

    private static SharedPreferences getBase(@NonNull String fileName) {
        return Appli.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    private static void putString(@NonNull String key, @NonNull String value) {
        SharedPreferences.Editor editor = getBase().edit();
        editor.putString(key, value);
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // read right after sees the new value.
        editor.apply();
    }

    private static String getString(@NonNull String key) {
        return getBase().getString(key, null);
    }

    private static void putInt(@NonNull String key, @NonNull int value) {
        SharedPreferences.Editor editor = getBase().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private static int getInt(@NonNull String key) {
        // -1 marks a missing key; isAppUpdate and getCameraFlash read any negative value as never
        // saved.
        return getBase().getInt(key, -1);
    }

    private static void putBoolean(@NonNull String key, @NonNull boolean value) {
        SharedPreferences.Editor editor = getBase().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private static boolean getBoolean(@NonNull String key) {
        return getBase().getBoolean(key, false);
    }

    private static void putLong(@NonNull String key, @NonNull long value) {
        SharedPreferences.Editor editor = getBase().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    private static long getLong(@NonNull String key) {
        return getBase().getLong(key, 0L);
    }

    /**
     * Only String, Integer and Boolean values reach a store; any other value type writes nothing.
     */
    private static <T> void put(@NonNull String key, @NonNull T value) {
        if (value instanceof String) {
            putString(key, (String) value);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof BaseEntity) {

        }
    }

    /**
     * 是不是app更新
     */
    public static boolean isAppUpdate(boolean isChange) {
        int beforeVersion = SPreference.getInt("last_app_version");
        int nowVersion = Utils.getVersionCode(Appli.getContext());
        // With no stored version (-1) this is true; stored 12 and installed 13 gives true; stored
        // 13 and installed 13 gives false.
        boolean value = beforeVersion < 0 || beforeVersion < nowVersion;
        // Passing false lets a caller check for an update without marking the current version as
        // seen.
        if (isChange) {
            putInt("last_app_version", nowVersion);
        }
        return value;
    }

    /**
     * 保存app 状态为不更新
     */
    public static void saveIsAppUpdate() {
        // Same write as isAppUpdate(true), without computing the result.
        putInt("last_app_version", Utils.getVersionCode(Appli.getContext()));
    }

    public static void saveCameraFlash(int flashStatus) {
        putInt("camera_flash_status", flashStatus);
    }

    public static int getCameraFlash() {
        int status = getInt("camera_flash_status");
        // A missing key maps to 1, and so does any saved negative value; non-negative values are
        // returned as stored.
        return status < 0 ? 1 : status;
    }

    public static boolean setSchoolId(String schoolid, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "zhcc", Context.MODE_PRIVATE).edit();
        editor.putString("schoolid", schoolid);
        // commit() writes synchronously, but the method returns true whatever commit() reports.
        editor.commit();
        return true;
    }

    public static boolean setUserName(String username, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "zhcc", Context.MODE_PRIVATE).edit();
        editor.putString("username", username);
        editor.commit();
        return true;
    }

    public static boolean setjsessionid(String jsessionid, Context context) {
        // The session id lives in its own "gmz" file, apart from "zhcc" and "user_setting".
        SharedPreferences.Editor editor = context.getSharedPreferences("gmz", Context.MODE_PRIVATE).edit();
        editor.putString("jsessionid", jsessionid);
        editor.commit();
        return true;
    }

    public static String getjsessionid(Context context) {
        SharedPreferences shared = context.getSharedPreferences("gmz", Context.MODE_PRIVATE);
        // A missing value comes back as an empty string, unlike the private getString, which
        // returns null.
        return shared.getString("jsessionid", "");
    }

    public static String getSchoolId(Context context) {
        SharedPreferences shared = context.getSharedPreferences("zhcc", Context.MODE_PRIVATE);
        return shared.getString("schoolid", "");
    }

    public static String getUserName(Context context) {
        SharedPreferences shared = context.getSharedPreferences("zhcc", Context.MODE_PRIVATE);
        return shared.getString("username", "");
    }

    public static void saveFloatViewX(int percent) {
        putInt("float_position_x", percent);
    }

    public static void saveFloatViewY(int percent) {
        putInt("float_position_y", percent);
    }

    public static int getFloatViewX() {
        // Returns -1 if no position was ever saved.
        return getInt("float_position_x");
    }

    public static int getFloatViewY() {
        return getInt("float_position_y");
    }

    public static void saveOpenJsonLog(boolean open) {
        putBoolean("couldOpenJsonLog", open);
    }

    public static boolean getOpenJsonLog() {
        // False until saveOpenJsonLog has stored a value.
        return getBoolean("couldOpenJsonLog");
    }

    public static void saveObj(String key, Object object) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        String encoded = null;
        try {
            if (object != null) {
                oos = new ObjectOutputStream(baos);
                // writeObject throws NotSerializableException, an IOException, for a
                // non-Serializable object; the catch prints it and nothing is written for the key.
                oos.writeObject(object);
                encoded = new String(Base64.encode(baos
                        .toByteArray()));
            }
            // For a null object encoded stays null, and a null string removes the key, so getObj
            // then returns null. Unlike the private setters, this commits synchronously.
            getBase().edit()
                    .putString(key, encoded)
                    .commit();
            if (oos != null) {
                oos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Object getObj(String key) {
        String data = getBase().getString(key, null);
        // A missing or empty entry returns null without attempting to decode.
        if (TextUtils.isEmpty(data))
            return null;
        byte[] dat = null;
        try {
            // Turns the stored Base64 text back into the serialized bytes written by saveObj; a
            // decoding error is only printed.
            dat = Base64.decode(new String(data.getBytes()));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(dat);
        Object obj = null;
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            // Rebuilds the saved object graph, which the caller must cast. A class that no longer
            // matches its serialized form, or corrupt bytes, is printed, and null is returned.
            obj = ois.readObject();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
