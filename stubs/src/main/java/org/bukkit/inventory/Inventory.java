// Stand-in for the Bukkit server: an inventory: a title and slots holding copies of the stacks put in.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
    private final String name;
    private final ItemStack[] slots;

    public Inventory(int size, String name) {
        this.name = name;
        this.slots = new ItemStack[size];
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return slots.length;
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item == null || item.getType() == Material.AIR ? null : new ItemStack(item);
    }

    public ItemStack getItem(int index) {
        return slots[index];
    }

    public ItemStack[] getContents() {
        return slots.clone();
    }

    /** Whether the stacks of that material add up to at least the amount. */
    public boolean contains(Material material, int amount) {
        int total = 0;
        for (ItemStack s : slots) {
            if (s != null && s.getType() == material) {
                total += s.getAmount();
            }
        }
        return total >= amount;
    }

    /** Fills stacks of the same item up to 64, then empty slots; gives back what did not fit. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int n = 0; n < items.length; n++) {
            int amount = items[n].getAmount();
            for (int i = 0; i < slots.length && amount > 0; i++) {
                // Every material stacks to 64 here, while Bukkit uses each material's own maximum
                // stack size.
                if (slots[i] != null && slots[i].isSimilar(items[n]) && slots[i].getAmount() < 64) {
                    int put = Math.min(amount, 64 - slots[i].getAmount());
                    slots[i].setAmount(slots[i].getAmount() + put);
                    amount -= put;
                }
            }
            for (int i = 0; i < slots.length && amount > 0; i++) {
                if (slots[i] == null) {
                    slots[i] = new ItemStack(items[n]);
                    slots[i].setAmount(Math.min(amount, 64));
                    amount -= slots[i].getAmount();
                }
            }
            if (amount > 0) {
                ItemStack rest = new ItemStack(items[n]);
                rest.setAmount(amount);
                left.put(n, rest);
            }
        }
        return left;
    }

    /** Each filled slot on a line of its own: its number, then the stack. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                sb.append("    ").append(i).append(": ").append(slots[i]).append('\n');
            }
        }
        return sb.toString();
    }

    public void clear() {
        java.util.Arrays.fill(slots, null);
    }
}
