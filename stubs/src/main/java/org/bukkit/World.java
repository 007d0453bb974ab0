// Stand-in for Bukkit 1.8's World: only the members that are called.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;

public interface World {
    String getName();

    long getTime();

    void setTime(long time);

    boolean hasStorm();

    void setStorm(boolean hasStorm);

    List<Entity> getEntities();
}
