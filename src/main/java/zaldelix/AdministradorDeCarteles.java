/*
 * Maps sign locations to CartelAcceso objects that tie a sign to an arena, and writes both those
 * access signs and the ranking signs. loadConfigCarteles registers each sign from the Carteles
 * section and paints it through updateLineCarteles, taking player counts from the arena manager's
 * map. The ranking updaters read coordinates, names and counts from plugin.getFileRanking() and
 * place every sign in the main lobby's world, so the lobby must be loaded first.
 */
package zaldelix;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;

public class AdministradorDeCarteles {
    
    /**
     * Keyed by Location, so a lookup matches only an equal Location: same world and exact x, y, z,
     * yaw and pitch. Stored signs have whole config coordinates and zero yaw and pitch.
     */
    private HashMap<Location,CartelAcceso> carteles = new HashMap<Location, CartelAcceso>();
    private Zaldelix plugin;

    public AdministradorDeCarteles( Zaldelix plugin){
        this.plugin = plugin;
    }
    
    /**
     * Keeps the first sign registered at a location; a later call for the same spot with another
     * arena is ignored.
     */
    public void addCartel(Location cartel, String arena){
        if(!carteles.containsKey(cartel)){
            carteles.put(cartel,new CartelAcceso(cartel,arena,plugin));
        }
    }
    
    public CartelAcceso getCartel(Location loc){
        if(carteles.containsKey(loc)){
            return carteles.get(loc);
        }
        return null;
    }
    
    /**
     * Returns the arena name bound to the sign at loc, or null when no access sign is registered
     * there.
     */
    public String getArenaCartel(Location loc){
        if(carteles.containsKey(loc)){
            CartelAcceso cartel = carteles.get(loc);
            return cartel.getArenaCartel();
        }
        return null;
    }
    
    public boolean isCartelAcceso(Location loc){
        if(carteles.containsKey(loc)){
            return true;
        }
        return false;     
    }
    
    /**
     * Each key under Carteles is an arena name with x/y/z and World. The sign is registered before
     * its lines are written, because updateLineCarteles paints only signs already in the map. The
     * arena must exist in the arena manager, since its counts are read from it without a check.
     */
    public void loadConfigCarteles(){    
        FileConfiguration arena = plugin.getArenas();
        
        if(!arena.contains("Carteles.")){
            return;
        }
        
        for (String key : arena.getConfigurationSection("Carteles.").getKeys(false)) {
            if(arena.contains("Carteles." + key)){
                double x1 = Double.valueOf(arena.getString("Carteles." + key + ".x"));
                double y1 = Double.valueOf(arena.getString("Carteles." + key + ".y"));
                double z1 = Double.valueOf(arena.getString("Carteles." + key + ".z"));
                String world1 = arena.getString("Carteles." + key + ".World");
                Location locCartel = new Location(Bukkit.getWorld(world1),x1,y1,z1);
                this.addCartel(locCartel, key);   
                
                this.updateLineCarteles(locCartel, 1, key, 0);
                Arena arenaprueba = plugin.getAdminArenas().arenas.get(key);
                int cantidadActualjugadores = arenaprueba.getAmountPlayersInArena();
                int cantidadMaxPlayers = arenaprueba.getCantidaMaximaJugadores();
                // translateAlternateColorCodes turns '&' codes into color codes; a plain count
                // such as 3/8 contains none and passes through unchanged.
                this.updateLineCarteles(locCartel, 2, ChatColor.translateAlternateColorCodes('&', "" + cantidadActualjugadores + "/" + cantidadMaxPlayers), 0);
            }
        }
    }
    
