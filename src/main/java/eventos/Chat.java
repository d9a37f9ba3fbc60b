/*
 * Replaces normal chat for players in an arena world with team and arena channels. The original
 * message is cancelled and resent by hand with the sender's team colour. A message starting with @
 * goes to everyone in the arena; any other message goes only to the sender's team.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;
import zaldelix.Equipo;
import zaldelix.EstadoPartida;
import zaldelix.Jugador;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener{

	
	private final Zaldelix plugin;

	public Chat(Zaldelix plugin2) {
		this.plugin = plugin2;
	}
	
	@EventHandler
		public void onPlayerSendMessage(AsyncPlayerChatEvent event) {
			Player p = event.getPlayer();
			String message = event.getMessage();
			String world = p.getWorld().getName();
			
			if(!plugin.getAdminArenas().isWorldArena(world)) return;
			
			Arena arena = plugin.getAdminArenas().arenas.get(world);
			Equipo equipoPlayer = arena.getTeamJugadorInArena(p);
			if(arena.getEstadoArena().equals(EstadoPartida.ESPERANDO) || arena.getEstadoArena().equals(EstadoPartida.COMENZANDO)) {
				event.setMessage(message);
					
				
			}
			
			
			// The team colour string is used both as a ChatColor constant name and as the
			// bracketed tag, so it must match a ChatColor enum name or valueOf throws.
			String color = equipoPlayer.getColorEquipo();
			
			event.setCancelled(true);
		
		
		
			if(message.startsWith("@")) {
				for(Player p2 : arena.jugadoresEnArena) {
					// replace removes every @ in the text, not only the leading one.
					p2.sendMessage(ChatColor.valueOf(color)+p.getName()+" ["+color+"] "+ChatColor.WHITE+" [ALL] "+ChatColor.GRAY+message.replace("@", ""));	
				}
				
				
			}else{
				  for(Jugador jog : equipoPlayer.players) {
					  Player p1 = jog.getPlayerJugador();
					  p1.sendMessage(ChatColor.valueOf(color)+p.getName()+" ["+color+"] "+ChatColor.GRAY+message);
					  
				  }
				}
			
			
			
				}
	
		}
