// Stand-in for the Bukkit server: an arrow and the player who shot it.
package org.bukkit.entity;

public class Arrow extends Entity {
    private final Player shooter;

    public Arrow(Player shooter) {
        super(shooter.getLocation(), EntityType.ARROW);
        this.shooter = shooter;
    }

    public Player getShooter() {
        return shooter;
    }
}
