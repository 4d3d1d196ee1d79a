package org.bukkit;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

// For the parts' tests: runs the server on the part's build output with typed lines, returns what it printed.
public class ServerRunner {
	public static String run(String input, String players) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out, true));
		try {
			Server.main(("target/classes " + players).split(" "));
		} finally {
			System.setOut(stdout);
		}
		return out.toString();
	}

	public static int count(String out, String line) {
		return (int) out.lines().filter(line::equals).count();
	}
}
