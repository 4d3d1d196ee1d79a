package me.NordaRa.chatclear;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class chatclear extends JavaPlugin {
	Player player;
	
	// Log into the console
	public void log(String s) {
		getLogger().info(s);
	}
	
	// On Enable (Startup)
	@Override
	public void onEnable() {
		log("Chat Clear v0.4 has been successfully loaded");
	}
	
	// Commands
	public boolean onCommand (CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		// /cc : clear the chat
		if(cmd.getName().equalsIgnoreCase("cc") && (args.length == 0)){
			// Runs 121 times (0 through 120 inclusive), sending blank lines that push earlier
			// messages out of every player's visible chat.
			for (int i=0; i<=120; i++) {
				getServer().broadcastMessage(" ");
			}
			log("Chat was cleared");
			return true;
		}
		
		// /cca : clear the chat for all and announce who cleared it
		if(cmd.getName().equalsIgnoreCase("cca") && (args.length == 0)){
			for (int i=0; i<=120; i++) {
				getServer().broadcastMessage(" ");
			}
			// Sent after the blank lines so the notice stays visible at the bottom.
			getServer().broadcastMessage("Chat was cleared by "+ sender.getName());
			log("Chat was cleared");
			return true;
		}
		return false;
		
	}
	
	// On Disable
	@Override
	public void onDisable() {
		log("Chat Clear v0.4 has been successfully disabled");
	}
}
