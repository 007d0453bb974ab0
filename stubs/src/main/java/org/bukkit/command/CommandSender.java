// Stand-in for Bukkit 1.8's CommandSender: only the members that are called.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    /** Permission nodes match ignoring case. */
    boolean hasPermission(String name);
}
