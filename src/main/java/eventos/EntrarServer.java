/*
 * On every join, hides the join message and resets the player. They are teleported to the lobby
 * point read from the arenas configuration and given full health and food and an empty inventory.
 */
package eventos;

import zaldelix.Zaldelix;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class EntrarServer implements Listener{

private final Zaldelix plugin;
	
	public EntrarServer(Zaldelix plugin2) {
		this.plugin = plugin2;
	}
	
	
	@EventHandler
	public void PlayerEntra(PlayerJoinEvent event) {
		event.setJoinMessage("");
		Player p = event.getPlayer();
		
		FileConfiguration config2 = plugin.getArenas();
		
	// Coordinates, yaw and pitch are stored as strings and parsed here; a missing or non-numeric
	// value makes valueOf throw, and the teleport and reset do not happen.
	Location loc = new Location(Bukkit.getWorld(config2.getString("Lobby..Mundo")),
			Double.valueOf(config2.getString("Lobby..x")),
			Double.valueOf(config2.getString("Lobby..y")),
			Double.valueOf(config2.getString("Lobby..z")),
			Float.valueOf(config2.getString("Lobby..yaw")),
			Float.valueOf(config2.getString("Lobby..pitch")));
	
	p.teleport(loc);
		
		
		p.setHealth(20.0);
		p.setFoodLevel(20);
		p.getInventory().clear();
		
		
		
		
	}
}
