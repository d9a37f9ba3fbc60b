/*
 * Keeps the plugin's item generators, keyed by block location, and runs each one as a task every
 * tick. It also handles placing and removing them, paid upgrades, their signs and reloads.
 * Generation times and upgrade prices come from the plugin config into maps keyed by Material name
 * plus level, such as "GOLD_INGOT2", so LoadTimesLevels and readUpgrades must run before
 * generators are added or upgraded. gens holds the live generators, while originalGens keeps the
 * first generator placed at each location so reloadGens can rebuild them at their starting level.
 * Each placement or level change redraws the sign one block above the generator.
 */
package zaldelix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

public class AdministradorGeneradores{
    public Map<Location, Generator> gens = new HashMap<>();
    /**
     * First generator registered at each location; nothing here overwrites or removes it, so a
     * reload undoes later upgrades and removals.
     */
    private Map<Location, Generator> originalGens = new HashMap<>();
    /**
     * Generation time per material and level, kept as the raw config string and parsed to double
     * where used; keys are a Material name plus a level from 0 to 3.
     */
    private Map<String, String> TimesLevels = new HashMap<>();
    /**
     * Upgrade prices keyed by Material name plus the config key under that material, filled by
     * readUpgrades and looked up by increaseLevel with the target level.
     */
    public Map<String, Upgrades> upgrades;
    private Zaldelix plugin;
    
    public AdministradorGeneradores(Zaldelix plugin){
        this.plugin = plugin;
        this.upgrades = new HashMap<String, Upgrades>();
    }
    
    public void addGenerator(Location locBlock, String direccion, ItemStack item, int level){

        String idlevel = ""; //level de inciio del generador
        double time = 0; //tiempo del level
        
        idlevel = item.getType().toString();
        // Builds the time key, e.g. IRON_INGOT at level 0 gives "IRON_INGOT0"; when that key is
        // missing the generator keeps time 0.
        idlevel = idlevel.concat(String.valueOf(level));
        
        //obtener time desde el hasmap Times
        if(this.TimesLevels.containsKey(idlevel))
             time = Double.parseDouble(this.TimesLevels.get(idlevel));
        
        gens.put(locBlock, new Generator(locBlock, direccion, item, level, time));
        // putIfAbsent keeps only the first placement, so re-adding the same location, as
        // reloadGens does, does not change what a reload restores.
        originalGens.putIfAbsent(locBlock, new Generator(locBlock, direccion, item, level, time));
        // Scheduled with no delay and a period of one tick; the task keeps running until
        // removeGenerator, increaseLevel or reloadGens cancels it.
        gens.get(locBlock).runTaskTimer(plugin, 0L, 1L);
        // The sign is drawn after the put because setCartel does nothing for a location that is
        // not in gens.
        this.setCartel(locBlock, direccion, item.getType().toString(), level);
    }

    /**
     * Cancels the task before dropping it so it stops running; originalGens keeps the entry, so
     * reloadGens brings this generator back.
     */
    public void removeGenerator(Location loc){
        if (gens.containsKey(loc)){
            gens.get(loc).cancel();
            gens.remove(loc);      
        }
    }

    public boolean IsBlockGenerator(Location loc){
        if(gens.containsKey(loc))
            return true;
        
        return false;
    }  

     /**
      * Charges the player the configured price. Only if payment succeeds does it raise the
      * generator one level and load that level's time when one is configured, otherwise keeping
      * the old time. It then swaps the running task for a new Generator, launches a firework and
      * redraws the sign.
      */
     public void increaseLevel(Location loc, Player p) {
         
        if(gens.containsKey(loc)){
            Generator gen = gens.get(loc);
            String idTabla = ""; //idTabla = tipo de item + nuevo level
            // The price key uses the next level, e.g. an IRON_INGOT generator at level 1 looks up
            // "IRON_INGOT2". The currency is built from the numeric material id, and a missing
            // entry gives id 0 and amount 0.
            String idUpgrade= "";
            
             // Level 3 is the top; a generator already there is left untouched and nothing is
             // charged.
             if(gen.level >= 3)
                return;
            
            //tipo de item del generador
            ItemStack item = gens.get(loc).getItemGenerator();
             //levantar el precio del upgrade
            idUpgrade = item.getType().name().concat(String.valueOf(gen.level+1));
            //obtener el tipo de item de la moneda
            ItemStack moneda = new ItemStack(plugin.getAdminGens().getIdMaterialUpgrades(idUpgrade));
            //obtener la cantidad de la moneda
            int amount = plugin.getAdminGens().getAmountUpgrades(idUpgrade);
            
            //sacas los items necesarios del inventario del jugador
            if(!this.RemoveItemUpgrade(p, moneda, amount))
                return;
            
            //Nuevo idTabla
            idTabla = gen.item.getType().toString().concat(String.valueOf(gen.level+1));
             //Nuevo time
            if(this.TimesLevels.containsKey(idTabla)) 
                gen.time = Double.parseDouble(this.TimesLevels.get(idTabla));
            //Nuevo level
            gen.level = gen.level +1;
            
            //Modifico los nuevos datos del generador
            gens.get(loc).cancel(); //cierro el generador viejo
             // The cancelled task is discarded, and a new Generator built from the updated level
             // and time is scheduled in its place with the same one-tick period as addGenerator.
             gens.remove(loc); //remuevo generador viejo
             
             //Volver a añadir el generador y correr el runtimer                   
            gens.put(loc, new Generator(loc, gen.direccion, gen.item, gen.level, gen.time));
            gens.get(loc).runTaskTimer(plugin, 0L, 1L);
            
            //spawn Fuegos artificiales
            this.spawnFuegosArtificiales(loc);
            
            //cambio de cartel
            this.setCartel(loc, gen.direccion, gen.item.getType().toString(), gen.level);
            }
            
    }

