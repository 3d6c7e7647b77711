/*
 * Drives the plug-in end to end through console lines. Before each test a new plugins folder is
 * used, the compiled plug-in is loaded, and alex joins with get, limit, list and set, the cow mob
 * and the vip tier. Every message goes to one buffer that run clears first, so each assertion sees
 * only its own batch, in print order.
 */
package me.welrorex.simplespawner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test loads the plug-in from target/classes into the server stand-in and types console
 * lines, as a user would.
 */
class SimpleSpawnerTest
{
	/**
	 * JUnit makes a new folder per test, so saved counts and edited files never carry over between
	 * tests.
	 */
	@TempDir
	File plugins;
	
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	
	@BeforeEach
	void start() throws Exception
	{
		// UTF-8 must match the decoding in run, or the section sign of colour codes would not come
		// back as one character for the regex to strip.
		server = new Server(plugins, new PrintStream(out, true, "UTF-8"));
		server.load(new File("target/classes"));
		// alex has neither spawner.give nor any mob node but cow, which the pig and permission
		// tests rely on.
		server.run("join alex spawner.get spawner.limit spawner.list spawner.set spawner.mob.cow spawner.limit.vip");
	}
	
	/**
	 * Runs the lines and returns what they printed, without colour codes.
	 */
	private String run(String... lines) throws Exception
	{
		out.reset();
		for (String line : lines) server.run(line);
		return new String(out.toByteArray(), StandardCharsets.UTF_8).replaceAll("\u00A7.", "");
	}
	
	private Path dataFile(String name)
	{
		return new File(plugins, "SimpleSpawner/" + name).toPath();
	}
	
	private String read(String name) throws Exception
	{
		return new String(Files.readAllBytes(dataFile(name)), StandardCharsets.UTF_8);
	}
	
	private void edit(String name, String from, String to) throws Exception
	{
		Files.write(dataFile(name), read(name).replace(from, to).getBytes(StandardCharsets.UTF_8));
	}
	
	private void fillInventory(String player)
	{
		// 36 is the inventory's slot count, so afterwards no item a command adds can find room.
		for (int i = 0; i < 36; i++) server.getPlayerExact(player).getInventory().addItem(new ItemStack(Material.MOB_SPAWNER, 1));
	}
	
	@Test
	void startCopiesConfigAndLang()
	{
		assertTrue(Files.exists(dataFile("config.yml")));
		assertTrue(Files.exists(dataFile("lang.yml")));
	}
	
	@Test
	void helpListsOnlyPermittedSubcommands() throws Exception
	{
		server.run("join bob spawner.give");
		String help = run("as bob spawner nothing");
		assertTrue(help.contains("/spawner give <player> <mob>"));
		assertTrue(!help.contains("/spawner get"));
		// Help for an unknown subcommand must equal help for the bare label, whose leading slash
		// is stripped before lookup.
		assertEquals(help, run("as bob /spawner"));
	}
	
	@Test
	void getGivesNamedSpawnerAndCountsIt() throws Exception
	{
		assertEquals("[alex] You got a Cow SimpleSpawner.\nalex holds [Cow SimpleSpawner]\n", run("as alex spawner get COW", "inventory alex"));
		// The count is already in config.yml right after the command.
		assertTrue(read("config.yml").contains("players:\n  alex: 1"));
	}
	
	@Test
	void getErrors() throws Exception
	{
		assertEquals("[console] Only players can use this command.\n", run("spawner get cow"));
		assertEquals("[alex] Wrong usage. Use: /spawner get <mob>\n", run("as alex spawner get"));
		server.run("join bob spawner.mob.cow spawner.limit.vip");
		assertEquals("[bob] You do not have permission to use this command.\n", run("as bob spawner get cow"));
		assertEquals("[alex] There is no such mob. See /spawner list.\n", run("as alex spawner get dragon"));
		assertEquals("[alex] You do not have permission for that mob.\n", run("as alex spawner get pig"));
		server.run("join carl spawner.get spawner.mob.cow");
		// With no limit tier node, carl's limit is expected to be 0, so even the first get is
		// refused.
		assertEquals("[carl] You have reached your limit of 0 spawners.\n", run("as carl spawner get cow"));
		fillInventory("alex");
		assertEquals("[alex] The inventory is full.\n", run("as alex spawner get cow"));
	}
	
