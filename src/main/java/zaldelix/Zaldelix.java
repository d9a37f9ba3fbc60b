/*
 * Starts the plugin: it loads three YAML files from the data folder into memory, builds the arena,
 * generator, sign and inventory managers, writes default config sections, loads every arena, then
 * registers commands and event listeners. The in-memory configurations are shared: the getters
 * hand out the same live objects, and changes reach disk only through the matching save method.
 * The order inside onEnable matters, because defaults are generated before they are read, arena
 * worlds are created before arena data is loaded, and listeners are registered last. Two static
 * helpers unload a world without saving, or copy a world folder under a new name and load it.
 */
package zaldelix;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import eventos.BloquearFood;
import eventos.BloqueoDanoLobby;
import eventos.BloqueoRomperBloques;
import eventos.BrokenEgg;
import eventos.CancelCambiosdeTiempo;
import eventos.Chat;
import eventos.ClicCartel;
import eventos.DamageEntities;
import eventos.EntrarServer;
import eventos.GuardarBlocks;
import eventos.OnClickShopOrGens;
import eventos.PlayerAbadonaArena;
import eventos.PlayerAbandonaServer;
import eventos.PlayerKillPlayer;
import eventos.SeleccionTeamEvent;

//Clase principal del plugin: archivos, administradores, comandos y eventos.
public class Zaldelix extends JavaPlugin {

    /**
     * Read from IPSERVER.IP in arenas.yml when the plugin is enabled, and null if that key is
     * absent.
     */
    public String ipServer;
    /**
     * Each File is paired with the configuration of the same role on the next line, and save
     * writes one back to the other.
     */
    private File fileArenas, fileRanking, fileData;
    /**
     * Loaded once in onEnable and never reloaded, so edits made through the getters live only in
     * memory until saveArenas, saveRanking or saveData runs.
     */
    private FileConfiguration arenas, ranking, data;
    private AdministradorDeArenas adminArenas;
    private AdministradorGeneradores adminGens;
    private AdministradorDeCarteles administradorDeCarteles;
    private Inventario adminInventario;

