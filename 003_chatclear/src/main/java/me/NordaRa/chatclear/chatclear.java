/*
 * Minecraft server plugin that clears chat by filling players' chat windows with blank lines.
 * onCommand handles two commands. cc sends the blank lines privately to each online player who
 * lacks the exempt permission. cca broadcasts them to everyone and then announces who cleared the
 * chat. Players need a permission or operator status, while the console needs neither, and each
 * successful clear is also written to the server log.
 */
package me.NordaRa.chatclear;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class chatclear extends JavaPlugin {
	public void log(String log) {
		getLogger().info(log);
	}
	@Override
	public void onEnable () {
		log("Chat Clear v0.6 has been successfully loaded");
	    // saveDefaultConfig writes the bundled config file only when none exists yet.
	    saveDefaultConfig();
	}
	@Override
	 public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Stays null for the console or any other non-player sender, which the later branches use
		// to tell the two apart.
		Player player = null;
	        if (sender instanceof Player) {
	            player = (Player) sender;
          }

	    // Any arguments to cc skip this branch and end at the final return false.
	    if (cmd.getName().equalsIgnoreCase("cc") && args.length == 0) {
	        if (player != null) {
	            if (player.hasPermission("chatclearer.clear") || player.isOp()) {
	                for (Player p : getServer().getOnlinePlayers()) {
	                	// Players holding the exempt permission are skipped, so their chat history
	                	// stays visible.
	                	if (p.hasPermission("chatclearer.exempt")) {
	                		
	                	}
	                	else {
		                    // i runs from 0 through 120 inclusive, so each player gets 121 blank
		                    // lines that push earlier messages up out of view.
		                    for (int i = 0; i <= 120; i++) {
		                    	p.sendMessage(" ");
		                    }
	                	}
	                }
	                log("Chat was cleared");

				return true;
			}
			//if player lacks permission
			player.sendMessage("You do not have permission!");
			return true;
		}
		//if this is sent from the console
		for (Player p : getServer().getOnlinePlayers()) {
			// No permission check applies when the console issues cc.
			if (p.hasPermission("chatclearer.exempt")) {
				
			}
			else {
				for (int i = 0; i <= 120; i++) {
				p.sendMessage(" ");
			}
			}
	}
			log("Chat was cleared");
				return true;
		}
		
		  else if (cmd.getName().equalsIgnoreCase("cca") && args.length == 0) {
		        if (player != null) {
		            if (player.hasPermission("chatclearer.announce") || player.isOp()) {
		                // broadcastMessage reaches every online player, so unlike cc no one is
		                // exempt.
		                for (int i = 0; i <= 120; i++) {
		                getServer().broadcastMessage(" ");
		                }
		                		getServer().broadcastMessage("Chat was cleared by "+sender.getName());
		            			log("Chat was cleared by "+sender.getName());
		            				return true;
					}
					//if player lacks permission
					player.sendMessage("You do not have permission!");
					return true;
				}
				//if this is sent from the console
		        else {
				// The console gets only a usage hint here, and nothing is cleared.
				log("If using this command from the console, you have to use /cca <name>");
					return true;
				}
			}
		else if (cmd.getName().equalsIgnoreCase("cca") && args.length == 1) {
			if (player != null) {
				if (player.hasPermission("chatclearer.announce") || player.isOp()) {
					// A permitted player who supplies a name is refused, so announcements from
					// players always carry their own name.
					player.sendMessage("You can only specify a name if you are using the console");
						return true;
				}
				else {
				//if player lacks permission
				player.sendMessage("You do not have permission!");
					return true;		
				}
			}
			//if this is sent from the console
			else {
				for (int i = 0; i <= 120; i++) {
				getServer().broadcastMessage(" ");
				}
						// args[0] is announced exactly as the console typed it.
						getServer().broadcastMessage("Chat was cleared by "+args[0]);
							log("Chat was cleared by "+args[0]);
						return true;
		}
		}
	// Reached for any other command or argument count, for example cc with one argument or cca
	// with two, and false lets Bukkit show the command's usage message.
	return false; 
	}
	
	public void onDisable() {
		log("Chat Clear v0.6 has been successfully disabled");
	}
}
