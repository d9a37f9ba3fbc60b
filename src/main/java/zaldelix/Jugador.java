/*
 * Holds one player's per-match record: the Bukkit player, their team, and their kill, death, game,
 * win and broken-egg counters. It also keeps a recently-killed flag and the last player who
 * damaged them. It runs a one-second countdown that messages the player each second until they
 * return to the game.
 */
package zaldelix;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Jugador {

	public Player jugador;
	private int kills = 0;
	private int deaths = 0;
	private int partidas = 0;
	private int partidasGanadas = 0;
	private int eggsRotos = 0;
	private boolean asesinadoReciente;
	private Equipo equipo;
	private Zaldelix plugin;
	/**
	 * Set by the damage listener each time a player from another team lands an uncancelled hit.
	 */
	private Player lastDamager;
	int cd;

	

	public Jugador(Player p, Equipo equipo2,Zaldelix plugin2) {

		this.jugador = p;
		this.equipo = equipo2;
		this.plugin = plugin2;
		
	}
	
	
	public void increaseKills() {
		this.kills += 1;
	}
	
	public void increasePartidas() {
		this.partidas += 1;
	}

	public void increasePatidasGanadas() {
		this.partidasGanadas += 1;
	}
	
	public void increaseMuertes() {
		this.deaths += 1;
	}
	
	public void increaseEggsRotos() {
		this.eggsRotos += 1;
	}

	public boolean isAsesinadoReciente() {
		return asesinadoReciente;
	}
	
	public void setAsesinadoReciente(boolean asesinadoReciente) {
		this.asesinadoReciente = asesinadoReciente;
	}


	public String getNombreJugador() {
		return this.jugador.getName();
	}


	public void setColorTag(String color) {
		// getByChar turns a colour code into the ChatColor that prefixes the name; the display
		// name changes, not the player name.
		this.jugador.setDisplayName(ChatColor.getByChar(color) + this.jugador.getName());
	}


	public void setPlayerDamager(Player p) {
		this.lastDamager = p;
	}


	public Player getPlayerDamager() {
		return this.lastDamager;
	}


	public Player getPlayerJugador() {
		return this.jugador;
	}


	public Equipo getTeamPlayer() {
		return this.equipo;
	}
	
	public void setTeamPlayer(Equipo e) {
		this.equipo = e;
	}


	/**
	 * Example with time 3: it shows 3, then schedules a run after 20 ticks with 2, then 1. The
	 * call with 0 sends the return message, so the countdown lasts about three seconds.
	 */
	public void doCountDownParty(int time) {
		this.cd = time;
		if(cd >0) {
			displayCount();
			cd--;
			
			new BukkitRunnable() {
				@Override
				public void run() {
					doCountDownParty(cd);
				}}.runTaskLater(plugin, 20);
		}else {
			this.jugador.sendMessage(ChatColor.YELLOW+"you have returned to the game");
	
		}
	}


	public int getPartidasWinner() {
		return this.partidasGanadas;
	}
	
	
	public int getkills() {
		return this.kills;
	}


	public int getmuertes() {
		return this.deaths;
	}


	public int getEggsRotos() {
		return this.eggsRotos;
	}

	
	public void displayCount() {
		this.jugador.sendMessage(ChatColor.GREEN+"you return to the game in "+cd+" s");
	}
	
	
}
