// Stand-in for Bukkit 1.8's PaintingBreakEvent: only the members that are called.
package org.bukkit.event.painting;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PaintingBreakEvent extends Event implements Cancellable {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
