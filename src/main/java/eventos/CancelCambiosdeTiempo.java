/*
 * Stops rain from starting in arena worlds. Changes back to clear weather are allowed, so existing
 * rain can still end.
 */
package eventos;

import zaldelix.Zaldelix;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class CancelCambiosdeTiempo implements Listener{

	private final Zaldelix plugin;

	public CancelCambiosdeTiempo(Zaldelix plugin2) {
		this.plugin = plugin2;
	}
	
	/**
	 * HIGHEST priority runs after lower-priority handlers, so this cancel is applied late in the
	 * chain.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onWeatherChange(WeatherChangeEvent event) {
		String world = event.getWorld().getName();
		
		if(plugin.getAdminArenas().isWorldArena(world)) {
			boolean rain = event.toWeatherState();
			if(rain) {
				event.setCancelled(true);
			}
		}
	}
}
