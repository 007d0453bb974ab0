/*
 * Makes an online player run a command. The first argument names the player, and the remaining
 * arguments form the command line. The target runs it as if they had typed it, and both the sender
 * and the target are told which command was used. Player senders need YS.Sudo. Other senders, such
 * as the console, run a copy of the same logic without that check, so changes to the command
 * handling must be made in both copies.
 */
package main.Commands;

import main.main_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SudoCMD implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command,
			String lable, String[] args){
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(command.getName().equalsIgnoreCase("sudo")){
				if(p.hasPermission("YS.Sudo")){
					if(args.length==0){
						p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: Please use " + command.getName() + " <Player> <Command>");
					}else if(args.length==1){
						// The usage message repeats the given player name, showing that only the
						// command part is missing.
						p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: Please use " + command.getName() + " " + args[0] + " <Command>");
					}else{
						Player t = Bukkit.getServer().getPlayer(args[0]);
						if(t != null && t.isOnline()){
							
								// The command keeps its own arguments.
								for(int x = 2; x < args.length; x++){
									// Arguments after index 1 are folded into args[1], changing
									// the array in place. So {Alex, give, Alex, stone} leaves
									// args[1] as "give Alex stone".
									args[1] += " " + args[x];
								}
								if(args[1] != null){
								// performCommand takes the command line without a leading slash.
								// The slash is added only in the two messages.
								t.performCommand(args[1]);
								p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have forced the Player: " + ChatColor.GREEN + t.getName() + ChatColor.GOLD + " to use the Command: " + ChatColor.YELLOW + "/" + args[1]);
								// The target is told which command was run for them.
								t.sendMessage(main_2.prefix + ChatColor.GOLD + "You have been forced to use the Command: " + ChatColor.YELLOW + "/" + args[1]);
							}else{
								p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: Please use " + command.getName() + " " + args[0] + " <Command>");
							}
						}else{
							p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: The given Player is not online!");
						}
					}
				}else{
					p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: You don't have enough permissions!");
				}
			}
		}else{
			// Non-player senders take this branch. It repeats the player logic but has no YS.Sudo
			// check.
			CommandSender p = sender;
			if(command.getName().equalsIgnoreCase("sudo")){
					if(args.length==0){
						p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: Please use " + command.getName() + " <Player> <Command>");
					}else if(args.length==1){
						p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: Please use " + command.getName() + " " + args[0] + " <Command>");
					}else{
						Player t = Bukkit.getServer().getPlayer(args[0]);
						if(t != null && t.isOnline()){
							
								// The command keeps its own arguments.
								for(int x = 2; x < args.length; x++){
									// Same in-place joining as the player branch: {Alex, say, hi}
									// leaves args[1] as "say hi".
									args[1] += " " + args[x];
								}
								if(args[1] != null){
								t.performCommand(args[1]);
								p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have forced the Player: " + ChatColor.GREEN + t.getName() + ChatColor.GOLD + " to use the Command: " + ChatColor.YELLOW + "/" + args[1]);
								t.sendMessage(main_2.prefix + ChatColor.GOLD + "You have been forced to use the Command: " + ChatColor.YELLOW + "/" + args[1]);
							}else{
								p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: Please use " + command.getName() + " " + args[0] + " <Command>");
							}
						}else{
							p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: The given Player is not online!");
						}
					}
			}
		}
		return true;
	}
	
}
