// Stand-in for the Bukkit server: the kinds of entity.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, VILLAGER, FIREWORK, DROPPED_ITEM, ARROW
}
