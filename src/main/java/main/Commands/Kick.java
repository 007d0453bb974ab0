/*
 * Handles the kick command. After a YS.Kick permission check, it looks up an online player named
 * by the first argument. It then disconnects that player with a screen showing the shared
 * main_2.prefix and a reason, and reports the result back to the sender. Players and other
 * senders, such as the console, run two copies of the same logic that differ only in how the
 * sender is typed, so a change to one copy must be made in the other too.
 */
package main.Commands;

import main.main_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kick implements CommandExecutor{
	
	
	/**
	 * Every path returns true, so Bukkit never prints the command's usage text. Each problem is
	 * reported to the sender as a chat message instead.
	 */
	public boolean onCommand(CommandSender sender, Command command,
			String lable, String[] args){
		if(sender instanceof Player){
		Player p = (Player) sender;
		if(command.getName().equalsIgnoreCase("kick")){
			if(p.hasPermission("YS.Kick")){
				if(args.length == 0){
					p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: Please use " + command.getName() + " <Player> [Reason]");
				}else if(args.length == 1){
					// getPlayer gives null when no online player matches the name. The null test
					// keeps the kick from running on a missing target.
					Player t = Bukkit.getServer().getPlayer(args[0]);
					if(t != null && t.isOnline()){
						
						// With only a name given, the target and the sender both see the fixed
						// reason "-Unknown-".
						t.kickPlayer(main_2.prefix + "\n" + ChatColor.RED + "You have been kicked from the Server \n" + ChatColor.RED + "Reason: " + ChatColor.YELLOW + "-Unknown-");
						p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have kicked the Player: " + ChatColor.GREEN + t.getName() + ChatColor.GOLD + " with the Reason: " + ChatColor.YELLOW + "-Unknown-");
						
					}else{
						p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: The given Player is not online!");
					}
				}else{
					Player t = Bukkit.getServer().getPlayer(args[0]);
					if(t != null && t.isOnline()){
						// Every argument after the name is appended with a space after it. So
						// {Steve, spam, chat} yields the reason "spam chat " with a trailing
						// space.
						StringBuilder sb = new StringBuilder();
						for(int i = 1; i < args.length; i++) {
						sb.append(args[i]).append(" ");
						}
						String reason = sb.toString();
						
						t.kickPlayer(main_2.prefix + "\n" + ChatColor.RED + "You have been kicked from the Server \n" + ChatColor.RED + "Reason: " + ChatColor.YELLOW + reason);
						p.sendMessage(ChatColor.RED + "You have kicked the Player: " + ChatColor.GREEN + t.getName() + ChatColor.GOLD + " with the Reason: " + ChatColor.YELLOW + reason);
						// This early return and the final one give the same result; neither path
						// does anything after the messages.
						return true;
					}else{
						p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: The given Player is not online!");
					}
				}
			}else{
				p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: You don't have enough permissions!");
			}
		}
		}else{
			// Console and other non-player senders take this branch. It repeats the player branch,
			// permission check included, through the plain CommandSender interface.
			CommandSender p = sender;
			if(command.getName().equalsIgnoreCase("kick")){
				if(p.hasPermission("YS.Kick")){
					if(args.length == 0){
						p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: Please use " + command.getName() + " <Player> [Reason]");
					}else if(args.length == 1){
						Player t = Bukkit.getServer().getPlayer(args[0]);
						if(t != null && t.isOnline()){
							
							t.kickPlayer(main_2.prefix + "\n" + ChatColor.RED + "You have been kicked from the Server \n" + ChatColor.RED + "Reason: " + ChatColor.YELLOW + "-Unknown-");
							p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have kicked the Player: " + ChatColor.GREEN + t.getName() + ChatColor.GOLD + " with the Reason: " + ChatColor.YELLOW + "-Unknown-");
							
						}else{
							p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: The given Player is not online!");
						}
					}else{
						Player t = Bukkit.getServer().getPlayer(args[0]);
						if(t != null && t.isOnline()){
							StringBuilder sb = new StringBuilder();
							for(int i = 1; i < args.length; i++) {
							sb.append(args[i]).append(" ");
							}
							String reason = sb.toString();
							
							t.kickPlayer(main_2.prefix + "\n" + ChatColor.RED + "You have been kicked from the Server \n" + ChatColor.RED + "Reason: " + ChatColor.YELLOW + reason);
							p.sendMessage(ChatColor.RED + "You have kicked the Player: " + ChatColor.GREEN + t.getName() + ChatColor.GOLD + " with the Reason: " + ChatColor.YELLOW + reason);
							return true;
						}else{
							p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: The given Player is not online!");
						}
					}
				}else{
					p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: You dont't have enough permissions!");
				}
			}
		}
		return true;
	}
}
