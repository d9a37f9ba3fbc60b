/*
 * Reacts to a player changing worlds, handling the destination and the origin separately, so a
 * move between two arena worlds runs both parts. Entering an arena shows the team selector,
 * announces readiness when enough teams and players are present, and refreshes the scoreboards and
 * the access sign's count. Leaving an arena resets the player's scoreboard, health, food,
 * experience and inventory, and sends them to the main lobby. The player is then removed according
 * to the arena state, and a countdown that loses its teams or players drops back to waiting.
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
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.scoreboard.Scoreboard;

public class PlayerAbadonaArena implements Listener {
	private final Zaldelix plugin;
	/**
	 * Scratch counter written by the teamsWithSomePlayer helpers and read right after each call.
	 * It holds no meaning between events.
	 */
	private int teamsWithPlayer;

	public PlayerAbadonaArena(Zaldelix plugin) {
		this.plugin = plugin;

	}

	@EventHandler
	public void onJugadorAbandonanArena(PlayerChangedWorldEvent e) {

		Player p = e.getPlayer();
		String arenaName = p.getWorld().getName();
		String worldFrom = e.getFrom().getName();

		if (plugin.getAdminArenas().isWorldArena(arenaName)) {
			Arena arena = plugin.getAdminArenas().arenas.get(arenaName);

			plugin.getAdminInventario().preInventarioSelectTeam(p);
			p.sendMessage(ChatColor.GREEN + "You are on the map: " + arena.getArena());

			// activities when you enter the map
			p.spigot().setCollidesWithEntities(true);

			// si hay mas de un equipo y suficientes jugadores, avisar
			teamsWithSomePlayer(arena);
			// Readiness needs players on at least two teams and a total at or above the arena
			// minimum. For example, with a minimum of 4, four players split over two teams pass,
			// while four players all on one team do not.
			if (teamsWithPlayer > 1) {
				if (arena.getAmountPlayersInArena() >= arena.getMinPlayersToStar()) {

					p.sendMessage("Listo para empezar jugadores son " + arena.getAmountPlayersInArena());

				}
			}

			// These counts are written to the sign as current/max, for example "3/8".
			int cantidadActualjugadores = arena.getAmountPlayersInArena();
			int cantidadMaxPlayers = arena.getCantidaMaximaJugadores();

			arena.setScoresTablaSpectate();
			arena.updateScoreTabla();
			
			plugin.getAdminArenas().updateLineCarteles(arena,
					2, ChatColor.translateAlternateColorCodes('&',
							"" + cantidadActualjugadores + "/" + cantidadMaxPlayers),
					0);

		}

		// si abandona arena
		if (plugin.getAdminArenas().isWorldArena(worldFrom)) {
			// Borrar scoreboard
			borrarScoreboard(p);

			// enviar al jugador al lobby y restaurar atributos
			p.setHealth(20);
			p.setFoodLevel(20);
			p.setExp(0);
			p.getInventory().clear();
			p.teleport(plugin.getAdminArenas().locMainLobby);// teleport player to main lobby

			p.spigot().setCollidesWithEntities(true);

			Arena arena = plugin.getAdminArenas().arenas.get(worldFrom);
			// The state is read once, so every check below sees the state from before the removal.
			// An arena in COMENZANDO runs both the removal branch and the final team recount.
			EstadoPartida estado = arena.getEstadoArena();

			// quitar al jugador
			if (estado.equals(EstadoPartida.ESPERANDO) || estado.equals(EstadoPartida.COMENZANDO)) {

				// A player with no team is only removed from the arena list. A team member is also
				// taken off the team returned for them.
				if (arena.getTeamJugadorInArena(p) == null) {

					arena.removePlayerInArena(p);
					int cantidadActualJugadores = arena.getAmountPlayersInArena();
					int cantidadMaxPlayers = arena.getCantidaMaximaJugadores();

					Location locCartelArena = arena.getCartelAcceso().getLocationCartel(); // obtengo la localizacion
																							// del cartel.
					// actualizar cartel.
					plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2, ChatColor
							.translateAlternateColorCodes('&', "" + cantidadActualJugadores + "/" + cantidadMaxPlayers),
							0);
					arena.setScoresTablaSpectate();
					arena.updateScoreTabla();

				} else {
					arena.removePlayerInArena(p);
					Equipo equipoPlayer = arena.getTeamJugadorInArena(p);// obtain team player
					equipoPlayer.removePlayerInEquipo(p);// remove player in team

					int cantidadMaxPlayers = arena.getCantidaMaximaJugadores();

					Location locCartelArena = arena.getCartelAcceso().getLocationCartel(); // obtengo la localizacion
																							// del cartel.
					// actualizar cartel.

					plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2,
							ChatColor.translateAlternateColorCodes('&',
									"" + arena.getAmountPlayersInArena() + "/" + cantidadMaxPlayers),
							0);

					arena.setScoresTablaSpectate();
					arena.updateScoreTabla();

				}
			}

			// During a match the leaver moves from the in-match list to the out-of-match list.
			// Here the sign shows the size of jugadoresEnPartida rather than the arena player
			// count.
			if (estado == EstadoPartida.JUGANDO) {
				if (arena.jugadoresEnArena.contains(p)) {
					arena.removePlayerInArena(p);
				}

				Equipo team = arena.getTeamJugadorInArena(p);
				if (team != null) { // un espectador ya no tiene equipo
					Jugador jog = team.getJugadorInEquipo(p);
					team.removePlayerInEquipo(p);
					arena.addJugadorEnListaJugadoresFueraDePartida(jog);
					arena.removeJugadorEnPartida(jog);
				}

				arena.updateTablaScorePartida();
				arena.updateScoreTabla();

				int cantidadActualJugadores = arena.jugadoresEnPartida.size();
				int cantidadMaxPlayers = arena.getCantidaMaximaJugadores();

				Location locCartelArena = arena.getCartelAcceso().getLocationCartel(); // obtengo la localizacion del
																						// cartel.
				// actualizar cartel.

				plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2,
						ChatColor.translateAlternateColorCodes('&',
								"" + cantidadActualJugadores + "/" + cantidadMaxPlayers),
						0);

				// The winner check runs after scores and the sign are updated, since this
				// departure may leave a single side.
				if (arena.comprobarSiHayGanador()) {

					arena.terminandoPartida();
				}
			}
			if (estado.equals(EstadoPartida.COMENZANDO)) {
				teamsWithSomePlayer(arena);

				// With a countdown running, dropping to one populated team or below the minimum
				// returns the arena to ESPERANDO and warns everyone in that world.
				if (teamsWithPlayer <= 1 || arena.getAmountPlayersInArena() < arena.getMinPlayersToStar()) {
					arena.setEstateArena(EstadoPartida.ESPERANDO);
					Bukkit.getServer().getWorld(arena.getArena()).getPlayers().forEach(player -> {
						player.sendMessage(ChatColor.RED + "There are not enough players to start the game");
					});
				}

			}

		}

	}

	// contar equipos de la arena con algun jugador
	private void teamsWithSomePlayer(Arena arena1) {
		teamsWithPlayer = 0;

		arena1.equipos.forEach((index, valor) -> {

			if (arena1.equipos.get(index).getPlayersInTeam() > 0) {
				teamsWithPlayer++;
				
			}
		});

	}

	public void borrarScoreboard(Player p) {
		// borrar scoreboard
		Scoreboard sbactual = p.getScoreboard();
		// Scores for this player are cleared on the old scoreboard before a fresh empty scoreboard
		// from the manager replaces it.
		sbactual.resetScores(p);
		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
		p.setScoreboard(sb);

	}

	/**
	 * Counts arenas, not teams, that report more than zero teams, and returns that total through
	 * the shared field.
	 */
	private int teamsWithSomePlayer() {
		teamsWithPlayer = 0;
		plugin.getAdminArenas().arenas.forEach((index, valor) -> {
			if (plugin.getAdminArenas().arenas.get(index).getAmountTeamsInArena() > 0) {
				teamsWithPlayer++;
			}
		});
		return teamsWithPlayer;
	}
}
