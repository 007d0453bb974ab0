// Stand-in for a Bukkit server's command senders: the console, and the base of a player. It records and prints what it is told.
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class StandInSender implements CommandSender {
    /** Everything this sender was told, oldest first. */
    public final List<String> messages = new ArrayList<String>();
    private final String name;
    private final Set<String> permissions = new HashSet<String>();

    /** The permission "op" grants every permission. */
    public StandInSender(String name, String... permissions) {
        this.name = name;
        for (String permission : permissions) {
            this.permissions.add(permission.toLowerCase());
        }
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String name) {
        return permissions.contains("op") || permissions.contains(name.toLowerCase());
    }
}
