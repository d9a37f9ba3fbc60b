/*
 * Keeps players' hunger from changing in arena worlds unless that arena's match is in the JUGANDO
 * state. Worlds that are not arenas are left alone.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;
import zaldelix.EstadoPartida;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class BloquearFood implements Listener{
private final Zaldelix plugin;
	
	public BloquearFood(Zaldelix plugin2) {
		this.plugin = plugin2;
	}

	@EventHandler
	public void playerTieneHambre(FoodLevelChangeEvent event) {
		Player p = (Player)event.getEntity();
		String world = p.getWorld().getName();
	
		if(!plugin.getAdminArenas().isWorldArena(world)) {
			return;
		}
		Arena arena = plugin.getAdminArenas().arenas.get(world);
		// Every other state cancels the change, so the food bar only moves during play.
		if(!arena.getEstadoArena().equals(EstadoPartida.JUGANDO)) {
			event.setCancelled(true);
		}
		
		
		
		
		
		
		
		
	}
	
	
}