    /**
     * For an unregistered location it only logs to the console; nothing is written and no
     * exception is raised.
     */
    public void updateLineCarteles(Location loc,int numberLine, String line1, int color){
        if(carteles.containsKey(loc)){
            CartelAcceso cartel = carteles.get(loc);
            cartel.SetLine1(loc,numberLine, line1, color);
        }else{
            Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "No se ha podido pintar lineas   ");
        }  
    }
    
    /**
     * Refreshes the three winner signs in rank order; the killer signs have their own methods and
     * are not called here.
     */
    public void updateCartelesWinners(){
        this.updateCartelWinnerGold();
        this.updateCartelWinnerSilver();
        this.updateCartelWinnerBronze();
    }
    
     public void updateCartelKillerGold(){
        FileConfiguration configRanking = plugin.getFileRanking();

        double x = Double.parseDouble(configRanking.getString("BlockKiller.gold.x"));
        double y = Double.parseDouble(configRanking.getString("BlockKiller.gold.y"));
        double z = Double.parseDouble(configRanking.getString("BlockKiller.gold.z"));
        // Only the world is taken from the lobby, by name; the position comes entirely from the
        // ranking file, and locMainLobby must be non-null.
        Location loc = new Location(Bukkit.getWorld(plugin.getAdminArenas().locMainLobby.getWorld().getName()), x, y, z);

        Block signBlock = loc.getWorld().getBlockAt(loc);
        Sign s = (Sign) signBlock.getState();
        s.setLine(0, ChatColor.GOLD + "" +  ChatColor.BOLD + "TOP KILLERS");
        s.setLine(1, ChatColor.BOLD + "#1");
        s.setLine(2, configRanking.getString("FirstPlaceKills.name"));
        s.setLine(3, configRanking.getString("FirstPlaceKills.kills"));
        // Without update(), the edited lines stay on the BlockState snapshot and never reach the
        // block.
        s.update();
    }
    
    /**
     * Same steps as the gold killer sign, using the BlockKiller.silver position and the
     * SecondPlaceKills entry for rank #2.
     */
    public void updateCartelKillerSilver(){
        FileConfiguration configRanking = plugin.getFileRanking();

        double x = Double.parseDouble(configRanking.getString("BlockKiller.silver.x"));
        double y = Double.parseDouble(configRanking.getString("BlockKiller.silver.y"));
        double z = Double.parseDouble(configRanking.getString("BlockKiller.silver.z"));
        Location loc = new Location(Bukkit.getWorld(plugin.getAdminArenas().locMainLobby.getWorld().getName()), x, y, z);

        Block signBlock = loc.getWorld().getBlockAt(loc);
        Sign s = (Sign) signBlock.getState();
        s.setLine(0, ChatColor.GOLD + "" +  ChatColor.BOLD + "TOP KILLERS");
        s.setLine(1, ChatColor.BOLD + "#2");
        s.setLine(2, configRanking.getString("SecondPlaceKills.name"));
        s.setLine(3, configRanking.getString("SecondPlaceKills.kills"));
        s.update();
    }
    
    /**
     * Same steps for rank #3, using the BlockKiller.bronce position and the ThirdPlaceKills entry.
     */
    public void updateCartelKillerBronze(){
        FileConfiguration configRanking = plugin.getFileRanking();

        double x = Double.parseDouble(configRanking.getString("BlockKiller.bronce.x"));
        double y = Double.parseDouble(configRanking.getString("BlockKiller.bronce.y"));
        double z = Double.parseDouble(configRanking.getString("BlockKiller.bronce.z"));
        Location loc = new Location(Bukkit.getWorld(plugin.getAdminArenas().locMainLobby.getWorld().getName()), x, y, z);

        Block signBlock = loc.getWorld().getBlockAt(loc);
        Sign s = (Sign) signBlock.getState();
        s.setLine(0, ChatColor.GOLD + "" +  ChatColor.BOLD + "TOP KILLERS");
        s.setLine(1, ChatColor.BOLD + "#3");
        s.setLine(2, configRanking.getString("ThirdPlaceKills.name"));
        s.setLine(3, configRanking.getString("ThirdPlaceKills.kills"));
        s.update();
    }
    
    /**
     * Winner counterpart of the killer signs: position from BlockWinner.gold, header TOP WINNERS
     * and rank #1, with name and win count from the first-place victories entry.
     */
    public void updateCartelWinnerGold(){
        FileConfiguration configRanking = plugin.getFileRanking();

        double x = Double.parseDouble(configRanking.getString("BlockWinner.gold.x"));
        double y = Double.parseDouble(configRanking.getString("BlockWinner.gold.y"));
        double z = Double.parseDouble(configRanking.getString("BlockWinner.gold.z"));
        Location loc = new Location(Bukkit.getWorld(plugin.getAdminArenas().locMainLobby.getWorld().getName()), x, y, z);

        Block signBlock = loc.getWorld().getBlockAt(loc);
        Sign s = (Sign) signBlock.getState();
        s.setLine(0, ChatColor.GOLD + "" +  ChatColor.BOLD + "TOP WINNERS");
        s.setLine(1, ChatColor.BOLD + "#1");
        s.setLine(2, configRanking.getString("FirstPlaceVictorias..name"));
        s.setLine(3, configRanking.getString("FirstPlaceVictorias..victorias"));
        s.update();
    }
    
    /**
     * Rank #2 winner sign, positioned from BlockWinner.silver and filled from
     * SecondPlaceVictorias.
     */
    public void updateCartelWinnerSilver(){
        FileConfiguration configRanking = plugin.getFileRanking();

        double x = Double.parseDouble(configRanking.getString("BlockWinner.silver.x"));
        double y = Double.parseDouble(configRanking.getString("BlockWinner.silver.y"));
        double z = Double.parseDouble(configRanking.getString("BlockWinner.silver.z"));
        Location loc = new Location(Bukkit.getWorld(plugin.getAdminArenas().locMainLobby.getWorld().getName()), x, y, z);

        Block signBlock = loc.getWorld().getBlockAt(loc);
        Sign s = (Sign) signBlock.getState();
        s.setLine(0, ChatColor.GOLD + "" +  ChatColor.BOLD + "TOP WINNERS");
        s.setLine(1, ChatColor.BOLD + "#2");
        s.setLine(2, configRanking.getString("SecondPlaceVictorias.name"));
        s.setLine(3, configRanking.getString("SecondPlaceVictorias.victorias"));
        s.update();
    }
    
    /**
     * Rank #3 winner sign, positioned from BlockWinner.bronce and filled from ThirdPlaceVictorias.
     */
    public void updateCartelWinnerBronze(){
        FileConfiguration configRanking = plugin.getFileRanking();

        double x = Double.parseDouble(configRanking.getString("BlockWinner.bronce.x"));
        double y = Double.parseDouble(configRanking.getString("BlockWinner.bronce.y"));
        double z = Double.parseDouble(configRanking.getString("BlockWinner.bronce.z"));
        Location loc = new Location(Bukkit.getWorld(plugin.getAdminArenas().locMainLobby.getWorld().getName()), x, y, z);

        Block signBlock = loc.getWorld().getBlockAt(loc);
        Sign s = (Sign) signBlock.getState();
        s.setLine(0, ChatColor.GOLD + "" +  ChatColor.BOLD + "TOP WINNERS");
        s.setLine(1, ChatColor.BOLD + "#3");
        s.setLine(2, configRanking.getString("ThirdPlaceVictorias.name"));
        s.setLine(3, configRanking.getString("ThirdPlaceVictorias.victorias"));
        s.update();
    }
}
