/*
 * Removes a player from their arena when they quit the server while standing in an arena world.
 * Before a match starts, the player leaves the arena list and, if on a team, that team. During a
 * match they move to the out-of-match list, and a winner check follows. Each path refreshes the
 * access sign's current/max count. A countdown that no longer has two populated teams and the
 * minimum player count returns to waiting.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;
import zaldelix.Equipo;
import zaldelix.EstadoPartida;
import zaldelix.Jugador;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerAbandonaServer implements Listener {
    private final Zaldelix plugin;
    /**
     * Scratch counter filled by teamsWithSomePlayer and read right after the call.
     */
    private int teamsWithPlayer;

    public PlayerAbandonaServer(Zaldelix plugin) {
	this.plugin = plugin;
    }

    @EventHandler
    public void playerOut(PlayerQuitEvent event) {
	Player p = event.getPlayer();
	String world = p.getWorld().getName();

	// Only the world the player is in at quit time is checked. Unlike a world change, no lobby
	// teleport or player reset happens here.
	if (plugin.getAdminArenas().isWorldArena(world)) {
	    Arena arena = plugin.getAdminArenas().arenas.get(world);
	    EstadoPartida estado = arena.getEstadoArena();

	    // si el jugador abandona arena en modo esperando iniciar juego o comenzando
	    // juego
	    if (estado.equals(EstadoPartida.ESPERANDO) || estado.equals(EstadoPartida.COMENZANDO)) {

		// si el jugador es espectador
		if (arena.getTeamJugadorInArena(p) == null) {

		    arena.removePlayerInArena(p);
		    int cantidadActualJugadores = arena.getAmountPlayersInArena();
		    int cantidadMaxPlayers = arena.getCantidaMaximaJugadores();

		    Location locCartelArena = arena.getCartelAcceso().getLocationCartel(); // obtengo la localizacion del
																		   // cartel.
		    // actualizar cartel.
		    plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2, ChatColor
			    .translateAlternateColorCodes('&', "" + cantidadActualJugadores + "/" + cantidadMaxPlayers), 0);
		    arena.setScoresTablaSpectate();
		    arena.updateScoreTabla();

		} else {// si el jugador pertenece a un team
		    arena.removePlayerInArena(p);
		    Equipo equipoPlayer = arena.getTeamJugadorInArena(p);// obtain team player
		    equipoPlayer.removePlayerInEquipo(p);// remove player in team

		    int cantidadActualJugadores = arena.getAmountPlayersInArena();
		    int cantidadMaxPlayers = arena.getCantidaMaximaJugadores();

		    Location locCartelArena = arena.getCartelAcceso().getLocationCartel(); // obtengo la localizacion del
																		   // cartel.
		    // actualizar cartel.
		    plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2, ChatColor
			    .translateAlternateColorCodes('&', "" + cantidadActualJugadores + "/" + cantidadMaxPlayers), 0);
		    arena.setScoresTablaSpectate();
		}
	    }

	    // si el jugador abandona arena en etapa de juego

	    if (estado == EstadoPartida.JUGANDO) {

		// The removal is guarded because the player may already be absent from jugadoresEnArena. A
		// null team marks a spectator.
		if (arena.jugadoresEnArena.contains(p)) {
		    arena.removePlayerInArena(p);
		}

		Equipo team = arena.getTeamJugadorInArena(p); // obtain team player
		if (team != null) { // un espectador ya no tiene equipo
		    Jugador jog = team.getJugadorInEquipo(p);
		    team.removePlayerInEquipo(p);// remove player inside team

		    arena.addJugadorEnListaJugadoresFueraDePartida(jog);
		    arena.removeJugadorEnPartida(jog);
		}

		arena.updateTablaScorePartida();
		arena.updateScoreTabla();

		// The sign counts players still in the match, so 3 of 8 gives "3/8".
		int cantidadActualJugadores = arena.jugadoresEnPartida.size();
		int cantidadMaxPlayers = arena.getCantidaMaximaJugadores();

		Location locCartelArena = arena.getCartelAcceso().getLocationCartel(); // obtengo la localizacion del
																	   // cartel.
		// actualizar cartel.
		plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2,
			ChatColor.translateAlternateColorCodes('&', "" + cantidadActualJugadores + "/" + cantidadMaxPlayers),
			0);

		if (arena.comprobarSiHayGanador()) {

		    arena.terminandoPartida();
		}

	    }

	    if (estado.equals(EstadoPartida.COMENZANDO)) {
		teamsWithSomePlayer(arena);

		// Dropping to a single populated team or below the minimum aborts the countdown. Everyone
		// left in the world is warned and has their experience level set to 30.
		if (teamsWithPlayer <= 1 || arena.getAmountPlayersInArena() < arena.getMinPlayersToStar()) {
		    arena.setEstateArena(EstadoPartida.ESPERANDO);
		    Bukkit.getServer().getWorld(arena.getArena()).getPlayers().forEach(player -> {
			player.sendMessage(ChatColor.RED + "There are not enough players to start the game");
			player.setLevel(30);
		    });
		}

	    }
	}
    }

    /**
     * Counts this arena's teams with at least one player. The shared counter is reset first so an
     * earlier total is not carried over.
     */
    private void teamsWithSomePlayer(Arena arena1) {
	teamsWithPlayer = 0;

	arena1.equipos.forEach((index, valor) -> {

	    if (arena1.equipos.get(index).getPlayersInTeam() > 0) {
		teamsWithPlayer++;

	    }
	});

    }

}
