package zaldelix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ComandosNoOp implements CommandExecutor {

    private final Zaldelix plugin;

    public ComandosNoOp(Zaldelix plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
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
        }
        if (cmd.getName().equalsIgnoreCase("stats")) {
            p.sendMessage("Probadno no opedd");
            return false;
        } else {
            return false;
        }
    }
}
