package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Comparator;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInSender;
import standin.StandInServer;

/** Drives the plug-in through the stand-in server, in target/test-server, as a server loads it from plugin.yml. */
class YourSystemTest {
	StandInServer server;

	@BeforeEach
	void start() throws Exception {
		Path plugins = new File("plugins").toPath();
		if (Files.exists(plugins)) {
			Files.walk(plugins).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
		server = new StandInServer(new File("../classes"));
	}

	/** Runs the command line for the sender and returns what the sender was told meanwhile, a line a message. */
	String run(StandInSender sender, String line) {
		int before = sender.messages.size();
		server.dispatchCommand(sender, line);
		return String.join("\n", sender.messages.subList(before, sender.messages.size()));
	}

	@Test
	void startsAndTellsItsVersion() {
		assertTrue(new File("plugins/YourSystem/config.yml").isFile());
		String about = run(server.join("Alex"), "YourSystem about");
		assertTrue(about.contains("Plugin version: §a1.0"), about);
		assertEquals(4, about.split("\n").length);
	}

	static String at(Player player) {
		Location l = player.getLocation();
		return l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ() + " " + l.getYaw() + " " + l.getPitch();
	}

	/** Alex, with every permission, stands in the nether at 10.7 70 -5, facing 90 10, and runs /setspawn. */
	StandInPlayer setSpawnInTheNether() {
		StandInPlayer alex = server.join("Alex", "op");
		alex.teleport(new Location(server.addWorld("nether"), 10.7, 70, -5, 90, 10));
		assertEquals(main_2.prefix + "§6You have set the Spawn!", run(alex, "setspawn"));
		return alex;
	}

	@Test
	void spawnTakesYouOrAnotherToTheSpawnSetSinceTheStart() {
		StandInPlayer alex = setSpawnInTheNether(), bob = server.join("Bob");
		run(alex, "spawn");
		assertEquals("nether 10.0 70.0 -5.0 90.0 10.0", at(alex));
		assertEquals(main_2.prefix + "§6You have teleported §aBob§6 to the Spawn!", run(alex, "spawn Bob"));
		assertEquals("nether 10.0 70.0 -5.0 90.0 10.0", at(bob));
	}

	@Test
	void respawnPutsThePlayerAtTheSpawnSetSinceTheStart() {
		StandInPlayer bob = server.join("Bob");
		setSpawnInTheNether();
		server.callEvent(new PlayerRespawnEvent(bob));
		assertEquals("nether 10.0 70.0 -5.0 90.0 10.0", at(bob));
	}

	@Test
	void clearLagAndClRemoveDroppedItemsAndTellEveryoneOnce() {
		StandInPlayer alex = server.join("Alex", "YS.ClearLag"), bob = server.join("Bob"), cleo = server.join("Cleo");
		String told = main_2.prefix + "§6All Items on the floor have been removed!";
		for (String command : new String[] {"ClearLag", "CL"}) {
			server.getWorld("world").dropItems(5);
			run(alex, command);
			assertEquals("world: time 0, storm false, items 0, entities 3", server.getWorld("world").toString());
		}
		for (StandInPlayer player : new StandInPlayer[] {alex, bob, cleo}) {
			assertEquals(2, Collections.frequency(player.messages, told), player.getName());
		}
	}

	@Test
	void motdReloadTakesTheEditedConfig() throws Exception {
		StandInPlayer alex = server.join("Alex", "YS.Motd");
		Files.write(new File("plugins/YourSystem/config.yml").toPath(), "motd: '&aEdited'\n".getBytes(StandardCharsets.UTF_8));
		assertEquals(main_2.prefix + "§6You have Reloaded the Config!", run(alex, "motd reload"));
		assertEquals(main_2.prefix + "§6The Server has the MOTD: §r§aEdited", run(alex, "motd show"));
		ServerListPingEvent ping = new ServerListPingEvent("");
		server.callEvent(ping);
		assertEquals("§aEdited", ping.getMotd());
	}
}
