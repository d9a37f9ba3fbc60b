/*
 * Cancels every kind of damage to players while they are in the main lobby world; other entities
 * and other worlds are untouched.
 */
package eventos;

import zaldelix.Zaldelix;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class BloqueoDanoLobby implements Listener{
private final Zaldelix plugin;
	
	public BloqueoDanoLobby(Zaldelix plugin2) {
		this.plugin = plugin2;
	}

	@EventHandler
	public void playerSufreDano(EntityDamageEvent event) {
		Entity ent = event.getEntity();
		EntityType entidad = event.getEntity().getType();
		if(entidad.equals(EntityType.PLAYER)) {
			// Worlds are matched by name against the world of the stored main-lobby location.
			if(ent.getWorld().getName().equals(plugin.getAdminArenas().locMainLobby.getWorld().getName())) {
				event.setCancelled(true);
			}
	}
		
		
		
		
		
		
	}
}
