/*
 * A thin wrapper over a private SharedPreferences file named by the caller. saveMessage writes
 * each map entry as a string and commits, and getMessage returns every stored entry.
 */
package com.android.easyphonefare;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MySharedpreference {
	Context context;

	public MySharedpreference(Context context) {
		this.context = context;
	}

	public boolean saveMessage(String Sharedname, Map<String, String> map) {
		// 获得SharedPreferences对象
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				Sharedname, Context.MODE_PRIVATE);
		// 获得SharedPreferences.Editor对象
		SharedPreferences.Editor editor = sharedPreferences.edit();
		Set<Map.Entry<String, String>> entrySet = map.entrySet();
		if (entrySet != null) {
			Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> entry = iterator.next();
				Object key = entry.getKey();
				Object value = entry.getValue();
				// 更新数据
				editor.putString(key.toString(), value.toString());
			}
		}
		// commit writes synchronously and returns whether the write succeeded. Keys already in the
		// file but absent from the map are kept.
		return editor.commit();
	}

	// 获取
	public Map<String, String> getMessage(String Sharedname) {
		Map<String, String> map = new HashMap<String, String>();
		// 获得SharedPreferences对象
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				Sharedname, Context.MODE_PRIVATE);
		// getAll returns the file's current contents, and an empty file gives an empty map. The
		// cast treats every stored value as a String.
		map = (Map<String, String>) sharedPreferences.getAll();

		return map;
	}

}
