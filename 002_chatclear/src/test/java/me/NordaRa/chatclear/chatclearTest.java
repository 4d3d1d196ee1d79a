/*
 * Checks refusals through printed lines: a player without chatclearer.clear, or for /cca without
 * both op and chatclearer.announce, only gets the usage text back, and any argument gets the usage
 * text and clears nothing.
 */
package me.NordaRa.chatclear;

import static org.bukkit.ServerRunner.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class chatclearTest {
	@Test
	public void clearNeedsThePermission() throws Exception {
		// The text after the colon lists the player's permissions; Alice has none, so only Carol's
		// /cc clears.
		String out = run("Alice /cc\nCarol /cc\n", "Alice Carol:chatclearer.clear");
		assertEquals(1, count(out, "[Alice] /cc"));
		assertEquals(121, count(out, "[Alice]  "));
	}

	@Test
	public void clearAllNeedsThePermissionOrOp() throws Exception {
		String out = run("Alice /cca\nBob /cca\nCarol /cca\n", "Alice Bob:op Carol:chatclearer.announce");
		assertEquals(1, count(out, "[Alice] /cca"));
		assertEquals(1, count(out, "[Alice] Chat was cleared by Bob"));
		assertEquals(1, count(out, "[Alice] Chat was cleared by Carol"));
	}

	@Test
	public void argumentsGetTheUsage() throws Exception {
		String out = run("/cc now\n/cca now\n", "Alice");
		assertEquals(1, count(out, "/cca"));
		assertEquals(0, count(out, "[Alice]  "));
	}
}
