package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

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
}
