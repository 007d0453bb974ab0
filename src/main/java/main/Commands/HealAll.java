/*
 * Heals every online player to full health and food in one command and confirms to the sender.
 * Player senders need the YS.HealAll permission. Non-player senders run the same loop without that
 * check.
 */
package main.Commands;

import main.main_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealAll
  implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command command, String lable, String[] args)
  {
    if (sender instanceof Player)
    {
      Player p = (Player)sender;
      if (command.getName().equalsIgnoreCase("healall")) {
        if (p.hasPermission("YS.HealAll"))
        {
          // Each online player, the sender included, gets health 20, food 20 and a message. If the
          // sender is the only one online, only they are healed.
          for (Player all : Bukkit.getOnlinePlayers())
          {
            all.setHealth(20.0D);
            all.setFoodLevel(20);
            all.sendMessage(main_2.prefix + ChatColor.GOLD + "You have been healed!");
          }
          p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have healed " + ChatColor.GREEN + "all" + ChatColor.GOLD + " Players!");
          // Returning here means the permission error below is reached only when the check fails.
          return true;
        }
        p.sendMessage("" + ChatColor.DARK_RED + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: You don't have enough permissions!");
      }
    }
    else if (command.getName().equalsIgnoreCase("healall"))
    {
      CommandSender p = sender;
      for (Player all : Bukkit.getOnlinePlayers())
      {
        all.setHealth(20.0D);
        all.setFoodLevel(20);
        all.sendMessage(main_2.prefix + ChatColor.GOLD + "You have been healed!");
      }
      p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have healed " + ChatColor.GREEN + "all" + ChatColor.GOLD + " Players!");
      return true;
    }
    // Reached for any other command name or after a failed permission check. Returning true keeps
    // Bukkit from printing the usage text.
    return true;
  }
}
