package com.http.get;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class DomServiceTest {
	private static final String ORDERS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Response>"
			+ "<ReturnCode>0</ReturnCode><ReturnMsg>成功</ReturnMsg>"
			+ "<AccExchangeMoney>80</AccExchangeMoney><AccDeliverMoney>50</AccDeliverMoney><OutData>"
			+ "<Order><CommodityType>DD</CommodityType><ExchangeMoney>50</ExchangeMoney><OrderTime></OrderTime></Order>"
			+ "<Order><CommodityType>JD</CommodityType><ExchangeMoney>30</ExchangeMoney></Order>"
			+ "</OutData></Response>";

	@Test
	public void readsUserInfoWithTheReturnCode() throws Exception {
		Map<String, String> map = DomService.readUserInfo("  <Response><ReturnCode>0</ReturnCode>"
				+ "<ReturnMsg>成功</ReturnMsg><Other>x</Other><OutData><UserLevel>3</UserLevel>"
				+ "<AvilableQuota>120.5</AvilableQuota></OutData></Response>\n");
		assertEquals("0", map.get("ReturnCode"));
		assertEquals("成功", map.get("ReturnMsg"));
		assertEquals("3", map.get("UserLevel"));
		assertEquals("120.5", map.get("AvilableQuota"));
		assertFalse(map.containsKey("Other"));
	}

	@Test
	public void readsEveryGoodsOrOrderUnderOutData() throws Exception {
		List<Map<String, String>> list = DomService.readGoodsList(ORDERS);
		assertEquals(2, list.size());
		assertEquals("50", list.get(0).get("ExchangeMoney"));
		assertEquals("", list.get(0).get("OrderTime"));
		assertEquals("JD", list.get(1).get("CommodityType"));
	}

	@Test
	public void readsOnlyTheOrdersOfOneType() throws Exception {
		List<Map<String, String>> list = DomService.readOrderInfoList(ORDERS, "JD");
		assertEquals(1, list.size());
		assertEquals("30", list.get(0).get("ExchangeMoney"));
		assertEquals(0, DomService.readOrderInfoList(ORDERS, "TB").size());
	}

	@Test
	public void readsTheOrderTotals() throws Exception {
		Map<String, String> map = DomService.readOrderInfoMap(ORDERS);
		assertEquals(4, map.size());
		assertEquals("0", map.get("ReturnCode"));
		assertEquals("80", map.get("AccExchangeMoney"));
		assertEquals("50", map.get("AccDeliverMoney"));
	}

	@Test
	public void readsExternalEntitiesAsEmpty() throws Exception {
		Map<String, String> map = DomService.readUserInfo("<?xml version=\"1.0\"?>"
				+ "<!DOCTYPE Response [<!ENTITY secret SYSTEM \"file:///etc/hostname\">]>"
				+ "<Response><ReturnCode>&secret;</ReturnCode><OutData><UserLevel>&secret;1</UserLevel></OutData></Response>");
		assertEquals("", map.get("ReturnCode"));
		assertEquals("1", map.get("UserLevel"));
	}
}
