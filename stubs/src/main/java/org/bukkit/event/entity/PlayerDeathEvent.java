// Stand-in for the Bukkit server: a player has died.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends Event {
    private final Player entity;
    private final List<ItemStack> drops;
    private String deathMessage;

    public PlayerDeathEvent(Player entity, List<ItemStack> drops, String deathMessage) {
        this.entity = entity;
        this.drops = drops;
        this.deathMessage = deathMessage;
    }

    public Player getEntity() {
        return entity;
    }

    public List<ItemStack> getDrops() {
        return drops;
    }

    public String getDeathMessage() {
        return deathMessage;
    }

    public void setDeathMessage(String deathMessage) {
        this.deathMessage = deathMessage;
    }
}