     /**
      * Counts items by material only, in slots 0 to 35 (main storage and hotbar), so armor and
      * off-hand stacks are not counted. The items are removed only when the total reaches precio;
      * with precio 0 the check passes at once.
      */
     public boolean RemoveItemUpgrade(Player p, ItemStack itemMoneda, int precio){
        
        
        //verificar si tiene la cantidad del item necesarioi
        int amount = 0;
        
        for(int i=0; i< 36; i++){
            ItemStack slot = p.getInventory().getItem(i);
            if(slot != null)
                if(slot.getType() == itemMoneda.getType())
                    amount = amount + slot.getAmount();
        }
        
        //si tiene los items
        if(amount < precio){
            //no tiene suficiente cantidad
            p.sendMessage(ChatColor.RED + "You haven't enought materials ");
            return false;
        }
        
        //Sacar el item del inventario del jugador
        Inventario.remove(p.getInventory(), itemMoneda.getType(), precio);       
        return true; 
    }
    
    /**
     * Returns the configured time string for the current level, or null when there is no generator
     * here or no time for that key.
     */
    public String getActualTimeGenerator(Location loc){
        int level = 0;
        String material = "";
        
        
        if(gens.containsKey(loc)){  
            Generator gen = gens.get(loc);
            level = gen.level;
            material = gen.item.getType().name();
            
            String id = material.concat(String.valueOf(level));
            
            if(this.TimesLevels.containsKey(id))
                return TimesLevels.get(id);   
        }
        
        return null;
    }
    
    /**
     * Same lookup for the next level, e.g. a level 2 DIAMOND generator reads "DIAMOND3"; returns
     * null at level 3, since level 4 is never loaded.
     */
    public String getNexTimGenerator(Location loc){
        int level = 0;
        String material = "";
        
        
        if(gens.containsKey(loc)){  
            Generator gen = gens.get(loc);
            
            //obtiene el nuevo level
            level = gen.level;
            if((level +1) == 4)
                return null;
            
            material = gen.item.getType().name();
            
            String id = material.concat(String.valueOf(level +1));
            
            if(this.TimesLevels.containsKey(id))
                return TimesLevels.get(id);   
        }
        
        return null;
    }
    
    /**
     * Cancels every live task before clearing the map so none keeps running. Then it re-adds each
     * original generator, which reschedules it and redraws its sign at the starting level.
     */
    public void reloadGens(){
        // Remove old generators.
        gens.forEach((k, v) -> v.cancel());
        gens.clear();

        // Add the original ones.
        originalGens.forEach((k, v) -> {
            addGenerator(k, v.direccion, v.item, v.level);
        });
    }
    
    /**
     * Besides stopping the generator, sets the block directly above it to air to clear its sign;
     * that block is looked up in the player's world, so the player must be in the generator's
     * world.
     */
    public void removeGenerator(Block b, Player p){
        if(gens.containsKey(b.getLocation())){
            //Cancelo el runTimer del generador
            gens.get(b.getLocation()).cancel();
            // remuevo del map  
            gens.remove(b.getLocation());
            
            //remuevo el cartel
            //ubicacion del generador
            Location locBlock = b.getLocation();
            double xblock = locBlock.getBlockX();
            double yblock = locBlock.getBlockY();
            double zblock = locBlock.getBlockZ();

            //ubicacion del cartel
            Location locCartel = new Location(p.getWorld(), xblock, yblock+1, zblock);
            Block signBlock =p.getWorld().getBlockAt(locCartel);
            signBlock.setTypeId(Material.AIR.getId());           
        }
    }
    
