package cn.fenritor.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.fenritor.stub.StubServer;

import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

/**
 * Tests' access to the stub server: started once on a free port, the app pointed at it
 */
public class TestServer {
	private static HttpServer server;

	public static void start() throws Exception {
		// One server per JVM. Port 0 lets the system pick a free port.
		if (server == null) {
			server = StubServer.start(0);
		}
		// Set on every call, so a test can call start again to point the app back at the server.
		System.setProperty("serverUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	/** Idles the main looper until the condition holds, 10 s at most */
	public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
		// 10 s deadline. The condition is checked once more after the loop, so a late success
		// still returns true.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			// The pause gives the server thread time to answer before the next idle.
			Thread.sleep(20);
		}
		return condition.getAsBoolean();
	}
}
