/*
 * Records where sandstone is placed in an arena world by adding that block's location to the
 * arena's bloquesEnPartida list. Blocks of other types, and any placement outside an arena world,
 * are ignored.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class GuardarBlocks implements Listener {
    private final Zaldelix plugin;

    public GuardarBlocks(Zaldelix plugin) {
	this.plugin = plugin;
    }

    @EventHandler
    public void playerPoneBlock(BlockPlaceEvent event) {
	Block b = event.getBlock();
	Location loc = b.getLocation();
	String world = event.getBlock().getWorld().getName();

	if (plugin.getAdminArenas().isWorldArena(world)) {
	    Arena arena = plugin.getAdminArenas().arenas.get(world);
	    if (b.getType().equals(Material.SANDSTONE)) {
		arena.bloquesEnPartida.add(loc);
	    }
	}
    }
}
