// Stand-in for the Bukkit server: an entity in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    protected Location location;
    private final EntityType type;
    private boolean dead;

    public Entity(Location location, EntityType type) {
        this.location = location;
        this.type = type;
    }

    /**
     * Gives the entity's own Location, not a copy as Bukkit does, so changes to it show through.
     */
    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public EntityType getType() {
        return type;
    }

    public void remove() {
        dead = true;
    }

    public boolean isDead() {
        return dead;
    }
}
