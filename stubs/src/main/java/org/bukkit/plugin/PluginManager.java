// Stand-in for Bukkit 1.8's PluginManager: only the members that are called.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
    /** Registers the listener's @EventHandler methods. */
    void registerEvents(Listener listener, Plugin plugin);

    /** Runs the handlers whose parameter takes the event, from LOWEST to MONITOR. */
    void callEvent(Event event);
}
