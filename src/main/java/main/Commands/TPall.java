/*
 * Handles the tpall command: a player with YS.TPall has every online player moved to their own
 * location, and the whole server is told who did it. A player without the permission, or a
 * non-player sender such as the console, gets an error instead.
 */
package main.Commands;

import main.main_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TPall
  implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command command, String lable, String[] args)
  {
    if (sender instanceof Player)
    {
      Player p = (Player)sender;
      if (command.getName().equalsIgnoreCase("tpall"))
      {
        if (p.hasPermission("YS.TPall"))
        {
          // The loop also covers the sender, who is sent to the spot they already stand on.
          for (Player all : Bukkit.getOnlinePlayers()) {
            all.teleport(p.getLocation());
          }
          Bukkit.broadcastMessage(main_2.prefix + ChatColor.GOLD + "The Player " + ChatColor.GREEN + p.getName() + ChatColor.GOLD + " has teleported every Player to him!");
          return true;
        }
        p.sendMessage("" + ChatColor.DARK_RED + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: You don't have enough permissions!");
      }
    }
    else if (command.getName().equalsIgnoreCase("tpall"))
    {
      sender.sendMessage("" + ChatColor.DARK_RED + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: You can not execute this command!");
    }
    // Every path returns true, so the server never shows the command's usage text, even after an
    // error.
    return true;
  }
}
