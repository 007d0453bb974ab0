// Stand-in for Bukkit 1.8's GameMode: the modes that are used.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE
}
