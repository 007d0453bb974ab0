/*
 * Clears chat for online players by sending each of them 100 blank lines and then a prefixed
 * notice, for both the ClearChat and CC commands. Players need YS.ClearChat to run it. A
 * non-player sender needs no permission, but on that path recipients holding YS.IgnoreClearChat
 * are skipped.
 */
package main.Commands;

import main.main_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChat implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command command, String lable, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if (command.getName().equalsIgnoreCase("ClearChat") || command.getName().equalsIgnoreCase("CC")) {
				if(p.hasPermission("YS.ClearChat")) {
					for(Player all : Bukkit.getOnlinePlayers()) {
						// A hundred single-space lines push earlier messages out of the visible
						// chat area.
						for(int x = 0; x < 100; x++) {
							all.sendMessage(" ");
						}
						all.sendMessage(main_2.prefix + ChatColor.GOLD +"The Chat has been cleared!");
					}
					
					return true;
				} else {
					p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: You don't have enough permissions!");
				}
			}
		} else {
			if (command.getName().equalsIgnoreCase("ClearChat") || command.getName().equalsIgnoreCase("CC")) {
				for(Player all : Bukkit.getOnlinePlayers()) {
					// Only this non-player path honours the ignore permission; the player path
					// clears every online player.
					if(!all.hasPermission("YS.IgnoreClearChat")) {
					for(int x = 0; x < 100; x++) {
						all.sendMessage(" ");
					}
					all.sendMessage(main_2.prefix + ChatColor.GOLD +"The Chat has been cleared!");
				}
				}
			
				return true;
			}
			
		}
		
		return true;
}
}
