// Stand-in for the Bukkit server: a player's own 36 slots, with the held hotbar slot.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    private int heldSlot;

    public PlayerInventory() {
        super(36, "container.inventory");
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    /**
     * No range check is made, while Bukkit rejects slots outside 0 to 8.
     */
    public void setHeldItemSlot(int slot) {
        this.heldSlot = slot;
    }
}