    /**
     * Reads prices only for IRON_INGOT, GOLD_INGOT and DIAMOND. Each child key becomes the suffix
     * of the map key, e.g. key "2" under DIAMOND gives "DIAMOND2", and an entry with the same key
     * is overwritten. Both values are parsed with Integer.parseInt, so a non-numeric value throws
     * NumberFormatException.
     */
    public void readUpgrades(){
        FileConfiguration config = plugin.getConfig();
        
        if (config.contains("Upgrade.IRON_INGOT")) {
            for (String key : config.getConfigurationSection("Upgrade.IRON_INGOT.").getKeys(false)){
                
                int id_mat = Integer.parseInt(config.getString("Upgrade.IRON_INGOT."+key+".item-price-id"));
                int amount = Integer.parseInt(config.getString("Upgrade.IRON_INGOT."+key+".item-price-amount"));
                
                String id = "IRON_INGOT";
                id = id.concat(key);
                Upgrades up = new Upgrades(id, id_mat, amount);
                this.upgrades.put(id, up);
            }
        }
        
        if (config.contains("Upgrade.GOLD_INGOT")) {
            for (String key : config.getConfigurationSection("Upgrade.GOLD_INGOT.").getKeys(false)){
                
                int id_mat = Integer.parseInt(config.getString("Upgrade.GOLD_INGOT."+key+".item-price-id"));
                int amount = Integer.parseInt(config.getString("Upgrade.GOLD_INGOT."+key+".item-price-amount"));
                
                String id = "GOLD_INGOT";
                id = id.concat(key);
                Upgrades up = new Upgrades(id, id_mat, amount);
                this.upgrades.put(id, up);
            }
        }
        
        if (config.contains("Upgrade.DIAMOND")) {
            for (String key : config.getConfigurationSection("Upgrade.DIAMOND.").getKeys(false)){
                
                int id_mat = Integer.parseInt(config.getString("Upgrade.DIAMOND."+key+".item-price-id"));
                int amount = Integer.parseInt(config.getString("Upgrade.DIAMOND."+key+".item-price-amount"));
                
                String id = "DIAMOND";
                id = id.concat(key);
                Upgrades up = new Upgrades(id, id_mat, amount);
                this.upgrades.put(id, up);
            }
        }

    }
    
    /**
     * Loads levels 0 to 3 for the three materials, and only when the checked Times_Generators path
     * exists. Config sections use mixed-case names such as Iron_Ingot, while map keys use the
     * uppercase Material names that addGenerator and increaseLevel build.
     */
    public void LoadTimesLevels(){
        FileConfiguration config = plugin.getConfig();
        
        if(config.contains("Times_Generators.")){
            String idTimes = "";
            String time;
            
            idTimes = "IRON_INGOT0";
            time = config.getString("Times_Generators.Iron_Ingot.0");
            this.TimesLevels.put(idTimes, time);
            
            idTimes = "IRON_INGOT1";
            time = config.getString("Times_Generators.Iron_Ingot.1");
            this.TimesLevels.put(idTimes, time);
            
            idTimes = "IRON_INGOT2";
            time = config.getString("Times_Generators.Iron_Ingot.2");
            this.TimesLevels.put(idTimes, time);
            
            idTimes = "IRON_INGOT3";
            time = config.getString("Times_Generators.Iron_Ingot.3");
            this.TimesLevels.put(idTimes, time);
            
            idTimes = "GOLD_INGOT0";
            time = config.getString("Times_Generators.Gold_Ingot.0");
            this.TimesLevels.put(idTimes, time);
            
            idTimes = "GOLD_INGOT1";
            time = config.getString("Times_Generators.Gold_Ingot.1");
            this.TimesLevels.put(idTimes, time);
            
            idTimes = "GOLD_INGOT2";
            time = config.getString("Times_Generators.Gold_Ingot.2");
            this.TimesLevels.put(idTimes, time);
            
            idTimes = "GOLD_INGOT3";
            time = config.getString("Times_Generators.Gold_Ingot.3");
            this.TimesLevels.put(idTimes, time);
            
            idTimes = "DIAMOND0";
            time = config.getString("Times_Generators.Diamond.0");
            this.TimesLevels.put(idTimes, time);
            
            idTimes = "DIAMOND1";
            time = config.getString("Times_Generators.Diamond.1");
            this.TimesLevels.put(idTimes, time);
            
            idTimes = "DIAMOND2";
            time = config.getString("Times_Generators.Diamond.2");
            this.TimesLevels.put(idTimes, time);
            
            idTimes = "DIAMOND3";
            time = config.getString("Times_Generators.Diamond.3");
            this.TimesLevels.put(idTimes, time);
            
        }
    }

