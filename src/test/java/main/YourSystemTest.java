/*
 * Each test starts from an empty plugins folder and a new server with the plug-in loaded. It then
 * joins named players with chosen permissions, dispatches command lines or fires events, and
 * asserts on the exact text senders received and on the player, world and file state that results.
 * Expected text spells colours as the section sign plus a code, as ChatColor renders them. Most
 * success replies start with main_2.prefix and errors start with "§4§l» §r§c".
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Comparator;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.painting.PaintingBreakByEntityEvent;
import org.bukkit.event.painting.PaintingPlaceEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInSender;
import standin.StandInServer;

/** Drives the plug-in through the stand-in server, in target/test-server, as a server loads it from plugin.yml. */
class YourSystemTest {
	/**
	 * A new one is built before every test, so players, worlds and messages do not carry over.
	 */
	StandInServer server;

	/**
	 * The plug-in writes config.yml and Spawn.yml under plugins, so a spawn saved by one test
	 * would be found by the next. Reverse order deletes files before their folders, because
	 * File.delete cannot remove a folder that still has entries.
	 */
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
		// With 3 messages before and 5 after, subList(3, 5) yields only the two new lines; a
		// dispatch that says nothing yields "".
		int before = sender.messages.size();
		server.dispatchCommand(sender, line);
		return String.join("\n", sender.messages.subList(before, sender.messages.size()));
	}

	@Test
	void startsWritesConfigAndEveryCommandAnswers() {
		assertTrue(new File("plugins/YourSystem/config.yml").isFile());
		StandInPlayer alex = server.join("Alex", "op");
		// Each command named in plugin.yml, run without arguments by a player holding op, must
		// answer with something other than an unknown-command or internal-error reply.
		for (String command : server.plugin.getDescription().getCommands().keySet()) {
			String said = run(alex, command);
			assertFalse(said.isEmpty() || said.contains("Unknown command") || said.contains("internal error"), command + ": " + said);
		}
	}

	@Test
	void aboutTellsTheVersionOfPluginYml() {
		// The version is compared with plugin.yml's, not with a fixed string.
		String about = run(server.join("Alex"), "YourSystem about");
		assertTrue(about.contains("Plugin version: §a" + server.plugin.getDescription().getVersion()), about);
	}

	@Test
	void motdSetWithColourCodesShowAndHelp() {
		StandInPlayer alex = server.join("Alex", "YS.Motd");
		// Replies show the text translated to § codes after a §r, while config.yml keeps the &
		// form; both end in a space.
		assertEquals(main_2.prefix + "§6The Server's MOTD is now: §r§aHello §6World ", run(alex, "motd set &aHello &6World"));
		assertEquals(main_2.prefix + "§6The Server has the MOTD: §r§aHello §6World ", run(alex, "motd show"));
		assertEquals("&aHello &6World ", YamlConfiguration.loadConfiguration(new File("plugins/YourSystem/config.yml")).getString("motd", null));
		assertEquals(5, run(alex, "motd help").split("\n").length);
	}

	@Test
	void pingShowsTheMotdWithSectionCodes() {
		run(server.join("Alex", "YS.Motd"), "motd set &cRed");
		ServerListPingEvent ping = new ServerListPingEvent("");
		server.callEvent(ping);
		// A server-list ping receives the saved MOTD translated to § codes, with the trailing
		// space kept.
		assertEquals("§cRed ", ping.getMotd());
	}

	@Test
	void clearChatAndCcClearEveryonesChatAndTheConsoleSparesIgnoreClearChat() {
		StandInPlayer alex = server.join("Alex", "YS.ClearChat"), bob = server.join("Bob", "YS.IgnoreClearChat");
		run(alex, "ClearChat");
		// Bob holds YS.IgnoreClearChat, yet a player's ClearChat still reaches him: 100 lines,
		// then the announcement at index 100, 101 in all.
		assertEquals(101, bob.messages.size());
		assertEquals(main_2.prefix + "§6The Chat has been cleared!", bob.messages.get(100));
		run(server.console, "CC");
		// The console's CC adds another 101 lines for Alex (101 + 101 = 202) but none for Bob, so
		// only the console's clear spares that permission.
		assertEquals(202, alex.messages.size());
		assertEquals(101, bob.messages.size());
	}

	/** Alex runs the command, then with "all", in "world" while Bob stands in "nether"; both start with the given storm. */
	String timeAndWeather(String command, String permission, boolean storm) {
		StandInPlayer alex = server.join("Alex", permission);
		server.join("Bob").teleport(new Location(server.addWorld("nether"), 0, 64, 0, 0, 0));
		server.getWorld("world").setStorm(storm);
		server.getWorld("nether").setStorm(storm);
		String after = "";
		for (String line : new String[] {command, command + " all"}) {
			run(alex, line);
			for (String name : new String[] {"world", "nether"}) {
				after += server.getWorld(name).getTime() + (server.getWorld(name).hasStorm() ? " storm " : " clear ");
			}
			after += "| ";
		}
		return after.trim();
	}

	@Test
	void dayInYourWorldThenAll() {
		// Both worlds start at time 0: the plain command sets only Alex's world to 6000, and the
		// "all" form sets the nether as well.
		assertEquals("6000 clear 0 clear | 6000 clear 6000 clear |", timeAndWeather("day", "YS.Day", false));
	}

	@Test
	void nightInYourWorldThenAll() {
		assertEquals("18000 clear 0 clear | 18000 clear 18000 clear |", timeAndWeather("night", "YS.Night", false));
	}

	@Test
	void sunInYourWorldThenAll() {
		// Both worlds start stormy so that sun's clearing shows; the time stays 0 throughout.
		assertEquals("0 clear 0 storm | 0 clear 0 clear |", timeAndWeather("sun", "YS.Sun", true));
	}

	@Test
	void rainInYourWorldThenAll() {
		assertEquals("0 storm 0 clear | 0 storm 0 storm |", timeAndWeather("rain", "YS.Rain", false));
	}

	@Test
	void feedYourselfAndAnother() {
		StandInPlayer alex = server.join("Alex", "YS.Feed"), bob = server.join("Bob");
		alex.setFoodLevel(3);
		bob.setFoodLevel(3);
		assertEquals(main_2.prefix + "§6You have fed yourself!", run(alex, "feed"));
		assertEquals(20, alex.getFoodLevel());
		assertEquals(main_2.prefix + "§6You have fed: §aBob", run(alex, "feed Bob"));
		assertEquals(20, bob.getFoodLevel());
		// Index 0 holds Bob's notice because he had received nothing before it.
		assertEquals(main_2.prefix + "§6You have been fed!", bob.messages.get(0));
	}

	@Test
	void feedAllFeedsEveryoneWithThePermissionInAnyCase() {
		StandInPlayer alex = server.join("Alex", "YS.FeedAll"), bob = server.join("Bob");
		alex.setFoodLevel(3);
		bob.setFoodLevel(3);
		// Only the end of the reply is compared, since other lines may come before the
		// announcement.
		assertTrue(run(alex, "FeedAll").endsWith(main_2.prefix + "§6You have fed §aall§6 Players on the Server!"));
		// The sum is 20 + 20: Bob is fed as well, although he holds no feed permission.
		assertEquals(40, alex.getFoodLevel() + bob.getFoodLevel());
	}

	@Test
	void healYourselfAndAnother() {
		StandInPlayer alex = server.join("Alex", "YS.Heal"), bob = server.join("Bob");
		alex.setHealth(2);
		bob.setHealth(2);
		bob.setFoodLevel(3);
		assertEquals(main_2.prefix + "§6You have healed yourself!", run(alex, "heal"));
		assertEquals(20, alex.getHealth());
		assertEquals(main_2.prefix + "§6You have healed §aBob", run(alex, "heal Bob"));
		// Healing another player also fills his food from 3 to 20; getHealth is a double, hence
		// "20.0".
		assertEquals("20.0 20 " + main_2.prefix + "§6You have been healed!", bob.getHealth() + " " + bob.getFoodLevel() + " " + bob.messages.get(0));
	}

	@Test
	void healAllHealsEveryone() {
		StandInPlayer alex = server.join("Alex", "YS.HealAll"), bob = server.join("Bob");
		bob.setHealth(2);
		bob.setFoodLevel(3);
		assertTrue(run(alex, "healall").endsWith(main_2.prefix + "§6You have healed §aall§6 Players!"));
		assertEquals("20.0 20", bob.getHealth() + " " + bob.getFoodLevel());
	}

	@Test
	void flyTogglesOnAndOffForYourselfAndAnother() {
		StandInPlayer alex = server.join("Alex", "YS.Fly"), bob = server.join("Bob");
		assertEquals(main_2.prefix + "§6You can now Fly!", run(alex, "fly"));
		// The first fly sets both allow-flight and flying; the second clears both.
		assertTrue(alex.getAllowFlight() && alex.isFlying());
		assertEquals(main_2.prefix + "§6You can no longer Fly!", run(alex, "fly"));
		assertFalse(alex.getAllowFlight() || alex.isFlying());
		assertEquals(main_2.prefix + "§6The Player §aBob§6 can now Fly!", run(alex, "fly Bob"));
		// Player.setFlying is refused while flight is not allowed, so Bob flying shows that both
		// were set for him.
		assertTrue(bob.isFlying());
	}

	@Test
	void gameModeAndGmForYourselfAndAnother() {
		StandInPlayer alex = server.join("Alex", "YS.GameMode"), bob = server.join("Bob");
		// The mode is taken as a letter or a number, also through the gm alias and in any case: c
		// gives CREATIVE, 2 gives ADVENTURE and 0 gives SURVIVAL.
		assertEquals(main_2.prefix + "§6Your GameMode has been updated!", run(alex, "gamemode c"));
		assertEquals(GameMode.CREATIVE, alex.getGameMode());
		assertEquals(main_2.prefix + "§6You have changed the GameMode of §aBob", run(alex, "gm 2 Bob"));
		assertEquals(GameMode.ADVENTURE, bob.getGameMode());
		run(alex, "GM 0");
		assertEquals(GameMode.SURVIVAL, alex.getGameMode());
	}

	@Test
	void speedSetsWalkSpeedAndFlySpeedWhileFlying() {
		StandInPlayer alex = server.join("Alex", "YS.Speed");
		// Speed n sets the walk speed to n/10 on foot (5 gives 0.5) and the fly speed to n/10
		// while flying (3 gives 0.3). "fast" and 11 only get the usage error.
		assertEquals(main_2.prefix + "§6Your Walk-Speed is now: 5", run(alex, "speed 5"));
		assertEquals("§4§l» §r§cError: Please use Speed <1-10>", run(alex, "speed fast"));
		alex.setAllowFlight(true);
		alex.setFlying(true);
		assertEquals(main_2.prefix + "§6Your Fly-Speed is now: 3", run(alex, "speed 3"));
		assertEquals("§4§l» §r§cError: Please use Speed <1-10>", run(alex, "speed 11"));
		assertEquals("0.5 0.3", alex.getWalkSpeed() + " " + alex.getFlySpeed());
	}

	@Test
	void kickWithAndWithoutReason() {
		StandInPlayer alex = server.join("Alex", "YS.Kick"), bob = server.join("Bob"), cleo = server.join("Cleo");
		// Without a reason the kick uses "-Unknown-"; a reason given as words comes back with a
		// trailing space, "too loud ".
		assertEquals(main_2.prefix + "§6You have kicked the Player: §aBob§6 with the Reason: §e-Unknown-", run(alex, "kick Bob"));
		assertFalse(bob.isOnline());
		assertTrue(bob.kickMessage.endsWith("Reason: §e-Unknown-"), bob.kickMessage);
		run(alex, "kick Cleo too loud");
		assertTrue(cleo.kickMessage.endsWith("Reason: §etoo loud ") && !cleo.isOnline(), cleo.kickMessage);
	}

	@Test
	void sudoMakesAnotherRunACommand() {
		StandInPlayer alex = server.join("Alex", "YS.Sudo"), bob = server.join("Bob", "YS.Heal");
		bob.setHealth(2);
		// Bob runs /heal under his own YS.Heal; the notice to him is expected at index 1, after
		// one line that reaches him first.
		assertEquals(main_2.prefix + "§6You have forced the Player: §aBob§6 to use the Command: §e/heal", run(alex, "sudo Bob heal"));
		assertEquals(20, bob.getHealth());
		assertEquals(main_2.prefix + "§6You have been forced to use the Command: §e/heal", bob.messages.get(1));
		alex.setHealth(2);
		// Words after the command name are passed on as its arguments: Bob's /heal Alex raises
		// Alex's health from 2 to 20.
		assertTrue(run(alex, "sudo Bob heal Alex").endsWith("§6You have forced the Player: §aBob§6 to use the Command: §e/heal Alex"));
		assertEquals(20, alex.getHealth());
	}

	@Test
	void tpAllBringsEveryoneToYou() {
		StandInPlayer alex = server.join("Alex", "YS.TPall"), bob = server.join("Bob");
		alex.teleport(new Location(server.addWorld("nether"), 1, 2, 3, 4, 5));
		run(alex, "tpall");
		// Bob lands on Alex's exact spot in the other world, yaw and pitch included.
		assertEquals("nether 1.0 2.0 3.0 4.0 5.0", at(bob));
		assertEquals(main_2.prefix + "§6The Player §aAlex§6 has teleported every Player to him!", server.console.messages.get(0));
	}

	@Test
	void setSpawnWritesSpawnYml() {
		setSpawnInTheNether();
		FileConfiguration spawn = YamlConfiguration.loadConfiguration(new File("plugins/YourSystem/Spawn.yml"));
		// The whole numbers come back as 70.0 and 90.0, because they are saved as the double and
		// float values that Location returns.
		assertEquals("nether 10.7 70.0 -5.0 90.0 10.0", spawn.get("Spawn.World") + " " + spawn.get("Spawn.X") + " " + spawn.get("Spawn.Y") + " "
				+ spawn.get("Spawn.Z") + " " + spawn.get("Spawn.Yaw") + " " + spawn.get("Spawn.Pitch"));
	}

	/**
	 * Puts a location's world name, x, y, z, yaw and pitch into one string, so a single assertion
	 * can compare them all.
	 */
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
		StandInPlayer bob = server.join("Bob");
		assertEquals("§4§l» §r§cError: The Spawn has not been set!", run(bob, "spawn"));
		StandInPlayer alex = setSpawnInTheNether();
		// Alex is still at 10.7, so the refusal moved no one.
		assertEquals("§4§l» §r§cError: You don't have enough permissions!", run(bob, "spawn Alex"));
		assertEquals("nether 10.7 70.0 -5.0 90.0 10.0", at(alex));
		run(alex, "spawn");
		// The saved X of 10.7 is expected back as 10.0, while Y, Z, yaw and pitch are unchanged.
		assertEquals("nether 10.0 70.0 -5.0 90.0 10.0", at(alex));
		assertEquals(main_2.prefix + "§6You have teleported §aBob§6 to the Spawn!", run(alex, "spawn Bob"));
		assertEquals("nether 10.0 70.0 -5.0 90.0 10.0", at(bob));
	}

	@Test
	void respawnPutsThePlayerAtTheSpawnSetSinceTheStart() {
		StandInPlayer bob = server.join("Bob");
		server.respawn(bob);
		// With no spawn set, respawning leaves Bob at the starting point of "world".
		assertEquals("world 0.0 64.0 0.0 0.0 0.0", at(bob));
		setSpawnInTheNether();
		server.respawn(bob);
		assertEquals("nether 10.0 70.0 -5.0 90.0 10.0", at(bob));
	}

	@Test
	void clearLagAndClRemoveDroppedItemsAndTellEveryoneOnce() {
		StandInPlayer alex = server.join("Alex", "YS.ClearLag"), bob = server.join("Bob"), cleo = server.join("Cleo");
		String told = main_2.prefix + "§6All Items on the floor have been removed!";
		for (String command : new String[] {"ClearLag", "CL"}) {
			// Five items are dropped before each run; afterwards only the three players remain as
			// entities.
			server.getWorld("world").dropItems(5);
			run(alex, command);
			assertEquals("world: time 0, storm false, items 0, entities 3", server.getWorld("world").toString());
		}
		for (StandInPlayer player : new StandInPlayer[] {alex, bob, cleo}) {
			// Each player is told exactly once per run, twice in all, whatever his permissions.
			assertEquals(2, Collections.frequency(player.messages, told), player.getName());
		}
	}

	@Test
	void blockBreakAndPlaceNeedBuild() {
		StandInPlayer builder = server.join("Alex", "YS.Build"), guest = server.join("Bob");
		BlockBreakEvent cancelledBefore = new BlockBreakEvent(builder);
		cancelledBefore.setCancelled(true);
		// A YS.Build holder's break is expected to come back uncancelled even though it arrived
		// cancelled.
		assertFalse(server.cancels(cancelledBefore));
		assertFalse(server.cancels(new BlockPlaceEvent(builder)));
		assertTrue(server.cancels(new BlockBreakEvent(guest)));
		assertTrue(server.cancels(new BlockPlaceEvent(guest)));
	}

	@Test
	void paintingBreakByAPlayerAndPlaceNeedBuild() {
		StandInPlayer builder = server.join("Alex", "YS.Build"), guest = server.join("Bob");
		assertFalse(server.cancels(new PaintingBreakByEntityEvent(builder)));
		assertFalse(server.cancels(new PaintingPlaceEvent(builder)));
		assertTrue(server.cancels(new PaintingBreakByEntityEvent(guest)));
		assertTrue(server.cancels(new PaintingPlaceEvent(guest)));
		server.getWorld("world").dropItems(1);
		// A painting broken by an item rather than a player keeps the cancelled flag it came with.
		PaintingBreakByEntityEvent byAnItem = new PaintingBreakByEntityEvent(server.getWorld("world").getEntities().get(0));
		byAnItem.setCancelled(true);
		assertTrue(server.cancels(byAnItem));
	}

	@Test
	void aCommandWithoutItsPermissionIsRefused() {
		StandInPlayer bob = server.join("Bob");
		bob.setHealth(2);
		assertEquals("§4§l» §r§cError: You don't have enough permissions!", run(bob, "heal"));
		assertEquals(2, bob.getHealth());
	}

	@Test
	void theConsoleIsRefusedWhereACommandNeedsAPlayer() {
		// Each of these needs a player as sender and gives the console the same error.
		for (String command : new String[] {"ClearLag", "day", "night", "sun", "rain", "speed 2", "tpall", "setspawn", "spawn"}) {
			assertEquals("§4§l» §r§cError: You can not execute this command!", run(server.console, command), command);
		}
	}

	@Test
	void aTargetThatIsNotOnlineIsReported() {
		StandInPlayer alex = setSpawnInTheNether();
		// Bob joins and is kicked at once, so his name belongs to no one online; Nobody never
		// joined.
		server.join("Bob").kickPlayer("");
		for (String command : new String[] {"feed Bob", "kick Nobody", "sudo Bob heal", "gm 1 Bob", "spawn Bob"}) {
			assertEquals("§4§l» §r§cError: The given Player is not online!", run(alex, command), command);
		}
		assertEquals("§4§l» §r§cError: The given Player is not online!", run(server.console, "feed Bob"));
	}

	@Test
	void theConsoleMustNameATarget() {
		// Without a player target the console gets an error specific to the command; for gamemode
		// given only a mode, just the error marker is checked.
		assertEquals("§4§l» §r§cError: You can not feed yourself!", run(server.console, "feed"));
		assertEquals("§4§l» §r§cError: You can not Heal yourself!", run(server.console, "heal"));
		assertEquals("§4§l» §r§cError: You can not toggle your Fly mode!", run(server.console, "fly"));
		assertEquals("§4§l» §r§cError: Please use GameMode <0|1|2(s|c|a)> [Player]", run(server.console, "gamemode"));
		assertTrue(run(server.console, "gamemode 1").startsWith("§4§l» §r§cError: "));
	}

	@Test
	void motdUsageAndSetWithoutText() {
		StandInPlayer alex = server.join("Alex", "YS.Motd");
		assertEquals(run(alex, "motd help"), run(alex, "motd"));
		assertEquals(main_2.prefix + "§6To set the MOTD use: §7/motd set <Motd> ", run(alex, "motd set"));
		// The console and a player without YS.Motd get no reply at all.
		assertEquals("", run(server.console, "motd"));
		assertEquals("", run(server.join("Bob"), "motd"));
	}

	@Test
	void motdReloadTakesTheEditedConfig() throws Exception {
		StandInPlayer alex = server.join("Alex", "YS.Motd");
		// config.yml is rewritten while the plug-in runs; after motd reload, both show and the
		// ping use the new text, with no trailing space because it was written directly.
		Files.write(new File("plugins/YourSystem/config.yml").toPath(), "motd: '&aEdited'\n".getBytes(StandardCharsets.UTF_8));
		assertEquals(main_2.prefix + "§6You have Reloaded the Config!", run(alex, "motd reload"));
		assertEquals(main_2.prefix + "§6The Server has the MOTD: §r§aEdited", run(alex, "motd show"));
		ServerListPingEvent ping = new ServerListPingEvent("");
		server.callEvent(ping);
		assertEquals("§aEdited", ping.getMotd());
	}
}
