/*
 * Saves and reads single values in the private SharedPreferences file share_data, picking the
 * typed put or get from the runtime class of the value or the default. Writes are finished by
 * EditorCompat, which calls apply through reflection when the Editor has it and falls back to the
 * synchronous commit.
 */
package main.org.cocos2dx.javascript.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PrefsHelper {

	/**
	 * 保存数据到SharedPreferences
	 */
	public static void putPref(Context context, String key, Object value) {
		SharedPreferences preferences = context.getSharedPreferences(
				"share_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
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
		}
		// 优先使用apply，不可用时使用commit
		EditorCompat.applyOrCommit(editor);

	}

	/**
	 * The default's class decides both the getter and the return type; for example, 0L returns a
	 * Long, while a null or other default returns null without reading. Reading a key with a type
	 * other than the stored one makes SharedPreferences throw ClassCastException.
	 */
	public static Object getPref(Context context, String key, Object defaultValue) {
		SharedPreferences preferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE); 
		if (defaultValue instanceof String) {
			return preferences.getString(key, (String) defaultValue);
		} else if (defaultValue instanceof Integer) {
			return preferences.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			return preferences.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Float) {
			return preferences.getFloat(key, (Float) defaultValue);
		} else if (defaultValue instanceof Long) {
			return preferences.getLong(key, (Long) defaultValue);
		}
		return null;
	}

	// 兼容性
	private static class EditorCompat {
		/**
		 * Looked up once when the class loads; when it is null, commit is always used.
		 */
		private static final Method applyMethod = findApplyMethod();

		// 代替apply方法
		public static void applyOrCommit(SharedPreferences.Editor editor) {
			try {
				if (applyMethod != null) {
					applyMethod.invoke(editor);
					return;
				}
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
			editor.commit();
		}

		private static Method findApplyMethod() {
			try {
				Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
				return cls.getMethod("apply");
			} catch (NoSuchMethodException e) {

			}
			return null;
		}
	}
}
