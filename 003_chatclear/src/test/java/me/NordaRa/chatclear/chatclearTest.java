/*
 * Checks that loading writes the config, that /cc refuses with a message and skips holders of
 * chatclearer.exempt, and that /cca accepts a name only from the console and then announces that
 * name.
 */
package me.NordaRa.chatclear;

import static org.bukkit.ServerRunner.*;
import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

public class chatclearTest {
	@Test
	public void loadSavesTheConfig() throws Exception {
		// The data folder is ChatClearer beside target/classes; deleting the file first means its
		// presence shows that this run wrote it.
		File config = new File("target/ChatClearer/config.yml");
		config.delete();
		run("", "");
		assertTrue(config.exists());
	}

	@Test
	public void clearSparesExemptPlayers() throws Exception {
		String out = run("Bob /cc\n/cc\nAlice /cc\n", "Alice Bob:op Carol:chatclearer.exempt");
		// 242 is two clears of 121, one by Bob as op and one by the console; Alice's own /cc is
		// refused.
		assertEquals(242, count(out, "[Alice]  "));
		assertEquals(0, count(out, "[Carol]  "));
		assertEquals(1, count(out, "[Alice] You do not have permission!"));
	}

	@Test
	public void clearAllAnnouncesThePlayer() throws Exception {
		String out = run("Carol /cca\nAlice /cca\n", "Alice Carol:chatclearer.announce");
		assertEquals(1, count(out, "[Alice] Chat was cleared by Carol"));
		assertEquals(1, count(out, "[Alice] You do not have permission!"));
	}

	@Test
	public void onlyTheConsoleNamesWhoCleared() throws Exception {
		String out = run("/cca\nBob /cca Dave\n/cca Dave\n", "Alice Bob:op");
		assertEquals(1, count(out, "[ChatClearer] If using this command from the console, you have to use /cca <name>"));
		assertEquals(1, count(out, "[Bob] You can only specify a name if you are using the console"));
		assertEquals(121, count(out, "[Alice]  "));
		assertEquals(1, count(out, "[Alice] Chat was cleared by Dave"));
	}
}
