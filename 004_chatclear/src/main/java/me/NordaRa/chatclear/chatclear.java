/*
 * Clears chat on a Bukkit server by flooding players with blank messages. onEnable starts stats
 * reporting, creates an update checker only when the UpdateCheck config value is true, then saves
 * the default config. onCommand branches on command name and argument count: cc blanks every
 * player without the exempt permission, cca blanks everyone and announces who cleared it, ccs
 * blanks the sender alone, and ccp blanks one named online player. Players need the matching
 * permission or operator status, while console senders get no permission check.
 */
package me.NordaRa.chatclear;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.chatclearer.alerter.Updater;
import org.mcstats.Metrics;

public class chatclear extends JavaPlugin{
	
	public void log(String s){
		this.getLogger().info(s);
	}
	
	public void onEnable(){
		try {
		    Metrics metrics = new Metrics(this);
		    metrics.start();
		    log("Submitted Chat Clearer stats to MCstats");
		} catch (IOException e) {
		    log("Failed to submit Chat Clearer stats to MCstats");
		}
		
		if(this.getConfig().getBoolean("UpdateCheck")){
			// The Updater is built only for what its constructor does; no reference to it is kept.
			new Updater(this, 65986, this.getFile(), Updater.UpdateType.DEFAULT, false);
		} else {
			log("Automatic updates aren't enabled. To enable them set 'UpdateCheck' to true in the config");
		}
				
		log("Chat Clear v0.7 has been successfully loaded");
		this.saveDefaultConfig();
	}
	
	/**
	 * Each handled branch returns true, even refusals, so Bukkit shows no usage text; false comes
	 * only when nothing matches, such as cc with any arguments or cca with two.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		
		Player player = null;
		
		if(sender instanceof Player){
			player = (Player) sender;
		}
		
		if(cmd.getName().equalsIgnoreCase("cc") && args.length == 0){
			if(player != null){
				if(player.hasPermission("chatclearer.clear") || player.isOp()){
					for(Player P : getServer().getOnlinePlayers()){
						if(!P.hasPermission("chatclearer.exempt")){
							// The bound is inclusive, so this sends 121 single-space lines, unlike
							// ccs and ccp, which send 120 empty lines.
							for(int i = 0; i <= 120; i++){
								P.sendMessage(" ");
							}
						}
					}
					log("Chat was cleared");
					return true;
				}
				player.sendMessage(ChatColor.RED + "You do not have permission!");
				return true;
			} else {
				// The console path clears the same non-exempt players with no permission check.
				for(Player P : getServer().getOnlinePlayers()){
					if(!P.hasPermission("chatclearer.exempt")){
						for(int i = 0; i <= 120; i++){
							P.sendMessage(" ");
						}
					}
				}
				log("Chat was cleared");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("cca") && args.length == 0){
			if(player != null){
				if(player.hasPermission("chatclearer.announce") || player.isOp()){
					for(int i = 0; i <= 120; i++){
						// broadcastMessage reaches every player, so the exempt permission is not
						// checked here.
						getServer().broadcastMessage(" ");
					}
					getServer().broadcastMessage("Chat was cleared by " + sender.getName());
					log("Chat was cleared by " + sender.getName());
					return true;
				}
				player.sendMessage(ChatColor.RED + "You do not have permission!");
				return true;
			} else {
				// Nothing is cleared in this case; the console is only told to supply a name.
				log("If using this command from the console, you have to use /cca <name>");
				return true;
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("cca") && args.length == 1){
			if(player != null){
				if(player.hasPermission("chatclearer.announce") || player.isOp()){
					// A player with permission is still refused, because a name is accepted only
					// from the console.
					player.sendMessage("You can only specify a name if you are using the console");
					return true;
				}
				player.sendMessage(ChatColor.RED + "You do not have permission!");
				return true;
			} else {
				for(int i = 0; i <= 120; i++){
					getServer().broadcastMessage(" ");
				}
				// The console's argument is shown as the clearer's name as given, without checking
				// it against any player.
				getServer().broadcastMessage("Chat was cleared by " + args[0]);
				log("Chat was cleared by " + args[0]);
				return true;
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("ccs")){
			if(player != null){
				if(player.hasPermission("chatclearer.self") || player.isOp()){
					for(int i = 0; i < 120; i++){
						sender.sendMessage("");
					}
					log(sender.getName() + " just cleared their own chat");
					return true;
				} else {
					player.sendMessage(ChatColor.RED + "You do not have permission!");
					return true;
				}
			} else {
				log("You cannot use this command from the console");
				return true;
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("ccp")){
			if(player != null){
				if(player.hasPermission("chatclearer.others") || player.isOp()){
					if(args.length == 1){
						for(Player P : getServer().getOnlinePlayers()){
							// The match is exact and case-sensitive, so "steve" will not find
							// "Steve"; if nobody matches, the command ends without a message.
							if(P.getName().equals(args[0])){
								for(int i = 0; i < 120; i++){
									P.sendMessage("");
								}
								log(sender.getName() + " just cleared the chat of " + args[0]);
								return true;
							}
						}
						return true;
					} else {
						sender.sendMessage(ChatColor.RED + "You must specify one name");
						return true;
					}
				} else {
					player.sendMessage(ChatColor.RED + "You do not have permission!");
					return true;
				}
			} else {
				if(args.length == 1){
					for(Player P : getServer().getOnlinePlayers()){
						if(P.getName().equals(args[0])){
							for(int i = 0; i < 120; i++){
								P.sendMessage("");
							}
							log(sender.getName() + " just cleared the chat of " + args[0]);
							return true;
						}
					}
					return true;
				} else {
					log("You must specify a name");
					return true;
				}
			}
		}
		return false;
	}
	
	public void onDisable(){
		log("Chat Clear v0.7 has been successfully disabled");
	}
}
