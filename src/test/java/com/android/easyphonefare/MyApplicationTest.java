package com.android.easyphonefare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

	@Test
	public void theManifestsApplicationStartsNotExiting() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		assertEquals("0", app.getIsExitStr());
	}

	@Test
	public void preferencesReadBackWhatWasSavedUnderAName() {
		MySharedpreference preference = new MySharedpreference(RuntimeEnvironment.getApplication());
		Map<String, String> map = new HashMap<String, String>();
		map.put("Token", "token-0001");
		map.put("Mobile", "13800000001");
		assertTrue(preference.saveMessage("userInfo", map));
		map.clear();
		map.put("Token", "token-0002");
		preference.saveMessage("userInfo", map);

		Map<String, String> read = preference.getMessage("userInfo");
		assertEquals("token-0002", read.get("Token"));
		assertEquals("13800000001", read.get("Mobile"));
		assertTrue(preference.getMessage("other").isEmpty());
	}
}
