// Stand-in for the Bukkit server: a player; what the player is shown is printed on the console.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends LivingEntity implements CommandSender {
    private final String name;
    private final boolean op;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Spigot spigot = new Spigot();
    public int foodLevel = 20, level;
    private float exp;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
    /** The inventory this player has open, or null. */
    public Inventory openInventory;
    public Player killer;

    public class Spigot {
        public void setCollidesWithEntities(boolean collides) {
        }
    }

    public Player(String name, boolean op, Location location) {
        super(location, EntityType.PLAYER);
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public Player getPlayer() {
        return this;
    }

    public boolean isOp() {
        return op;
    }

    /**
     * Always the offline-mode UUID derived from the name, while an online-mode Bukkit server gives
     * the account's own id.
     */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    /** Moves the player; a move to another world fires PlayerChangedWorldEvent. */
    public boolean teleport(Location to) {
        World from = getWorld();
        location = to;
        // Only PlayerChangedWorldEvent is fired in this stub and the move always succeeds, while
        // Bukkit first fires PlayerTeleportEvent, and its cancellation makes teleport return
        // false.
        if (from != getWorld()) {
            Bukkit.getServer().getPluginManager().callEvent(new PlayerChangedWorldEvent(this, from));
        }
        return true;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        ItemStack held = inventory.getItem(inventory.getHeldItemSlot());
        return held != null ? held : new ItemStack(Material.AIR);
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setExp(float exp) {
        this.exp = exp;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public void openInventory(Inventory inv) {
        openInventory = inv;
        Bukkit.getServer().out.print("[" + name + "] opens " + ChatColor.stripColor(inv.getName()) + "\n" + inv);
    }

    public void closeInventory() {
        if (openInventory != null) {
            Bukkit.getServer().out.println("[" + name + "] closes " + ChatColor.stripColor(openInventory.getName()));
            openInventory = null;
        }
    }

    /**
     * Both overloads ignore the transparent set in this stub and stop at the first block that is
     * not air, while Bukkit passes through the listed types, with null meaning air only.
     */
    public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
        return targetBlock(maxDistance);
    }

    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        return targetBlock(maxDistance);
    }

    /** The first block that is not air on the line of sight from the eyes, or the air block at the end. */
    private Block targetBlock(int maxDistance) {
        double yaw = Math.toRadians(location.getYaw()), pitch = Math.toRadians(location.getPitch());
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        Block block = null;
        for (double d = 0; d <= maxDistance; d += 0.05) {
            block = getWorld().getBlockAt((int) Math.floor(location.getX() + dx * d),
                    (int) Math.floor(location.getY() + 1.62 + dy * d), (int) Math.floor(location.getZ() + dz * d));
            if (block.getType() != Material.AIR) {
                break;
            }
        }
        return block;
    }

    public Spigot spigot() {
        return spigot;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    /**
     * Ignored in this stub, while Bukkit stores the name shown in chat.
     */
    public void setDisplayName(String name) {
    }

    public Player getKiller() {
        return killer;
    }

    public void setFallDistance(float distance) {
    }

    /**
     * Ignored in this stub, while Bukkit sets the player burning for that many ticks.
     */
    public void setFireTicks(int ticks) {
    }

    public void setNoDamageTicks(int ticks) {
    }

    /** What the player would see of himself. */
    public String status() {
        Location l = location;
        return name + ": world " + getWorld().getName() + String.format(" at %.2f %.2f %.2f yaw %.0f pitch %.0f",
                l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch()) + ", health " + health + ", food " + foodLevel
                + ", level " + level + ", exp " + exp + ", " + gameMode + ", holding " + getItemInHand();
    }
}
