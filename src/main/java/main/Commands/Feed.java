/*
 * Fills the food level to 20 for the Feed command. With no arguments a player holding YS.Feed
 * feeds themself; with one argument the named online player is fed and both sides are told.
 * Non-player senders skip the permission check, can only feed a named player, and get an error
 * when they give no name.
 */
package main.Commands;

import main.main_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Feed implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command command, String lable, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if (command.getName().equalsIgnoreCase("Feed")) {
				if(p.hasPermission("YS.Feed")) {
					if(args.length == 0) {
			    	// 20 is the top of the food scale that setFoodLevel takes; saturation is not
			    	// changed here.
			    	p.setFoodLevel(20);
			    p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have fed yourself!");
				} else if (args.length == 1) {
			
					// getPlayer can return null for an unknown name, so the null test has to come
					// before isOnline.
					Player t = Bukkit.getServer().getPlayer(args[0]);
					if(t != null && t.isOnline()) {
					t.setFoodLevel(20);
					p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have fed: " + ChatColor.GREEN + t.getName());
					t.sendMessage(main_2.prefix + ChatColor.GOLD + "You have been fed!");
				} else {

					p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: The given Player is not online!");
				}
				}
				} else {
					p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: You don't have enough permissions!");
				}
			}
			
		} else {
			
			if (command.getName().equalsIgnoreCase("Feed")) {
				// The self-feed form is refused here because the sender is not a Player.
				if(args.length == 0) {
					sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: You can not feed yourself!");

				} else if (args.length == 1) {

					Player t = Bukkit.getServer().getPlayer(args[0]);
					if(t != null && t.isOnline()) {
						t.setFoodLevel(20);
						sender.sendMessage(main_2.prefix + ChatColor.GOLD + "You have fed: " + ChatColor.GREEN + t.getName());
						t.sendMessage(main_2.prefix + ChatColor.GOLD + "You have been fed!");
					} else {

						sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: The given Player is not online!");
					}
				}
		}


		
}
		return true;
}
}
