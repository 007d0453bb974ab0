/*
 * Sets the sender's fly speed while they are flying and their walk speed otherwise. The value is
 * taken from a single argument of 1 to 10 and scaled to Bukkit's decimal speed. It requires
 * YS.Speed and a player sender; any other sender only gets an error message.
 */
package main.Commands;

import main.main_2;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Speed implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command,
			String lable, String[] args){
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(command.getName().equalsIgnoreCase("speed")){
				if(p.hasPermission("YS.Speed")){
					// Whether the player is flying is read at the moment the command runs, so the
					// same input changes whichever speed is active then.
					if(p.isFlying()){
						if(args.length == 0){
							p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: Please use " + command.getName() + " <1-10>");
						}else if(args.length == 1){
							
							int speed = 1;
							// A word, or a speed outside -10..10 that Bukkit refuses, gets the usage.
							try{
								speed = Integer.parseInt(args[0]);
								
								// The integer is divided by 10: 5 becomes 0.5f and 10 becomes
								// 1.0f. An input of 11 gives 1.1f, which Bukkit refuses, so the
								// usage message is shown. Negative inputs down to -10 pass the
								// check.
								p.setFlySpeed((float)speed / 10);
							}catch(IllegalArgumentException e){
								p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: Please use " + command.getName() + " <1-10>");
								return true;
							}
							// The confirmation shows the integer as typed, not the scaled float.
							p.sendMessage(main_2.prefix + ChatColor.GOLD + "Your Fly-Speed is now: " + speed);
						}
					}else{
						if(args.length == 0){
							p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: Please use " + command.getName() + " <1-10>");
						}else if(args.length == 1){
							
							// The starting value of 1 is never shown, because a failed parse
							// returns before the confirmation message.
							int speed = 1;
							try{
								speed = Integer.parseInt(args[0]);
								
								// Walk speed uses the same divide-by-10 scale and the same
								// handling of refused values as fly speed.
								p.setWalkSpeed((float)speed / 10);
							}catch(IllegalArgumentException e){
								p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: Please use " + command.getName() + " <1-10>");
								return true;
							}
							p.sendMessage(main_2.prefix + ChatColor.GOLD + "Your Walk-Speed is now: " +  speed);
						}
					}
				}else{
					p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: You don't have enough permissions!");
				}
			}
		}else{
			if(command.getName().equalsIgnoreCase("speed")){
				sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: You can not execute this command!");
			}
		}
		return true;
	}
	
}
