/*
 * Keeps the registry of arenas by name and fills it from the configuration returned by
 * plugin.getArenas(). loadConfigArenas creates one Arena per key under "Arenas.". The other
 * loaders then find those arenas by name to attach spectator spawns, team spawns, eggs, settings,
 * team sizes, central-team flags, access signs and shop villagers. Team spawns must load before
 * eggs, team sizes and central flags, because loadConfigSpawnsTeams is what creates each team
 * through addTeamInarena. Every loader returns quietly when its top-level section is absent.
 */
package zaldelix;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class AdministradorDeArenas {
    
    /**
     * Maps arena name to Arena, with case-sensitive keys; it is public, and
     * AdministradorDeCarteles reads it directly through plugin.getAdminArenas().
     */
    public HashMap<String, Arena> arenas = new HashMap<String, Arena>();
    private Zaldelix plugin;
    /**
     * Stays null until it is set or loaded by loadMainLobby; the ranking sign updaters in
     * AdministradorDeCarteles read its world.
     */
    public Location locMainLobby;
    
     public AdministradorDeArenas(Zaldelix plugin){
        this.plugin = plugin;
    }
    
    
    /**
     * Adds an arena only when the name is absent, so a repeated name keeps the existing arena and
     * everything already loaded into it.
     */
    public void addArena(String arena){
        if(!arenas.containsKey(arena)){
            arenas.put(arena, new Arena(arena,plugin));
        }       
    }
    
    /**
     * Returns null for an unknown name, so callers must check before use.
     */
    public Arena getArena(String arena){
        if(arenas.containsKey(arena)){
            return arenas.get(arena);
        }
        return null;
    }
    
    public void setLocationMainLobby(Location locMainLobby){
        this.locMainLobby = locMainLobby;
    }
    
    public Location getLocationMainLobby(){
        return this.locMainLobby;
    }
    
    /**
     * True only when an arena with exactly this name is registered.
     */
    public boolean isWorldArena(String arena){
        return arenas.containsKey(arena);
    }
    
    /**
     * Reads the world name, x/y/z and yaw/pitch as strings and parses them. If a coordinate is
     * missing or not numeric, Double.valueOf or Float.valueOf throws and locMainLobby keeps its
     * old value.
     */
    public void loadMainLobby(){
        FileConfiguration arena = plugin.getArenas();
        if(!arena.contains("Lobby.")){
            return;
        }
        
        Location loc = new Location(Bukkit.getWorld(arena.getString("Lobby..Mundo")),Double.valueOf(arena.getString("Lobby..x")), Double.valueOf(arena.getString("Lobby..y")),Double.valueOf(arena.getString("Lobby..z")),Float.valueOf(arena.getString("Lobby..yaw")),Float.valueOf(arena.getString("Lobby..pitch")));
        this.locMainLobby = loc;
    }
    
    /**
     * Must run before every other arena loader, since they all find arenas through this map.
     * getKeys(false) returns only the direct children, so Arenas.alpha.foo registers just "alpha".
     */
    public void loadConfigArenas(){
        FileConfiguration config = plugin.getArenas();
        if(!config.contains("Arenas.")){
            return;
        }
        
        for(String key : config.getConfigurationSection("Arenas.").getKeys(false)){
            addArena(key);
            Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "---añadida arena-" + key );
        }
    }
    
    /**
     * Each key under Setspectate names an arena and gives x/y/z and World, with no yaw or pitch;
     * the location becomes that arena's waiting spawn. The key must already be registered, because
     * the result of arenas.get is used directly.
     */
    public void loadConfigSpawnsSpectateArenas() {
        FileConfiguration arena = plugin.getArenas();

        if(!arena.contains("Setspectate.")){
            return;
        }

        for (String key : arena.getConfigurationSection("Setspectate.").getKeys(false)) {
            if(arena.contains("Setspectate." + key)){
                double x1 = Double.valueOf(arena.getString("Setspectate." + key + ".x"));
                double y1 = Double.valueOf(arena.getString("Setspectate." + key + ".y"));
                double z1 = Double.valueOf(arena.getString("Setspectate." + key + ".z"));
                String world1 = arena.getString("Setspectate." + key + ".World");
                Location locSpectate = new Location(Bukkit.getServer().getWorld(world1),x1,y1,z1);
                arenas.get(key).setSpawnEsperaArena(locSpectate);  
            }

        }
      }
    
    /**
     * Walks the registered arenas, not the config keys, so spawn entries under names that are not
     * in the map are ignored. Each child of Spawns.<arena> is a team name, and its entry supplies
     * the team's color and its spawn with yaw and pitch.
     */
    public void loadConfigSpawnsTeams() {
        FileConfiguration arena = plugin.getArenas();
        if(!arena.contains("Spawns.")){
            return;
        }

        arenas.forEach((index, valor) -> {
        if(!arena.contains("Spawns." + index)) return; //arena sin spawns
        for (String key : arena.getConfigurationSection("Spawns." + index).getKeys(false)) {
            if(arena.contains("Spawns." + index)){
                double x1 = Double.valueOf(arena.getString("Spawns." + index.concat(".") +   key + ".x"));
                double y1 = Double.valueOf(arena.getString("Spawns." + index.concat(".") +  key + ".y"));
                double z1 = Double.valueOf(arena.getString("Spawns." + index.concat(".") +  key + ".z"));
                float yaw = Float.valueOf(arena.getString("Spawns." + index.concat(".") +  key + ".yaw"));
                float pitch = Float.valueOf(arena.getString("Spawns." + index.concat(".") +  key + ".pitch"));
                String world1 = arena.getString("Spawns." + index.concat(".") +  key + ".World");
                String color = arena.getString("Spawns." + index.concat(".") +  key + ".color");
                Location locSpectate = new Location(Bukkit.getServer().getWorld(world1),x1,y1,z1,yaw,pitch);
                // The team is created here before its spawn is set; the next line depends on it,
                // and the egg, size and central-flag loaders rely on the teams created at this
                // point.
                arenas.get(index).addTeamInarena(key, color);
                arenas.get(index).getTeamInArena(key).SetSpawnEquipo(locSpectate);
            }
         }
        });   
      }
    
    /**
     * Expects each child of Eggs.<arena> to be a team already created by loadConfigSpawnsTeams;
     * the egg location is stored on that team and then activated.
     */
    public void loadConfigEggsTeams(){
        FileConfiguration arena = plugin.getArenas();
        if(!arena.contains("Eggs.")){
            return;
        }

        arenas.forEach((index, valor) -> {
        if(!arena.contains("Eggs." + index)) return; //arena sin eggs
        for (String key : arena.getConfigurationSection("Eggs." + index).getKeys(false)) {
            if(arena.contains("Eggs." + index)){
                double x1 = Double.valueOf(arena.getString("Eggs." + index.concat(".") +   key + ".x"));
                double y1 = Double.valueOf(arena.getString("Eggs." + index.concat(".") +  key + ".y"));
                double z1 = Double.valueOf(arena.getString("Eggs." + index.concat(".") +  key + ".z"));
                String world1 = arena.getString("Eggs." + index.concat(".") +  key + ".World");
                Location locEgg = new Location(Bukkit.getServer().getWorld(world1),x1,y1,z1);
                arenas.get(index).getTeamInArena(key).SetEggEquipo(locEgg);
                arenas.get(index).getTeamInArena(key).getEggTeam().setEggActiv();
                }
              }
            });    
    }
    
    /**
     * isv2 goes through Boolean.valueOf, so any text other than "true" (ignoring case), including
     * a missing value, gives false. minplayerstart goes through Integer.valueOf, which throws on
     * missing or non-numeric text.
     */
    public void loadSettingArena(){
        FileConfiguration arena = plugin.getArenas();

        if(!arena.contains("SETTINGS.")){
            return;
        }

        for (String key : arena.getConfigurationSection("SETTINGS.").getKeys(false)) {
            if(arena.contains("SETTINGS." + key)){
                String isv2 = arena.getString("SETTINGS." + key + ".isv2");
                String minplayersstart = arena.getString("SETTINGS." + key + ".minplayerstart");
                arenas.get(key).setTipoArena(Boolean.valueOf(isv2));
                arenas.get(key).setMinPlayersToStar(Integer.valueOf(minplayersstart));
            }
        }
    }
    
     /**
      * An entry such as PlayersForTeams.alpha.red: 4 sets team red of arena alpha to 4 players.
      * After all team sizes are set, a second pass asks every registered arena to recompute its
      * overall maximum. Both passes are skipped when the section is absent.
      */
     public void loadConfigPlayersForTeams(){
        FileConfiguration arena = plugin.getArenas();
        if(!arena.contains("PlayersForTeams.")){
            return;
        }

        arenas.forEach((index, valor) -> {
        if(!arena.contains("PlayersForTeams." + index)) return;
        for (String key : arena.getConfigurationSection("PlayersForTeams." + index).getKeys(false)) {
                String playersTeam = arena.getString("PlayersForTeams." + index.concat(".") + key);

                arenas.get(index).getTeamInArena(key).SetMaxPlayersEquipo(Integer.valueOf(playersTeam));
            }
        });
        
      arenas.forEach((index, valor) -> {
        arenas.get(index).setCantidadMaximaJugadores();
      });
      
     }
     
     /**
      * Values under TeamIsCentral.<arena>.<team> go through Boolean.valueOf, so only "true" marks
      * a team as central; the team must already exist.
      */
     public void loadConfigTeamIsCentral(){
        FileConfiguration arena = plugin.getArenas();
        if(!arena.contains("TeamIsCentral.")){
            return;
        }

        arenas.forEach((index, valor) -> {
        if(!arena.contains("TeamIsCentral." + index)) return;
        for (String key : arena.getConfigurationSection("TeamIsCentral." + index).getKeys(false)) {
                boolean isCentral = Boolean.valueOf(arena.getString("TeamIsCentral." + index.concat(".") + key));

                arenas.get(index).getTeamInArena(key).setIsCentralTeam(isCentral);
            } 
        });
     }
     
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
                CartelAcceso cartel = new CartelAcceso(locCartel,key,plugin);
                arenas.get(key).SetCartelAcceso(cartel);
                
                this.updateLineCarteles(arenas.get(key), 1, key, 0);
                Arena arenaprueba = plugin.getAdminArenas().arenas.get(key);
                int cantidadActualjugadores = arenaprueba.getAmountPlayersInArena();
                int cantidadMaxPlayers = arenaprueba.getCantidaMaximaJugadores();
                this.updateLineCarteles(arenas.get(key), 2, cantidadActualjugadores + "/" + cantidadMaxPlayers, 0);
                
            }
        }
    }

    /**
     * Writes one line through CartelAcceso.SetLine1 at the sign's own stored location; the arena
     * must already have a sign attached.
     */
    public void updateLineCarteles(Arena arena, int numberLine, String line1, int color) {
        CartelAcceso cartel = arena.getCartelAcceso();
        cartel.SetLine1(cartel.getLocationCartel(), numberLine, line1, color);
    }
    
    /**
     * For each shop under tienda.<arena>, clears villagers from the target chunk and then spawns a
     * named FARMER villager facing the stored yaw and pitch. The clearing step keeps repeated
     * loads from piling villagers at the same spot. The villager is an age-locked adult that is
     * kept when players are far away, and its speed effect lasts Integer.MAX_VALUE ticks.
     */
    public void loadConfigShops(){
        FileConfiguration arena = plugin.getArenas();
        
        if(!arena.contains("tienda.")){
            return;
        }
        
        arenas.forEach((index, valor) -> {
        if(!arena.contains("tienda." + index)) return; //arena sin tienda
        for (String key : arena.getConfigurationSection("tienda." + index).getKeys(false)) {
            if(arena.contains("tienda." + index)){
                double x1 = Double.valueOf(arena.getString("tienda." + index.concat(".") +   key + ".x"));
                double y1 = Double.valueOf(arena.getString("tienda." + index.concat(".") +  key + ".y"));
                double z1 = Double.valueOf(arena.getString("tienda." + index.concat(".") +  key + ".z"));
                float yaw = Float.valueOf(arena.getString("tienda." + index.concat(".") +  key + ".yaw"));
                float pitch = Float.valueOf(arena.getString("tienda." + index.concat(".") +  key + ".pitch"));
                String world1 = arena.getString("tienda." + index.concat(".") +  key + ".World");
                Location locshop = new Location(Bukkit.getServer().getWorld(world1),x1,y1,z1,yaw,pitch);
                this.removeVillagers(locshop);
                // The cast to Villager holds because EntityType.VILLAGER is the type requested.
                Villager villager = (Villager) Bukkit.getServer().getWorld(world1).spawnEntity(locshop, EntityType.VILLAGER);
                villager.setCustomName(ChatColor.GOLD + "" + ChatColor.BOLD +  "SHOP EGGWARS");
                villager.setAdult();
                villager.setAgeLock(true);
                villager.setProfession(Villager.Profession.FARMER);
                villager.setRemoveWhenFarAway(false);
                villager.setPassenger(villager);
                villager.setCustomNameVisible(true);
                villager.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, -6, true), true);
            }
         }
        
        });   
      }
    
    // Clears every villager in the shop's chunk before a new one is spawned
    private void removeVillagers(Location loc) {
        // Other kinds of entity in the chunk are left alone; only Villager instances are removed.
        Entity[] entidades = loc.getWorld().getChunkAt(loc).getEntities();
        for (Entity current : entidades) {
            if (current instanceof Villager) {
                current.remove();
            }
        }
    }
}
