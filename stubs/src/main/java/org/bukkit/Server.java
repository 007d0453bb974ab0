// Stand-in for Bukkit 1.8's Server: only the members that are called.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
    /** An online player: the exact name ignoring case first, else one whose name starts with it. */
    Player getPlayer(String name);

    World getWorld(String name);

    List<World> getWorlds();

    Collection<? extends Player> getOnlinePlayers();

    /** Tells every online player and the console; returns how many were told. */
    int broadcastMessage(String message);

    PluginManager getPluginManager();

    PluginCommand getPluginCommand(String name);

    boolean dispatchCommand(CommandSender sender, String commandLine);
}
