// Stand-in for a Bukkit 1.8 server, for YourSystem's start and tests. It is no game: players, worlds and items are
// records of state. It loads a plug-in as a server does and reads console lines; the tests drive this same class.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommandYamlParser;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.painting.PaintingBreakByEntityEvent;
import org.bukkit.event.painting.PaintingPlaceEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPluginLoader;

public class StandInServer implements Server, PluginManager {
    static final String USAGE = "lines: join NAME [op | PERMISSION...] | world NAME | move NAME WORLD X Y Z [YAW PITCH]"
            + " | items WORLD N | NAME /command args | /command args | break|place|paintbreak|paintplace NAME"
            + " | respawn NAME | ping | show NAME | worlds | quit";

    public final StandInSender console = new StandInSender("console", "op");
    public final Plugin plugin;
    private final Map<String, StandInWorld> worlds = new LinkedHashMap<String, StandInWorld>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
    private final List<Handler> handlers = new ArrayList<Handler>();

    /** Loads the plug-in from its jar or class folder, registers its plugin.yml commands and enables it. */
    public StandInServer(File pluginFile) throws Exception {
        Bukkit.setServer(this);
        addWorld("world");
        plugin = new JavaPluginLoader().loadPlugin(pluginFile);
        for (Command command : PluginCommandYamlParser.parse(plugin)) {
            // Commands are keyed by name only, while Bukkit also registers each alias and a
            // "plugin:name" form, so those find no command here.
            commands.put(command.getName().toLowerCase(), (PluginCommand) command);
        }
        plugin.onEnable();
    }

    public StandInWorld addWorld(String name) {
        StandInWorld world = new StandInWorld(this, name);
        worlds.put(name.toLowerCase(), world);
        return world;
    }

    /** The server's own spawn, 0 64 0 in "world", where players join and respawn. */
    Location spawnLocation() {
        return new Location(getWorld("world"), 0, 64, 0, 0, 0);
    }

    /** NAME comes online at the server's own spawn. */
    public StandInPlayer join(String name, String... permissions) {
        StandInPlayer player = new StandInPlayer(this, name, spawnLocation(), permissions);
        players.put(name.toLowerCase(), player);
        return player;
    }

    public Player getPlayer(String name) {
        Player found = null;
        for (StandInPlayer player : getOnlinePlayers()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
            // When no name matches exactly, the first prefix match in join order wins here, while
            // Bukkit picks the prefix match whose name is closest in length.
            if (found == null && player.getName().toLowerCase().startsWith(name.toLowerCase())) {
                found = player;
            }
        }
        return found;
    }

    public StandInWorld getWorld(String name) {
        return name == null ? null : worlds.get(name.toLowerCase());
    }

    public List<World> getWorlds() {
        return new ArrayList<World>(worlds.values());
    }

    public List<StandInPlayer> getOnlinePlayers() {
        List<StandInPlayer> online = new ArrayList<StandInPlayer>();
        for (StandInPlayer player : players.values()) {
            if (player.isOnline()) {
                online.add(player);
            }
        }
        return online;
    }

    public int broadcastMessage(String message) {
        List<StandInPlayer> online = getOnlinePlayers();
        // Every online player gets the message here, while Bukkit sends it only to holders of
        // bukkit.broadcast.user.
        for (StandInPlayer player : online) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
        return online.size() + 1;
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** Runs a command line, without its slash, for the sender: the command by its name ignoring case, the typed label and arguments. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command");
            return false;
        }
        try {
            return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (Throwable ex) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            ex.printStackTrace();
            return false;
        }
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found here, while Bukkit also takes a listener's own private and
        // protected handlers.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null) {
                handlers.add(new Handler(listener, method, handler.priority()));
            }
        }
        handlers.sort(Comparator.comparing((Handler h) -> h.priority));
    }

    public void callEvent(Event event) {
        for (Handler handler : handlers) {
            // The ignoreCancelled flag of @EventHandler is not read here, so such a handler runs
            // on a cancelled event too, unlike Bukkit.
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /** Fires PlayerRespawnEvent with the server's own spawn, then puts the player where the event ends. */
    public void respawn(StandInPlayer player) {
        PlayerRespawnEvent event = new PlayerRespawnEvent(player, spawnLocation());
        callEvent(event);
        player.teleport(event.getRespawnLocation());
    }

    /** Fires the event and tells whether it ends cancelled. */
    public boolean cancels(Event event) {
        callEvent(event);
        return ((Cancellable) event).isCancelled();
    }

    /** Runs one console line; a line it cannot read throws. */
    public void console(String line) {
        String[] w = line.trim().split(" +");
        if (w[0].startsWith("/")) {
            dispatchCommand(console, line.trim().substring(1));
        } else if (w.length > 1 && w[1].startsWith("/")) {
            dispatchCommand(player(w[0]), line.substring(line.indexOf('/') + 1));
        } else if (w[0].equals("join")) {
            join(w[1], Arrays.copyOfRange(w, 2, w.length));
        } else if (w[0].equals("world")) {
            addWorld(w[1]);
        } else if (w[0].equals("move")) {
            float yaw = w.length > 6 ? Float.parseFloat(w[6]) : 0, pitch = w.length > 7 ? Float.parseFloat(w[7]) : 0;
            player(w[1]).teleport(new Location(getWorld(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5]), yaw, pitch));
        } else if (w[0].equals("items")) {
            getWorld(w[1]).dropItems(Integer.parseInt(w[2]));
        } else if (w[0].matches("break|place|paintbreak|paintplace")) {
            StandInPlayer p = player(w[1]);
            Event event = w[0].equals("break") ? new BlockBreakEvent(p) : w[0].equals("place") ? new BlockPlaceEvent(p)
                    : w[0].equals("paintbreak") ? new PaintingBreakByEntityEvent(p) : new PaintingPlaceEvent(p);
            System.out.println(cancels(event) ? "cancelled" : "allowed");
        } else if (w[0].equals("respawn")) {
            respawn(player(w[1]));
        } else if (w[0].equals("ping")) {
            ServerListPingEvent ping = new ServerListPingEvent("A stand-in server");
            callEvent(ping);
            System.out.println("motd: " + ping.getMotd());
        } else if (w[0].equals("show")) {
            System.out.println(player(w[1]));
        } else if (w[0].equals("worlds")) {
            for (StandInWorld world : worlds.values()) {
                System.out.println(world);
            }
        } else {
            throw new IllegalArgumentException("unknown line");
        }
    }

    /** The player of that name, online or not. */
    public StandInPlayer player(String name) {
        StandInPlayer player = players.get(name.toLowerCase());
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }

    /** Starts a server with the plug-in jar of the first argument in the current folder, then reads console lines. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args[0]));
        System.out.println("Enabled " + server.plugin.getDescription().getName() + " " + server.plugin.getDescription().getVersion());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                if (!line.trim().isEmpty()) {
                    server.console(line);
                }
            } catch (RuntimeException ex) {
                System.out.println(ex.getMessage() + "; " + USAGE);
            }
        }
        server.plugin.onDisable();
    }

    private static final class Handler {
        final Listener listener;
        final Method method;
        final EventPriority priority;

        Handler(Listener listener, Method method, EventPriority priority) {
            this.listener = listener;
            this.method = method;
            this.priority = priority;
        }
    }
}
