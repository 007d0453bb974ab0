// Stand-in for Bukkit 1.8's Item: a dropped item.
package org.bukkit.entity;

public interface Item extends Entity {
}
