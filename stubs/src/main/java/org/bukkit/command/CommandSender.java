package org.bukkit.command;

import java.util.Set;

// Stand-in for whoever runs a command: the console (permissions null: all) or a player.
public class CommandSender {
	private final String name;
	private final Set<String> permissions;
	private final boolean op;

	public CommandSender(String name, Set<String> permissions, boolean op) {
		this.name = name;
		this.permissions = permissions;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public boolean hasPermission(String name) {
		return permissions == null || permissions.contains(name);
	}

	public boolean isOp() {
		return op;
	}
}
