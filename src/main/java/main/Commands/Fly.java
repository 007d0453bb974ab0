/*
 * Toggles flight for the sender or for a named online player in response to the fly command.
 * onCommand branches first on whether the sender is a player, then on permission and argument
 * count. Each toggle sets allow-flight and flying together and then adds the player to canFly or
 * removes them. That list is the only state kept, and it decides whether the next toggle switches
 * flight on or off. Non-player senders may only toggle another player by name.
 */
package main.Commands;

import java.util.ArrayList;

import main.main_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly
  implements CommandExecutor
{
  // Players whose flight was switched on by this command
  ArrayList<Player> canFly = new ArrayList<Player>();
  
  /**
   * Always returns true, so Bukkit never answers with the command's usage text. Argument counts
   * other than zero or one, and names with no online match, get no reply at all.
   */
  public boolean onCommand(CommandSender sender, Command command, String lable, String[] args)
  {
    if (sender instanceof Player)
    {
      Player p = (Player)sender;
      if (command.getName().equalsIgnoreCase("Fly")) {
        if (p.hasPermission("YS.Fly")) {
          if (args.length == 0) {
            // Whether to switch on or off depends on membership in canFly, not on the player's current
            // flight, so a player given flight elsewhere is first switched on, not off.
            if (!this.canFly.contains(p))
            {
              p.setAllowFlight(true);
              // Flying is set only after flight is allowed, because a player cannot be put into
              // flight while it is disallowed.
              p.setFlying(true);
              p.sendMessage(main_2.prefix + ChatColor.GOLD + "You can now Fly!");
              this.canFly.add(p);
            }
            else
            {
              // The player is taken out of flight as well as denied it, so someone who is airborne
              // falls.
              p.setAllowFlight(false);
              p.setFlying(false);
              p.sendMessage(main_2.prefix + ChatColor.GOLD + "You can no longer Fly!");
              this.canFly.remove(p);
            }
          } else if (args.length == 1)
          {
            // getPlayer returns null when no online player matches the name, hence the null check
            // before any use.
            Player t = Bukkit.getServer().getPlayer(args[0]);
            if (t != null && t.isOnline()) {
              // A target counts as switched on if this executor enabled them earlier, whoever
              // issued that command. For example, if one admin enables flight for Bob, another
              // admin's next /fly Bob turns it off.
              if (!this.canFly.contains(t))
              {
                t.setAllowFlight(true);
                t.setFlying(true);
                t.sendMessage(main_2.prefix + ChatColor.GOLD + "You can now Fly!");
                p.sendMessage(main_2.prefix + ChatColor.GOLD + "The Player " + ChatColor.GREEN + t.getName() + ChatColor.GOLD + " can now Fly!");
                this.canFly.add(t);
              }
              else
              {
                t.setAllowFlight(false);
                t.setFlying(false);
                t.sendMessage(main_2.prefix + ChatColor.GOLD + "You can no longer Fly!");
                p.sendMessage(main_2.prefix + ChatColor.GOLD + "The Player " + ChatColor.GREEN + t.getName() + ChatColor.GOLD + " can no longer Fly!");
                
                this.canFly.remove(t);
              }
            }
          }
        }
        else {
          p.sendMessage("" + ChatColor.DARK_RED + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: You don't have enough permissions!");
        }
      }
    }
    else if (command.getName().equalsIgnoreCase("fly")) {
      if (args.length == 0) {
        sender.sendMessage("" + ChatColor.DARK_RED + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: You can not toggle your Fly mode!");
      } else if (args.length == 1) {
        Player t = Bukkit.getServer().getPlayer(args[0]);
        if (t != null && t.isOnline()) {
          if (!this.canFly.contains(t)) {
            t.setAllowFlight(true);
            t.setFlying(true);
            t.sendMessage(main_2.prefix + ChatColor.GOLD + "You can now Fly!");
            sender.sendMessage(main_2.prefix + ChatColor.GOLD + "The Player " + ChatColor.GREEN + t.getName() + ChatColor.GOLD + " can now Fly!");
            this.canFly.add(t);
          }
          else {
            t.setAllowFlight(false);
            t.setFlying(false);
            t.sendMessage(main_2.prefix + ChatColor.GOLD + "You can no longer Fly!");
            sender.sendMessage(main_2.prefix + ChatColor.GOLD + "The Player " + ChatColor.GREEN + t.getName() + ChatColor.GOLD + " can no longer Fly!");
            
            this.canFly.remove(t);
          }
        }
      }
    }
    return true;
  }
}
