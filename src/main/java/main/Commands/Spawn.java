/*
 * Teleports players to a spawn point stored in Spawn.yml, which this class only reads. With no
 * argument, the sender goes to the spawn. With one player name and YS.Spawn, the named player is
 * sent there. The file is loaded again on every call, so the position saved last is the one used;
 * if no world name is stored, no teleport happens. Non-player senders only get an error message.
 */
package main.Commands;

import java.io.File;

import main.main_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Spawn implements CommandExecutor {
	
	/**
	 * A relative path, resolved against the server's working directory, giving
	 * plugins/YourSystem/Spawn.yml.
	 */
	public File file = new File("plugins/YourSystem", "Spawn.yml");
	/**
	 * Loaded once when the executor is built. The command replaces this value on every call.
	 */
	public FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public boolean onCommand(CommandSender sender, Command command,
			String lable, String[] args){
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(command.getName().equalsIgnoreCase("spawn")){
				// Reloading here picks up a spawn written to the file after this object was
				// created.
				cfg = YamlConfiguration.loadConfiguration(file);
				// A missing Spawn.World key is treated as no spawn having been set. The command
				// stops before any coordinate is read.
				if(cfg.get("Spawn.World") == null){
					p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: The Spawn has not been set!");
					return true;
				}
				if(args.length == 0){
					// getInt reads each value as an int, and yaw and pitch reach Location only
					// through int-to-float widening. So the spawn is always at whole-number
					// coordinates and angles.
					int x = cfg.getInt("Spawn.X");
					int y = cfg.getInt("Spawn.Y");
					int z = cfg.getInt("Spawn.Z");
					int yaw = cfg.getInt("Spawn.Yaw");
					int pitch = cfg.getInt("Spawn.Pitch");
					p.teleport(new Location(Bukkit.getServer().getWorld((String) cfg.get("Spawn.World")), x, y, z, yaw, pitch));
					p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have been teleported to the Spawn!");
				}else if(args.length == 1 && !p.hasPermission("YS.Spawn")){
					p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: You don't have enough permissions!");
				}else if(args.length == 1){
					Player t = Bukkit.getServer().getPlayer(args[0]);
					if(t != null && t.isOnline()){
						
						World world = Bukkit.getServer().getWorld((String) cfg.get("Spawn.World"));
						int x = cfg.getInt("Spawn.X");
						int y = cfg.getInt("Spawn.Y");
						int z = cfg.getInt("Spawn.Z");
						int yaw = cfg.getInt("Spawn.Yaw");
						int pitch = cfg.getInt("Spawn.Pitch");
						// The target and the sender each get their own confirmation message.
						t.teleport(new Location(world, x, y, z, yaw, pitch));
						t.sendMessage(main_2.prefix + ChatColor.GOLD + "You have been teleported to the Spawn!");

						p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have teleported " + ChatColor.GREEN + t.getName() + ChatColor.GOLD + " to the Spawn!");
					}else{
						p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: The given Player is not online!");
					}
				}
			}
		}else{
			if(command.getName().equalsIgnoreCase("spawn")){
				sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: You can not execute this command!");
			}
		}
		return true;
	}
}
