// Stand-in for the Bukkit server: a world kept as a folder holding its blocks, in a plain text file of the stand-in's own.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.ItemStack;

public class World {
    /** A stored block: its type and, for a sign, its four lines. */
    public static class BlockData {
        public Material type;
        public String[] lines = {"", "", "", ""};

        public BlockData(Material type) {
            this.type = type;
        }
    }

    private final String name;
    private final File folder;
    public final Map<String, BlockData> blocks = new LinkedHashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    private boolean pvp = true;

    public World(String name, File folder) {
        this.name = name;
        this.folder = folder;
        File file = new File(folder, "blocks.txt");
        if (file.exists()) {
            try {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    String[] f = line.split("\t", -1);
                    String[] p = f[0].split(" ");
                    BlockData d = new BlockData(Material.valueOf(p[3]));
                    for (int i = 1; i < f.length && i <= 4; i++) {
                        d.lines[i - 1] = f[i];
                    }
                    blocks.put(p[0] + " " + p[1] + " " + p[2], d);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public String getName() {
        return name;
    }

    public File getWorldFolder() {
        return folder;
    }

    public void save() {
        StringBuilder sb = new StringBuilder();
        blocks.forEach((k, d) -> {
            sb.append(k).append(' ').append(d.type.name());
            if (d.type == Material.WALL_SIGN || d.type == Material.SIGN_POST) {
                sb.append('\t').append(String.join("\t", d.lines));
            }
            sb.append('\n');
        });
        try {
            folder.mkdirs();
            Files.write(new File(folder, "blocks.txt").toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Block getBlockAt(Location loc) {
        return getBlockAt(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
    }

    public Chunk getChunkAt(Location loc) {
        return new Chunk(this, loc.getBlockX() >> 4, loc.getBlockZ() >> 4);
    }

    public List<Player> getPlayers() {
        List<Player> list = new ArrayList<>();
        for (Player p : Bukkit.getServer().getOnlinePlayers()) {
            if (p.getWorld() == this) {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * Always the fixed point 0.5, 64, 0.5 in this stub, while Bukkit returns the spawn point
     * stored for the world.
     */
    public Location getSpawnLocation() {
        return new Location(this, 0.5, 64, 0.5);
    }

    public Entity spawnEntity(Location loc, EntityType type) {
        Entity e;
        switch (type) {
            case VILLAGER:
                e = new Villager(loc);
                break;
            case FIREWORK:
                e = new Firework(loc);
                break;
            // Only villagers and fireworks can be spawned in this stub, while Bukkit spawns any
            // spawnable entity type.
            default:
                throw new IllegalArgumentException("Cannot spawn " + type);
        }
        entities.add(e);
        return e;
    }

    /** Drops a copy of the stack; it joins a stack of the same item lying within a block, as items merge. */
    public Item dropItem(Location loc, ItemStack item) {
        // Bukkit always spawns a new Item entity here and leaves merging to later server ticks,
        // but this stub merges at once and returns the item already lying there.
        for (Entity e : entities) {
            if (e instanceof Item && !e.isDead() && e.getLocation().distance(loc) <= 1) {
                ItemStack lying = ((Item) e).getItemStack();
                if (lying.isSimilar(item) && lying.getAmount() + item.getAmount() <= 64) {
                    lying.setAmount(lying.getAmount() + item.getAmount());
                    return (Item) e;
                }
            }
        }
        Item dropped = new Item(loc, new ItemStack(item));
        entities.add(dropped);
        return dropped;
    }

    public void setPVP(boolean pvp) {
        this.pvp = pvp;
    }

    public boolean getPVP() {
        return pvp;
    }

    /** No weather is shown here: a change of it is only its event. */
    public void setStorm(boolean storm) {
    }

    /**
     * Ignored in this stub, while Bukkit sets the world's thunder state.
     */
    public void setThundering(boolean thundering) {
    }

    /** Every loaded world is saved when the server stops, as a server does. */
    public void setAutoSave(boolean autoSave) {
    }

    @Override
    public String toString() {
        return name;
    }
}
