// Stand-in for the Bukkit server: the meta of a firework: power and effects.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {
    private int power;
    private List<FireworkEffect> effects = new ArrayList<>();

    /**
     * Any power is kept here; Bukkit rejects one below 0 or above 127.
     */
    public void setPower(int power) {
        this.power = power;
    }

    public void addEffect(FireworkEffect effect) {
        effects.add(effect);
    }

    @Override
    public FireworkMeta clone() {
        FireworkMeta copy = (FireworkMeta) super.clone();
        copy.effects = new ArrayList<>(effects);
        return copy;
    }

    @Override
    public String toString() {
        return " power=" + power + " " + effects;
    }
}
