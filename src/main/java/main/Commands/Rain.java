/*
 * Starts rain in the sender's own world, or in every loaded world when the only argument is "all",
 * for players holding YS.Rain. Non-player senders only get an error message.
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

public class Rain implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command,
			String lable, String[] args){
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(command.getName().equalsIgnoreCase("rain")){
				if(p.hasPermission("YS.Rain")){
					if(args.length==0){
						// setStorm only controls rain or snow. Thunder is a separate world setting
						// that this command leaves unchanged.
						p.getWorld().setStorm(true);
						p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have changed the weather of the World: " + ChatColor.GREEN + p.getWorld().getName() + ChatColor.GOLD + " to Rain!");
					}else if(args.length==1 && args[0].equalsIgnoreCase("all")){
						// Each loaded world is switched in turn, and the sender gets one summary
						// message once the loop ends.
						for(World all : Bukkit.getWorlds()){
							all.setStorm(true);
						}
						p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have changed the weather of " + ChatColor.GREEN + "all" + ChatColor.GOLD + " worlds to Rain!");
						return true;
					}
				}else{
					p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: You don't have enough permissions!");
				}
			}
		}else{
			// Only players can run this, since the no-argument form needs the sender's own world.
			if(command.getName().equalsIgnoreCase("rain")){
				sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: You can not execute this command!");
			}
		}
		return true;
	}
	
}
