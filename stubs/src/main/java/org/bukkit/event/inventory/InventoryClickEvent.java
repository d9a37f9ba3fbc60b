// Stand-in for the Bukkit server: a player's left click on a slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Player who;
    private final Inventory inventory;
    private final int slot;
    private final boolean shift;

    public InventoryClickEvent(Player who, Inventory inventory, int slot, boolean shift) {
        this.who = who;
        this.inventory = inventory;
        this.slot = slot;
        this.shift = shift;
    }

    public Player getWhoClicked() {
        return who;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public int getSlot() {
        return slot;
    }

    public ItemStack getCurrentItem() {
        return slot >= 0 && slot < inventory.getSize() ? inventory.getItem(slot) : null;
    }

    /**
     * Always CONTAINER in this stub, while Bukkit reports the clicked slot's real type, such as
     * ARMOR or OUTSIDE.
     */
    public InventoryType.SlotType getSlotType() {
        return InventoryType.SlotType.CONTAINER;
    }

    public boolean isShiftClick() {
        return shift;
    }

    public boolean isLeftClick() {
        return true;
    }
}
