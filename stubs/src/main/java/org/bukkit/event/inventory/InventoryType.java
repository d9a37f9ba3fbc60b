// Stand-in for the Bukkit server: kinds of inventory slot.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST;

    public enum SlotType { CONTAINER }
}
