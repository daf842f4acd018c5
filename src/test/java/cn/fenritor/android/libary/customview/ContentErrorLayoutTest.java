/*
 * Drives one ContentErrorLayout, hosted in a plain Activity, through each of its show methods and
 * back to success. After each call it checks which of these views are shown: the wrapped content,
 * the image, the message, the detail line, and the retry and secondary buttons. It also checks
 * that clicking retry reaches the registered ContentErrorLayoutInterface.
 */
package cn.fenritor.android.libary.customview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.fenritor.android.commonly.inter.ContentErrorLayoutInterface;
import cn.fenritor.vip.ui.shdm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentErrorLayoutTest {

	@Test
	public void statesReplaceContentAndBack() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ContentErrorLayout layout = new ContentErrorLayout(activity, null);
		View content = new View(activity);
		layout.addView(content);
		// The content view is added as a child and then handed to init; the assertions below show
		// it is the view hidden by each state and restored by setSuccessViewShow.
		layout.init(content, 1);
		final int[] retried = { 0 };
		layout.setCommonButtonLayout(new ContentErrorLayoutInterface() {
			@Override
			public void doButtonOnclick() {
				retried[0]++;
			}
		});
		TextView message = layout.findViewById(R.id.content_error_message);
		// The state panel is located as the message's parent, so this test relies on the message
		// sitting directly inside that panel.
		View state = (View) message.getParent();
		View img = layout.findViewById(R.id.content_error_img);
		View detail = layout.findViewById(R.id.content_error_detail);
		View retry = layout.findViewById(R.id.content_error_common);
		TextView other = layout.findViewById(R.id.content_error_other);
		assertEquals(View.VISIBLE, content.getVisibility());
		assertEquals(View.GONE, state.getVisibility());

		layout.showRequestimg(R.mipmap.edit_clear, 30, 30, true);
		assertEquals(View.GONE, content.getVisibility());
		// Visibility values are View.VISIBLE 0 and View.GONE 8, so "0 8 8" means the image is
		// shown while the message and retry button are hidden.
		assertEquals("0 8 8", img.getVisibility() + " " + message.getVisibility() + " " + retry.getVisibility());

		layout.setFailViewShowMesage(R.mipmap.edit_clear, "暂无数据!");
		assertEquals("暂无数据!", message.getText().toString());
		// An image plus a single message shows the message and the retry button and keeps the
		// detail line hidden.
		assertEquals("0 8 0", message.getVisibility() + " " + detail.getVisibility() + " " + retry.getVisibility());
		retry.performClick();
		assertEquals(1, retried[0]);

		// An empty message with a detail text hides the message line and shows the detail; the
		// secondary button gets its label from setOtherButtonOnclickListener even with a null
		// listener.
		layout.setFailViewShowMesage(R.mipmap.edit_clear, "", "网络不通");
		layout.setOtherButtonOnclickListener("去设置", null);
		assertEquals("8 0 0 去设置", message.getVisibility() + " " + detail.getVisibility() + " " + other.getVisibility() + " " + other.getText());

		// The text-only overload hides the image and both buttons, leaving only the message.
		layout.setFailViewShowMesage("正在请求房源数据");
		assertEquals("8 8 8", img.getVisibility() + " " + retry.getVisibility() + " " + other.getVisibility());

		layout.setSuccessViewShow();
		assertEquals(View.VISIBLE, content.getVisibility());
		assertEquals(View.GONE, state.getVisibility());
	}
}
