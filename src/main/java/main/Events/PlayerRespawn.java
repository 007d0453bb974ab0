package main.Events;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class PlayerRespawn
  implements Listener
{
  public File file = new File("plugins/YourSystem", "Spawn.yml");
  /**
   * Read again at each respawn, so the spawn that /setspawn stores is seen.
   */
  public FileConfiguration cfg = YamlConfiguration.loadConfiguration(this.file);

  @EventHandler
  public void onRespawn(PlayerRespawnEvent e)
  {
    this.cfg = YamlConfiguration.loadConfiguration(this.file);
    // Before /setspawn there is no spawn, and the server's own respawn place stays.
    if (this.cfg.get("Spawn.World") == null) {
      return;
    }
    World world = Bukkit.getServer().getWorld((String)this.cfg.get("Spawn.World"));
    // Missing keys read as 0, and decimals are truncated, so 10.7 becomes 10.
    int x = this.cfg.getInt("Spawn.X");
    int y = this.cfg.getInt("Spawn.Y");
    int z = this.cfg.getInt("Spawn.Z");
    int yaw = this.cfg.getInt("Spawn.Yaw");
    int pitch = this.cfg.getInt("Spawn.Pitch");
    e.setRespawnLocation(new Location(world, x, y, z, yaw, pitch));
  }
}
