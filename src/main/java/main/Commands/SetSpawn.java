/*
 * Answers setspawn: for a player holding YS.SetSpawn it copies his location into cfg, saves it and
 * confirms; a player without that permission, or any sender that is not a player, gets an error
 * instead.
 */
package main.Commands;

import java.io.File;
import java.io.IOException;

import main.main_2;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Stores where the player stands under the Spawn keys of Spawn.yml, which Spawn and PlayerRespawn read.
 */
public class SetSpawn implements CommandExecutor {
	
	/**
	 * Read once, when this executor is built; each save writes this in-memory copy back over the
	 * file, so edits made to Spawn.yml in the meantime are overwritten.
	 */
	public File file = new File("plugins/YourSystem", "Spawn.yml");
	public FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public boolean onCommand(CommandSender sender, Command command,
			String lable, String[] args){
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(command.getName().equalsIgnoreCase("setspawn")){
				if(p.hasPermission("YS.SetSpawn")){
					Location loc = p.getLocation();
					cfg.set("Spawn.World", loc.getWorld().getName());
					cfg.set("Spawn.X", loc.getX());
					cfg.set("Spawn.Y", loc.getY());
					cfg.set("Spawn.Z", loc.getZ());
					cfg.set("Spawn.Yaw", loc.getYaw());
					cfg.set("Spawn.Pitch", loc.getPitch());
					// A failed save only prints the stack trace; the player is still told the
					// spawn was set.
					try {
						cfg.save(file);
					} catch (IOException e) {
						e.printStackTrace();
					}
					p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have set the Spawn!");
				}else{
					p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: You don't have enough permissions!");
				}
			}
		}else{
			if(command.getName().equalsIgnoreCase("setspawn")){
				sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "" + "Error: You can not execute this command!");
			}
		}
		// Always true, so the server never answers with the command's usage line.
		return true;
	}
}
