// Stand-in for the Bukkit server: the meta of leather armour: its colour.
package org.bukkit.inventory.meta;

import java.util.Objects;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
    private Color color;

    /**
     * Null stays null here; Bukkit sets the default leather colour instead.
     */
    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(color, ((LeatherArmorMeta) o).color);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        return (color != null ? " colour=" + color : "") + super.toString();
    }
}
