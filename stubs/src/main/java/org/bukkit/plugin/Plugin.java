// Stand-in for Bukkit 1.8's Plugin: only the members that are called.
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;

public interface Plugin extends CommandExecutor {
    PluginDescriptionFile getDescription();

    void onEnable();

    void onDisable();
}
