/*
 * Checks under Robolectric that the application object is a VeApplication and that the launcher
 * shows its four module entries, each with a decoded bitmap.
 */
package cn.fenritor.android.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import cn.fenritor.vip.ui.shdm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

	@Test
	public void launcherShowsModuleEntries() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof VeApplication);
		IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
		for (int id : new int[] { R.id.act_index_hotel_img, R.id.act_index_train_img, R.id.act_index_checkin_img, R.id.act_index_car_img }) {
			ImageView icon = activity.findViewById(id);
			// Visibility is read from the icon's parent, so a hidden entry container fails the
			// test even when the icon view itself is visible.
			assertEquals(View.VISIBLE, ((View) icon.getParent()).getVisibility());
			// The cast throws if the icon holds any drawable other than a BitmapDrawable, which
			// also fails the test.
			assertNotNull(((BitmapDrawable) icon.getDrawable()).getBitmap());
		}
	}
}
