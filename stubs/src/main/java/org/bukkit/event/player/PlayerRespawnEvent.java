// Stand-in for Bukkit 1.8's PlayerRespawnEvent: only the members that are called.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerRespawnEvent extends Event {
    private final Player player;

    public PlayerRespawnEvent(Player respawnPlayer) {
        this.player = respawnPlayer;
    }

    public final Player getPlayer() {
        return player;
    }
}
