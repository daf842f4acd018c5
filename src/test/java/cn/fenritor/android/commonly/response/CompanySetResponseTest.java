/*
 * Parses one fixed CompanySetResponse body and checks how each getter resolves a switch for a
 * product type: the gkcsjh entry whose cplx matches is read first, then the company-wide value,
 * then a field default. The second test puts travellers with chosen sfms values into the static
 * CacheData.Contacts, which makes some getters read other fields of the entry, such as isqmcbzx
 * for iscbzx. The @After hook resets that static so no other test sees these travellers.
 */
package cn.fenritor.android.commonly.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.fenritor.android.cache.commoncache.CacheData;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.response.B2GResponse.CompanySetResponse;
import cn.fenritor.android.commonly.utils.PraseUtils;

import java.util.List;

import org.junit.After;
import org.junit.Test;

public class CompanySetResponseTest {
	private static final String BODY = "{\"sfcg\":\"1\",\"iscbzx\":\"0\",\"isxg\":\"1\",\"gkcsjh\":["
			+ "{\"cplx\":\"1\",\"iscbzx\":\"1\",\"isqmcbzx\":\"0\",\"isxm\":\"1\",\"isqmxm\":\"0\",\"isclsx\":\"0\",\"isqmclsx\":\"1\","
			+ "\"isspdh\":\"1\",\"isqmsqdh\":\"0\",\"isyzspdh\":\"\",\"isxg\":\"\",\"iswbyy\":\"1\",\"isTgfp\":\"1\",\"ydrsfcjr\":\"0\"},"
			+ "{\"cplx\":\"6\",\"iscbzx\":\"\",\"isxg\":\"0\"}]}";

	@After
	public void clear() {
		CacheData.Contacts = null;
	}

	private static List<Contact> travellers(String... sfms) throws Exception {
		StringBuilder json = new StringBuilder("[");
		for (String s : sfms) {
			// The buffer starts as "[", so a length above 1 means an entry is already there and a
			// comma is needed; no arguments give an empty array.
			json.append(json.length() > 1 ? "," : "").append("{\"name\":\"张三\",\"sfms\":\"").append(s).append("\"}");
		}
		// The contacts are produced by parsing a TravelXckzInfo body and taking its spContacts.
		return PraseUtils.parseJson("{\"spContacts\":" + json + "]}", cn.fenritor.android.commonly.entity.b2gentity.TravelXckzInfo.class).getSpContacts();
	}

	@Test
	public void perProductSettingsOverrideCompanyWide() throws Exception {
		CompanySetResponse response = PraseUtils.parseJson(BODY, CompanySetResponse.class);
		// product 1 has its own entry, product 3 none: company-wide value or field default
		assertEquals("1", response.getIscbzx("1"));
		// Product 3 has no entry, so iscbzx falls back to the company-wide "0"; isxm has no
		// company value at all, so its "0" is the field default.
		assertEquals("0", response.getIscbzx("3"));
		assertEquals("1", response.getIsxm("1"));
		assertEquals("0", response.getIsxm("3"));
		assertEquals("1", response.getIswbyy("1"));
		assertEquals("1", response.getIsTgfp("1"));
		assertEquals("0", response.getYdrsfcjr("1"));
		// ydrsfcjr defaults to "1" when neither an entry nor the company sets it, unlike the other
		// switches here.
		assertEquals("1", response.getYdrsfcjr("3"));
		// an empty entry value keeps the company-wide one for these, but not for iscbzx
		assertEquals("1", response.getIsxg("1"));
		assertEquals("0", response.getIsxg("6"));
		// isyzspdh is empty in the entry and absent company-wide, so the default "0" shows
		// through.
		assertEquals("0", response.getIsyzspdh("1"));
		assertEquals("", response.getIscbzx("6"));
		// istssp is absent and has no default, so it stays null.
		assertNull(response.getIstssp());
	}

	@Test
	public void exemptTravellersUseTheMianshenVariants() throws Exception {
		CompanySetResponse response = PraseUtils.parseJson(BODY, CompanySetResponse.class);
		CacheData.Contacts = travellers("1", "1");
		// With every traveller's sfms "1", entry 1 answers from isqmcbzx, isqmxm, isqmclsx and
		// isqmsqdh, which is why these values differ from the first test.
		assertEquals("0", response.getIscbzx("1"));
		assertEquals("0", response.getIsxm("1"));
		assertEquals("1", response.getIsclsx("1"));
		assertEquals("0", response.getIsspdh("1"));
		// Product 3 still has no entry, so the traveller switch changes nothing there.
		assertEquals("0", response.getIscbzx("3"));
		// one traveller who needs approval, or none at all: the normal switches
		CacheData.Contacts = travellers("1", "0");
		assertEquals("1", response.getIscbzx("1"));
		assertEquals("0", response.getIsclsx("1"));
		CacheData.Contacts = travellers();
		assertEquals("1", response.getIsspdh("1"));
	}
}
