/*
 * Renders the launcher to a PNG file and asserts nothing. It starts TestServer, builds
 * IndexActivity with native graphics, and drains the main looper. It then lays out the decor view
 * at a fixed 480 by 800 pixels and draws it into a bitmap of the same size, so the file always has
 * those dimensions.
 */
package cn.fenritor.android.index;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import cn.fenritor.android.TestServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * 启动入口：起替身服务端，在 Robolectric 中运行首页，截图写到 target/screenshot.png（见 README）
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		TestServer.start();
		IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
		// Idling first runs any work already posted to the main thread, so the capture shows the
		// screen after those callbacks rather than before.
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		// Measure and layout are forced with EXACTLY specs so the bounds match the 480x800 bitmap
		// drawn into below.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The system property "screenshot" overrides the path, for example -Dscreenshot=out.png;
		// FileOutputStream throws if the parent folder does not exist.
		File out = new File(System.getProperty("screenshot", "target/screenshot.png"));
		FileOutputStream stream = new FileOutputStream(out);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		stream.close();
		System.out.println("screenshot: " + out.getAbsolutePath());
	}
}
