/*
 * Sets world time to 6000 ticks, reported to the player as Day, for players holding YS.Day. With
 * no arguments only the caller's current world changes; with the single argument all, every loaded
 * world changes. Non-player senders receive an error instead.
 */
package main.Commands;

import main.main_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Day implements CommandExecutor{
	public boolean onCommand(CommandSender sender, Command command, String lable, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if (command.getName().equalsIgnoreCase("day")) {
				if(p.hasPermission("YS.Day")) {
					if(args.length == 0) {
						p.getWorld().setTime(6000);
						p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have changed the Time of the World: " + ChatColor.GREEN + p.getWorld().getName() + ChatColor.GOLD + " to Day");
					} else if (args.length == 1) {
						if(args[0].equalsIgnoreCase("all")){
							for(World all : Bukkit.getWorlds()) {
								all.setTime(6000);
							}
							p.sendMessage(main_2.prefix + ChatColor.GOLD + " You have changed the Time of all loaded Worlds to Day");
							return true;
						}
					}
				} else {
					p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: You don't have enough permissions!");
				}
			}
		} else {
			if (command.getName().equalsIgnoreCase("day"))
				sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: You can not execute this command!");
			return true;
		}


		// Every path returns true, so Bukkit never prints the command's usage message.
		return true;
}
}
