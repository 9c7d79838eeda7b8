package net.velvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * McbanFileReader on a plug-in as the stand-in server loads it, data folder plugins/BanList.
 */
public class McbanFileReaderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private JavaPlugin plugin;

	@Before
	public void load() throws Exception {
		plugin = new Server(folder.getRoot()).load(new File("target/test-classes"));
	}

	@Test
	public void readsEveryLineOfBackupInOrderBlankOnesIncluded() throws Exception {
		Files.createDirectories(plugin.getDataFolder().toPath());
		Files.writeString(plugin.getDataFolder().toPath().resolve("backup.txt"), "notch\n\njeb_\ndinnerbone\n");
		// The blank second line comes back as an empty string rather than being skipped.
		assertEquals(Arrays.asList("notch", "", "jeb_", "dinnerbone"), new McbanFileReader(plugin).getMcbans());
	}

	@Test
	public void missingBackupGivesEmptyListAndReportsIOException() {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream saved = System.err;
		System.setErr(new PrintStream(err, true));
		try {
			assertEquals(Collections.emptyList(), new McbanFileReader(plugin).getMcbans());
		} finally {
			System.setErr(saved);
		}
		// A missing file is reported on System.err, captured here and restored in finally, and
		// getMcbans still returns an empty list instead of throwing.
		assertTrue(err.toString().startsWith("IOException: java.io.FileNotFoundException: " + plugin.getDataFolder()));
	}
}
