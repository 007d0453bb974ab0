/*
 * Plugin entry class. On enable it registers itself and five listener classes, binds the command
 * executors, writes the default config if it is absent, and loads the stored MOTD. It handles the
 * YourSystem and motd commands itself for players. The Motd field is shared state: the motd
 * command sets it and saves it to config, reload refreshes it from disk, and every server list
 * ping reads it with & colour codes converted.
 */
package main;

import main.Commands.ClearChat;
import main.Commands.ClearLag;
import main.Commands.Day;
import main.Commands.Feed;
import main.Commands.FeedAll;
import main.Commands.Fly;
import main.Commands.Gamemode;
import main.Commands.Heal;
import main.Commands.HealAll;
import main.Commands.Kick;
import main.Commands.Night;
import main.Commands.Rain;
import main.Commands.SetSpawn;
import main.Commands.Spawn;
import main.Commands.Speed;
import main.Commands.SudoCMD;
import main.Commands.Sun;
import main.Commands.TPall;
import main.Events.BlockBreak;
import main.Events.BlockPlace;
import main.Events.PaintBreak;
import main.Events.PaintPlace;
import main.Events.PlayerRespawn;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main_2 extends JavaPlugin implements Listener{
	/**
	 * Static so that command classes can read it without a plugin reference; it renders as a
	 * white-bracketed red tag.
	 */
	public static String prefix = ChatColor.WHITE + "[" + ChatColor.RED + "YourSystem" + ChatColor.WHITE + "] ";
	@Override
	public void onEnable() {
		PluginManager pm = Bukkit.getPluginManager();
		// Registering this instance is what lets onServerListPing below receive events.
		pm.registerEvents(this, this);
		
		
// ClearChat and CC each get their own executor instance; the executors compare the command name,
// so either alias works.
getCommand("ClearChat").setExecutor(new ClearChat());
getCommand("CC").setExecutor(new ClearChat());
getCommand("ClearLag").setExecutor(new ClearLag());
getCommand("CL").setExecutor(new ClearLag());
getCommand("Day").setExecutor(new Day());
getCommand("Feed").setExecutor(new Feed());
getCommand("FeedAll").setExecutor(new FeedAll());
getCommand("Fly").setExecutor(new Fly());
getCommand("GameMode").setExecutor(new Gamemode());
getCommand("GM").setExecutor(new Gamemode());
getCommand("Heal").setExecutor(new Heal());
getCommand("HealAll").setExecutor(new HealAll());
getCommand("Kick").setExecutor(new Kick());
getCommand("Night").setExecutor(new Night());
getCommand("Rain").setExecutor(new Rain());
getCommand("SetSpawn").setExecutor(new SetSpawn());
getCommand("Spawn").setExecutor(new Spawn());
getCommand("Speed").setExecutor(new Speed());
getCommand("Sun").setExecutor(new Sun());
getCommand("Sudo").setExecutor(new SudoCMD());
getCommand("TPall").setExecutor(new TPall());
pm.registerEvents(new BlockBreak(), this);
pm.registerEvents(new BlockPlace(), this);
pm.registerEvents(new PaintBreak(), this);
pm.registerEvents(new PaintPlace(), this);
pm.registerEvents(new PlayerRespawn(), this);
	// Copies the bundled config.yml to the data folder only when no file is there, so an existing
	// file and its motd are kept.
	saveDefaultConfig();
	
    // Motd still holds its field initializer value at this point, and that value serves as the
    // default when the key is absent.
    Motd = this.getConfig().getString("motd", Motd);
	}
	@Override
	public void onDisable() {
		
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String lable, String[] args) {
		PluginDescriptionFile pdf = this.getDescription();
	// Only player senders are handled; a console call falls through to return true with no reply.
	if (sender instanceof Player) {
		Player p = (Player)sender;
		if (command.getName().equalsIgnoreCase("YourSystem")) {
			if(args.length == 0) {
				p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "» " + ChatColor.RESET + ChatColor.RED + "Error: Please use /YourSystem <About> for more Information about this plugin.");
			} else if (args.length == 1) {
				if(args[0].equalsIgnoreCase("about")) {
				
					sender.sendMessage(ChatColor.GOLD + "------------ " + prefix + ChatColor.GOLD + "------------");
					sender.sendMessage(ChatColor.RED + "Plugin made by: " + ChatColor.GREEN + "ExampleDev");
				sender.sendMessage(ChatColor.RED +"Plugin version: " + ChatColor.GREEN + pdf.getVersion());
				sender.sendMessage(ChatColor.GOLD + "------------ " + prefix + ChatColor.GOLD + "-------------");
				}
			}
			
		} else if (command.getName().equalsIgnoreCase("motd")) {
			// A player without YS.Motd gets no message at all.
			if(p.hasPermission("YS.Motd")) {
			
				if(args.length < 1){
					sender.sendMessage(ChatColor.GOLD +  "------" + prefix + ChatColor.GOLD + "------");
					sender.sendMessage(ChatColor.YELLOW + "/motd" + ChatColor.GRAY + " set <Motd> " + ChatColor.RED + "- " + ChatColor.GOLD + "Change the Server MOTD");
					sender.sendMessage(ChatColor.YELLOW + "/motd" + ChatColor.GRAY + " reload " + ChatColor.RED + "- " + ChatColor.GOLD + "Reloads the MOTD Config");
					sender.sendMessage(ChatColor.YELLOW + "/motd" + ChatColor.GRAY + " show " + ChatColor.RED + "- " + ChatColor.GOLD + "Shows the current MOTD");
					sender.sendMessage(ChatColor.YELLOW + "/motd" + ChatColor.GRAY + " help " + ChatColor.RED + "- " + ChatColor.GOLD + "Shows you this Messages");

				} else if(args.length >= 1){
					// Example: /motd set &aHello World gives args set, &aHello and World; the loop
					// builds "&aHello World " with a trailing space, and the confirmation shows it
					// with &a turned into §a.
					if(args[0].equalsIgnoreCase("set") && args.length > 1){
						Motd.replaceAll("(&([a-r0-9]))", "§$2");
						String text = "";
						// Each pass stores the text built so far into Motd and the config file;
						// after the last pass both hold the full joined text, still with & codes.
						for (int x = 1 ; x < args.length; x++) {
							text += args[x] + " ";
							Motd = text;
							this.getConfig().set("motd", Motd);
							this.saveConfig();
						}
						sender.sendMessage(prefix + ChatColor.GOLD + "The Server's MOTD is now: " + ChatColor.RESET + Motd.replaceAll("(&([a-r0-9]))", "§$2"));

						return true;
					} else if(args[0].equalsIgnoreCase("set") && args.length == 1) {
						sender.sendMessage(prefix + ChatColor.GOLD + "To set the MOTD use: " + ChatColor.GRAY + "/motd set <Motd> ");

					} else {
						// Reached when the first argument is not set; show, help and reload are
						// told apart here, and unknown words get no reply.
						if(args[0].equalsIgnoreCase("show")) {
							sender.sendMessage(prefix + ChatColor.GOLD + "The Server has the MOTD: " + ChatColor.RESET + Motd.replaceAll("(&([a-r0-9]))", "§$2"));

							return true;
						} else if(args[0].equalsIgnoreCase("help")) {
							
							sender.sendMessage(ChatColor.GOLD +  "------" + prefix + ChatColor.GOLD + "------");
							sender.sendMessage(ChatColor.YELLOW + "/motd" + ChatColor.GRAY + " set <Motd> " + ChatColor.RED + "- " + ChatColor.GOLD + "Change the Server MOTD");
							sender.sendMessage(ChatColor.YELLOW + "/motd" + ChatColor.GRAY + " reload " + ChatColor.RED + "- " + ChatColor.GOLD + "Reloads the MOTD Config");
							sender.sendMessage(ChatColor.YELLOW + "/motd" + ChatColor.GRAY + " show " + ChatColor.RED + "- " + ChatColor.GOLD + "Shows the current MOTD");
							sender.sendMessage(ChatColor.YELLOW + "/motd" + ChatColor.GRAY + " help " + ChatColor.RED + "- " + ChatColor.GOLD + "Shows you this Messages");

						} 
						// Checked even after "help", which cannot match here. Reloading re-reads
						// config.yml from disk, replaces the in-memory config and takes its MOTD.
						if(args[0].equalsIgnoreCase("reload")) {
							this.reloadConfig();
							Motd = this.getConfig().getString("motd", Motd);
							sender.sendMessage(prefix + ChatColor.GOLD + "You have Reloaded the Config!");
							return true;
						}
					}
				}
			}
		}
	
		
	}
	
	return true;
	}
	// Motd Stuff
	public String Motd = "";
	
	@EventHandler(priority=EventPriority.MONITOR)
	public void onServerListPing(ServerListPingEvent event) {
		  // MONITOR priority runs this after handlers of lower priorities, so any MOTD they set is
		  // replaced. The regex swaps & before a-r or 0-9 for §, so &cHi is sent as §cHi, while
		  // the stored text keeps its & codes.
		  event.setMotd(this.Motd.replaceAll("(&([a-r0-9]))", "§$2"));
	}

}
