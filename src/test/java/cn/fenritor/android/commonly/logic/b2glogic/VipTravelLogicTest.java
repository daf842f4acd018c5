/*
 * Opens the controlled-traveller chooser from VipTravelLogic over three contacts and checks both
 * ways out: confirming with nothing picked shows a toast and keeps the dialog up without calling
 * back, and confirming after one pick hands exactly that contact to ChooseSprContacts.
 */
package cn.fenritor.android.commonly.logic.b2glogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.inter.QuerySprDialogInter;
import cn.fenritor.vip.ui.shdm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipTravelLogicTest {

	/** 预控出行人：未选被拒，所选交给回调 */
	@Test
	public void chooseFromControlledTravellers() {
		FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
		List<Contact> sp = new ArrayList<Contact>();
		for (String name : new String[] { "张伟", "李娜", "王芳" }) {
			Contact contact = new Contact();
			contact.setName(name);
			sp.add(contact);
		}
		// Collects every callback invocation, so an empty list proves the callback never ran.
		final List<List<Contact>> chosen = new ArrayList<List<Contact>>();
		VipTravelLogic.getInstance().showCanChooseQuerySpCxrDialog(host, sp, 3, new QuerySprDialogInter() {
			@Override
			public void ChooseSprContacts(List<Contact> sprcontacts) {
				chosen.add(sprcontacts);
			}
		});
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog puts its list as the first child of the custom_dialog_body frame.
		ListView lv = (ListView) ((FrameLayout) dialog.findViewById(R.id.custom_dialog_body)).getChildAt(0);
		dialog.findViewById(R.id.custom_dialog_right).performClick();
		assertEquals("请选择出行人", ShadowToast.getTextOfLatestToast());
		assertTrue(chosen.isEmpty() && dialog.isShowing());
		// Position and id 2 pick the third contact.
		lv.performItemClick(null, 2, 2);
		dialog.findViewById(R.id.custom_dialog_right).performClick();
		assertEquals(1, chosen.get(0).size());
		assertEquals("王芳", chosen.get(0).get(0).getName());
	}
}
