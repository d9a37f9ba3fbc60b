/*
 * Handles the exit and stats commands for players. Exit with no arguments restores health, food
 * and experience level, sends the player to the main lobby location and clears their inventory,
 * but only inside a world the arena manager reports as an arena. Stats prints five counters read
 * from the plugin data file under Players.<uuid>.
 */
package zaldelix;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ComandosNoOp implements CommandExecutor {

    private final Zaldelix plugin;

    public ComandosNoOp(Zaldelix plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-player senders get false, which Bukkit treats as a failed command and answers with
        // the usage message.
        if (!(sender instanceof Player)) {
            return false;
        }
        Player p = (Player) sender;
        p.sendMessage(cmd.getName());
        if (cmd.getName().equalsIgnoreCase("exit") && args.length == 0) {
            String world = p.getWorld().getName();
            if (plugin.getAdminArenas().isWorldArena(world)) {
                p.setHealth(20);
                p.setFoodLevel(20);
                p.setLevel(0);
                p.teleport(plugin.getAdminArenas().locMainLobby);
                p.getInventory().clear();
            }
            // Returns true even outside an arena, so nothing is changed and no usage message is
            // shown.
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("stats")) {
            FileConfiguration data = plugin.getFileData();
            String jugador = "Players." + p.getUniqueId();
            // FileConfiguration.getInt returns 0 for a missing path, so a player with no stored
            // record sees all zeros.
            p.sendMessage(ChatColor.GOLD + "Wins: " + data.getInt(jugador + ".victorias") + "  Kills: " + data.getInt(jugador + ".kills")
                    + "  Deaths: " + data.getInt(jugador + ".muertes") + "  Games: " + data.getInt(jugador + ".partidas")
                    + "  Eggs broken: " + data.getInt(jugador + ".eggRotos"));
            return true;
        } else {
            return false;
        }
    }
}
