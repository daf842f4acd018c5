/*
 * Stores strings and serialized objects in the private "fenritor" preferences file; putObject
 * writes Java serialization as Base64 text and getObject reverses it.
 */
package cn.fenritor.android.commonly.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import cn.fenritor.android.index.VeApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地存储，对象以序列化后的 Base64 文本保存
 */
public class SharedPreferencesUtils {
	private static final String NAME = "fenritor";

	private static SharedPreferences sp() {
		return VeApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static String get(String key) {
		// A missing key reads as "", which getObject treats as absent.
		return sp().getString(key, "");
	}

	public static void put(String key, String value) {
		// apply writes to disk asynchronously.
		sp().edit().putString(key, value).apply();
	}

	@SuppressWarnings("unchecked")
	public static <T> T getObject(String key, T def) {
		String value = get(key);
		if (value.length() == 0) {
			return def;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
			// The unchecked cast is not verified here; a stored object of another type fails at
			// the caller with ClassCastException.
			T object = (T) in.readObject();
			in.close();
			return object;
		} catch (Exception e) {
			LogUtils.e("getObject " + key + ": " + e);
			return def;
		}
	}

	public static void putObject(String key, Object value) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			// A value that is not Serializable throws here; the error is logged and nothing is
			// stored.
			out.writeObject(value);
			out.close();
			put(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
		} catch (Exception e) {
			LogUtils.e("putObject " + key + ": " + e);
		}
	}
}
