package me.NordaRa.chatclear;

import static org.bukkit.ServerRunner.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class chatclearTest {
	@Test
	public void loadAndUnloadAreLogged() throws Exception {
		String out = run("", "");
		assertEquals(1, count(out, "[ChatClearer] Chat Clear v0.4 has been successfully loaded"));
		assertEquals(1, count(out, "[ChatClearer] Chat Clear v0.4 has been successfully disabled"));
	}

	@Test
	public void clearSendsEveryPlayerBlankLines() throws Exception {
		String out = run("/cc\n", "Alice Bob");
		assertEquals(121, count(out, "[Bob]  "));
		assertEquals(1, count(out, "[ChatClearer] Chat was cleared"));
		// A bare /cc line would be a usage reply to the console, so none means onCommand accepted
		// the command.
		assertEquals(0, count(out, "/cc"));
	}

	@Test
	public void clearAllAnnouncesTheSender() throws Exception {
		String out = run("Alice /cca\n", "Alice Bob");
		assertEquals(121, count(out, "[Bob]  "));
		assertEquals(1, count(out, "[Bob] Chat was cleared by Alice"));
		assertEquals(0, count(out, "[Alice] /cca"));
	}
}
