/*
 * Removes every dropped item entity from all loaded worlds when a player with YS.ClearLag runs
 * ClearLag or CL, then broadcasts one notice to the whole server. Mobs, players and other entity
 * types are left alone because only Item instances are removed. Non-player senders get an error
 * and nothing is removed.
 */
package main.Commands;

import java.util.List;

import main.main_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

public class ClearLag  implements CommandExecutor{
	public boolean onCommand(CommandSender sender, Command command, String lable, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if (command.getName().equalsIgnoreCase("ClearLag") || command.getName().equalsIgnoreCase("CL")) {
			if(p.hasPermission("YS.ClearLag")) {
				// Every loaded world is scanned; the broadcast goes out once, after the scan.
				for(World all : Bukkit.getWorlds()) {
				
					List<Entity> entList = all.getEntities();//get all entities in the world
					
					for(Entity current : entList){//loop through the list
						if (current instanceof Item){//make sure we aren't deleting mobs/players
							current.remove();//remove it
						}
					}
			}
				Bukkit.broadcastMessage(main_2.prefix + ChatColor.GOLD +"All Items on the floor have been removed!");
		
				return true;
			} else {
				// A denied player gets only this error; the method still returns true, so Bukkit
				// shows no usage text.
				p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: You don't have enough permissions!");
			}
			}
		} else {
			// The if has no braces: only the error message depends on the name check, while the
			// return below runs for every non-player call.
			if (command.getName().equalsIgnoreCase("ClearLag") || command.getName().equalsIgnoreCase("CL"))
				sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: You can not execute this command!");
			return true;
		}


		return true;
}
}
