/*
 * Turns JSON response strings into string maps, lists of string maps or ints using org.json,
 * copying chosen fields and often renaming their keys. Each method parses the whole string itself,
 * so they can be called in any order on the same response. A JSONException ends the work, is
 * printed, and the method returns whatever it built so far: a partial map or list, 0, or an empty
 * string.
 */
package com.http.get;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class jsonTools {
	public static Map<String,String> loginData(String jsonString){
		Map<String,String> map = new HashMap<String, String>();
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			map.put("success", jsonObject.getString("success"));
			map.put("code", jsonObject.getString("code"));
			map.put("userName", jsonObject.getString("userName"));
			// departmentId and departmentType come from the nested department object, not from the
			// top level.
			JSONObject departJsonObject = jsonObject.getJSONObject("department");
			map.put("departmentId", departJsonObject.getString("departmentId"));
			map.put("departmentType", departJsonObject.getString("departmentType"));
			// Only the first role is read; an empty or missing roles array throws and leaves
			// roleId out of the map while the earlier entries stay.
			map.put("roleId", jsonObject.getJSONArray("roles").getJSONObject(0).getString("roleId"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return map;
	}
	
	
	public static List<Map<String,String>> visitListData(String jsonString){
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			JSONArray jsonArray = jsonObject.getJSONArray("rows");
			for(int i = 0; i < jsonArray.length(); i++){
				// The cast is not covered by the JSONException catch, so a non-object entry in
				// rows throws ClassCastException to the caller.
				JSONObject arrayObject = (JSONObject) jsonArray.get(i);
				Map<String, String> map = new HashMap<String, String>();
				map.put("cusName", arrayObject.getString("cusName"));
				map.put("cusId", arrayObject.getString("cusId"));
				map.put("areaName", arrayObject.getString("areaName"));
				// The source key cnt is stored under count; the other three keys keep their names.
				map.put("count", arrayObject.getString("cnt"));
				list.add(map);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public static int getTotalPage(String jsonString){
		int count = 0;
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			// A failed parse or an absent totalpage leaves count at 0, the same value as a real
			// empty result.
			count = jsonObject.getInt("totalpage");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return count;
	}
	
	public static int getTotal(String jsonString){
		int count = 0;
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			// As with getTotalPage, any JSONException yields 0.
			count = jsonObject.getInt("total");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return count;
	}

	public static List<Map<String,String>> keymanListData(String jsonString){
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			JSONArray jsonArray = jsonObject.getJSONArray("rows");
			for(int i = 0; i < jsonArray.length(); i++){
				JSONObject arrayObject = (JSONObject) jsonArray.get(i);
				Map<String, String> map = new HashMap<String, String>();
				// key_user_name is stored as name; mobile, id and position keep their names.
				map.put("name", arrayObject.getString("key_user_name"));
				map.put("mobile", arrayObject.getString("mobile"));
				map.put("id", arrayObject.getString("id"));
				map.put("position", arrayObject.getString("position"));
				list.add(map);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public static Map<String,String> visitResult(String jsonString){
		Map<String,String> map = new HashMap<String, String>();
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			// Only code is copied; every other field of the response is dropped.
			map.put("code", jsonObject.getString("code"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return map;
	}
	
	public static List<Map<String,String>> countListData(String jsonString){
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			JSONArray jsonArray = jsonObject.getJSONArray("rows");
			for(int i = 0; i < jsonArray.length(); i++){
				JSONObject arrayObject = (JSONObject) jsonArray.get(i);
				Map<String, String> map = new HashMap<String, String>();
				// data_content becomes name, and weeknum, area_code, department_id, totalnum,
				// monthnum and datenum become camelCase keys, while completionrate keeps its name.
				map.put("name", arrayObject.getString("data_content"));
				map.put("weekNum", arrayObject.getString("weeknum"));
				map.put("areaCode", arrayObject.getString("area_code"));
				map.put("departmentId", arrayObject.getString("department_id"));
				map.put("totalNum", arrayObject.getString("totalnum"));
				map.put("monthNum", arrayObject.getString("monthnum"));
				map.put("completionrate", arrayObject.getString("completionrate"));
				map.put("dateNum", arrayObject.getString("datenum"));
				list.add(map);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	
	
	public static Map<String,String> visitTotal(String jsonString){
		Map<String,String> map = new HashMap<String, String>();
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			// The totals sit in the nested totalValue object, and their keys are stored under new
			// names, for example datenum as totdate and totalnum as totall.
			JSONObject totaObject = jsonObject.getJSONObject("totalValue");
			map.put("totall", totaObject.getString("totalnum"));
			map.put("totdate", totaObject.getString("datenum"));
			map.put("totweek", totaObject.getString("weeknum"));
			map.put("totmonth", totaObject.getString("monthnum"));
			map.put("totrate", totaObject.getString("completionrate"));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}
	public static String getThisValue(String jsonString,String name){
		String result = "";
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			 // A missing name, or a value getString rejects, leaves result as the empty string.
			 result = jsonObject.getString(name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
}
