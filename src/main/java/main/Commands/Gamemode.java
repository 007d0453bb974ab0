/*
 * Sets the game mode of the sender or of a named online player from a short code. The codes 0 or s
 * select survival, 1 or c creative, and 2 or a adventure, compared without regard to case. A
 * player sender needs the YS.GameMode permission and may target themselves with one argument or
 * another player with two. A non-player sender must give two arguments, since it has no mode of
 * its own. No state is kept between calls.
 */
package main.Commands;

import main.main_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Gamemode implements CommandExecutor
{
  /**
   * Either command name, gamemode or gm, is accepted in any letter case, so one executor serves
   * both.
   */
  public boolean onCommand(CommandSender sender, Command command, String lable, String[] args)
  {
    if (sender instanceof Player)
    {
      Player p = (Player)sender;
      if (command.getName().equalsIgnoreCase("gamemode") || command.getName().equalsIgnoreCase("gm")) {
        if (p.hasPermission("YS.GameMode")) {
          // The usage hint quotes command.getName(), so it names the matched command rather than
          // whatever label the sender typed.
          if (args.length == 0)
          {
            p.sendMessage("" + ChatColor.DARK_RED + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: Please use " + command.getName() + " <0|1|2(s|c|a)> [Player]");
          }
          else if (args.length == 1)
          {
            // This is an else-if chain over the six codes. A code outside them, such as 3 or x,
            // matches nothing, and the sender gets no message at all.
            if (args[0].equalsIgnoreCase("0"))
            {
              p.setGameMode(GameMode.SURVIVAL);
              // The sender's own mode changes at once, and the same confirmation text is used for
              // all six codes.
              p.sendMessage(main_2.prefix + ChatColor.GOLD + "Your GameMode has been updated!");
            } 
            else if (args[0].equalsIgnoreCase("s"))
            {
              p.setGameMode(GameMode.SURVIVAL);
              p.sendMessage(main_2.prefix + ChatColor.GOLD + "Your GameMode has been updated!");
            } 
            else if (args[0].equalsIgnoreCase("1"))
            {
              p.setGameMode(GameMode.CREATIVE);
              p.sendMessage(main_2.prefix + ChatColor.GOLD + "Your GameMode has been updated!");
            } 
            else if (args[0].equalsIgnoreCase("c"))
            {
              p.setGameMode(GameMode.CREATIVE);
              p.sendMessage(main_2.prefix + ChatColor.GOLD + "Your GameMode has been updated!");
            } 
            else if (args[0].equalsIgnoreCase("2"))
            {
              p.setGameMode(GameMode.ADVENTURE);
              p.sendMessage(main_2.prefix + ChatColor.GOLD + "Your GameMode has been updated!");
            } 
            else if (args[0].equalsIgnoreCase("a"))
            {
              p.setGameMode(GameMode.ADVENTURE);
              p.sendMessage(main_2.prefix + ChatColor.GOLD + "Your GameMode has been updated!");
            }
          }
          else if (args.length == 2)
          {
            // With two arguments the first is the mode code and the second the target name. For
            // example, "gm c Steve" makes Steve creative and tells both Steve and the sender.
            Player t = Bukkit.getServer().getPlayer(args[1]);
            if (t != null && t.isOnline())
            {
              // These checks are separate ifs rather than else-ifs, but args[0] can equal at most
              // one code, so at most one block runs. An unknown code sends nothing to either
              // player.
              if (args[0].equalsIgnoreCase("0"))
              {
                t.setGameMode(GameMode.SURVIVAL);
                t.sendMessage(main_2.prefix + ChatColor.GOLD + "Your GameMode has been updated!");
                p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have changed the GameMode of " + ChatColor.GREEN + t.getName());
              }
              if (args[0].equalsIgnoreCase("s"))
              {
                t.setGameMode(GameMode.SURVIVAL);
                t.sendMessage(main_2.prefix + ChatColor.GOLD + "Your GameMode has been updated!");
                p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have changed the GameMode of " + ChatColor.GREEN + t.getName());
              }
              if (args[0].equalsIgnoreCase("1"))
              {
                t.setGameMode(GameMode.CREATIVE);
                t.sendMessage(main_2.prefix + ChatColor.GOLD + "Your GameMode has been updated!");
                p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have changed the GameMode of " + ChatColor.GREEN + t.getName());
              }
              if (args[0].equalsIgnoreCase("c"))
              {
                t.setGameMode(GameMode.CREATIVE);
                t.sendMessage(main_2.prefix + ChatColor.GOLD + "Your GameMode has been updated!");
                p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have changed the GameMode of " + ChatColor.GREEN + t.getName());
              }
              if (args[0].equalsIgnoreCase("2"))
              {
                t.setGameMode(GameMode.ADVENTURE);
                t.sendMessage(main_2.prefix + ChatColor.GOLD + "Your GameMode has been updated!");
                p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have changed the GameMode of " + ChatColor.GREEN + t.getName());
              }
              if (args[0].equalsIgnoreCase("a"))
              {
                t.setGameMode(GameMode.ADVENTURE);
                t.sendMessage(main_2.prefix + ChatColor.GOLD + "Your GameMode has been updated!");
                p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have changed the GameMode of " + ChatColor.GREEN + t.getName());
              }
            }
            else
            {
              // Reached whenever getPlayer finds no online match for the name in args[1].
              p.sendMessage("" + ChatColor.DARK_RED + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: The given Player is not online!");
            }
          }
        }
        else {
          // Sent when the player lacks YS.GameMode, and nothing is changed.
          p.sendMessage("" + ChatColor.DARK_RED + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: You don't have enough permissions!");
        }
      }
    }
    else if (command.getName().equalsIgnoreCase("GameMode") || command.getName().equalsIgnoreCase("GM")) {
      // Kept as a CommandSender so that every reply below goes back to whoever issued the command.
      CommandSender p = sender;
      if (args.length == 0)
      {
        p.sendMessage("" + ChatColor.DARK_RED + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: Please use " + command.getName() + " <0|1|2(s|c|a)> [Player]");
      }
      else if (args.length == 1)
      {
        // One argument would mean changing the sender's own mode, which a non-player does not
        // have, so it is refused.
        p.sendMessage("" + ChatColor.DARK_RED + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: You can not change your own GameMode!");
      }
      else if (args.length == 2)
      {
        // This uses the same target lookup and code mapping as the player branch, with the
        // confirmation sent to the non-player sender.
        Player t = Bukkit.getServer().getPlayer(args[1]);
        if (t != null && t.isOnline())
        {
          if (args[0].equalsIgnoreCase("0"))
          {
            t.setGameMode(GameMode.SURVIVAL);
            t.sendMessage(main_2.prefix + ChatColor.GOLD + "Your GameMode has been updated!");
            p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have changed the GameMode of " + ChatColor.GREEN + t.getName());
          }
          if (args[0].equalsIgnoreCase("s"))
          {
            t.setGameMode(GameMode.SURVIVAL);
            t.sendMessage(main_2.prefix + ChatColor.GOLD + "Your GameMode has been updated!");
            p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have changed the GameMode of " + ChatColor.GREEN + t.getName());
          }
          if (args[0].equalsIgnoreCase("1"))
          {
            t.setGameMode(GameMode.CREATIVE);
            t.sendMessage(main_2.prefix + ChatColor.GOLD + "Your GameMode has been updated!");
            p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have changed the GameMode of " + ChatColor.GREEN + t.getName());
          }
          if (args[0].equalsIgnoreCase("c"))
          {
            t.setGameMode(GameMode.CREATIVE);
            t.sendMessage(main_2.prefix + ChatColor.GOLD + "Your GameMode has been updated!");
            p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have changed the GameMode of " + ChatColor.GREEN + t.getName());
          }
          if (args[0].equalsIgnoreCase("2"))
          {
            t.setGameMode(GameMode.ADVENTURE);
            t.sendMessage(main_2.prefix + ChatColor.GOLD + "Your GameMode has been updated!");
            p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have changed the GameMode of " + ChatColor.GREEN + t.getName());
          }
          if (args[0].equalsIgnoreCase("a"))
          {
            t.setGameMode(GameMode.ADVENTURE);
            t.sendMessage(main_2.prefix + ChatColor.GOLD + "Your GameMode has been updated!");
            p.sendMessage(main_2.prefix + ChatColor.GOLD + "You have changed the GameMode of " + ChatColor.GREEN + t.getName());
          }
        }
        else
        {
          p.sendMessage("" + ChatColor.DARK_RED + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: The given Player is not online!");
        }
      }
    }
    // Returning true for every outcome, errors included, stops Bukkit from also printing the
    // command's usage text.
    return true;
  }
}
