// Stand-in for the Bukkit server: a stack of items: type, amount, damage value and a meta of its own.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(int id) {
        this(Material.getMaterial(id));
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public ItemStack(ItemStack other) {
        this(other.type, other.amount, other.durability);
        this.meta = other.meta == null ? null : other.meta.clone();
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        return meta != null ? meta.clone() : ItemMeta.forType(type);
    }

    /**
     * Always returns true and keeps any meta, where Bukkit returns false for a meta that does not
     * suit the item's type.
     */
    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
        return true;
    }

    public boolean containsEnchantment(Enchantment e) {
        return meta != null && meta.getEnchants().containsKey(e);
    }

    public int getEnchantmentLevel(Enchantment e) {
        return containsEnchantment(e) ? meta.getEnchants().get(e) : 0;
    }

    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && durability == other.durability
                && Objects.equals(meta == null ? ItemMeta.forType(type) : meta, other.getItemMeta());
    }

    @Override
    public String toString() {
        return amount + " " + type + (durability != 0 ? ":" + durability : "") + (meta != null ? meta.toString() : "");
    }
}