	@Test
	void giveFromConsole() throws Exception
	{
		assertEquals("[alex] You got a Pig SimpleSpawner.\n[console] You gave a Pig SimpleSpawner to alex.\n", run("spawner give alex pig"));
		assertEquals("[console] That player is not online.\n", run("spawner give bob pig"));
		assertEquals("[console] There is no such mob. See /spawner list.\n", run("spawner give alex dragon"));
		fillInventory("alex");
		assertEquals("[console] The inventory is full.\n", run("spawner give alex pig"));
	}
	
	@Test
	void limitCountsDown() throws Exception
	{
		// vip allows 5 (config.yml has vip: 5), one get leaves 4; the split drops the get's own
		// message.
		assertEquals("[alex] You can get 4 more spawners.\n", run("as alex spawner get cow", "as alex spawner limit").split("\n", 2)[1]);
	}
	
	@Test
	void limitTakesLargestTier() throws Exception
	{
		server.run("join bob spawner.limit spawner.limit.vip spawner.limit.mvp");
		assertEquals("[bob] You can get 10 more spawners.\n", run("as bob spawner limit"));
	}
	
	@Test
	void limitIsUnlimitedExactlyWhenGetIs() throws Exception
	{
		server.run("join bob spawner.limit spawner.limit.unlimited");
		server.run("join carl spawner.limit spawner.unlimited");
		// Only spawner.limit.unlimited makes limit report unlimited; carl's spawner.unlimited is a
		// different node, so carl gets the count of 0.
		assertEquals("[bob] You can get unlimited spawners.\n[carl] You can get 0 more spawners.\n", run("as bob spawner limit", "as carl spawner limit"));
	}
	
	@Test
	void listShowsPermittedMobsOrNone() throws Exception
	{
		server.run("join bob spawner.list");
		assertEquals("[alex] Mobs you can use: Cow\n[bob] Mobs you can use: none\n", run("as alex spawner list", "as bob spawner list"));
	}
	
	@Test
	void reloadReadsEditedFiles() throws Exception
	{
		edit("config.yml", "vip: 5", "vip: 7");
		edit("lang.yml", "SimpleSpawner reloaded.", "Done.");
		// Both files must be re-read from disk: the confirmation now comes from the edited
		// lang.yml, the limit of 7 from config.yml.
		assertEquals("[console] Done.\n[alex] You can get 7 more spawners.\n", run("spawner reload", "as alex spawner limit"));
	}
	
	@Test
	void countSurvivesReload() throws Exception
	{
		// Two gets separated by reloads must end at 2, so a saved count is read back rather than
		// reset.
		run("as alex spawner get cow", "spawner reload", "as alex spawner get cow", "spawner reload");
		assertTrue(read("config.yml").contains("alex: 2"));
	}
	
	@Test
	void setChangesTargetSpawner() throws Exception
	{
		assertEquals("[alex] You are not looking at a spawner.\n", run("as alex spawner set cow"));
		server.getPlayerExact("alex").getInventory().addItem(new ItemStack(Material.MOB_SPAWNER, 1));
		// place puts alex's first item into the looked-at block; a spawner from an unnamed item
		// keeps pig until set changes it.
		assertEquals("alex looks at MOB_SPAWNER spawning PIG\n[alex] The spawner is now a Cow SimpleSpawner.\nalex looks at MOB_SPAWNER spawning COW\n", run("place alex", "look alex", "as alex spawner set cow", "look alex"));
	}
	
	@Test
	void placedSpawnerSpawnsItemMob() throws Exception
	{
		assertEquals("alex looks at MOB_SPAWNER spawning COW\n", run("as alex spawner get cow", "place alex", "look alex").split("\n", 2)[1]);
	}
	
	@Test
	void disableExplosionsCancelsThem() throws Exception
	{
		// The target is still air, and the default config lets the explosion through.
		assertEquals("The explosion destroyed the block\n", run("explode alex"));
		edit("config.yml", "disable-explosions: false", "disable-explosions: true");
		// Reload makes the edited flag visible to the explosion listener.
		server.run("spawner reload");
		server.getPlayerExact("alex").getInventory().addItem(new ItemStack(Material.MOB_SPAWNER, 1));
		assertEquals("The explosion was cancelled\nalex looks at MOB_SPAWNER spawning PIG\n", run("place alex", "explode alex", "look alex"));
	}
}