    public ItemStack getItemGenerator(Location loc) {
            if (gens.containsKey(loc)){
                Generator gen = gens.get(loc);
                return gen.item;
            }
            
            return null;
    }

    /**
     * Returns 0 when there is no generator, the same value as a generator at level 0.
     */
    public int getLevelGenerator(Location loc) {
         if (gens.containsKey(loc)){
             Generator generador = gens.get(loc);
             return generador.getLevelGenerator();
         }
         
         return 0;
    }

    /**
     * Unknown ids return 0 here and in getAmountUpgrades; increaseLevel then asks for zero items,
     * which RemoveItemUpgrade accepts.
     */
    public int getIdMaterialUpgrades(String id_upgrades) {
        if(this.upgrades.containsKey(id_upgrades)){
            Upgrades up = this.upgrades.get(id_upgrades);
            return up.id_mat;
        }
        
        return 0;
    }

    public int getAmountUpgrades(String id_upgrades) {
         if(this.upgrades.containsKey(id_upgrades)){
            Upgrades up = this.upgrades.get(id_upgrades);
            return up.amount;
        }
        
        return 0;
    }
    
    /**
     * Replaces the block one above the generator with a wall sign showing the material and level,
     * then sets its facing from direccion. Any value other than the four compass names leaves the
     * default facing, and nothing happens unless a generator is registered at locBlock.
     */
    public void setCartel(Location locBlock, String direccion, String type, int level){
        
        if(gens.containsKey(locBlock)){
            //ubicacion del generador
            double xblock = locBlock.getBlockX();
            double yblock = locBlock.getBlockY();
            double zblock = locBlock.getBlockZ();
            
            Location locCartel = new Location(locBlock.getWorld(), xblock, yblock+1, zblock);

            Block signBlock = locBlock.getWorld().getBlockAt(locCartel);
            signBlock.setTypeId(Material.WALL_SIGN.getId());
            
            //creo el cartel en la base
            Sign s = (Sign) signBlock.getState();
            s.setLine(0, "GENERATOR");
            s.setLine(1,ChatColor.translateAlternateColorCodes('&', "&8"+type));
            s.setLine(2, "LEVEL"+level);
            s.setLine(3, "RIGHT CLICK");
            org.bukkit.material.Sign matSign = new org.bukkit.material.Sign(Material.WALL_SIGN);
            
            switch(direccion){
                case "NORTH":
                    matSign.setFacingDirection(BlockFace.NORTH);
                break;

                case "SOUTH":
                    matSign.setFacingDirection(BlockFace.SOUTH);
                break;

                case "EAST":
                    matSign.setFacingDirection(BlockFace.EAST);
                break;

                case "WEST":
                    matSign.setFacingDirection(BlockFace.WEST);
                break;              
            }

            // Facing is applied through the sign's material data, then update writes both the text
            // and the facing to the world.
            s.setData(matSign);
            s.update();        
        } 
    }
    
    /**
     * Maps the player's yaw to one of four compass names. Yaw is shifted into 0 to 360, then 45 is
     * added so each 90-degree slice is centered on a direction. E.g. yaw -100 becomes 260, and
     * 305/90 truncates to 3, giving WEST; yaw 350 gives 395/90 = 4, which % 4 wraps to NORTH.
     */
    public String rpGetPlayerDirection(Player playerSelf)
    {
        String dir = "";
        float y = playerSelf.getLocation().getYaw();
        if( y < 0 ){y += 360;}
        y %= 360;
        int i = (int)((y+45) / 90) % 4;
        if( i == 0 ){dir = "NORTH";}
        else if( i == 1 ){dir = "EAST";}
        else if( i == 2 ){dir = "SOUTH";}
        else{dir = "WEST"; }
        return dir;
    }
    
    /**
     * Spawns one firework at the generator with power 1 and a single flickering, trailing ball
     * burst in red, orange and purple; the meta must be set back on the entity to take effect.
     */
    public void spawnFuegosArtificiales(Location loc){
        Firework firework = (Firework) loc.getWorld().spawnEntity(loc,EntityType.FIREWORK);
        FireworkMeta meta = firework.getFireworkMeta();
        
        //Defino los items de los fuegos artificiales
        
        //power altura maxima de los fuegos artificiales
        meta.setPower(1);
        
        //lista de colores de los colores artificiales
        List<Color> colores = new ArrayList<>();
        colores.add(Color.RED);
        colores.add(Color.ORANGE);
        colores.add(Color.PURPLE);
        
        //asigno los colores, el tipo etc a los fuegos artificiales
        meta.addEffect(FireworkEffect.builder().flicker(true).trail(true).with(FireworkEffect.Type.BALL).withColor(colores).build());
        
        //asigno los parametros a los fuegos artificiales
        firework.setFireworkMeta(meta);  
    }

}
