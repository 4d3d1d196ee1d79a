package org.bukkit.entity;

import java.util.Set;

import org.bukkit.command.CommandSender;

// Stand-in for an online player: each message he receives is printed as "[name] text".
public class Player extends CommandSender {
	public Player(String name, Set<String> permissions, boolean op) {
		super(name, permissions, op);
	}

	@Override
	public void sendMessage(String message) {
		super.sendMessage("[" + getName() + "] " + message);
	}
}
