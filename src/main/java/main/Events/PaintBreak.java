/*
 * Only players with YS.Build may break paintings; a break with no entity remover, or one removed
 * by an entity that is not a player, keeps whatever cancel state it already had.
 */
package main.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.painting.PaintingBreakByEntityEvent;
import org.bukkit.event.painting.PaintingBreakEvent;

public class PaintBreak
  implements Listener
{
  @EventHandler
  public void onPaintBreak(PaintingBreakEvent e)
  {
    if (e instanceof PaintingBreakByEntityEvent)
    {
      // Only this subclass has getRemover, which is why the event is downcast first.
      PaintingBreakByEntityEvent event = (PaintingBreakByEntityEvent)e;
      if (event.getRemover() instanceof Player)
      {
        Player p = (Player)event.getRemover();
        if (p.hasPermission("YS.Build")) {
          e.setCancelled(false);
        } else {
          e.setCancelled(true);
        }
      }
    }
  }
}
