/*
 * Filters damage inside arena worlds. Villagers cannot be hurt at all. For hits between two
 * players, directly or by arrow, same-team hits are cancelled, and in a V2 arena before the
 * central egg breaks, only hits involving the central team go through. Hits that pass record the
 * attacker on the victim's Jugador as last damager.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;
import zaldelix.Equipo;
import zaldelix.Jugador;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class DamageEntities implements Listener{

	private final Zaldelix plugin;

	public DamageEntities(Zaldelix plugin2) {
		this.plugin = plugin2;
	}
	
	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent event) {
	String world = event.getEntity().getWorld().getName();
		
		if(plugin.getAdminArenas().isWorldArena(world)) {
			Arena arena = plugin.getAdminArenas().arenas.get(world);
			//no hacer daño al villager
			if(event.getEntity() instanceof Villager) {
				event.setCancelled(true);
				return;
			}
				
			//obtener el jugador que ataca y el que recibe el daño
			Entity damager = event.getDamager();
			Player playerRecibe = null;
			Player playerAtaca = null;
				// For arrows the shooter counts as the attacker. An arrow shot by a non-player or
				// hitting a non-player leaves one side null, and the event is then left unchanged.
				if(damager instanceof Arrow){
					Arrow arrow = (Arrow) event.getDamager();
					if(arrow.getShooter() instanceof Player) {
						playerAtaca =(Player) arrow.getShooter();
					}
					
					Entity entityHit = event.getEntity();
					if(entityHit instanceof Player) {
						playerRecibe = (Player) entityHit;
					}
				
				}else if(event.getEntity() instanceof Player && damager instanceof Player) {
				 playerRecibe = (Player) event.getEntity();
				 playerAtaca = (Player) event.getDamager();
				}
				//solo cuentan los golpes entre jugadores
				if(playerAtaca == null || playerRecibe == null)
					return;
				

				Equipo precibe = arena.getTeamJugadorInArena(playerRecibe);
				Equipo pataca = arena.getTeamJugadorInArena(playerAtaca);
				// Teams are compared by name.
				if(pataca.nombre.equals(precibe.nombre)) {
					event.setCancelled(true);
					return;
				}else {
						// Example: before the central egg falls, two players from two ordinary
						// teams cannot hurt each other, but either can hurt or be hurt by a
						// central-team player.
						if(arena.isV2Arena() && !arena.isBrokenEggCentral()) {
							if(!precibe.isCentralTeam() && !pataca.isCentralTeam()) {
								event.setCancelled(true);
								return;
							}
						}
				}
				
				Jugador jogRecibe = precibe.getJugadorInEquipo(playerRecibe);
				// In this handler only hits that were not cancelled are stored, so the recorded
				// damager is a player from another team.
				jogRecibe.setPlayerDamager(playerAtaca);
			
			
			
		}
	}
	
}
