// Stand-in for the Bukkit server: a villager.
package org.bukkit.entity;

import org.bukkit.Location;

public class Villager extends LivingEntity {
    public enum Profession { FARMER }

    private String customName;

    public Villager(Location location) {
        super(location, EntityType.VILLAGER);
    }

    public void setCustomName(String name) {
        this.customName = name;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomNameVisible(boolean visible) {
    }

    public void setAdult() {
    }

    public void setAgeLock(boolean lock) {
    }

    public void setProfession(Profession profession) {
    }

    public void setRemoveWhenFarAway(boolean remove) {
    }

    /**
     * Nothing is mounted in this stub, while Bukkit seats the passenger on the villager.
     */
    public boolean setPassenger(Entity passenger) {
        return passenger != this;
    }
}
