/*
 * Handles right-clicks on wall signs. If the block below the sign is a registered generator, it
 * opens that generator's upgrade menu with its current item and level. Otherwise, if the sign is
 * an access sign for an arena, the player joins that arena while it is still waiting or starting
 * and has room.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;
import zaldelix.EstadoPartida;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ClicCartel implements Listener {

	private final Zaldelix plugin;

	public ClicCartel(Zaldelix plugin2) {
		this.plugin = plugin2;
	}

	@EventHandler (priority = EventPriority.HIGH)
	public void onClik(PlayerInteractEvent event) {
		Player p = event.getPlayer();
		

		if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {

			Block bloque = event.getClickedBlock();
			
			

			if (bloque.getType().equals(Material.WALL_SIGN)) {
				Location locClick = bloque.getLocation();
				
				// The block directly beneath the sign is the one checked as a generator: x and z
				// are kept, and y is lowered by one.
				Location loc = new Location(locClick.getWorld(),locClick.getBlockX() , locClick.getY() - 1, locClick.getZ());
				
				
				
					
					if (plugin.getAdminGens().IsBlockGenerator(loc)) {
						
					
					plugin.getAdminInventario().openIncreaseGenerator(p,loc,plugin.getAdminGens().getItemGenerator(loc),plugin.getAdminGens().getLevelGenerator(loc));
				} else {
					if(plugin.getAdministradorDeCarteles().isCartelAcceso(locClick)) {
						String arenaName = plugin.getAdministradorDeCarteles().getArenaCartel(locClick);
						Arena arena = plugin.getAdminArenas().arenas.get(arenaName);
						
						// Arenas already in play or finishing ignore the click.
						if(arena.getEstadoArena().equals(EstadoPartida.JUGANDO) || arena.getEstadoArena().equals(EstadoPartida.TERMINANDO))return;
						
						
						if(arena.getEstadoArena().equals(EstadoPartida.ESPERANDO) || arena.getEstadoArena().equals(EstadoPartida.COMENZANDO)) {
							// Room check: with a maximum of 8 and 7 players listed, the player
							// joins; at 8 the click does nothing.
							if(arena.jugadoresEnArena.size() < arena.getCantidaMaximaJugadores()) {
								Location locEspera = plugin.getAdminArenas().arenas.get(arenaName).getSpawnEsperaArena();
								// The inventory is cleared before the team-selection items are
								// given, then the player is sent to the waiting spawn.
								p.getInventory().clear();
								arena.addPlayerInArena(p);
								plugin.getAdminInventario().preInventarioSelectTeam(p);
								p.teleport(locEspera);
							
							
								
							}
							
						}
						
						
					}
									
				}

			}
		}

	}

}
