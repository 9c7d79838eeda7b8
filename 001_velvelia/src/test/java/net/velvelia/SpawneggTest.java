package net.velvelia;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/**
 * Release 1.8.1 as the stand-in server loads it from plugin.yml, driven by console lines.
 */
public class SpawneggTest {
	private static final String ENABLED = "AntiSpawnEgg v1.8.1 enabled\n";
	/**
	 * ChatColor's toString prints § plus the ordinal in hex: BLUE is ordinal 9, giving §9, and RED
	 * is 12, giving §c, matching the Header and Message colours that the config test expects.
	 */
	private static final String REFUSED = "[steve] §9[AntiSpawnEgg]§c You are not allowed to use spawn eggs!\ninteract cancelled\n";
	private static final String ALLOWED = "interact allowed\n";

	/**
	 * A new folder for each test, so no config.yml is left over from another test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private JavaPlugin plugin;
	private Path config;

	@Before
	public void load() throws Exception {
		server = new Server(folder.getRoot());
		// Loaded but not enabled, so a test can write config.yml or register a listener before its
		// first "enable" line.
		plugin = server.load(new File("target/classes"));
		config = folder.getRoot().toPath().resolve("plugins/AntiSpawnEgg/config.yml");
	}

	/** Runs console lines, "enable" and "stop" included, and gives what was printed. */
	private String console(String... lines) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream saved = System.out;
		// UTF-8 on both sides so the § in the messages survives the trip through bytes.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			for (String line : lines) {
				if (line.equals("enable")) {
					server.enable();
				} else if (line.equals("stop")) {
					server.stop();
				} else {
					server.handle(line);
				}
			}
		} finally {
			// Restored in finally, because Server.handle throws for a player who never joined, and
			// output must not stay captured after a failure.
			System.setOut(saved);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void enableWritesDefaultsKeepingValuesAlreadySet() throws Exception {
		Files.createDirectories(config.getParent());
		// Only one key is preset; the run must add every missing default around it and keep
		// survival as the value of world.
		Files.writeString(config, "Worlds:\n  world: survival\n");
		assertEquals(ENABLED + "AntiSpawnEgg v1.8.1 disabled\n", console("enable", "stop"));
		Map<String, Map<String, Object>> saved = new Yaml().load(Files.readString(config));
		assertEquals(Map.of("Message", "[AntiSpawnEgg]", "Color", "BLUE"), saved.get("Header"));
		assertEquals(Map.of("Message", "You are not allowed to use spawn eggs!", "Color", "RED"), saved.get("Message"));
		assertEquals(Map.of("world", "survival", "nether", "world_nether", "otherworld1", "put_extra_world_here",
				"otherworld2", "put_extra_world_here", "otherworld3", "put_extra_world_here"), saved.get("Worlds"));
		Map<String, Object> eggs = saved.get("DisabledEggs");
		// Of the 21 flags only skeleton is false, so once it is removed the distinct remaining
		// values reduce to a single true.
		assertEquals(21, eggs.size());
		assertEquals(false, eggs.remove("skeleton"));
		assertEquals("[true]", eggs.values().stream().distinct().toList().toString());
	}

	@Test
	public void commandGivesVersionLinesOrSyntaxErrorAndUsage() {
		assertEquals(ENABLED + "§b ** AntiSpawnEgg Version 1.8.1 **\n§b ** Use /antispawnegg reload to reload config **\n"
				+ "§b ** If you find a bug, please report it on the forum thread! :D **\n"
				+ "[steve] §c Syntax error! Use /donate\n[steve] /antispawnegg [reload]\n",
				console("enable", "antispawnegg", "join steve world", "as steve antispawnegg help"));
	}

	@Test
	public void reloadAppliesConfigEditedOnDiskFromNextEggUse() throws Exception {
		// The output of this setup is dropped; enabling has already written config.yml, which the
		// next line reads and edits.
		console("enable", "join steve world");
		Files.writeString(config, Files.readString(config).replace("creeper: true", "creeper: false"));
		// The first use still sees the creeper flag as loaded and is refused; only after the
		// console's reload does the same 383:50 pass, and the notice has no [steve] prefix because
		// the console ran the command.
		assertEquals(REFUSED + "[§9Info§f] §aAntiEggSpawn Configuration Reloaded!\n" + ALLOWED,
				console("use steve 383:50", "antispawnegg reload", "use steve 383:50"));
	}

	@Test
	public void eggRefusedOnlyForFlaggedTypeInListedWorldWithoutPermission() {
		// Steve, in world_nether, which the default Worlds list names, is refused 383:50 and
		// 383:120 but allowed 383:51, whose flag is false. The op holds antispawnegg.spawn, alex
		// stands in the_end, which no world entry names, 1:0 is not type 383, and a bare use
		// passes a null item, so those four are allowed too.
		assertEquals(ENABLED + REFUSED + REFUSED + ALLOWED + ALLOWED + ALLOWED + ALLOWED + ALLOWED,
				console("enable", "join steve world_nether", "join op world antispawnegg.spawn", "join alex the_end",
						"use steve 383:50", "use steve 383:120", "use steve 383:51", "use op 383:50",
						"use alex 383:50", "use steve 1:0", "use steve"));
	}

	/** Another plug-in's protection: it cancels every interaction before AntiSpawnEgg sees it. */
	public static class Protection implements Listener {
		/**
		 * LOWEST sorts first in PluginManager, and registering before enable puts it ahead of
		 * equal priorities too, since the list sort keeps registration order.
		 */
		@EventHandler(priority = EventPriority.LOWEST)
		public void onPlayerInteract(PlayerInteractEvent event) {
			event.setCancelled(true);
		}
	}

	@Test
	public void eggCancelledByAnotherListenerStaysCancelledWhenItsFlagIsFalse() {
		server.getPluginManager().registerEvents(new Protection(), plugin);
		// Only the verdict line appears: for an egg whose flag is false the plug-in sends no
		// message and leaves the other listener's cancellation in place.
		assertEquals(ENABLED + "interact cancelled\n", console("enable", "join steve world", "use steve 383:51"));
	}
}
