// Stand-in for the Bukkit server: an item lying in a world; the stack is its own and can be changed in place.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
    private final ItemStack stack;

    public Item(Location location, ItemStack stack) {
        super(location, EntityType.DROPPED_ITEM);
        this.stack = stack;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    @Override
    public boolean isDead() {
        return super.isDead() || stack.getAmount() <= 0;
    }
}
