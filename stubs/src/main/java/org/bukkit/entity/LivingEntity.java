// Stand-in for the Bukkit server: an entity with health and potion effects.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
    protected double health = 20;
    private final List<PotionEffect> effects = new ArrayList<>();

    public LivingEntity(Location location, EntityType type) {
        super(location, type);
    }

    public double getHealth() {
        return health;
    }

    /**
     * No bounds check in this stub, while Bukkit throws IllegalArgumentException for health below
     * 0 or above the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        effects.removeIf(e -> e.getType() == effect.getType());
        return effects.add(effect);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects);
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.removeIf(e -> e.getType() == type);
    }
}
