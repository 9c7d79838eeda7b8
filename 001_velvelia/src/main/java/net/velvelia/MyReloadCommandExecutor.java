/*
 * Handles the antispawnegg command. With no arguments it prints an info banner; with "reload" it
 * re-reads the plugin's config file; with any other first argument it sends an error and returns
 * false.
 */
package net.velvelia;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MyReloadCommandExecutor implements CommandExecutor{
	
	
	
	
	Spawnegg plugin;	
	
	
	public MyReloadCommandExecutor(Spawnegg instance){
		plugin = instance;
	}
	

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		
		// This check runs before args[0] is read, so an empty argument list never indexes past the
		// array.
		if (args.length == 0) {
			sender.sendMessage(ChatColor.AQUA + " ** AntiSpawnEgg Version 1.8.1 **");
    		sender.sendMessage(ChatColor.AQUA + " ** Use /antispawnegg reload to reload config **");
    		sender.sendMessage(ChatColor.AQUA + " ** If you find a bug, please report it on the forum thread! :D **"); 
    		return true;
		}
		
    
		if (cmd.getName().equalsIgnoreCase("antispawnegg")){
			if (!sender.hasPermission("antispawnegg.reload")); 
			
			
		}
			if (args[0].equalsIgnoreCase("reload")) {			
				sender.sendMessage("[" + ChatColor.BLUE + "Info" + ChatColor.WHITE + "] " + ChatColor.GREEN + "AntiEggSpawn Configuration Reloaded!");
				// The listener re-reads every value from this config on each interaction, so
				// reloaded settings apply from the next egg use.
				plugin.reloadConfig();
	        	return true;
			} else if (args.length == 0) {
				sender.sendMessage(ChatColor.AQUA + " ** AntiSpawnEgg Version 1.8.1 **");
	    		sender.sendMessage(ChatColor.AQUA + " ** Use /antispawnegg reload to reload config **");
	    		sender.sendMessage(ChatColor.AQUA + " ** If you find a bug, please report it on the forum thread! :D **");	    		return true;
			} else {
				sender.sendMessage(ChatColor.RED + " Syntax error! Use /donate");	
	    		// Returning false makes Bukkit send the command's usage text from the plugin
	    		// description.
	    		return false;
			}
		
		
      
		}
		
    }
