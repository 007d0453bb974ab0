/*
 * Only players holding YS.Build may break blocks; the break is cancelled for everyone else.
 */
package main.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak
  implements Listener
{
  @EventHandler
  public void onBlockBreak(BlockBreakEvent e)
  {
    Player p = e.getPlayer();
    if (p.hasPermission("YS.Build")) {
      // Setting false also undoes a cancel made by a listener that ran earlier.
      e.setCancelled(false);
    } else {
      e.setCancelled(true);
    }
  }
}
