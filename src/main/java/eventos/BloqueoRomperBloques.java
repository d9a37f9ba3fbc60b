/*
 * Protects arena maps. In an arena world, players may break only sandstone placed during the
 * match, and crafting is blocked outright. The arena's bloquesEnPartida list of locations is the
 * shared state that marks which blocks count as placed in play.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.CraftItemEvent;

public class BloqueoRomperBloques implements Listener{
	
	private final Zaldelix plugin;

	public BloqueoRomperBloques(Zaldelix plugin2) {
		this.plugin = plugin2;
	}
	@SuppressWarnings("deprecation")
	@EventHandler
	public void playerRompeBlock(BlockBreakEvent event) {
		Block b = event.getBlock();
		Player p = event.getPlayer();
		String world = b.getWorld().getName();
		Location loc = b.getLocation();
		
		if(plugin.getAdminArenas().isWorldArena(world)){
			
			Arena arena = plugin.getAdminArenas().arenas.get(world);
			// Operators in creative mode skip every check, so they can edit the map.
			if(p.isOp() && p.getGameMode() == GameMode.CREATIVE) {
				return;
			}
			
			if(!(Material.SANDSTONE == b.getType())) {
				event.setCancelled(true);
				p.sendMessage(ChatColor.RED+"No puedes romper bloques que no hayan sido puestos en la partida");
				return;
			}
			
			
			// Sandstone that was part of the map stays protected; only locations recorded in the
			// arena list may be broken.
			if(!arena.bloquesEnPartida.contains(loc)) {
				event.setCancelled(true);
				p.sendMessage(ChatColor.RED+"No puedes romper bloques que no hayan sido puestos en la partida");
				
			}
			
					
		}
	
		
		
		
		
	}
	
	
	
	@EventHandler
	public void Craft(CraftItemEvent event) {
		Player p = (Player)event.getWhoClicked();
		String world = p.getWorld().getName();
		
		// Any crafting attempt in an arena world is cancelled, whatever the match state.
		if(plugin.getAdminArenas().isWorldArena(world)){
			event.setCancelled(true);
		}
		
	}
}
