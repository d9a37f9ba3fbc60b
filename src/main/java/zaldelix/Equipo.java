/*
 * Models one team in a match: its roster of Jugador wrappers, capacity, spawn, egg and status,
 * mirrored into a Bukkit scoreboard Team. Callers configure it through the setters (max players,
 * spawn, color, egg location) before players join. addPlayerInEquipo and removePlayerInEquipo keep
 * the players list, the jugadoresActualesInTeam counter and the scoreboard team in step. Players
 * are matched by name, not by object identity, throughout. Egg state is delegated to an EggTeam
 * built by SetEggEquipo.
 */
package zaldelix;

import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Equipo {

    public ArrayList<Jugador> players;
    public String nombre;
    private String color;
    private String tipo;
    private Location spawn;
    private EggTeam egg;
    public int numero;
    private int maxPlayersForTeam;
    /**
     * Counted separately from players.size() and changed only by the add and remove methods, so
     * the roster must be edited through them to stay consistent.
     */
    private int jugadoresActualesInTeam;
    private Team team = null;
    private boolean isCentral;
    private Zaldelix plugin;
    private EstadoEquipo estadoEquipo;

    /**
     * The team starts ACTIVO with zero players; maxPlayersForTeam stays 0 until
     * SetMaxPlayersEquipo is called, so every addPlayerInEquipo call is refused before then.
     */
    public Equipo(String nombre, String color, int numero, Team team, Zaldelix plugin) {
        this.color = color;
        this.nombre = nombre;
        this.numero = numero;
        this.team = team;
        this.players = new ArrayList<>();
        this.plugin = plugin;
        estadoEquipo = EstadoEquipo.ACTIVO;
        jugadoresActualesInTeam = 0;
    }

    public void setIsCentralTeam(boolean isCentral) {
        this.isCentral = isCentral;
    }

    public boolean isCentralTeam() {
        return isCentral;
    }

    /**
     * Accepts only while the counter is below the maximum: with a maximum of 4 and 3 counted, the
     * player joins and the count becomes 4, and the next call returns false. No check is made for
     * an existing entry, so the same player added twice is counted twice.
     */
    public boolean addPlayerInEquipo(Player player) {
        if (jugadoresActualesInTeam < maxPlayersForTeam) {
            jugadoresActualesInTeam++;
            Jugador jog = new Jugador(player, this, plugin);
            players.add(jog);
            jog.setTeamPlayer(this);
            team.addPlayer(player);
            return true;
        }
        return false;
    }

    /**
     * Matches by player name; each match decrements the counter, drops the player from the
     * scoreboard team and schedules a scoreboard reset.
     */
    public void removePlayerInEquipo(Player player) {
        for (int i = 0; i < players.size(); i++) {
            Jugador jog = players.get(i);
            if (jog.getNombreJugador().equals(player.getName())) {
                jugadoresActualesInTeam--;
                players.remove(jog);
                team.removePlayer(player);
                borrarScoreboard(player);
            }
        }
    }

    public void borrarScoreboard(Player p) {
        // Clears this player's scores on the board they are viewing now; the fresh board below is
        // built at once and captured by the delayed task.
        Scoreboard sbactual = p.getScoreboard();
        sbactual.resetScores(p);
        final Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();

        // crear nuevo scoreboard tras 20 ticks
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

            @Override
            public void run() {
                p.setScoreboard(sb);
            }
        }, 20);
    }

    /**
     * Needs SetEggEquipo and then a state setter on the egg (setEggActiv or reloadEgg) to have run
     * first; true only while the egg is ACTIVO.
     */
    public boolean getTeamhaveEgg() {
        if (egg.getEstadoEgg().equals(EstadoEgg.ACTIVO)) {
            return true;
        }
        return false;
    }

    public String getNameEquipo() {
        return nombre;
    }

    public String getTipoEquipo() {
        return tipo;
    }

    public void setTipoEquipo(String tipo) {
        this.tipo = tipo;
    }

    public void setColorEquipo(String color) {
        this.color = color;
    }

    public String getColorEquipo() {
        return color;
    }

    public int getPlayersInTeam() {
        return jugadoresActualesInTeam;
    }

    public void SetSpawnEquipo(Location spawnEquipo) {
        spawn = spawnEquipo;
    }

    public Location getSpawnEquipo() {
        return spawn;
    }

    public void SetMaxPlayersEquipo(int maxplayersEquipo) {
        this.maxPlayersForTeam = maxplayersEquipo;
    }

    public int getMaxPlayersEquipo() {
        return maxPlayersForTeam;
    }

    public void SetEggEquipo(Location locEggEquipo) {
        // Uses the current color field, so setColorEquipo must come before this call for the egg
        // to carry the new color. The block is placed immediately, but the egg state is left
        // unset.
        egg = new EggTeam(locEggEquipo, color);
        egg.setEgg();
    }

    public boolean equipoIsFull() {
        // Full only when the count equals the maximum exactly.
        if (jugadoresActualesInTeam == maxPlayersForTeam) {
            return true;
        }
        return false;
    }

    /**
     * Returns the player's own name if a Jugador with that name is on the roster, otherwise null.
     */
    public String getNamePlayerInEquipo(Player player) {
        Iterator<Jugador> k = players.iterator();
        while (k.hasNext()) {
            Jugador jugador = k.next();
            if (jugador.getNombreJugador().equals(player.getName())) {
                return player.getName();
            }
        }
        return null;
    }

    public Jugador getJugadorInEquipo(Player player) {
        Iterator<Jugador> k = players.iterator();
        while (k.hasNext()) {
            Jugador jugador = k.next();
            if (jugador.getNombreJugador().equals(player.getName())) {
                return jugador;
            }
        }
        return null;
    }

    /**
     * Adds one played game to every Jugador currently on the roster.
     */
    public void updateStatsPartidasJugadores() {
        for (int i = 0; i < players.size(); i++) {
            Jugador jog = players.get(i);
            jog.increasePartidas();
        }
    }

    /**
     * Adds one win to every Jugador currently on the roster.
     */
    public void updateStatsPartidaWinJugadores() {
        for (int i = 0; i < players.size(); i++) {
            Jugador jog = players.get(i);
            jog.increasePatidasGanadas();
        }
    }

    public boolean isPlayerInEquipo(Player player) {
        Iterator<Jugador> k = players.iterator();
        while (k.hasNext()) {
            Jugador jugador = k.next();
            if (jugador.getNombreJugador().equals(player.getName())) {
                return true;
            }
        }
        return false;
    }

    public String getName() {
        return nombre;
    }

    public void setGameModePlayer() {

    }

    /**
     * Requires SetSpawnEquipo to have run; unlike teleportPlayers, it leaves the inventory
     * untouched.
     */
    public void teleportPlayer(Jugador jugador) {
        Player p = jugador.getPlayerJugador();
        p.teleport(spawn);
    }

    /**
     * Sends every roster member to the team spawn and empties their inventory.
     */
    public void teleportPlayers() {
        for (int i = 0; i < players.size(); i++) {
            Jugador jugador = players.get(i);
            Player p = jugador.getPlayerJugador();
            p.teleport(spawn);
            p.getInventory().clear();
        }
    }

    public EggTeam getEggTeam() {
        return egg;
    }

    public void setEstado(EstadoEquipo estadoEquipo) {
        this.estadoEquipo = estadoEquipo;
    }

    public EstadoEquipo getEstadoEquipo() {
        return estadoEquipo;
    }
}
