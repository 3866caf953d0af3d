package com.http.get;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class JsonToolsTest {

	@Test
	public void readsTheLoginReply() {
		Map<String, String> map = jsonTools.loginData("{\"success\":true,\"code\":\"1\",\"userName\":\"张三\","
				+ "\"department\":{\"departmentId\":\"12\",\"departmentType\":\"2\"},"
				+ "\"roles\":[{\"roleId\":\"7\"},{\"roleId\":\"8\"}]}");
		assertEquals("true", map.get("success"));
		assertEquals("张三", map.get("userName"));
		assertEquals("12", map.get("departmentId"));
		assertEquals("2", map.get("departmentType"));
		assertEquals("7", map.get("roleId"));
	}

	@Test
	public void readsTheRowsOfEachList() {
		List<Map<String, String>> visits = jsonTools.visitListData("{\"rows\":[{\"cusName\":\"甲\",\"cusId\":\"1\","
				+ "\"areaName\":\"东区\",\"cnt\":4},{\"cusName\":\"乙\",\"cusId\":\"2\",\"areaName\":\"西区\",\"cnt\":0}]}");
		assertEquals(2, visits.size());
		assertEquals("4", visits.get(0).get("count"));
		assertEquals("西区", visits.get(1).get("areaName"));

		List<Map<String, String>> keymen = jsonTools.keymanListData("{\"rows\":[{\"key_user_name\":\"王五\","
				+ "\"mobile\":\"139\",\"id\":\"9\",\"position\":\"经理\"}]}");
		assertEquals("王五", keymen.get(0).get("name"));
		assertEquals("经理", keymen.get(0).get("position"));

		List<Map<String, String>> counts = jsonTools.countListData("{\"rows\":[{\"data_content\":\"拜访\","
				+ "\"weeknum\":2,\"area_code\":\"A1\",\"department_id\":\"12\",\"totalnum\":30,\"monthnum\":8,"
				+ "\"completionrate\":\"80%\",\"datenum\":1}]}");
		assertEquals("拜访", counts.get(0).get("name"));
		assertEquals("A1", counts.get(0).get("areaCode"));
		assertEquals("30", counts.get(0).get("totalNum"));
		assertEquals("1", counts.get(0).get("dateNum"));
	}

	@Test
	public void readsTotalsAndSingleValues() {
		assertEquals(5, jsonTools.getTotalPage("{\"totalpage\":5}"));
		assertEquals(42, jsonTools.getTotal("{\"total\":\"42\"}"));
		assertEquals("0", jsonTools.visitResult("{\"code\":0}").get("code"));
		assertEquals("ok", jsonTools.getThisValue("{\"msg\":\"ok\"}", "msg"));
		Map<String, String> total = jsonTools.visitTotal("{\"totalValue\":{\"totalnum\":30,\"datenum\":1,"
				+ "\"weeknum\":2,\"monthnum\":8,\"completionrate\":\"80%\"}}");
		assertEquals("30", total.get("totall"));
		assertEquals("2", total.get("totweek"));
		assertEquals("80%", total.get("totrate"));
	}

	@Test
	public void badJsonGivesAnEmptyOrPartialResult() {
		Map<String, String> login = jsonTools.loginData("{\"success\":true,\"code\":\"1\",\"userName\":\"张三\"}");
		assertEquals(3, login.size());
		assertEquals("张三", login.get("userName"));
		List<Map<String, String>> rows = jsonTools.visitListData("{\"rows\":[{\"cusName\":\"甲\",\"cusId\":\"1\","
				+ "\"areaName\":\"东区\",\"cnt\":4},{\"cusName\":\"乙\"}]}");
		assertEquals(1, rows.size());
		assertTrue(jsonTools.keymanListData("not json").isEmpty());
		assertTrue(jsonTools.visitTotal("{}").isEmpty());
		assertEquals(0, jsonTools.getTotal("{\"total\":\"many\"}"));
		assertEquals(0, jsonTools.getTotalPage(""));
		assertEquals("", jsonTools.getThisValue("{}", "msg"));
	}
}
