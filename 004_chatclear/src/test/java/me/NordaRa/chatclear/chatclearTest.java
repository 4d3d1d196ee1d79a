/*
 * Runs the built plug-in with fresh config, stats and update files each time. It checks stats
 * reporting, the config-driven update check against a local HTTP server, red refusals, exemption
 * from /cc, and the /ccs and /ccp commands, which send 120 empty lines.
 */
package me.NordaRa.chatclear;

import static org.bukkit.ServerRunner.*;
import static org.junit.Assert.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class chatclearTest {
	private final File config = new File("target/ChatClearer/config.yml");
	private final File metrics = new File("target/PluginMetrics/config.yml");
	private final File update = new File("target/update/classes");
	private String latest;

	@Before
	public void newServer() {
		config.delete();
		metrics.delete();
		// Deleting the update file keeps a jar left by an earlier run from passing the download
		// check.
		update.delete();
		config.getParentFile().mkdirs();
	}

	@Test
	public void loadSubmitsStatsAndSavesTheConfig() throws Exception {
		// A directory where the stats opt-out file belongs makes the stats client fail to read it,
		// so the plug-in logs the failure; once it is deleted, the next run creates the file and
		// reports.
		metrics.mkdirs();
		assertEquals(1, count(run("", ""), "[ChatClearer] Failed to submit Chat Clearer stats to MCstats"));
		metrics.delete();
		String out = run("", "");
		assertEquals(1, count(out, "[ChatClearer] Submitted Chat Clearer stats to MCstats"));
		assertEquals(1, count(out, "[ChatClearer] Automatic updates aren't enabled. To enable them set 'UpdateCheck' to true in the config"));
		assertTrue(config.exists());
	}

	@Test
	public void updateCheckDownloadsOnlyANewerFile() throws Exception {
		HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String address = "http://127.0.0.1:" + site.getAddress().getPort();
		site.createContext("/", exchange -> {
			// A request with a query is the files API call and gets a list whose last entry
			// carries the tested version; the earlier, higher v0.9 entry shows that only the last
			// entry counts. The /jar download, which has no query, gets the file body.
			byte[] body = (exchange.getRequestURI().getQuery() == null ? "newer jar"
					: "[{\"name\":\"v0.9\"},{\"name\":\"Chat Clearer v" + latest + "\",\"downloadUrl\":\"" + address + "/jar\"}]").getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		site.start();
		System.setProperty("updater.host", address);
		// The file is written before the run, so saveDefaultConfig leaves it alone and the update
		// check is on.
		Files.writeString(config.toPath(), "UpdateCheck: true");
		try {
			latest = "0.7";
			run("", "");
			assertFalse(update.exists());
			latest = "0.7.1";
			run("", "");
			assertEquals("newer jar", Files.readString(update.toPath()));
		} finally {
			site.stop(0);
			config.delete();
		}
	}

	@Test
	public void clearAndClearAllRefuseInRed() throws Exception {
		String out = run("Alice /cc\nAlice /cca\nBob /cc\nBob /cca\nBob /cca Dave\n", "Alice Bob:op Carol:chatclearer.exempt");
		assertEquals(2, count(out, "[Alice] \u00A7cYou do not have permission!"));
		assertEquals(242, count(out, "[Alice]  "));
		// Carol is exempt but still gets Bob's /cca, though not his /cc, so the exemption covers
		// only /cc.
		assertEquals(121, count(out, "[Carol]  "));
		assertEquals(1, count(out, "[Bob] You can only specify a name if you are using the console"));
	}

	@Test
	public void clearOwnChat() throws Exception {
		String out = run("Bob /ccs\n/ccs\n", "Bob:chatclearer.self");
		assertEquals(120, count(out, "[Bob] "));
		assertEquals(1, count(out, "[ChatClearer] You cannot use this command from the console"));
	}

	@Test
	public void clearOnePlayersChat() throws Exception {
		String out = run("Bob /ccp Alice\n/ccp Carol\nBob /ccp\n/ccp\n", "Alice Bob:op Carol");
		assertEquals(120, count(out, "[Alice] "));
		assertEquals(120, count(out, "[Carol] "));
		assertEquals(1, count(out, "[Bob] \u00A7cYou must specify one name"));
		assertEquals(1, count(out, "[ChatClearer] You must specify a name"));
	}
}
