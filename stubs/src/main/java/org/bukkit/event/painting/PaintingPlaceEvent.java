// Stand-in for Bukkit 1.8's PaintingPlaceEvent: only the members that are called.
package org.bukkit.event.painting;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PaintingPlaceEvent extends Event implements Cancellable {
    private final Player player;
    private boolean cancelled;

    /**
     * Bukkit's constructor also takes the painting, block and face.
     */
    public PaintingPlaceEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
