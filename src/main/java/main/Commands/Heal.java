/*
 * Restores health and food to full for the sender or for a named online player. Player senders
 * need the YS.Heal permission, while a non-player sender can only heal another player by name.
 * Each heal sets health to 20 and food to 20, then messages both the healed player and the sender.
 */
package main.Commands;

import main.main_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal
  implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command command, String lable, String[] args)
  {
    if (sender instanceof Player)
    {
      Player p = (Player)sender;
      if (command.getName().equalsIgnoreCase("Heal")) {
        if (p.hasPermission("YS.Heal")) {
          if (args.length == 0)
          {
            // Health 20.0 and food level 20 are the full values for a player with default
            // maximums. Saturation is left as it was.
            p.setHealth(20.0D);
            p.setFoodLevel(20);
            p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have healed yourself!");
          }
          else if (args.length == 1)
          {
            Player t = Bukkit.getServer().getPlayer(args[0]);
            // A name with no online match is ignored, and the sender gets no reply.
            if (t != null && t.isOnline())
            {
              t.setHealth(20.0D);
              t.setFoodLevel(20);
              p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have healed " + ChatColor.GREEN + t.getName());
              t.sendMessage(main_2.prefix + ChatColor.GOLD + "You have been healed!");
            }
          }
        }
        else {
          p.sendMessage("" + ChatColor.DARK_RED + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: You don't have enough permissions!");
        }
      }
    }
    else if (command.getName().equalsIgnoreCase("Heal")) {
      CommandSender p = sender;
      // A non-player has no health to restore, so the no-argument form only reports an error.
      if (args.length == 0)
      {
        p.sendMessage("" + ChatColor.DARK_RED + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: You can not Heal yourself!");
      }
      else if (args.length == 1)
      {
        Player t = Bukkit.getServer().getPlayer(args[0]);
        if (t != null && t.isOnline())
        {
          t.setHealth(20.0D);
          t.setFoodLevel(20);
          p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have healed " + ChatColor.GREEN + t.getName());
          t.sendMessage(main_2.prefix + ChatColor.GOLD + "You have been healed!");
        }
      }
    }
    return true;
  }
}
