/*
 * Only players holding YS.Build may place blocks; the placement is cancelled for everyone else.
 */
package main.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlace
  implements Listener
{
  @EventHandler
  public void onBlockPlace(BlockPlaceEvent e)
  {
    Player p = e.getPlayer();
    if (p.hasPermission("YS.Build")) {
      // Setting false lets a builder place even if an earlier listener cancelled it.
      e.setCancelled(false);
    } else {
      e.setCancelled(true);
    }
  }
}
