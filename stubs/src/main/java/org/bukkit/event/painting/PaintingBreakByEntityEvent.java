// Stand-in for Bukkit 1.8's PaintingBreakByEntityEvent: only the members that are called.
package org.bukkit.event.painting;

import org.bukkit.entity.Entity;

public class PaintingBreakByEntityEvent extends PaintingBreakEvent {
    private final Entity remover;

    public PaintingBreakByEntityEvent(Entity remover) {
        this.remover = remover;
    }

    public Entity getRemover() {
        return remover;
    }
}
