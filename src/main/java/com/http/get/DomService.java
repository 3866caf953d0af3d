/*
 * Parses XML response strings with dom4j into flat string maps or lists of string maps. Every
 * public method trims its input, parses it through parseXml, and reads elements under the root or
 * under the root's OutData child, mapping each element name to its text. Each call builds its own
 * reader and result, so calls share no state and may run in any order.
 */
package com.http.get;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class DomService {

	/**
	 * 解析XML，外部实体一律解析为空内容
	 * 
	 * @throws Exception
	 */
	private static Document parseXml(String xml) throws Exception {
		SAXReader reader = new SAXReader();
		// Each external entity reference, whatever its public or system id, is answered with an
		// empty input source, so the parse does not open the referenced resource.
		reader.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		return reader.read(new StringReader(xml));
	}

	/**
	 * 获取返回码、返回信息及OutData下的用户信息
	 * 
	 * @throws Exception
	 */
	public static HashMap<String, String> readUserInfo(String xml)
			throws Exception {
		HashMap<String, String> map = new HashMap<String, String>();
		// Trimming drops leading whitespace that would otherwise make a following XML declaration
		// invalid; a null xml throws NullPointerException here.
		Document document = parseXml(xml.trim());
		Element root = document.getRootElement();
		List<Element> elementList = root.elements();
		for (Element e : elementList) {
			if (e.getName().equals("ReturnCode")
					|| e.getName().equals("ReturnMsg")) {
				map.put(e.getName(), e.getText());
			}
			// Only direct children of the root are scanned, and OutData children go into the same
			// map, so an OutData child named ReturnCode overwrites the top-level one and later
			// duplicates win; for example ReturnCode 0 plus OutData holding UserName a gives
			// {ReturnCode=0, UserName=a}.
			if (e.getName().equals("OutData")) {
				List<Element> elements = e.elements();
				for (Element ce : elements) {
					map.put(ce.getName(), ce.getText());
				}
			}
		}
		return map;
	}

	/**
	 * 获取OutData下的商品信息列表
	 * 
	 * @throws Exception
	 */
	public static List<Map<String, String>> readGoodsList(String xml)
			throws Exception {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		Document document = parseXml(xml.trim());
		// element returns null when the root has no OutData child, and the next line then throws
		// NullPointerException.
		Element outData = document.getRootElement().element("OutData");
		List<Element> goodsElements = outData.elements();
		for (Element e : goodsElements) {
			HashMap<String, String> map = new HashMap<String, String>();
			// Each child of OutData becomes one map of its own child names to their text, added to
			// the list in document order.
			List<Element> singlElements = e.elements();
			for (Element ce : singlElements) {
				if (ce.getText() != "" && ce.getText() != null)
					map.put(ce.getName(), ce.getText());
				else
					map.put(ce.getName(), "");
			}
			list.add(map);
		}
		return list;
	}

	/**
	 * 获取CommodityType为指定类型的订单信息列表
	 * 
	 * @throws Exception
	 */
	public static List<Map<String, String>> readOrderInfoList(String xml,
			String type) throws Exception {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		Document document = parseXml(xml.trim());
		Element outData = document.getRootElement().element("OutData");
		List<Element> goodsElements = outData.elements();
		for (Element e : goodsElements) {
			Element typElement = e.element("CommodityType");
			// A record without a CommodityType child makes typElement null and throws here; a null
			// type matches no record.
			if (typElement.getText().equals(type)) {
				HashMap<String, String> map = new HashMap<String, String>();
				List<Element> singlElements = e.elements();
				for (Element ce : singlElements) {
					if (ce.getText() != "" && ce.getText() != null)
						map.put(ce.getName(), ce.getText());
					else
						map.put(ce.getName(), "");
				}
				list.add(map);
			}
		}
		return list;
	}

	public static HashMap<String, String> readOrderInfoMap(String xml)
			throws Exception {
		HashMap<String, String> map = new HashMap<String, String>();
		Document document = parseXml(xml.trim());
		Element root = document.getRootElement();
		List<Element> elementList = root.elements();
		for (Element e : elementList) {
			// Only these four root-level fields are kept, OutData is ignored, and an absent field
			// is simply missing from the map.
			if (e.getName().equals("ReturnCode")
					|| e.getName().equals("ReturnMsg")
					|| e.getName().equals("AccExchangeMoney")
					|| e.getName().equals("AccDeliverMoney")) {
				map.put(e.getName(), e.getText());
			}
		}
		return map;
	}
}
