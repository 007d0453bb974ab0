/*
 * Sets the food level of every online player to 20 and tells each of them, then confirms to the
 * sender. Players need YS.Feedall, while non-player senders feed everyone with no permission
 * check.
 */
package main.Commands;

import main.main_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FeedAll implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command command, String lable, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			// The case-insensitive match on Feedall is what lets the FeedAll command bound in the
			// plugin class reach this branch.
			if (command.getName().equalsIgnoreCase("Feedall")) {
				if(p.hasPermission("YS.Feedall")) {
					for(Player all : Bukkit.getOnlinePlayers()) {
					
						all.setFoodLevel(20);
						
						all.sendMessage(main_2.prefix + ChatColor.GOLD + "You have been fed!");
			}
				
					p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have fed " + ChatColor.GREEN + "all" + ChatColor.GOLD + " Players on the Server!");
					// If the sender is an online player, they are fed too, so they receive both
					// the fed notice and the confirmation.
					return true;
				} else {
					p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: You don't have enough permissions!");
				}
			}
		} else {
			if (command.getName().equalsIgnoreCase("Feedall")) {
				for(Player all : Bukkit.getOnlinePlayers()) {
					
					all.setFoodLevel(20);
					
					all.sendMessage(main_2.prefix + ChatColor.GOLD + "You have been fed!");
		}
			
				sender.sendMessage(main_2.prefix + ChatColor.GOLD + "You have fed " + ChatColor.GREEN + "all" + ChatColor.GOLD + " Players on the Server!");
					return true;
			
			}
			
		}
		
return true;
	}
}
