/*
 * Runs a local HTTP server that serves the theme list from body at /get.php and a stub image at
 * /neon_blue.png, answers 404 for anything else, and counts the requests for each path. Tests
 * either send the real request through Main's HttpHelper and idle the looper until enough answers
 * have come, or run an HttpTask directly and block on its result code.
 */
package com.norvivik.coloremoji.cuteemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.request.ResponseCallback;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.web.HttpTask;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The featured theme, from HttpHelper through HttpTask, ThemeResponseHandler and BitmapDownloadTask. */
@RunWith(RobolectricTestRunner.class)
public class FeaturedThemeTest {

	private HttpServer server;
	private String body;
	private final Map<String, Integer> requests = new ConcurrentHashMap<>();
	private Main main;

	@Before
	public void setUp() throws Exception {
		// Port 0 picks a free port; host() reads it back so every URL matches it.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::answer);
		server.start();
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	private void answer(HttpExchange exchange) throws java.io.IOException {
		String path = exchange.getRequestURI().getPath();
		// Counts hits per path; a ConcurrentHashMap is used because the server thread writes while
		// the test thread reads.
		requests.merge(path, 1, Integer::sum);
		byte[] out = path.equals("/get.php") ? body.getBytes("UTF-8")
				: path.equals("/neon_blue.png") ? Files.readAllBytes(Paths.get("stubs/themes/neon_blue.png")) : null;
		if (out == null) {
			// A length of -1 sends the 404 with no body.
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream stream = exchange.getResponseBody()) {
			stream.write(out);
		}
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private String host() {
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	/** Runs the main looper until the server has answered count requests and their results are handled. */
	private void runUntilRequests(int count) throws InterruptedException {
		// First waits up to 500 × 10 ms for count answers, then runs 30 more rounds so that the
		// callbacks following the last answer reach Main.
		for (int i = 0; i < 500 && requests.values().stream().mapToInt(Integer::intValue).sum() < count; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		for (int i = 0; i < 30; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
	}

	@Test
	public void featuredThemeIsDownloadedIntoThePreview() throws Exception {
		// Two requests are expected: the theme list, then exactly one fetch of /neon_blue.png.
		body = "{\"result\":[{\"theme_name\":\"neon_blue\",\"full_image_url\":\"" + host() + "/neon_blue.png\",\"url\":\"http://" + host() + "/neon_blue.png\"}]}";
		main.httpHelper.sendRequest(main, "GET", "http://" + host() + "/get.php", new ThemeResponseHandler(main));
		runUntilRequests(2);
		assertEquals("neon_blue", main.themeName);
		assertEquals(Integer.valueOf(1), requests.get("/neon_blue.png"));
		assertNotNull(main.previewImage.getDrawable());
	}

	@Test
	public void unexpectedAnswerDownloadsNothing() throws Exception {
		// An answer with no result array must stop after the first request and leave the preview
		// empty.
		body = "{\"themes\":[]}";
		main.httpHelper.sendRequest(main, "GET", "http://" + host() + "/get.php", new ThemeResponseHandler(main));
		runUntilRequests(1);
		assertEquals(Integer.valueOf(1), requests.get("/get.php"));
		assertNull(requests.get("/neon_blue.png"));
		assertNull(main.previewImage.getDrawable());
	}

	/** A task whose listener records each call. */
	private HttpTask task(String method, final List<String> received) {
		return new HttpTask(main, new ResponseCallback() {
			public void onResponse(String response) {
				received.add(response);
			}

			public void onStatus(boolean status) {
				received.add("status " + status);
			}
		}, method);
	}

	private int run(HttpTask task, String... uri) throws Exception {
		task.execute(uri);
		// get() blocks until doInBackground returns its Integer; onPostExecute runs later on the
		// main looper, which is why the lists are read only after idling.
		return (Integer) task.get();
	}

	@Test
	public void eachTaskHandsItsOwnBodyToItsListener() throws Exception {
		List<String> first = new ArrayList<>();
		List<String> second = new ArrayList<>();
		body = "{\"result\":[]}";
		// Two tasks in a row with different bodies show that each listener gets only its own
		// task's body.
		run(task("GET", first), "http://" + host() + "/get.php");
		body = "{\"themes\":[]}";
		run(task("GET", second), "http://" + host() + "/get.php");
		ShadowLooper.idleMainLooper();
		assertEquals(Arrays.asList("{\"result\":[]}"), first);
		assertEquals(Arrays.asList("{\"themes\":[]}"), second);
	}

	@Test
	public void failuresEndInTheirErrorCodeAndNeverReachTheListener() throws Exception {
		List<String> received = new ArrayList<>();
		String url = "http://" + host() + "/get.php";
		// The expected codes here are: 1040 for a POST given only a URL, with nothing sent; 1010
		// when the server answers 404; and 1030 once the server is stopped.
		assertEquals(1040, run(task("POST", received), url));
		assertNull(requests.get("/get.php"));
		assertEquals(1010, run(task("POST", received), "http://" + host() + "/missing", "x"));
		assertEquals(1010, run(task("GET", received), "http://" + host() + "/missing"));
		server.stop(0);
		assertEquals(1030, run(task("GET", received), url));
		ShadowLooper.idleMainLooper();
		// None of these failures calls onResponse or onStatus.
		assertEquals(new ArrayList<String>(), received);
	}
}
