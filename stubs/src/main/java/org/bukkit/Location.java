// Stand-in for the Bukkit server: a place in a world; it leads to the world loaded now under its world's name.
package org.bukkit;

public class Location {
    private final World world;
    private final double x, y, z;
    private final float yaw, pitch;

    public Location(World world, double x, double y, double z) {
        this(world, x, y, z, 0, 0);
    }

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /**
     * Bukkit returns the world the location was built with, but this stub returns the loaded world
     * of the same name when there is one.
     */
    public World getWorld() {
        if (world == null) {
            return null;
        }
        World now = Bukkit.getWorld(world.getName());
        return now != null ? now : world;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYaw() { return yaw; }
    public float getPitch() { return pitch; }
    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }

    /**
     * Worlds are not compared here, while Bukkit throws IllegalArgumentException for locations in
     * different worlds.
     */
    public double distance(Location o) {
        return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
    }

    private String worldName() {
        return world == null ? null : world.getName();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Location)) {
            return false;
        }
        Location l = (Location) o;
        return java.util.Objects.equals(worldName(), l.worldName()) && x == l.x && y == l.y && z == l.z
                && yaw == l.yaw && pitch == l.pitch;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(worldName(), x, y, z, yaw, pitch);
    }

    @Override
    public String toString() {
        return worldName() + " " + x + " " + y + " " + z + (yaw != 0 || pitch != 0 ? " " + yaw + " " + pitch : "");
    }
}
