// Stand-in for the Bukkit server: the server's state: its folder, worlds, players, scheduler and plugin manager.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
    public final PrintStream out;
    private final File container;
    private final Map<String, World> worlds = new LinkedHashMap<>();
    public final Map<String, Player> players = new LinkedHashMap<>();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    final ScoreboardManager scoreboardManager = new ScoreboardManager();

    public Server(File container, PrintStream out) {
        this.container = container;
        this.out = out;
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public Collection<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    /** Loads the world's folder, or makes an empty world when there is none. */
    public World createWorld(WorldCreator creator) {
        return worlds.computeIfAbsent(creator.name(), n -> new World(n, new File(container, n)));
    }

    /** Unloads a world with no players in it, saving it first when asked. */
    public boolean unloadWorld(World world, boolean save) {
        if (world == null || !world.getPlayers().isEmpty()) {
            return false;
        }
        if (save) {
            world.save();
        }
        return worlds.remove(world.getName()) != null;
    }

    public File getWorldContainer() {
        return container;
    }

    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