    @Override
    public void onEnable() {
        // Bukkit's loadConfiguration returns an empty configuration for a missing file, so a first
        // start with no YAML files still proceeds.
        fileArenas = new File(getDataFolder(), "arenas.yml");
        fileRanking = new File(getDataFolder(), "ranking.yml");
        fileData = new File(getDataFolder(), "data.yml");
        arenas = YamlConfiguration.loadConfiguration(fileArenas);
        ranking = YamlConfiguration.loadConfiguration(fileRanking);
        data = YamlConfiguration.loadConfiguration(fileData);
        ipServer = arenas.getString("IPSERVER.IP");

        // The managers get the plugin itself and reach the configurations through the getters, so
        // they are built only after the three files are loaded.
        adminArenas = new AdministradorDeArenas(this);
        adminGens = new AdministradorGeneradores(this);
        administradorDeCarteles = new AdministradorDeCarteles(this);
        adminInventario = new Inventario(this);

        // The default sections are generated before readUpgrades, LoadTimesLevels and readPrices
        // run, so those reads see sections that already exist on a first start.
        GenerarConfig config = new GenerarConfig(this);
        config.generateTimesLevels();
        config.generatUpgrades();
        config.generateMiscellaneus();
        config.generateConfigFood();
        config.generateConfigBlocks();
        config.generateConfigArmors();
        config.generateConfigBows();
        config.generateConfigSwords();
        config.generateConfigPikcaxes();
        config.generateConfigPotions();
        adminGens.readUpgrades();
        adminGens.LoadTimesLevels();
        adminInventario.readPrices();

        //Cada arena necesita su mundo cargado
        if (arenas.contains("Arenas.")) {
            // getKeys(false) yields only the names directly under Arenas, for example arena1 and
            // arena2, and each name is used as a world name that createWorld loads or creates.
            for (String key : arenas.getConfigurationSection("Arenas.").getKeys(false)) {
                getServer().createWorld(new WorldCreator(key));
            }
        }
        // The arena loaders run after the loop, so every arena world named in arenas.yml is
        // already loaded when they look it up.
        adminArenas.loadConfigArenas();
        adminArenas.loadConfigSpawnsTeams();
        adminArenas.loadConfigEggsTeams();
        adminArenas.loadConfigPlayersForTeams();
        adminArenas.loadConfigTeamIsCentral();
        adminArenas.loadSettingArena();
        adminArenas.loadConfigSpawnsSpectateArenas();
        adminArenas.loadMainLobby();
        adminArenas.loadConfigCarteles();
        adminArenas.loadConfigShops();
        administradorDeCarteles.loadConfigCarteles();

        getCommand("eggwars").setExecutor(new Comandos(this));
        // A single ComandosNoOp instance serves both exit and stats.
        ComandosNoOp comandosNoOp = new ComandosNoOp(this);
        getCommand("exit").setExecutor(comandosNoOp);
        getCommand("stats").setExecutor(comandosNoOp);

        // Listeners are registered after all managers and arena data are loaded, so no event
        // reaches them before that state exists.
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new BloquearFood(this), this);
        pm.registerEvents(new BloqueoDanoLobby(this), this);
        pm.registerEvents(new BloqueoRomperBloques(this), this);
        pm.registerEvents(new BrokenEgg(this), this);
        pm.registerEvents(new CancelCambiosdeTiempo(this), this);
        pm.registerEvents(new Chat(this), this);
        pm.registerEvents(new ClicCartel(this), this);
        pm.registerEvents(new DamageEntities(this), this);
        pm.registerEvents(new EntrarServer(this), this);
        pm.registerEvents(new GuardarBlocks(this), this);
        pm.registerEvents(new OnClickShopOrGens(this), this);
        pm.registerEvents(new PlayerAbadonaArena(this), this);
        pm.registerEvents(new PlayerAbandonaServer(this), this);
        pm.registerEvents(new PlayerKillPlayer(this), this);
        pm.registerEvents(new SeleccionTeamEvent(this), this);
    }

    public FileConfiguration getArenas() {
        return arenas;
    }

    public void saveArenas() {
        save(arenas, fileArenas);
    }

    public FileConfiguration getFileRanking() {
        return ranking;
    }

    public void saveRanking() {
        save(ranking, fileRanking);
    }

    public FileConfiguration getFileData() {
        return data;
    }

    public void saveData() {
        save(data, fileData);
    }

    /**
     * An IOException is printed and swallowed, so callers get no signal and the in-memory
     * configuration stays as it was.
     */
    private void save(FileConfiguration config, File file) {
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public AdministradorDeArenas getAdminArenas() {
        return adminArenas;
    }

    public AdministradorGeneradores getAdminGens() {
        return adminGens;
    }

    public AdministradorDeCarteles getAdministradorDeCarteles() {
        return administradorDeCarteles;
    }

    public Inventario getAdminInventario() {
        return adminInventario;
    }

    //Descarga el mundo sin guardarlo
    public static void unloadWorld(World world) {
        // The false flag discards changes made since the last save, and the boolean result of
        // unloadWorld is ignored.
        Bukkit.getServer().unloadWorld(world, false);
    }

    //Copia la carpeta del mundo origen a una carpeta con ese nombre y la carga
    public static void copyWorld(World source, String name) {
        Path from = source.getWorldFolder().toPath();
        // The target sits in the server's world container under the given name, so createWorld at
        // the end finds it by that name.
        Path to = new File(Bukkit.getServer().getWorldContainer(), name).toPath();
        // Try-with-resources closes the directory stream that Files.walk keeps open. Because walk
        // yields a directory before its contents, each folder is created before files are copied
        // into it.
        try (Stream<Path> files = Files.walk(from)) {
            // Casting the method reference to Iterable allows a plain for-each, so the checked
            // IOException from createDirectories or copy can reach the catch below, which a lambda
            // passed to forEach could not throw.
            for (Path file : (Iterable<Path>) files::iterator) {
                // The name is matched at every depth, so a uid.dat in any subfolder is skipped
                // too.
                if (file.getFileName().toString().equals("uid.dat")) {
                    continue; //la copia necesita su propio id de mundo
                }
                // relativize then resolve maps each path. For example, region/r.0.0.mca under the
                // source becomes region/r.0.0.mca under the new folder.
                Path target = to.resolve(from.relativize(file));
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    // REPLACE_EXISTING overwrites files left by an earlier copy, but files that
                    // exist only in the target are not removed.
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This runs even after a failed copy, loading whatever part of the folder was written.
        Bukkit.getServer().createWorld(new WorldCreator(name));
    }
}
