// Stand-in for the Bukkit server: a block of a world, read and written through the world's store.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    String key() {
        return x + " " + y + " " + z;
    }

    World.BlockData data() {
        return world.blocks.get(key());
    }

    public Material getType() {
        World.BlockData d = data();
        return d == null ? Material.AIR : d.type;
    }

    public void setType(Material type) {
        if (type == Material.AIR) {
            world.blocks.remove(key());
        } else if (getType() != type) {
            world.blocks.put(key(), new World.BlockData(type));
        }
    }

    /**
     * Always true in this stub, while Bukkit's setTypeId reports whether the block changed.
     */
    public boolean setTypeId(int id) {
        setType(Material.getMaterial(id));
        return true;
    }

    public BlockState getState() {
        Material type = getType();
        return type == Material.WALL_SIGN || type == Material.SIGN_POST ? new Sign(this, data().lines) : new BlockState(this);
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
}
