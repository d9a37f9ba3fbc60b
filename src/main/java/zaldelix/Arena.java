/*
 * Runs one EggWars match in a world named after the arena, from a waiting lobby to the next reset.
 * A countdown moves the state from ESPERANDO through COMENZANDO to JUGANDO, and startParty puts
 * unassigned players into the teams with the fewest members, teleports them and turns PvP on. One
 * sidebar scoreboard per arena shows either a lobby summary or one line per team, rebuilt from the
 * team map. Once comprobarSiHayGanador reports that at most one team still has players,
 * terminandoPartida adds each player's totals to the data file, updates the three-place win and
 * kill rankings, and starts a second countdown. That countdown ends in finishedParty, which sends
 * everyone to the main lobby, recopies the world from its template and re-creates eggs, generators
 * and shop villagers from the arenas file.
 */
package zaldelix;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class Arena {

    /**
     * Arena name, which is also the name of the world the match is played in, so every
     * Bukkit.getWorld(arena) call depends on the two matching.
     */
    public String arena;
    public int cantidadTeams, time;
    /**
     * Everyone who has joined this arena, in the waiting lobby or in the match; it is the list
     * that receives the scoreboard and that repartirPlayers walks.
     */
    public ArrayList<Player> jugadoresEnArena;
    /**
     * Players who took part once the match started; filled in startParty from the team rosters and
     * emptied as winners are processed.
     */
    public ArrayList<Jugador> jugadoresEnPartida;
    /**
     * Players who left the match before it ended; they are still saved and ranked at the end, and
     * then removed one by one.
     */
    public ArrayList<Jugador> jugadoresFueraDePartida;
    /**
     * Teams keyed by their short numeric name as given to addTeamInarena, not by the prefixed
     * scoreboard team name.
     */
    public HashMap<String, Equipo> equipos;
    public HashMap<String, Equipo> equiposvivos;
    /**
     * Sum of every team's player limit, recalculated by setCantidadMaximaJugadores; it stays 0
     * until that is called, and isArenaFull then reports the arena as full.
     */
    private int cantidadMaximaJugadores;
    /**
     * Current phase; doCountDownParty and displayCount read it on every tick, so it must be set
     * before a countdown starts.
     */
    private EstadoPartida estado;
    private Location locEspera;
    private CartelAcceso cartel;
    private boolean isv2;
    private int minplayerstart;
    /**
     * Block locations recorded during the match so removedBlocks can set them back to air.
     */
    public ArrayList<Location> bloquesEnPartida;

    private Zaldelix plugin;
    private boolean isBrokenEggcentral;
    /**
     * Counts teams as they are added; each addTeamInarena call adds one.
     */
    private int EquiposConEGG;

    /**
     * Three rows by one column per team: row 0 holds the player count, row 1 holds "true" or
     * "false" for whether the egg still stands, and row 2 holds the colour name.
     */
    public String scoresTablasTeams[][];
    public String displayTabla;
    /**
     * Sidebar contents, 2 rows by 16 slots: row 0 is the visible entry text and row 1 its score as
     * a string. The old text is kept so the next rebuild can reset exactly those entries.
     */
    private final String scores[][];
    /**
     * Number of sidebar slots used by the last build; setScoresTablaPartida writes one more slot
     * than this for the footer line.
     */
    private int tamTabla;

    private Scoreboard board;
    private Objective objective;

    /**
     * Builds the arena with empty lists and its own scoreboard, and turns PvP off in the world, so
     * the world named arena must already be loaded or getWorld returns null. The sidebar objective
     * is registered once here and reused by both table builders.
     */
    Arena(String arena, Zaldelix plugin) {
        this.time = 10;
        this.displayTabla = "EGGWARS";
        this.arena = arena;
        jugadoresEnArena = new ArrayList<>();
        jugadoresFueraDePartida = new ArrayList<>();
        jugadoresEnPartida = new ArrayList<>();
        equipos = new HashMap<>();
        this.estado = EstadoPartida.ESPERANDO;
        this.plugin = plugin;
        Bukkit.getServer().getWorld(this.arena).setPVP(false);
        isBrokenEggcentral = false;
        EquiposConEGG = 0;
        bloquesEnPartida = new ArrayList<>();
        scores = new String[2][16];
        ScoreboardManager manager = Bukkit.getScoreboardManager();
        this.board = manager.getNewScoreboard();
        this.objective = board.registerNewObjective("game", "dummy");
        this.objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        this.objective.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "" + this.displayTabla);

    }

    /**
     * The scoreboard team name is the arena name followed by the team name, so arenas with the
     * same team numbers do not clash on shared names. Any team left over under that name is
     * unregistered first, because registerNewTeam refuses a name that already exists. nombre must
     * parse as an integer, and color must be the name of a ChatColor constant or valueOf throws.
     */
    public void addTeamInarena(String nombre, String color) {
        String nombreteam = arena.concat(nombre);
        Team team = board.getTeam(nombreteam);
        if (team != null) {
            team.unregister();
        }
        team = board.registerNewTeam(nombreteam);
        equipos.put(nombre, new Equipo(nombreteam, color, Integer.valueOf(nombre), team, plugin));
        if (team != null) {
            team.setDisplayName(color);
            team.setPrefix(ChatColor.valueOf(color) + "");
        }
        // Friendly fire is switched on for the team, so teammates can hurt each other.
        board.getTeam(nombreteam).setAllowFriendlyFire(true);
        EquiposConEGG++;

    }

    /**
     * Rebuilds the in-match sidebar from a table shaped like scoresTablasTeams. It resets the
     * entries left from the last build, writes one line per team and a footer with the server
     * address scored -1 so it sorts below every team. For example, RED with 2 players and its egg,
     * and BLUE with 1 player and no egg, give "Team RED" at 2, a struck-through "Team BLUE" at 1
     * and the footer at -1.
     */
    public void setScoresTablaPartida(String[][] tablaScores) {
        this.objective.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "" + getArena());
        // The team count becomes the table size, and the footer goes into slot tamTabla, so there
        // must be at most 15 teams for the footer to fit in the 16 slots.
        tamTabla = tablaScores[0].length;
        // All 16 slots are cleared, not just the ones used last time, because the lobby table may
        // have used more slots than this one.
        for (int y = 0; y < 16; y++) {
            if (this.scores[0][y] != null) {
                this.board.resetScores(scores[0][y]);
            }
        }
        for (int y = 0; y < tamTabla; y++) {
            // The egg flag is compared as text because the table stores everything as strings;
            // anything other than "true" gives the struck-through form.
            if (tablaScores[1][y].equals("true")) {
                this.scores[0][y] = ChatColor.valueOf(tablaScores[2][y]) + "Team" + " " + tablaScores[2][y];//Nombre de team en el color de team
                this.scores[1][y] = tablaScores[0][y];//Numero de jugadores en team
            } else {
                this.scores[0][y] = ChatColor.valueOf(tablaScores[2][y]) + "" + ChatColor.STRIKETHROUGH + "Team" + " " + tablaScores[2][y];//Nombre de team tachado en el color de team
                this.scores[1][y] = tablaScores[0][y];//Numero de jugadores en team
            }
        }

        this.scores[0][tamTabla] = ChatColor.GOLD + "" + this.plugin.ipServer;
        this.scores[1][tamTabla] = "-1";
        // The bound includes tamTabla so the footer slot is written as well as the team slots.
        for (int y = 0; y <= tamTabla; y++) {
            String currentCell = scores[0][y];
            Score score = this.objective.getScore(currentCell);
            score.setScore(Integer.valueOf(scores[1][y]));
        }

    }

    /**
     * Builds the lobby sidebar with nine fixed lines scored 8 down to 0, so they show top to
     * bottom in the order written. The player line shows how many have joined against the arena
     * limit, so this must be called again whenever someone joins or leaves for the count to stay
     * current.
     */
    public void setScoresTablaSpectate() {

        for (int y = 0; y < 16; y++) {
            if (this.scores[0][y] != null) {
                this.board.resetScores(scores[0][y]);
            }
        }
        this.scores[0][0] = "_____________________";
        this.scores[0][1] = "";
        this.scores[0][2] = ChatColor.GREEN + "" + "MAP";
        this.scores[0][3] = ChatColor.GOLD + "" + ChatColor.BOLD + "" + arena;
        this.scores[0][4] = "";
        this.scores[0][5] = ChatColor.AQUA + "Players";
        this.scores[0][6] = String.valueOf(jugadoresEnArena.size()) + "" + "/" + "" + getCantidaMaximaJugadores();
        this.scores[0][7] = "---------------------";
        this.scores[0][8] = ChatColor.GOLD + "" + this.plugin.ipServer;
        this.scores[1][0] = "8";
        this.scores[1][1] = "7";
        this.scores[1][2] = "6";
        this.scores[1][3] = "5";
        this.scores[1][4] = "4";
        this.scores[1][5] = "3";
        this.scores[1][6] = "2";
        this.scores[1][7] = "1";
        this.scores[1][8] = "0";
        this.tamTabla = 9;
        // Arenas flagged with setTipoArena(true) get a longer title. Other arenas keep the plain
        // one.
        if (isv2) {
            this.objective.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "EGGWARS" + ChatColor.RED + ChatColor.BOLD + " X " + ChatColor.BOLD + ChatColor.GOLD + "PRO");
        } else {
            this.objective.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "EGGWARS");
        }
        for (int y = 0; y < tamTabla; y++) {
            String currentCell = scores[0][y];
            Score score = this.objective.getScore(currentCell);
            score.setScore(Integer.valueOf(scores[1][y]));
        }

    }

    /**
     * Assigns the shared board to every joined player; building the table alone does not make it
     * visible.
     */
    public void updateScoreTabla() {
        for (Player p : jugadoresEnArena) {
            p.setScoreboard(board);
        }
    }

    /**
     * Must run before cargarDatosEnStrinTablaScore, which fills one column per team and would run
     * past a smaller or missing array.
     */
    public void inicializarTablaScoreTeams() {
        this.scoresTablasTeams = new String[3][equipos.size()];
    }

    /**
     * Fills one column of scoresTablasTeams per team. The column order follows HashMap iteration,
     * not the team numbers, so the sidebar order comes from the map.
     */
    public void cargarDatosEnStrinTablaScore() {

        Iterator<HashMap.Entry<String, Equipo>> it = equipos.entrySet().iterator();
        int index = 0;
        while (it.hasNext()) {
            HashMap.Entry<String, Equipo> e = it.next();
            Equipo equipo = e.getValue();
            scoresTablasTeams[0][index] = String.valueOf(equipo.getPlayersInTeam());
            scoresTablasTeams[1][index] = String.valueOf(equipo.getTeamhaveEgg());
            scoresTablasTeams[2][index] = equipo.getColorEquipo();
            index++;
        }

    }

    /**
     * Returns the team with the fewest players, or null when there are no teams. The first team
     * seen becomes the current minimum, and a later team replaces it only if it has strictly fewer
     * players, so on a tie the one reached first in map order wins. For example, counts 2, 1, 1
     * return the first team with 1.
     */
    public Equipo getTeamConMenosPlayers() {
        Iterator<HashMap.Entry<String, Equipo>> it = equipos.entrySet().iterator();
        Equipo equipoMin = null;
        int iteraciones = 0;

        while (it.hasNext()) {
            HashMap.Entry<String, Equipo> e = it.next();
            Equipo equipo = e.getValue();
            if (iteraciones == 0) {
                equipoMin = equipo;
                iteraciones++;
            } else {
                if (equipo.getPlayersInTeam() < equipoMin.getPlayersInTeam()) {
                    equipoMin = equipo;
                    iteraciones++;
                }
            }
        }
        return equipoMin;
    }

    /**
     * Each joined player who is in no team goes into whichever team is smallest at that moment, so
     * three loose players and two empty teams end up split 2 and 1. Players who already chose a
     * team are left where they are.
     */
    public void repartirPlayers() {
        for (int i = 0; i < jugadoresEnArena.size(); i++) {
            Player p = jugadoresEnArena.get(i);
            if (getTeamJugadorInArena(p) == null) {//Si el jugador no esta en ningun equipo
                Equipo e = getTeamConMenosPlayers();
                e.addPlayerInEquipo(p);
            }
        }

    }

    public Equipo getTeamInArena(String nombre) {
        if (equipos.containsKey(nombre)) {
            return equipos.get(nombre);
        } else {
            return null;
        }
    }

    public void setBrokenEggCentral() {
        this.isBrokenEggcentral = true;
    }

    public boolean isBrokenEggCentral() {
        return this.isBrokenEggcentral;
    }

    public void SetCartelAcceso(CartelAcceso cartel) {
        this.cartel = cartel;
    }

    public CartelAcceso getCartelAcceso() {
        return this.cartel;
    }

    /**
     * Full when the number of joined players reaches the summed team limit. Before the limit has
     * been calculated it is 0, so any player count counts as full.
     */
    public boolean isArenaFull() {
        if (jugadoresEnArena.size() < cantidadMaximaJugadores) {
            return false;
        } else {
            return true;
        }
    }

    public String getArena() {
        return this.arena;
    }

    public void setSpawnEsperaArena(Location locEspera) {
        this.locEspera = locEspera;
    }

    public Location getSpawnEsperaArena() {
        return this.locEspera;
    }

    public int getAmountPlayersInArena() {
        return jugadoresEnArena.size();
    }

    public boolean isPlayerInArena(Player p) {
        if (jugadoresEnArena.contains(p)) {
            return true;
        } else {
            return false;
        }
    }

    public EstadoPartida getEstadoArena() {
        return this.estado;
    }

    public int getAmountTeamsInArena() {
        return equipos.size();
    }

    public void addPlayerInArena(Player p) {
        jugadoresEnArena.add(p);
    }

    public void removePlayerInArena(Player p) {
        jugadoresEnArena.remove(p);
    }

    /**
     * Matches by player name rather than by object, and returns the stored instance rather than
     * the argument.
     */
    public Player getPlayerInArena(Player p) {
        for (Player jugador : jugadoresEnArena) {
            if (jugador.getName().equals(p.getName())) {
                return jugador;
            }
        }
        return null;

    }

    /**
     * Returns the first team whose roster contains the player, or null when the player is in none;
     * repartirPlayers relies on that null.
     */
    public Equipo getTeamJugadorInArena(Player p) {

        Iterator<HashMap.Entry<String, Equipo>> it = this.equipos.entrySet().iterator();
        while (it.hasNext()) {
            HashMap.Entry<String, Equipo> e = it.next();
            Equipo equipo = e.getValue();
            if (equipo.isPlayerInEquipo(p)) {
                return equipo;
            }
        }
        return null;
    }

    /**
     * Finds the team that owns the given egg by comparing each team's egg with equals. Every team
     * must have an egg set, or getEggTeam returns null and the comparison fails.
     */
    public Equipo getEquipoMedianteLocEgg(EggTeam egg) {
        Iterator<HashMap.Entry<String, Equipo>> it = this.equipos.entrySet().iterator();
        while (it.hasNext()) {
            HashMap.Entry<String, Equipo> e = it.next();
            Equipo equipo = e.getValue();
            EggTeam egg2 = equipo.getEggTeam();
            if (egg2.equals(egg)) {
                return equipo;
            }
        }
        return null;
    }

    /**
     * Finds the egg at an exact location. Location.equals also compares world, yaw and pitch, so
     * the location passed in must be built the same way the egg's location was.
     */
    public EggTeam getEggTeamMedianteLoc(Location loc) {

        Iterator<HashMap.Entry<String, Equipo>> it = this.equipos.entrySet().iterator();
        while (it.hasNext()) {
            HashMap.Entry<String, Equipo> e = it.next();
            Equipo equipo = e.getValue();
            EggTeam egg = equipo.getEggTeam();
            if (egg.getLocationEgg().equals(loc)) {
                return egg;
            }

        }
        return null;

    }

    public EggTeam getEggTeamInArena(Location loc) {
        Iterator<HashMap.Entry<String, Equipo>> it = this.equipos.entrySet().iterator();
        while (it.hasNext()) {
            HashMap.Entry<String, Equipo> e = it.next();
            Equipo equipo = e.getValue();
            if ((equipo.getEggTeam().getLocationEgg()).equals(loc)) {
                return equipo.getEggTeam();
            }
        }
        return null;
    }

    /**
     * Resets the total to zero before adding each team's limit, so calling it again does not
     * double count. For example, four teams of 2 give 8; it must run after all teams are added.
     */
    public void setCantidadMaximaJugadores() {
        this.cantidadMaximaJugadores = 0;
        this.equipos.forEach((index, valor) -> {
            Equipo e = this.equipos.get(index);
            this.cantidadMaximaJugadores += e.getMaxPlayersEquipo();
        });
    }

    public void addJugadorEnListaJugadoresFueraDePartida(Jugador jog) {
        this.jugadoresFueraDePartida.add(jog);
    }

    public void removeJugadorEnListaJugadoresFueraDePartida(Jugador jog) {
        this.jugadoresFueraDePartida.remove(jog);
    }

    public void addJugadorEnListaJugadoresEnPartida(Jugador jog) {
        this.jugadoresEnPartida.add(jog);
    }

    public void removeJugadorEnPartida(Jugador jog) {
        this.jugadoresEnPartida.remove(jog);
    }

    public int getCantidaMaximaJugadores() {
        return cantidadMaximaJugadores;
    }

    public void setMinPlayersToStar(int numPlayers) {
        this.minplayerstart = numPlayers;
    }

    public int getMinPlayersToStar() {
        return this.minplayerstart;
    }

    public void setTipoArena(boolean tipo) {
        isv2 = tipo;
    }

    public boolean isV2Arena() {
        return this.isv2;
    }

    public boolean getTipoArena() {
        return this.isv2;
    }

    public void setEstateArena(EstadoPartida estado) {
        this.estado = estado;
    }

    /**
     * The state must become COMENZANDO before the countdown starts, because doCountDownParty does
     * nothing in any other state and ends by starting the match.
     */
    public void statCountDownInicio(int time) {
        setEstateArena(EstadoPartida.COMENZANDO);
        doCountDownParty(time);
    }

    /**
     * Generators are reset before players arrive. Players are assigned before the rosters are
     * copied into jugadoresEnPartida and teleported. The team table is sized before it is filled,
     * and PvP only turns on once everyone has been placed. The arena sign's third line then shows
     * players in the match against the limit.
     */
    public void startParty() {
        reloadConfigGenerators();
        this.setEstateArena(EstadoPartida.JUGANDO);
        repartirPlayers();
        this.equipos.forEach((index, valor) -> {
            Equipo e = this.equipos.get(index);
            for (int i = 0; i < e.players.size(); i++) {
                Jugador jog = e.players.get(i);
                this.jugadoresEnPartida.add(jog);
            }
            e.teleportPlayers();
        });
        inicializarTablaScoreTeams();
        updateTablaScorePartida();
        updateScoreTabla();
        Bukkit.getServer().getWorld(arena).setPVP(true);
        Location locCartelArena = getCartelAcceso().getLocationCartel();
        this.plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2, ChatColor.translateAlternateColorCodes('&', "" + this.jugadoresEnPartida.size() + "/" + this.cantidadMaximaJugadores), 0);

    }

    /**
     * Counts teams that have at least one player; teams whose players have all left or been
     * removed do not count.
     */
    public int getNumberTeasmWithPlayers() {
        Iterator<HashMap.Entry<String, Equipo>> it = equipos.entrySet().iterator();
        int amount = 0;
        while (it.hasNext()) {
            HashMap.Entry<String, Equipo> e = it.next();
            Equipo equipo = e.getValue();
            if (equipo.getPlayersInTeam() > 0) {
                amount++;
            }
        }
        return amount;
    }

    /**
     * Also true when no team has any player, so callers cannot assume a winning team exists.
     */
    public boolean comprobarSiHayGanador() {
        int equiposConAlMenosUnPlayer = getNumberTeasmWithPlayers();
        if (equiposConAlMenosUnPlayer <= 1) {
            return true;
        }
        return false;
    }

    /**
     * Returns the only team that still has players. A second team with players makes it return
     * null at once, and so does finding none.
     */
    public Equipo getEquipoWinner() {
        Iterator<HashMap.Entry<String, Equipo>> it = equipos.entrySet().iterator();
        Equipo equipoWinner = null;
        while (it.hasNext()) {
            HashMap.Entry<String, Equipo> e = it.next();
            Equipo equipo = e.getValue();
            if (equipo.getPlayersInTeam() > 0) {
                if (equipoWinner != null) {
                    return null;
                }
                equipoWinner = equipo;
            }
        }
        return equipoWinner;
    }

    /**
     * For each member of the winning team it sends the message and firework, then saves totals
     * before updating the rankings, which read those saved totals. Last, it removes the player
     * from the team and the match. The loop walks a copy because removePlayerInEquipo changes the
     * roster being walked.
     */
    public void updatesEquipoWinner(Equipo equipoWinner) {
        if (equipoWinner == null) {//Ningun equipo con jugadores: no hay ganador
            return;
        }
        equipoWinner.updateStatsPartidaWinJugadores();
        for (Jugador jog : new ArrayList<>(equipoWinner.players)) {
            Player p = jog.getPlayerJugador();
            p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "CONGRATULATIONS, YOUR TEAM WIN!!!!");
            spawnFuegosArtificiales(p.getLocation());
            savedDatosPlayersInFile(jog);
            updateRankingWinners(jog);
            updateRankingKillers(jog);
            equipoWinner.removePlayerInEquipo(p);
            this.removeJugadorEnPartida(jog);
        }
    }

    public void updatesJugadoresFueraPartida() {
        // Se recorre una copia porque cada jugador se quita de la lista original
        for (Jugador jog : new ArrayList<>(this.jugadoresFueraDePartida)) {
            savedDatosPlayersInFile(jog);
            updateRankingKillers(jog);
            updateRankingWinners(jog);
            removeJugadorEnListaJugadoresFueraDePartida(jog);
        }
    }

    /**
     * The state is set to TERMINANDO first, because the countdown at the end only runs in that
     * state and then calls finishedParty. The six ranking signs are updated only after every
     * player's file data and ranking entries have been written, so they show this match's results.
     */
    public void terminandoPartida() {
        this.setEstateArena(EstadoPartida.TERMINANDO);
        updatesEquipoWinner(getEquipoWinner());
        updatesJugadoresFueraPartida();
        this.plugin.getAdministradorDeCarteles().updateCartelWinnerGold();
        this.plugin.getAdministradorDeCarteles().updateCartelWinnerSilver();
        this.plugin.getAdministradorDeCarteles().updateCartelWinnerBronze();
        this.plugin.getAdministradorDeCarteles().updateCartelKillerGold();
        this.plugin.getAdministradorDeCarteles().updateCartelKillerSilver();
        this.plugin.getAdministradorDeCarteles().updateCartelKillerBronze();
        doCountDownParty(10);
    }

    /**
     * Resets every player in the arena world, not only those tracked in the lists, and sends them
     * to the main lobby. Only then are the lists and team rosters replaced with empty ones, so
     * nothing carries into the next match. The world is reloaded before eggs, generators and shops
     * are re-created, because those are placed into the freshly copied world.
     */
    public void finishedParty() {
        this.setEstateArena(EstadoPartida.ESPERANDO);
        for (Player p : Bukkit.getWorld(arena).getPlayers()) {
            p.setHealth(20.0);
            p.setFoodLevel(20);
            p.setExp(0);
            p.setGameMode(GameMode.SURVIVAL);
            borrarScoreboard(p);
            p.teleport(this.plugin.getAdminArenas().locMainLobby);
        }
        Bukkit.getServer().getWorld(arena).setPVP(false);
        this.jugadoresEnArena = new ArrayList<>();
        this.jugadoresFueraDePartida = new ArrayList<>();
        this.jugadoresEnPartida = new ArrayList<>();
        this.bloquesEnPartida = new ArrayList<>();
        this.isBrokenEggcentral = false;
        Iterator<HashMap.Entry<String, Equipo>> it = equipos.entrySet().iterator();
        while (it.hasNext()) {
            HashMap.Entry<String, Equipo> e = it.next();
            Equipo equipo = e.getValue();
            equipo.players = new ArrayList<>();
        }
        this.reloadArena();
        this.reloadConfigEGg();
        reloadConfigGenerators();
        this.reloadconfigShops();

    }

    /**
     * Runs the team data step and the sidebar step in the order the table needs;
     * inicializarTablaScoreTeams must already have sized scoresTablasTeams.
     */
    public void updateTablaScorePartida() {
        cargarDatosEnStrinTablaScore();
        setScoresTablaPartida(scoresTablasTeams);

    }

    /**
     * Sets every recorded location in the arena world back to air; the list itself is not emptied
     * here.
     */
    public void removedBlocks() {
        for (int i = 0; i < bloquesEnPartida.size(); i++) {
            Block b = Bukkit.getWorld(arena).getBlockAt(bloquesEnPartida.get(i));
            b.setTypeId(Material.AIR.getId());
        }
    }

    /**
     * Clears the player's entries on the current board and, one second (20 ticks) later, gives the
     * player a new empty scoreboard. The delay leaves the switch until after the teleport that
     * follows in finishedParty.
     */
    public void borrarScoreboard(Player p) {
        Scoreboard sbactual = p.getScoreboard();
        sbactual.resetScores(p);
        final Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
            @Override
            public void run() {
                p.setScoreboard(sb);
            }
        }, 20L);
    }

    /**
     * Replaces the arena world with a fresh copy of its template. It unloads the arena world,
     * loads the template world, copies it under the arena name, then unloads the template again.
     * The copy has weather cleared and autosave off, so changes made during play are not written
     * back.
     */
    public void reloadArena() {
        FileConfiguration config = this.plugin.getArenas();
        if (!config.contains("Arenas.")) {
            return;
        }
        String arena_ = config.getString("Arenas." + arena.concat(".") + ".arena");
        String world = config.getString("Arenas." + arena.concat(".") + ".world");

        Zaldelix.unloadWorld(Bukkit.getServer().getWorld(arena_));
        Bukkit.getServer().createWorld(new WorldCreator(world));
        Zaldelix.copyWorld(Bukkit.getServer().getWorld(world), arena_);
        Zaldelix.unloadWorld(Bukkit.getServer().getWorld(world));
        Bukkit.getServer().getWorld(arena_).setStorm(false);
        Bukkit.getServer().getWorld(arena_).setThundering(false);
        Bukkit.getServer().getWorld(arena_).setAutoSave(false);//opcional
    }

    /**
     * Places each team's egg from the arenas file, one entry per team key. Each key must match a
     * team name added with addTeamInarena, or getTeamInArena returns null.
     */
    public void reloadConfigEGg() {
        FileConfiguration arenas = this.plugin.getArenas();
        if (!arenas.contains("Eggs." + arena)) {
            return;
        }
        for (String key : arenas.getConfigurationSection("Eggs." + arena).getKeys(false)) {
            if (arenas.contains("Eggs." + arena)) {
                double x1 = Double.valueOf(arenas.getString("Eggs." + arena.concat(".") + key + ".x"));
                double y1 = Double.valueOf(arenas.getString("Eggs." + arena.concat(".") + key + ".y"));
                double z1 = Double.valueOf(arenas.getString("Eggs." + arena.concat(".") + key + ".z"));
                String world1 = arenas.getString("Eggs." + arena.concat(".") + key + ".World");
                //Toca crear objeto location porque no se puede agregar un egg a un team sino le paso una location
                Location locEgg = new Location(Bukkit.getServer().getWorld(world1), x1, y1, z1);
                this.getTeamInArena(key).SetEggEquipo(locEgg);
                this.getTeamInArena(key).getEggTeam().setEggActiv();
            }

        }
    }

    /**
     * For each shop entry in the arenas file, it spawns a shop villager at the stored position and
     * facing. Any villagers already in that chunk are removed first, so reloading does not add
     * another villager each time.
     */
    public void reloadconfigShops() {
        FileConfiguration arenas = this.plugin.getArenas();
        if (!arenas.contains("tienda." + arena)) {
            return;
        }
        for (String key : arenas.getConfigurationSection("tienda." + arena).getKeys(false)) {
            double x1 = Double.valueOf(arenas.getString("tienda." + arena.concat(".") + key + ".x"));
            double y1 = Double.valueOf(arenas.getString("tienda." + arena.concat(".") + key + ".y"));
            double z1 = Double.valueOf(arenas.getString("tienda." + arena.concat(".") + key + ".z"));
            float yaw = Float.valueOf(arenas.getString("tienda." + arena.concat(".") + key + ".yaw"));
            float pitch = Float.valueOf(arenas.getString("tienda." + arena.concat(".") + key + ".pitch"));
            String world1 = arenas.getString("tienda." + arena.concat(".") + key + ".World");
            Location locshop = new Location(Bukkit.getServer().getWorld(world1), x1, y1, z1, yaw, pitch);
            // Creamos la tienda en la location dada
            removeVillagers(locshop);
            Villager villager = (Villager) Bukkit.getServer().getWorld(world1).spawnEntity(locshop, EntityType.VILLAGER);
            villager.setCustomName(ChatColor.GOLD + "" + ChatColor.BOLD + "SHOP EGGWARS");
            villager.setAdult();
            villager.setAgeLock(true);
            villager.setProfession(Villager.Profession.FARMER);
            villager.setRemoveWhenFarAway(false);
            villager.setPassenger(villager);
            villager.setCustomNameVisible(true);
            villager.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, -6, true), true);
        }
    }

    /**
     * If the player already has an entry, this match's wins, kills, deaths and broken eggs are
     * added to the stored totals and the match count goes up by one; for example, 12 stored kills
     * plus 3 gives 15. A new player gets an entry with their name, this match's numbers and one
     * match played. The data file is saved after each player.
     */
    private void savedDatosPlayersInFile(Jugador jog) {
        Player p = jog.getPlayerJugador();
        FileConfiguration data = this.plugin.getFileData();

        if (!data.contains("Players.")) {
            data.set("Players", "");
        }

        if (data.contains("Players." + p.getUniqueId())) {
            // The stored values are read as strings and parsed, so an entry missing any of the
            // five fields makes Integer.valueOf throw.
            int victorias = Integer.valueOf(data.getString("Players." + p.getUniqueId() + ".victorias"));
            int kills = Integer.valueOf(data.getString("Players." + p.getUniqueId() + ".kills"));
            int muertes = Integer.valueOf(data.getString("Players." + p.getUniqueId() + ".muertes"));
            int partidas = Integer.valueOf(data.getString("Players." + p.getUniqueId() + ".partidas"));
            int eggRotos = Integer.valueOf(data.getString("Players." + p.getUniqueId() + ".eggRotos"));
            partidas++;
            victorias = victorias + jog.getPartidasWinner();
            kills = kills + jog.getkills();
            muertes = muertes + jog.getmuertes();
            eggRotos = eggRotos + jog.getEggsRotos();
            data.set("Players." + p.getUniqueId() + ".victorias", victorias);
            data.set("Players." + p.getUniqueId() + ".kills", kills);
            data.set("Players." + p.getUniqueId() + ".muertes", muertes);
            data.set("Players." + p.getUniqueId() + ".partidas", partidas);
            data.set("Players." + p.getUniqueId() + ".eggRotos", eggRotos);
        } else {
            int victorias = jog.getPartidasWinner();
            int kills = jog.getkills();
            int muertes = jog.getmuertes();
            int eggRotos = jog.getEggsRotos();
            data.set("Players." + p.getUniqueId() + ".name", p.getName());
            data.set("Players." + p.getUniqueId() + ".victorias", victorias);
            data.set("Players." + p.getUniqueId() + ".kills", kills);
            data.set("Players." + p.getUniqueId() + ".muertes", muertes);
            data.set("Players." + p.getUniqueId() + ".eggRotos", eggRotos);
            data.set("Players." + p.getUniqueId() + ".partidas", 1);
        }
        this.plugin.saveData();
    }

    /**
     * Re-creates every generator listed for this arena. Each position's old generator and any
     * loose items of the same material in that chunk are removed first, so running this at both
     * start and end does not stack generators or drops. The material name must be one
     * Material.matchMaterial recognises.
     */
    private void reloadConfigGenerators() {
        FileConfiguration arena = this.plugin.getArenas();
        if (!arena.contains("Generators." + this.arena)) {
            return;
        }
        for (String key : arena.getConfigurationSection("Generators." + this.arena).getKeys(false)) {
            if (arena.contains("Generators." + this.arena)) {
                double x1 = Double.valueOf(arena.getString("Generators." + this.arena.concat(".") + key + ".x"));
                double y1 = Double.valueOf(arena.getString("Generators." + this.arena.concat(".") + key + ".y"));
                double z1 = Double.valueOf(arena.getString("Generators." + this.arena.concat(".") + key + ".z"));
                String world = arena.getString("Generators." + this.arena.concat(".") + key + ".World");
                String direccion = arena.getString("Generators." + this.arena.concat(".") + key + ".direccion");
                int level = Integer.valueOf(arena.getString("Generators." + this.arena.concat(".") + key + ".level"));
                Location loc = new Location(Bukkit.getWorld(world), x1, y1, z1);
                Material m = Material.matchMaterial(arena.getString("Generators." + this.arena.concat(".") + key + ".material"));
                ItemStack item = new ItemStack(m);
                plugin.getAdminGens().removeGenerator(loc);
                RemoveEntities(loc, item);
                plugin.getAdminGens().addGenerator(loc, direccion, item, level);

            }
        }
    }

    /**
     * Seconds left on the running countdown; it is shared between doCountDownParty, the scheduled
     * callback and displayCount.
     */
    Integer cd;

    /**
     * Each call shows the current value, lowers cd and schedules itself 20 ticks later, so a start
     * of 3 shows 3, 2 and 1, then reaches 0 and starts or ends the match. The chain stops on its
     * own if the state moves out of COMENZANDO or TERMINANDO.
     */
    public void doCountDownParty(int time) {
        if (this.getEstadoArena().equals(EstadoPartida.COMENZANDO) || this.getEstadoArena().equals(EstadoPartida.TERMINANDO)) {
            cd = time;
            if (cd > 0) {
                displayCount();
                cd--;
                new BukkitRunnable() {
                    public void run() {
                        doCountDownParty(cd);
                    }
                }.runTaskLater(plugin, 20);
            } else {
                // Only one branch can apply; startParty sets JUGANDO, so the second check does not
                // also fire after a start.
                if (this.getEstadoArena().equals(EstadoPartida.COMENZANDO)) {
                    startParty();
                }
                if (this.getEstadoArena().equals(EstadoPartida.TERMINANDO)) {
                    finishedParty();
                }

            }
        }
    }

    /**
     * Called before cd is lowered, so players see the number that has just been reached. Every
     * player's level shows the seconds left, but the chat line and sound only come from 9
     * downward; at 10 only the level changes.
     */
    public void displayCount() {
        Sound sound;
        int volumen = 10;
        float pitch = 2F;
        sound = Sound.NOTE_PLING;
        Bukkit.getServer().getWorld(arena).getPlayers().forEach((player) -> {

            player.setLevel(cd);
            if (cd < 10) {
                if (this.estado.equals(EstadoPartida.COMENZANDO)) {
                    player.sendMessage(ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + " Game star in...  " + cd.toString()
                            + " S");
                    player.playSound(player.getLocation(), sound, volumen, pitch);
                }
                if (this.estado.equals(EstadoPartida.TERMINANDO)) {
                    player.sendMessage(ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + " Come back LOBBY in...  " + cd.toString()
                            + " S");
                    player.playSound(player.getLocation(), sound, volumen, pitch);
                }

            }
        });
    }

    /**
     * Looks only in the chunk that holds the location, and sets the amount to zero on each dropped
     * item whose material matches the generator's.
     */
    private void RemoveEntities(Location loc, ItemStack item) {
        Entity[] entidades = loc.getWorld().getChunkAt(loc).getEntities();
        for (Entity current : entidades) {
            if (current instanceof Item) {
                Item n = (Item) current;
                ItemStack items = n.getItemStack();
                if (n.getItemStack().getType() == (item.getType())) {
                    items.setAmount(0);
                }
            }
        }
    }

    /**
     * Keeps a three-place list of total wins from the data file, so this player's totals must be
     * saved first. A player already in a place has their count refreshed and stops there;
     * otherwise beating a place pushes the lower places down. For example, with places at 10, 7
     * and 5, a player with 8 takes second, the old second becomes third and the old third drops
     * off. When the three places do not all exist yet, they are set to 0 with empty names and this
     * player is not ranked in that call.
     */
    public void updateRankingWinners(Jugador jog) {//Para las victorias
        FileConfiguration configRanking = plugin.getFileRanking();
        FileConfiguration configData = plugin.getFileData();
        Player p = jog.getPlayerJugador();

        if (configRanking.contains("FirstPlaceVictorias.") && configRanking.contains("SecondPlaceVictorias.") && configRanking.contains("ThirdPlaceVictorias.")) {
            int victorias = Integer.valueOf(configData.getString("Players." + p.getUniqueId() + ".victorias"));
            if (p.getName().equals(configRanking.getString("FirstPlaceVictorias..name"))) {//Si el primero es igual al encontrado
                configRanking.set("FirstPlaceVictorias..victorias", victorias);//Actualizas el numero de victorias
                plugin.saveRanking();
                return;// no hacas ninguna actualizacion mas porque quiere decir que el jugador no puede estar en dos iestos de ranking
            } else {
                if (victorias > Integer.valueOf(configRanking.getString("FirstPlaceVictorias..victorias"))) {//Si el numero de victorias del usuarios es mayor al ultimo primero
                    //El segundo pasa a ser tercero, si no es el mismo jugador
                    if (!p.getName().equals(configRanking.getString("SecondPlaceVictorias..name"))) {
                        configRanking.set("ThirdPlaceVictorias..victorias", Integer.valueOf(configRanking.getString("SecondPlaceVictorias..victorias")));
                        configRanking.set("ThirdPlaceVictorias..name", configRanking.getString("SecondPlaceVictorias..name"));
                    }
                    //El primero pasa a ser segundo
                    configRanking.set("SecondPlaceVictorias..victorias", Integer.valueOf(configRanking.getString("FirstPlaceVictorias..victorias")));
                    configRanking.set("SecondPlaceVictorias..name", configRanking.getString("FirstPlaceVictorias..name"));

                    //Pasa a ser primero
                    configRanking.set("FirstPlaceVictorias..victorias", victorias);
                    configRanking.set("FirstPlaceVictorias..name", p.getName());
                    //En el rango no sale el uniqueID
                    //Asi que es posible poner 2 o el mismo en distintos rangos entonces toca dejar un break
                    plugin.saveRanking();
                    return;
                } else {
                    if (p.getName().equals(configRanking.getString("SecondPlaceVictorias..name"))) {
                        configRanking.set("SecondPlaceVictorias..victorias", victorias);
                        plugin.saveRanking();
                        return;
                    } else {
                        if (victorias > Integer.valueOf(configRanking.getString("SecondPlaceVictorias..victorias"))) {//Si las victorias del user son mayor qu elas del segundo puesto | sube a 1 de 2
                            configRanking.set("ThirdPlaceVictorias..victorias", Integer.valueOf(configRanking.getString("SecondPlaceVictorias..victorias")));//sube de 2 a 3
                            configRanking.set("ThirdPlaceVictorias..name", configRanking.getString("SecondPlaceVictorias..name"));
                            configRanking.set("SecondPlaceVictorias..victorias", victorias);//Entra a 2
                            configRanking.set("SecondPlaceVictorias..name", p.getName());

                            plugin.saveRanking();
                            return;
                        } else {
                            if (p.getName().equals(configRanking.getString("ThirdPlaceVictorias..name"))) {
                                configRanking.set("ThirdPlaceVictorias..victorias", victorias);
                                plugin.saveRanking();
                                return;
                            } else {
                                if (victorias > Integer.valueOf(configRanking.getString("ThirdPlaceVictorias..victorias"))) {
                                    //El usuario pasa directo a 3
                                    configRanking.set("ThirdPlaceVictorias..victorias", victorias);
                                    configRanking.set("ThirdPlaceVictorias..name", p.getName());
                                    plugin.saveRanking();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } else {//Ninguno existe
            //Asignamos los datos por defectooo
            configRanking.set("FirstPlaceVictorias..victorias", 0);
            configRanking.set("FirstPlaceVictorias..name", "");

            configRanking.set("SecondPlaceVictorias..victorias", 0);
            configRanking.set("SecondPlaceVictorias..name", "");

            configRanking.set("ThirdPlaceVictorias..victorias", 0);
            configRanking.set("ThirdPlaceVictorias..name", "");

            plugin.saveRanking();

        }
    }

    /**
     * Works like updateRankingWinners but on total kills. Names are compared instead of unique
     * ids, so a renamed player is treated as someone new. Each branch returns after one change, so
     * a player moves into at most one place per call.
     */
    public void updateRankingKillers(Jugador jog) {//Para las kills
        FileConfiguration configRanking = plugin.getFileRanking();
        FileConfiguration configData = plugin.getFileData();
        Player p = jog.getPlayerJugador();

        if (configRanking.contains("FirstPlaceKills.") && configRanking.contains("SecondPlaceKills.") && configRanking.contains("ThirdPlaceKills.")) {
            int kills = Integer.valueOf(configData.getString("Players." + p.getUniqueId() + ".kills"));
            if (p.getName().equals(configRanking.getString("FirstPlaceKills..name"))) {//Si el primero es igual al encontrado
                configRanking.set("FirstPlaceKills..kills", kills);//Actualizas el numero de kills
                plugin.saveRanking();
                return;// no hacas ninguna actualizacion mas porque quiere decir que el jugador no puede estar en dos iestos de ranking
            } else {
                if (kills > Integer.valueOf(configRanking.getString("FirstPlaceKills..kills"))) {//Si el numero de kills del usuarios es mayor al ultimo primero
                    //El segundo pasa a ser tercero, si no es el mismo jugador
                    if (!p.getName().equals(configRanking.getString("SecondPlaceKills..name"))) {
                        configRanking.set("ThirdPlaceKills..kills", Integer.valueOf(configRanking.getString("SecondPlaceKills..kills")));
                        configRanking.set("ThirdPlaceKills..name", configRanking.getString("SecondPlaceKills..name"));
                    }
                    //El primero pasa a ser segundo
                    configRanking.set("SecondPlaceKills..kills", Integer.valueOf(configRanking.getString("FirstPlaceKills..kills")));
                    configRanking.set("SecondPlaceKills..name", configRanking.getString("FirstPlaceKills..name"));

                    //Pasa a ser primero
                    configRanking.set("FirstPlaceKills..kills", kills);
                    configRanking.set("FirstPlaceKills..name", p.getName());
                    //En el rango no sale el uniqueID
                    //Asi que es posible poner 2 o el mismo en distintos rangos entonces toca dejar un break
                    plugin.saveRanking();
                    return;
                } else {
                    if (p.getName().equals(configRanking.getString("SecondPlaceKills..name"))) {
                        configRanking.set("SecondPlaceKills..kills", kills);
                        plugin.saveRanking();
                        return;
                    } else {
                        if (kills > Integer.valueOf(configRanking.getString("SecondPlaceKills..kills"))) {//Si las kills del user son mayor qu elas del segundo puesto | sube a 1 de 2
                            configRanking.set("ThirdPlaceKills..kills", Integer.valueOf(configRanking.getString("SecondPlaceKills..kills")));//sube de 2 a 3
                            configRanking.set("ThirdPlaceKills..name", configRanking.getString("SecondPlaceKills..name"));
                            configRanking.set("SecondPlaceKills..kills", kills);//Entra a 2
                            configRanking.set("SecondPlaceKills..name", p.getName());
                            plugin.saveRanking();
                            return;
                        } else {
                            if (p.getName().equals(configRanking.getString("ThirdPlaceKills..name"))) {
                                configRanking.set("ThirdPlaceKills..kills", kills);
                                plugin.saveRanking();
                                return;
                            } else {
                                if (kills > Integer.valueOf(configRanking.getString("ThirdPlaceKills..kills"))) {
                                    //El usuario pasa directo a 3
                                    configRanking.set("ThirdPlaceKills..kills", kills);
                                    configRanking.set("ThirdPlaceKills..name", p.getName());
                                    plugin.saveRanking();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } else {//Ninguno existe
            //Asignamos los datos por defectooo
            configRanking.set("FirstPlaceKills..kills", 0);
            configRanking.set("FirstPlaceKills..name", "");

            configRanking.set("SecondPlaceKills..kills", 0);
            configRanking.set("SecondPlaceKills..name", "");

            configRanking.set("ThirdPlaceKills..kills", 0);
            configRanking.set("ThirdPlaceKills..name", "");

            plugin.saveRanking();

        }
    }

    /**
     * Launches one firework at power 1 with a flickering, trailing ball effect in three colours.
     */
    public void spawnFuegosArtificiales(Location loc) {
        Firework firework = (Firework) loc.getWorld().spawnEntity(loc, EntityType.FIREWORK);
        FireworkMeta meta = firework.getFireworkMeta();
        meta.setPower(1);
        List<Color> colores = new ArrayList<>();
        colores.add(Color.RED);
        colores.add(Color.ORANGE);
        colores.add(Color.PURPLE);
        meta.addEffect((FireworkEffect.builder().flicker(true).trail(true).with(FireworkEffect.Type.BALL)).withColor(colores).build());
        firework.setFireworkMeta(meta);

    }

    /**
     * Removes every villager in the location's chunk, not only the one standing at the location.
     */
    private void removeVillagers(Location loc) {
        Entity[] entidades = loc.getWorld().getChunkAt(loc).getEntities();
        for (Entity current : entidades) {
            if (current instanceof Villager) {
                current.remove();
            }
        }
    }

    /**
     * Deletes the folder depth first, emptying each subfolder before the folder itself. It returns
     * whether the top-level delete succeeded, which is false when the path does not exist.
     */
    public boolean deleteWorld(File path) {

        if (path.exists()) {
            File[] files = path.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteWorld(files[i]);
                } else {
                    files[i].delete();
                }
            }

        }
        return (path.delete());
    }

}
