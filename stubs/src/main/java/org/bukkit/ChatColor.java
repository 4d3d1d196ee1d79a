package org.bukkit;

// Stand-in for the game's chat colours: each prints as the code that colours the text after it.
public enum ChatColor {
	RED;

	@Override
	public String toString() {
		return "\u00A7c";
	}
}
