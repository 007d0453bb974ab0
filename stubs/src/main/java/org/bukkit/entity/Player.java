// Stand-in for Bukkit 1.8's Player: only the members that are called.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public interface Player extends Entity, CommandSender {
    boolean isOnline();

    void kickPlayer(String message);

    boolean performCommand(String command);

    int getFoodLevel();

    void setFoodLevel(int value);

    double getHealth();

    /** Refuses more than the maximum health, 20. */
    void setHealth(double health);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    boolean isFlying();

    /** Refused while flight is not allowed. */
    void setFlying(boolean value);

    float getFlySpeed();

    void setFlySpeed(float value) throws IllegalArgumentException;

    float getWalkSpeed();

    void setWalkSpeed(float value) throws IllegalArgumentException;

    GameMode getGameMode();

    void setGameMode(GameMode mode);
}
