// Stand-in for a Bukkit server's Player: a record of state, with Bukkit's checks on the values it takes.
package standin;

import java.util.Locale;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class StandInPlayer extends StandInSender implements Player {
    private final StandInServer server;
    private Location location;
    private boolean online = true;
    /** The message of the last kick, or null. */
    public String kickMessage;
    private int foodLevel = 20;
    private double health = 20;
    private boolean allowFlight, flying;
    private float flySpeed = 0.1f, walkSpeed = 0.2f;
    private GameMode gameMode = GameMode.SURVIVAL;

    public StandInPlayer(StandInServer server, String name, Location location, String... permissions) {
        super(name, permissions);
        this.server = server;
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * No PlayerTeleportEvent is fired here, unlike Bukkit, where a cancelled one makes teleport
     * return false.
     */
    public boolean teleport(Location location) {
        if (location.getWorld() == null) {
            throw new IllegalArgumentException("location.world");
        }
        this.location = location;
        return true;
    }

    /** A player is not removed from the world. */
    public void remove() {
    }

    public boolean isOnline() {
        return online;
    }

    public void kickPlayer(String message) {
        online = false;
        kickMessage = message;
        System.out.println("[" + getName() + " kicked] " + message);
    }

    public boolean performCommand(String command) {
        return server.dispatchCommand(this, command);
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int value) {
        foodLevel = value;
    }

    public double getHealth() {
        return health;
    }

    /**
     * The top is fixed at 20 here, while Bukkit checks against getMaxHealth(), and in Bukkit a
     * health of 0 kills the player.
     */
    public void setHealth(double health) {
        if (health < 0 || health > 20) {
            throw new IllegalArgumentException("Health must be between 0 and 20.0(" + health + ")");
        }
        this.health = health;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        flying &= flight;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean value) {
        if (value && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        flying = value;
    }

    public float getFlySpeed() {
        return flySpeed;
    }

    public void setFlySpeed(float value) {
        flySpeed = checkSpeed(value);
    }

    public float getWalkSpeed() {
        return walkSpeed;
    }

    public void setWalkSpeed(float value) {
        walkSpeed = checkSpeed(value);
    }

    private static float checkSpeed(float value) {
        if (value < -1 || value > 1) {
            throw new IllegalArgumentException(value + " is not between -1 and 1");
        }
        return value;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    /**
     * Unlike Bukkit, no PlayerGameModeChangeEvent is fired and null is taken.
     */
    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    @Override
    public String toString() {
        Location l = location;
        return String.format(Locale.ROOT, "%s: %s %s %s %s %s %s, health %s, food %d, %s, allow-flight %b, flying %b, walk speed %s, fly speed %s, online %b",
                getName(), l.getWorld().getName(), l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch(), health, foodLevel, gameMode,
                allowFlight, flying, walkSpeed, flySpeed, online);
    }
}
