// Stand-in for a Bukkit server's World: its name, time and storm, the players in it and its dropped items.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;

public class StandInWorld implements World {
    private final StandInServer server;
    private final String name;
    private long time;
    private boolean storm;
    private final List<Item> items = new ArrayList<Item>();

    public StandInWorld(StandInServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Bukkit reports the time of day modulo 24000, so after setTime(30000) it gives 6000, while
     * this gives 30000 back.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean hasStorm) {
        storm = hasStorm;
    }

    /** The online players in this world and its dropped items. */
    public List<Entity> getEntities() {
        List<Entity> entities = new ArrayList<Entity>(items);
        for (StandInPlayer player : server.getOnlinePlayers()) {
            if (player.getWorld() == this) {
                entities.add(player);
            }
        }
        return entities;
    }

    /** Drops count items at 0 64 0. */
    public void dropItems(int count) {
        for (int i = 0; i < count; i++) {
            items.add(new DroppedItem(new Location(this, 0, 64, 0, 0, 0)));
        }
    }

    @Override
    public String toString() {
        return name + ": time " + time + ", storm " + storm + ", items " + items.size() + ", entities " + getEntities().size();
    }

    /** Stand-in for a dropped Item. */
    static class DroppedItem implements Item {
        private Location location;

        DroppedItem(Location location) {
            this.location = location;
        }

        public Location getLocation() {
            return location;
        }

        public World getWorld() {
            return location.getWorld();
        }

        public boolean teleport(Location location) {
            remove();
            ((StandInWorld) location.getWorld()).items.add(this);
            this.location = location;
            return true;
        }

        public void remove() {
            ((StandInWorld) getWorld()).items.remove(this);
        }
    }
}
