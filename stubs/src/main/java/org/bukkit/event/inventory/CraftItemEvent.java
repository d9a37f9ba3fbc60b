// Stand-in for the Bukkit server: a player crafts an item.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;

public class CraftItemEvent extends InventoryClickEvent {
    public CraftItemEvent(Player who) {
        super(who, who.getInventory(), -1, false);
    }
}
