// Stand-in for Bukkit 1.8's Event: the base of every event.
package org.bukkit.event;

public abstract class Event {
}
