/*
 * A Bukkit plugin that hides earlier chat by broadcasting blank lines to every player, optionally
 * naming who cleared it, and logs each clear and its own enable and disable.
 */
package me.NordaRa.chatclear;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class chatclear extends JavaPlugin {
	Player player;
	// Writes a message to the plugin's logger
	public void log(String s) {
		getLogger().info(s);
}
	// Fired when plugin is first enabled
	@Override
	public void onEnable() {
		log("Chat Clear v0.5 has been successfully loaded");
			
		}
	// Handles /cc (clear) and /cca (clear and announce who cleared)
	@Override	
		public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) { 
		    if (cmd.getName().equalsIgnoreCase("cc") && args.length == 0) {
		    	// Without this permission, control falls through to the final false, so Bukkit
		    	// shows the command's usage.
		    	if (sender.hasPermission("chatclearer.clear"))
		    		{
		    		// Runs for i from 0 through 120 inclusive, so 121 blank lines are sent.
		    		for (int i = 0; i <= 120; i++) {
					    getServer().broadcastMessage(" ");
					}
		    		log("Chat was cleared");
		    		return true;
		    		}
		
		    }
		    else if (cmd.getName().equalsIgnoreCase("cca") && args.length == 0) {
		    	// Operators pass even without the permission; /cc checks only the permission.
		    	if (sender.hasPermission("chatclearer.announce") || sender.isOp())
		    	{
		    		for (int i = 0; i <= 120; i++) {
					    getServer().broadcastMessage(" ");
					}
		    		// Sent after the blank lines so the announcement stays visible.
		    		getServer().broadcastMessage("Chat was cleared by " + sender.getName());
		    		log("Chat was cleared by " +sender.getName());
		    		return true;
		    	}
		    }
		    else {
		    	// Reached by other commands, or by cc or cca given any arguments.
		    	return false;
		
			
		    }
		    return false;
		
	}
	// Fired when plugin is disabled
@Override
public void onDisable() {
		log("Chat Clear v0.5 has been successfully disabled");
	}
}
