/*
 * Only players holding YS.Build may hang paintings; the place event is cancelled for everyone
 * else.
 */
package main.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.painting.PaintingPlaceEvent;

public class PaintPlace
  implements Listener
{
  @EventHandler
  public void onPaintPlace(PaintingPlaceEvent e)
  {
    if (e.getPlayer().hasPermission("YS.Build")) {
      e.setCancelled(false);
    } else {
      e.setCancelled(true);
    }
  }
}
