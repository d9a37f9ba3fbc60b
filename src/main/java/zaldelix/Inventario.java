/*
 * Builds the shop, team-selection and generator-upgrade chest windows for players, and carries out
 * shop purchases. readPrices fills the shared elementos map from the plugin config, one Elementos
 * entry per key under each category section. The category views read that map to label each offer
 * with its amount, price and currency, and buyItem reads it again to charge and deliver. buyItem
 * works out the entry key from a clicked stack's material, enchantments or display name, so the
 * names and enchantments set on the offers in the views must match the checks there. remove and
 * darItem take the currency and hand out the goods, and readPrices must run first or every map
 * lookup finds nothing.
 */
package zaldelix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * One instance serves every player. The price table lives in the elementos field and every view
 * and purchase reads it, while the plugin reference supplies the config and the generator data.
 */
public class Inventario {

    /**
     * Price table keyed by the config key of each offer, such as SANDSTONE or BOW2. It is public,
     * so other classes can read or replace entries directly. Keys from all config sections share
     * this one namespace, so a key repeated in two sections keeps the entry from the section read
     * last.
     */
    public Map<String, Elementos> elementos;
    /**
     * Source of the config read by readPrices and of the generator manager queried by
     * openIncreaseGenerator.
     */
    private Zaldelix plugin;

    /**
     * Only stores the plugin and creates the map; nothing is priced until readPrices is called.
     */
    public Inventario(Zaldelix plugin) {
        this.plugin = plugin;
        elementos = new HashMap<String, Elementos>();
    }


    /**
     * Loads every offer from the config into elementos, walking the sections Blocks, Armors, Bows,
     * Picaxes, Swords, Potions, Food and Miscellaneous in that order with the same steps for each.
     * The map is not cleared first, so a second call overwrites keys that are still present and
     * keeps entries whose keys were removed from the config.
     */
    public void readPrices(){
        FileConfiguration config = plugin.getConfig();

        // A missing section is skipped entirely. getKeys(false) lists only the direct children of
        // the section, so each child key becomes exactly one offer.
        if (config.contains("Blocks.")) {
            for (String key : config.getConfigurationSection("Blocks").getKeys(false)) {


                // All six fields are read as strings and converted below. The enchant value stays
                // a string because darItem interprets it by word: 0 and the words notch, speed,
                // strength and invisibility are handled there, and anything else is taken as an
                // enchantment name.
                String material = config.getString("Blocks." + key.concat(".") + ".Material");
                String moneda = config.getString("Blocks." + key.concat(".") + ".Item");
                String amount = config.getString("Blocks." + key.concat(".") + ".Amount");
                String precio = config.getString("Blocks." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Blocks." + key.concat(".") + ".enchant");
                String level = config.getString("Blocks." + key.concat(".") + ".level");

                // matchMaterial turns a material name into a Material and gives null for a name it
                // does not recognise; m1 comes from the Material field and m2 from the Item field.
                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);

                // Price, Amount and level must be integer text. Integer.valueOf and
                // Integer.parseInt throw NumberFormatException on a missing or non-numeric value,
                // which ends the whole load with only the entries already put kept in the map.
                Elementos ele = new Elementos(key, m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));


                // put replaces any earlier entry with the same key, including one loaded from an
                // earlier section.
                elementos.put(key, ele);

            }
        }

        // Same steps as for Blocks. The armour keys looked up by openInventarioArmors, such as
        // IRON_HELMET or LEATHER_BOOTS, are read from whichever section holds them, since lookups
        // ignore the section.
        if (config.contains("Armors.")) {
            for (String key : config.getConfigurationSection("Armors").getKeys(false)) {


                String material = config.getString("Armors." + key.concat(".") + ".Material");
                String moneda = config.getString("Armors." + key.concat(".") + ".Item");
                String amount = config.getString("Armors." + key.concat(".") + ".Amount");
                String precio = config.getString("Armors." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Armors." + key.concat(".") + ".enchant");
                String level = config.getString("Armors." + key.concat(".") + ".level");

                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);

                Elementos ele = new Elementos(key, m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));


                elementos.put(key, ele);

            }
        }

        // Bow offers are looked up under BOW1 to BOW4 and ARROW, the keys openInventarioBows and
        // buyItem both use.
        if (config.contains("Bows.")) {
            for (String key : config.getConfigurationSection("Bows").getKeys(false)) {


                String material = config.getString("Bows." + key.concat(".") + ".Material");
                String moneda = config.getString("Bows." + key.concat(".") + ".Item");
                String amount = config.getString("Bows." + key.concat(".") + ".Amount");
                String precio = config.getString("Bows." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Bows." + key.concat(".") + ".enchant");
                String level = config.getString("Bows." + key.concat(".") + ".level");

                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);

                Elementos ele = new Elementos(key, m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));


                elementos.put(key, ele);

            }
        }

        // The section name is spelled Picaxes here, so pickaxe offers only load from a config
        // section with that exact spelling.
        if (config.contains("Picaxes.")) {
            for (String key : config.getConfigurationSection("Picaxes").getKeys(false)) {


                String material = config.getString("Picaxes." + key.concat(".") + ".Material");
                String moneda = config.getString("Picaxes." + key.concat(".") + ".Item");
                String amount = config.getString("Picaxes." + key.concat(".") + ".Amount");
                String precio = config.getString("Picaxes." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Picaxes." + key.concat(".") + ".enchant");
                String level = config.getString("Picaxes." + key.concat(".") + ".level");

                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);

                Elementos ele = new Elementos(key, m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));


                elementos.put(key, ele);

            }
        }
        // Sword keys used later are WOOD_SWORD, STONE_SWORD, IRON_SWORD, DIAMOND_SWORD1 and
        // DIAMOND_SWORD2.
        if (config.contains("Swords.")) {
            for (String key : config.getConfigurationSection("Swords").getKeys(false)) {


                String material = config.getString("Swords." + key.concat(".") + ".Material");
                String moneda = config.getString("Swords." + key.concat(".") + ".Item");
                String amount = config.getString("Swords." + key.concat(".") + ".Amount");
                String precio = config.getString("Swords." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Swords." + key.concat(".") + ".enchant");
                String level = config.getString("Swords." + key.concat(".") + ".level");

                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);

                Elementos ele = new Elementos(key, m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));


                elementos.put(key, ele);

            }
        }
        // Potion keys POTION1 to POTION3 carry their potion kind in the enchant field, which
        // darItem reads as speed, strength or invisibility.
        if (config.contains("Potions.")) {
            for (String key : config.getConfigurationSection("Potions").getKeys(false)) {


                String material = config.getString("Potions." + key.concat(".") + ".Material");
                String moneda = config.getString("Potions." + key.concat(".") + ".Item");
                String amount = config.getString("Potions." + key.concat(".") + ".Amount");
                String precio = config.getString("Potions." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Potions." + key.concat(".") + ".enchant");
                String level = config.getString("Potions." + key.concat(".") + ".level");

                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);

                Elementos ele = new Elementos(key, m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));


                elementos.put(key, ele);

            }
        }

        // Food keys used by openInventarioFood are COOKIE, BREAD, COOKED_BEEF, GOLDEN_APPLE and
        // ENCHANTED_GOLDEN_APPLE; the last one needs the enchant word notch for darItem to hand
        // out the special apple.
        if (config.contains("Food.")) {
            for (String key : config.getConfigurationSection("Food").getKeys(false)) {


                String material = config.getString("Food." + key.concat(".") + ".Material");
                String moneda = config.getString("Food." + key.concat(".") + ".Item");
                String amount = config.getString("Food." + key.concat(".") + ".Amount");
                String precio = config.getString("Food." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Food." + key.concat(".") + ".enchant");
                String level = config.getString("Food." + key.concat(".") + ".level");

                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);

                Elementos ele = new Elementos(key, m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));


                elementos.put(key, ele);

            }
        }

        // Last section read, so its entries win over any earlier section that repeats the same
        // key.
        if (config.contains("Miscellaneous.")) {
            for (String key : config.getConfigurationSection("Miscellaneous").getKeys(false)) {


                String material = config.getString("Miscellaneous." + key.concat(".") + ".Material");
                String moneda = config.getString("Miscellaneous." + key.concat(".") + ".Item");
                String amount = config.getString("Miscellaneous." + key.concat(".") + ".Amount");
                String precio = config.getString("Miscellaneous." + key.concat(".") + ".Price");
                String encantamiento = config.getString("Miscellaneous." + key.concat(".") + ".enchant");
                String level = config.getString("Miscellaneous." + key.concat(".") + ".level");

                Material m1 = Material.matchMaterial(material);
                Material m2 = Material.matchMaterial(moneda);

                Elementos ele = new Elementos(key, m1, m2, Integer.valueOf(precio), Integer.valueOf(amount), encantamiento, Integer.parseInt(level));


                elementos.put(key, ele);

            }
        }
    }


    /**
     * Sells one bundle of the offer matching the clicked stack m to player p: it derives the offer
     * key, checks the entry and the player's currency, removes price units of the currency and
     * gives amount copies of the goods. It returns true only when all of that happened; every
     * refusal sends the player a message and returns false, which is what ends the repeat loop in
     * buyItemWhitControl.
     */
    public boolean buyItem(Player p, ItemStack m) {
        // idItem stays null when no branch below sets it, for example a diamond pickaxe whose
        // efficiency level is neither 1 nor 4; containsKey(null) is then false and the player gets
        // the plain Error reply.
        String idItem = null;
        ItemMeta meta = m.getItemMeta();

        // Bows are told apart by enchantment, tested in the order ARROW_INFINITE, DAMAGE_ALL,
        // KNOCKBACK, and a bow with none of them is BOW1. The first match wins, so a bow carrying
        // both ARROW_INFINITE and DAMAGE_ALL resolves to BOW2.
        if (m.getType() == Material.BOW){
            if(m.containsEnchantment(Enchantment.ARROW_INFINITE)) {
                idItem = "BOW2";
            }else if(m.containsEnchantment(Enchantment.DAMAGE_ALL)){
                idItem = "BOW3";
            }else if(m.containsEnchantment(Enchantment.KNOCKBACK)){
                idItem = "BOW4";
            }else{
                idItem = "BOW1";
            }
        }else if(m.getType() == Material.DIAMOND_PICKAXE){
            // Diamond pickaxes map by exact DIG_SPEED level: 1 gives DIAMOND_PICKAXE1 and 4 gives
            // DIAMOND_PICKAXE2, so the configured levels of those two entries must be 1 and 4 for
            // a shop click to find them. Stone and iron pickaxes fall through to the material-name
            // branch.
            if(m.containsEnchantment(Enchantment.DIG_SPEED) && m.getEnchantmentLevel(Enchantment.DIG_SPEED) == 1){
                idItem = "DIAMOND_PICKAXE1";
            }else if(m.containsEnchantment(Enchantment.DIG_SPEED) && m.getEnchantmentLevel(Enchantment.DIG_SPEED) == 4){
                idItem = "DIAMOND_PICKAXE2";
            }
        }else if(m.getType() == Material.DIAMOND_SWORD) {
            // Any DAMAGE_ALL enchant, at any level, selects the enchanted diamond sword entry; a
            // diamond sword without it is DIAMOND_SWORD1.
            if(m.containsEnchantment(Enchantment.DAMAGE_ALL)){
                idItem = "DIAMOND_SWORD2";
            }else{
                idItem = "DIAMOND_SWORD1";
            }
        }else if(meta.getDisplayName().equals("Enchanted Golden Apple")){
            idItem = "ENCHANTED_GOLDEN_APPLE";
        }else if(meta.getDisplayName().equals("Speed Potion")){
            idItem = "POTION1";
        }else if(meta.getDisplayName().equals("Potion of strengh I")){
            idItem = "POTION2";
        }else if(meta.getDisplayName().equals("Invisibility Potion")){
            idItem = "POTION3";
        }else{
            // Every other offer is keyed by its Material name, so keys such as SANDSTONE,
            // IRON_SWORD or ENDER_PEARL must equal the enum name of the item's material.
            idItem = m.getType().name();
        }

        if (elementos.containsKey(idItem)) { //obtener datos del elemento
            // The entry's fields are copied into locals before any inventory change, so the sale
            // uses one consistent set of values.
            int price = elementos.get(idItem).getPrice();
            Material itemMoneda = elementos.get(idItem).getMoneda();
            String encantamiento = elementos.get(idItem).getEnchant();
            int level = elementos.get(idItem).getLevelEnchant();
            // A price or amount of 0 is treated as a broken entry rather than a free or empty
            // sale, so such an entry can never be bought; getPrice and getAmount also return 0 for
            // a missing key.
            if (price == 0) {
                p.sendMessage("Error en la tienda. Consultar con el administrador");
                return false;
            }
            int amount = elementos.get(idItem).getAmount();
            if (amount == 0) {
                p.sendMessage("Error en la tienda. Consultar con el administrador");
                return false;
            }
            // The scan only asks whether the player holds at least one stack of the currency
            // material. The total held is checked once that first stack is found, and the break
            // after a sale keeps the loop from charging twice.
            ItemStack []inventario = p.getInventory().getContents();

            boolean test = false;
            for (int i = 0; i < inventario.length; i++) {
                if(inventario[i] != null)
                if(inventario[i].getType() == itemMoneda){ //Comprobar si las materiales o items de compra son iguales
                    // Inventory.contains(material, amount) counts across all stacks: stacks of 3
                    // and 2 iron pass a price of 4 even though neither stack alone covers it.
                    if(!p.getInventory().contains(itemMoneda, price)){//Comprobar cantidad de la moneda para comprar item
                        p.sendMessage("You can't buy this item");
                        return false;
                    }
                    // The currency is taken before the goods are given. darItem also clears the
                    // meta of m, which is why buyItemWhitControl restores the meta before each
                    // repeat.
                    remove(p.getInventory(), itemMoneda, price); // We take the price of cost to the buyer
                    darItem(p.getInventory(),m, amount, encantamiento, level);
                    test = true;
                    break;
                }
            }
            // test stays false only when no slot held the currency material at all.
            if(!test){
                p.sendMessage("You can't buy this item");
                return false;
            }

            // Reached only after the currency was removed and the goods were added.
            return true;
        }else{
            // An unknown key, including the null key left by an unmatched diamond pickaxe, gets
            // this short reply instead of the shop error text.
            p.sendMessage("Error");
            return false;

        }
    }

    /**
     * Buys the same offer again and again until buyItem refuses, so one click spends as much
     * currency as the player can afford. The loop always ends with one failed attempt whose
     * refusal message the player sees, and at least one attempt is made.
     */
    public void buyItemWhitControl(Player p,ItemStack mat){
        boolean compra = true;
        // Captured before the first purchase, because darItem clears the meta of the stack it is
        // handed.
        ItemMeta meta = mat.getItemMeta();
        while(compra){
            // Putting the saved meta back restores the display name and enchantments that buyItem
            // keys on; without it the second attempt could resolve to a different entry.
            mat.setItemMeta(meta);
            compra = buyItem(p, mat);
        }
    }



    /**
     * Returns the configured price for key m, read straight from the entry's precio field, or 0
     * when the key is absent, the same value buyItem rejects as a broken entry.
     */
    public int getPrice(String m) {
        int precio = 0;
        if (elementos.containsKey(m)) {
            Elementos ele2 = elementos.get(m);
            precio = ele2.precio;
        }
        return precio;
    }

    /**
     * Same lookup for the bundle size; 0 also stands for a missing key.
     */
    public int getAmount(String m) {
        int amount = 0;
        if (elementos.containsKey(m)) {
            Elementos ele2 = elementos.get(m);
            amount = ele2.amount;
        }
        return amount;
    }

    /**
     * Returns the entry's item field, or null when the key is absent, so callers must handle null.
     */
    public Material getElementoMoneda(String m) {
        Material item = null;
        if (elementos.containsKey(m)) {
            Elementos ele2 = elementos.get(m);
            item = ele2.item;
        }
        return item;
    }


    /**
     * Opens a 27-slot window for the generator at loc, with its current state in slot 11 and the
     * next upgrade in slot 15. The title depends on the generator's resource, one of IRON_INGOT,
     * GOLD_INGOT or DIAMOND, and carries the block coordinates; level is the current level, with 0
     * shown as Desactivated. The passed stack is renamed and given lore in place before it is
     * placed, so the caller's item changes too.
     */
    public void openIncreaseGenerator(Player p, Location loc, ItemStack item, int level) {

        String nombre_inventario = null;
        String x = String.valueOf(loc.getBlockX());
        String y = String.valueOf(loc.getBlockY());
        String z = String.valueOf(loc.getBlockZ());
        // The title ends with the coordinates separated by commas: an iron generator at 10, 64, -3
        // gets a title ending in ,10,64,-3 once the colour codes are translated.
        switch (item.getType().name()) {
            case "IRON_INGOT":
                nombre_inventario = ChatColor.translateAlternateColorCodes('&', "&6IRON GENERATOR" + " &8" + "," + x + "," + y + "," + z);
                break;
            case "GOLD_INGOT":
                nombre_inventario = ChatColor.translateAlternateColorCodes('&', "&6GOLD GENERATOR &8" + "," + x + "," + y + "," + z);
                break;
            case "DIAMOND":
                nombre_inventario = ChatColor.translateAlternateColorCodes('&', "&6DIAMOND &8" + "," + x + "," + y + "," + z);
                break;

            // Any other material only sends a message, and nombre_inventario is still null when
            // the window is created below.
            default:
                p.sendMessage("Error 404");
        }

        // 3 * 9 gives three rows; Bukkit chest sizes must be multiples of 9.
        Inventory inv = Bukkit.createInventory(null, 3 * 9, nombre_inventario);
        ItemMeta meta = item.getItemMeta();
        String levelText;
        if (level == 0) {
            levelText = "Desactivated";
        } else {
            levelText = String.valueOf(level);
        }

        // The next level is always level + 1, so a level 0 generator looks up its level 1 upgrade.
        String nextLevelText = String.valueOf(level + 1);
        // Both interval texts come from the plugin's generator manager for this location and are
        // only shown here, never parsed.
        String nextTime = plugin.getAdminGens().getNexTimGenerator(loc);
        String actualTime = plugin.getAdminGens().getActualTimeGenerator(loc);

        meta = item.getItemMeta();
        // The name shows the raw material name and the level text, for example IRON_INGOT followed
        // by 2, or by Desactivated at level 0.
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5" + item.getType().name() + "&6  " + levelText));
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', " "));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Actual interval: &2" + actualTime));

        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(11, item);

        lore.clear();

        // The upgrade key joins the resource name and the next level: level 1 of an iron generator
        // looks up IRON_INGOT2.
        String id_upgrade = item.getType().name().concat(nextLevelText);   //Get el material del generador e incrementar el nivel al item que se comprar
        // The upgrade cost comes back as a numeric material id plus a count; amount_up is the
        // count shown in the upgrade slot name.
        int id_mat = plugin.getAdminGens().getIdMaterialUpgrades(id_upgrade);
        int amount_up = plugin.getAdminGens().getAmountUpgrades(id_upgrade);

        // The bottle's stack size shows the current level, so level 2 shows two bottles.
        item = new ItemStack(Material.EXP_BOTTLE, level, (short) 0);
        meta = item.getItemMeta();
        // The numeric id is turned into a stack only to read its material name; an id of 0 is
        // treated as no further upgrade and switches the slot to the top-level text.
        ItemStack itemmoneda = new ItemStack(id_mat);
        if (id_mat != 0) {
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5Need &4" + amount_up + "&3 " + itemmoneda.getType().name() + "&5 for upgrade"));
            lore = new ArrayList<String>();
            lore.add(ChatColor.translateAlternateColorCodes('&', " "));
            lore.add(ChatColor.translateAlternateColorCodes('&', " "));
            lore.add(ChatColor.translateAlternateColorCodes('&', "&4Upgrade to: &2" + nextTime));
        } else {
            // The top level shown here is fixed text, independent of the upgrade table.
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5Level Generator is 3"));
            lore = new ArrayList<String>();
            lore.add(ChatColor.translateAlternateColorCodes('&', ""));
            lore.add(ChatColor.translateAlternateColorCodes('&', " "));
            lore.add(ChatColor.translateAlternateColorCodes('&', "&4 3 is the highest level "));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);

        inv.setItem(15, item);

        // This method only builds and opens the window; clicks are handled elsewhere.
        p.openInventory(inv);


    }

    /**
     * Replaces the player's whole inventory with two menu items: a nether star in the first hotbar
     * slot and a slime ball in slot 8. The names use section-sign colour codes directly instead of
     * translating & codes.
     */
    public void preInventarioSelectTeam(Player p) {
        p.getInventory().clear();
        ItemStack item = new ItemStack(Material.NETHER_STAR);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§2Select team");
        item.setItemMeta(meta);
        p.getInventory().setItem(0, item);
        item = new ItemStack(Material.SLIME_BALL);
        meta = item.getItemMeta();
        meta.setDisplayName("§4Exit");
        item.setItemMeta(meta);
        p.getInventory().setItem(8, item);
    }

    /**
     * Opens a team chooser with one leather chestplate per team in arena.equipos, placed in the
     * slot given by the team's numero. The lore shows the team's size limit and its current
     * players.
     */
    public void openInvetarioSelecTeam(Player p, Arena arena) {

        int equipos = arena.getAmountTeamsInArena();
        // Integer division then one extra row: 0 to 8 teams give 9 slots and 9 to 17 give 18, so
        // each team's numero must be below that size.
        int tamInventory = (equipos / 9) * 9 + 9;
        Inventory inv = Bukkit.createInventory(null, tamInventory, ChatColor.translateAlternateColorCodes('&', "&2SELECT TEAM"));

        // One stack, one leather meta and one lore list are reused for every team; each pass
        // re-colours and renames the same objects before setItem.
        ItemStack item = new ItemStack((Material.LEATHER_CHESTPLATE));
        List<String> lore = new ArrayList<>();
        LeatherArmorMeta lam = ((LeatherArmorMeta) item.getItemMeta());


        arena.equipos.forEach((index, valor) -> {

            // The team is fetched again by key; it is the same map entry as the value argument of
            // the lambda.
            Equipo e = arena.equipos.get(index);
            String color = e.getColorEquipo();
            // The team's colour name drives both the armour dye through parseColor and the
            // ChatColor of the name and player lines, so it must be a name both accept, such as
            // RED or DARK_AQUA.
            lam.setColor(parseColor(color));
            item.setItemMeta(lam);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(ChatColor.valueOf(color) + "TEAM" + " " + color);
            lore.clear();
            // Lore starts with the team size limit, then lists each present player's name in the
            // team colour; null entries in e.players are skipped.
            lore.add(ChatColor.translateAlternateColorCodes('&', "Jugadores por equipo= " + e.getMaxPlayersEquipo()));
            for (int j = 0; j < e.players.size(); j++) {
                Jugador player = e.players.get(j);
                if (player != null) {
                    lore.add(ChatColor.valueOf(color) + player.getNombreJugador());

                }
            }
            // The central team's chestplate gets a level-0 DAMAGE_ALL enchant, allowed by the
            // third argument, so only the enchantment glint marks it.
            if (e.isCentralTeam()) {
                meta.addEnchant(Enchantment.DAMAGE_ALL, 0, true);

            }
            // Applied to every team item, so no enchantment line ever shows in the tooltip.
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            meta.setLore(lore);
            item.setItemMeta(meta);
            inv.setItem(e.numero, item);

        });
        p.openInventory(inv);
    }


    /**
     * Opens the 18-slot main shop: one category icon with one lore line in each of slots 0 to 7.
     * The category pages below repeat this row, so the same icons appear on every page.
     */
    public void openShop(Player p) {
        Inventory inv = Bukkit.createInventory(null, 2 * 9, ChatColor.translateAlternateColorCodes('&', "&2SHOP"));
        ItemStack item = new ItemStack(Material.SANDSTONE);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        // Slots 0 to 7 keep a fixed order: blocks, armours, swords, bows, pickaxes, food, potions,
        // miscellaneous.
        inv.setItem(0, item);




        item = new ItemStack(Material.IRON_CHESTPLATE);
        lore = new ArrayList<>();
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore.clear();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);

        item = new ItemStack(Material.STONE_SWORD);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);




        item = new ItemStack(Material.BOW);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);


        item = new ItemStack(Material.DIAMOND_PICKAXE);
        meta = item.getItemMeta();
        meta.setDisplayName("Pickaxes");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pickaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);


        item = new ItemStack(Material.COOKED_BEEF);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        item = new ItemStack(Material.POTION);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);




        item = new ItemStack(Material.ENDER_CHEST);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);

        p.openInventory(inv);
    }


    /**
     * Opens the 27-slot blocks page: the category row in slots 0 to 7, then the SANDSTONE, GLASS,
     * ENDER_STONE, GOLD_BLOCK and OBSIDIAN offers in slots 9 to 13. Each offer slot shows the
     * entry's item material, with lore giving amount, name, price and currency from elementos.
     */
    public void openInventarioBlocks(Player p) {

        Inventory inv = Bukkit.createInventory(null, 3 * 9, ChatColor.translateAlternateColorCodes('&', "&2BLOCKS"));
        ItemStack item = new ItemStack(Material.SANDSTONE);
        ItemMeta meta = item.getItemMeta();

        // These locals are filled by each lookup below and shared by all offer slots of the page.
        int price = 0;
        int amount = 0;
        String NombreitemAcomprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);
        lore.clear();

        item = new ItemStack(Material.IRON_CHESTPLATE);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);
        lore.clear();

        item = new ItemStack(Material.STONE_SWORD);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);

        lore.clear();

        item = new ItemStack(Material.BOW);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);

        lore.clear();

        item = new ItemStack(Material.DIAMOND_PICKAXE);
        meta = item.getItemMeta();
        meta.setDisplayName("Pikaxes");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pikaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);

        lore.clear();

        item = new ItemStack(Material.COOKED_BEEF);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);

        lore.clear();

        item = new ItemStack(Material.POTION);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        lore.clear();

        item = new ItemStack(Material.ENDER_CHEST);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);



        // Every offer follows one pattern: read the entry for a fixed key, build a stack of its
        // item material, and write the price line as amount, item name, price, currency. With
        // amount 16, price 24 and currency IRON_INGOT the line reads 16, the name, for 24
        // IRON_INGOT.
        String item2 = "SANDSTONE";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }

        // The display name set here is only a label; buyItem keys plain blocks by material and
        // never reads it.
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("SandStone");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(9, item);
        lore.clear();

        // Slot 10 is built the same way for the GLASS key.
        item2 = "GLASS";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Glass");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(10, item);
        lore.clear();


        // ENDER_STONE is the material name the entry key must match for buyItem's material-name
        // branch.
        item2 = "ENDER_STONE";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }

        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Ender Stone");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(11, item);
        lore.clear();


        item2 = "GOLD_BLOCK";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }

        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Gold block");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(12, item);
        lore.clear();

        item2 = "OBSIDIAN";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }

        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("OBSIDIAN");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(13, item);

        // Offers fill slots 9 to 13; the rest of the second and third rows stays empty.
        p.openInventory(inv);
    }

    /**
     * Opens the 27-slot food page with the category row in slots 0 to 7 and COOKIE, BREAD,
     * COOKED_BEEF, GOLDEN_APPLE and ENCHANTED_GOLDEN_APPLE in slots 9 to 13.
     */
    public void openInventarioFood(Player p) {

        Inventory inv = Bukkit.createInventory(null, 3 * 9, ChatColor.translateAlternateColorCodes('&', "&2FOOD"));
        ItemStack item = new ItemStack(Material.SANDSTONE);
        ItemMeta meta = item.getItemMeta();
        int price = 0;
        int amount = 0;
        String NombreitemAcomprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);

        item = new ItemStack(Material.IRON_CHESTPLATE);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);


        item = new ItemStack(Material.STONE_SWORD);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);


        item = new ItemStack(Material.BOW);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);


        item = new ItemStack(Material.DIAMOND_PICKAXE);
        meta = item.getItemMeta();
        meta.setDisplayName("Pikaxes");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pikaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);


        item = new ItemStack(Material.COOKED_BEEF);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);


        item = new ItemStack(Material.POTION);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item = new ItemStack(Material.ENDER_CHEST);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);


        // Plain food offers are bought by material name, so these keys equal the Material names of
        // the items.
        String item2 = "COOKIE";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Cookie");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(9, item);

        item2 = "BREAD";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Bread");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(10, item);

        item2 = "COOKED_BEEF";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Steak");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(11, item);

        // The plain golden apple has no special name, so a click on it resolves to the
        // GOLDEN_APPLE key through its material.
        item2 = "GOLDEN_APPLE";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Golden Apple");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(12, item);

        item2 = "ENCHANTED_GOLDEN_APPLE";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }
        // The enchanted apple is built with data value 1, the same value darItem uses for the
        // notch word, and its display name must stay exactly Enchanted Golden Apple for buyItem to
        // map a click on it to ENCHANTED_GOLDEN_APPLE.
        item = new ItemStack(itemCompra, 1, (short) 1);
        meta = item.getItemMeta();
        meta.setDisplayName("Enchanted Golden Apple");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(13, item);

        p.openInventory(inv);
    }

    /**
     * Opens the 27-slot bows page with the category row and BOW1, BOW2, BOW3, BOW4 and ARROW in
     * slots 9 to 13. The three enchanted bows carry their configured enchant on the icon, and that
     * enchant is what buyItem uses to tell them apart.
     */
    public void openInventarioBows(Player p) {

        Inventory inv = Bukkit.createInventory(null, 3 * 9, ChatColor.translateAlternateColorCodes('&', "&2BOWS"));
        ItemStack item = new ItemStack(Material.SANDSTONE);
        ItemMeta meta = item.getItemMeta();
        int price = 0;
        int amount = 0;
        String encantamiento = null;
        int level = 0;
        String NombreitemAcomprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);

        item = new ItemStack(Material.IRON_CHESTPLATE);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);


        item = new ItemStack(Material.STONE_SWORD);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);


        item = new ItemStack(Material.BOW);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);


        item = new ItemStack(Material.DIAMOND_PICKAXE);
        meta = item.getItemMeta();
        meta.setDisplayName("Pikaxes");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pikaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);


        item = new ItemStack(Material.COOKED_BEEF);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);


        item = new ItemStack(Material.POTION);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item = new ItemStack(Material.ENDER_CHEST);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);

        // BOW1 has no enchant; buyItem maps any bow without the three tested enchants to it.
        String item2 = "BOW1";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("bow");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(9, item);

        item2 = "BOW2";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
            encantamiento = elementos.get(item2).getEnchant();
            level = elementos.get(item2).getLevelEnchant();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        // The configured enchant name is resolved with Enchantment.getByName and applied with
        // level limits ignored. For this slot to sell as BOW2, the enchant must be ARROW_INFINITE,
        // the first one buyItem tests.
        meta.addEnchant(Enchantment.getByName(encantamiento), level, true);
        meta.setDisplayName("Bow with infinite");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(10, item);

        item2 = "BOW3";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
            encantamiento = elementos.get(item2).getEnchant();
            level = elementos.get(item2).getLevelEnchant();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        // BOW3 needs DAMAGE_ALL and no ARROW_INFINITE, since buyItem tests infinity first.
        meta.addEnchant(Enchantment.getByName(encantamiento), level, true);
        meta.setDisplayName("Bow with Damage II");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(11, item);

        item2 = "BOW4";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
            encantamiento = elementos.get(item2).getEnchant();
            level = elementos.get(item2).getLevelEnchant();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        // BOW4 is recognised only by KNOCKBACK, with neither of the two earlier enchants present.
        meta.addEnchant(Enchantment.getByName(encantamiento), level, true);
        meta.setDisplayName("Bow with knockback");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(12, item);

        // Arrows fall to the material-name branch of buyItem, so their key must be ARROW.
        item2 = "ARROW";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Arrows");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(13, item);

        p.openInventory(inv);
    }

    /**
     * Opens the 27-slot miscellaneous page with the category row and the CHEST and ENDER_PEARL
     * offers in slots 9 and 10.
     */
    public void openInventarioMiscellaneus(Player p) {

        Inventory inv = Bukkit.createInventory(null, 3 * 9, ChatColor.translateAlternateColorCodes('&', "&2MISCELLANEOUS"));
        ItemStack item = new ItemStack(Material.SANDSTONE);
        ItemMeta meta = item.getItemMeta();

        int price = 0;
        int amount = 0;
        String encantamiento = null;
        int level = 0;
        String NombreitemAcomprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);

        item = new ItemStack(Material.IRON_CHESTPLATE);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);


        item = new ItemStack(Material.STONE_SWORD);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);


        item = new ItemStack(Material.BOW);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);


        item = new ItemStack(Material.DIAMOND_PICKAXE);
        meta = item.getItemMeta();
        meta.setDisplayName("Pikaxes");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pikaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);


        item = new ItemStack(Material.COOKED_BEEF);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);


        item = new ItemStack(Material.POTION);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item = new ItemStack(Material.ENDER_CHEST);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);

        // Both offers here are bought by material name, so the keys match the Material names.
        String item2 = "CHEST";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Chest");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(9, item);

        item2 = "ENDER_PEARL";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
            encantamiento = elementos.get(item2).getEnchant();
            level = elementos.get(item2).getLevelEnchant();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Ender Pearl");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(10, item);

        p.openInventory(inv);
    }

    /**
     * Opens the 27-slot potions page with the category row and POTION1 to POTION3 in slots 9 to
     * 11. Each potion icon is built with a fixed data value and a fixed display name, and buyItem
     * recognises the potions only by those names.
     */
    public void openInventarioPotions(Player p) {

        Inventory inv = Bukkit.createInventory(null, 3 * 9, ChatColor.translateAlternateColorCodes('&', "&2POTIONS"));
        ItemStack item = new ItemStack(Material.SANDSTONE);
        ItemMeta meta = item.getItemMeta();

        int price = 0;
        int amount = 0;
        String encantamiento = null;
        int level = 0;
        String NombreitemAcomprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);

        item = new ItemStack(Material.IRON_CHESTPLATE);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);


        item = new ItemStack(Material.STONE_SWORD);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);


        item = new ItemStack(Material.BOW);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);


        item = new ItemStack(Material.DIAMOND_PICKAXE);
        meta = item.getItemMeta();
        meta.setDisplayName("Pikaxes");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pikaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);


        item = new ItemStack(Material.COOKED_BEEF);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);


        item = new ItemStack(Material.POTION);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item = new ItemStack(Material.ENDER_CHEST);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);

        // The delivered potion depends on the entry's enchant word: POTION1 must carry speed for
        // darItem to build the matching potion.
        String item2 = "POTION1";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
            encantamiento = elementos.get(item2).getEnchant();
            level = elementos.get(item2).getLevelEnchant();
        }

        // The data value here matches the one darItem uses for speed, so the icon and the
        // delivered potion are built the same way; the name Speed Potion is what buyItem maps to
        // POTION1.
        item = new ItemStack(itemCompra, 1, (short) 8194);
        meta = item.getItemMeta();
        meta.setDisplayName("Speed Potion");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(9, item);


        item2 = "POTION2";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
            encantamiento = elementos.get(item2).getEnchant();
            level = elementos.get(item2).getLevelEnchant();
        }
        // The name must stay spelled exactly as in buyItem, where it maps to POTION2; the data
        // value matches darItem's strength case.
        item = new ItemStack(itemCompra, 1, (short) 8201);
        meta = item.getItemMeta();
        meta.setDisplayName("Potion of strengh I");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(10, item);

        item2 = "POTION3";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
            encantamiento = elementos.get(item2).getEnchant();
            level = elementos.get(item2).getLevelEnchant();
        }
        // Invisibility Potion maps to POTION3 in buyItem, and the data value matches darItem's
        // invisibility case.
        item = new ItemStack(itemCompra, 1, (short) 8238);
        meta = item.getItemMeta();
        meta.setDisplayName("Invisibility Potion");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(11, item);

        p.openInventory(inv);
    }

    /**
     * Opens the 27-slot pickaxes page with the category row and STONE_PICKAXE, IRON_PICKAXE,
     * DIAMOND_PICKAXE1 and DIAMOND_PICKAXE2 in slots 9 to 12. The two diamond offers share one
     * material and differ only in their DIG_SPEED level, which buyItem reads to choose between
     * them.
     */
    public void openInventarioPicaxes(Player p) {

        Inventory inv = Bukkit.createInventory(null, 3 * 9, ChatColor.translateAlternateColorCodes('&', "&2PICKAXES"));
        ItemStack item = new ItemStack(Material.SANDSTONE);
        ItemMeta meta = item.getItemMeta();

        int price = 0;
        int amount = 0;
        String encantamiento = null;
        int level = 0;
        String NombreitemAcomprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);

        item = new ItemStack(Material.IRON_CHESTPLATE);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);


        item = new ItemStack(Material.STONE_SWORD);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);


        item = new ItemStack(Material.BOW);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);


        item = new ItemStack(Material.DIAMOND_PICKAXE);
        meta = item.getItemMeta();
        meta.setDisplayName("Pickaxes");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pickaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);


        item = new ItemStack(Material.COOKED_BEEF);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);


        item = new ItemStack(Material.POTION);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item = new ItemStack(Material.ENDER_CHEST);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);


        // The stone pickaxe has no enchant and is bought by material name.
        String item2 = "STONE_PICKAXE";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }

        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Stone Pickaxe");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(9, item);

        item2 = "IRON_PICKAXE";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
            encantamiento = elementos.get(item2).getEnchant();
            level = elementos.get(item2).getLevelEnchant();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        // buyItem keys iron pickaxes by material whatever enchantment they carry, so this enchant
        // only shows on the icon; darItem applies the entry's enchant on delivery.
        meta.addEnchant(Enchantment.getByName(encantamiento), level, true);
        meta.setDisplayName("Iron Pickaxe with efficiency I");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(10, item);

        item2 = "DIAMOND_PICKAXE1";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
            encantamiento = elementos.get(item2).getEnchant();
            level = elementos.get(item2).getLevelEnchant();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        // The lore names the item with fixed text instead of the entry's name. The configured
        // DIG_SPEED level for DIAMOND_PICKAXE1 must be 1 for buyItem to identify it.
        meta.addEnchant(Enchantment.getByName(encantamiento), level, true);
        meta.setDisplayName("Diamond Pickaxe with efficiency I");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6DIAMOND PICKAXE efficiency I for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(11, item);

        item2 = "DIAMOND_PICKAXE2";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
            encantamiento = elementos.get(item2).getEnchant();
            level = elementos.get(item2).getLevelEnchant();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        // DIAMOND_PICKAXE2 must carry DIG_SPEED at level 4; any other level leaves buyItem without
        // a key.
        meta.addEnchant(Enchantment.getByName(encantamiento), level, true);
        meta.setDisplayName("Diamond Pikcaxe with efficiency IV");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6&6DIAMOND PICKAXE efficiency IV for &2 for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(12, item);

        p.openInventory(inv);
    }

    /**
     * Opens the 27-slot swords page with the category row and WOOD_SWORD, STONE_SWORD, IRON_SWORD,
     * DIAMOND_SWORD1 and DIAMOND_SWORD2 in slots 9 to 13.
     */
    public void openInventarioSwords(Player p) {

        Inventory inv = Bukkit.createInventory(null, 3 * 9, ChatColor.translateAlternateColorCodes('&', "&2SWORDS"));
        ItemStack item = new ItemStack(Material.SANDSTONE);
        ItemMeta meta = item.getItemMeta();

        int price = 0;
        int amount = 0;
        String encantamiento = null;
        int level = 0;
        String NombreitemAcomprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);

        item = new ItemStack(Material.IRON_CHESTPLATE);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);


        item = new ItemStack(Material.STONE_SWORD);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);


        item = new ItemStack(Material.BOW);
        meta = item.getItemMeta();
        meta.setDisplayName("Bows");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);


        item = new ItemStack(Material.DIAMOND_PICKAXE);
        meta = item.getItemMeta();
        meta.setDisplayName("Pikaxes");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pikaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);


        item = new ItemStack(Material.COOKED_BEEF);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);


        item = new ItemStack(Material.POTION);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item = new ItemStack(Material.ENDER_CHEST);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);

        // Only the wooden sword builds its slot inside the if, so slot 9 stays empty when
        // WOOD_SWORD is not configured.
        String item2 = "WOOD_SWORD";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
            item = new ItemStack(itemCompra);
            meta = item.getItemMeta();
            meta.setDisplayName("Wooden Sword");
            lore = new ArrayList<>();
            lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
            lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
            meta.setLore(lore);
            item.setItemMeta(meta);
            inv.setItem(9, item);
        }

        // Stone and iron swords are bought by material name, so their keys equal the Material
        // names.
        item2 = "STONE_SWORD";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Stone Sword");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(10, item);


        item2 = "IRON_SWORD";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Iron Swords");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(11, item);

        // This slot adds no enchant, since buyItem maps any diamond sword carrying DAMAGE_ALL to
        // DIAMOND_SWORD2 instead.
        item2 = "DIAMOND_SWORD1";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }

        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Diamond Sword");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(12, item);


        item2 = "DIAMOND_SWORD2";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
            encantamiento = elementos.get(item2).getEnchant();
            level = elementos.get(item2).getLevelEnchant();
        }

        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        // DIAMOND_SWORD2's configured enchant must be DAMAGE_ALL for clicks on it to resolve to
        // this key.
        meta.addEnchant(Enchantment.getByName(encantamiento), level, true);
        meta.setDisplayName("Diamon Sword with damage III");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(13, item);

        p.openInventory(inv);
    }

    /**
     * Opens the 27-slot armours page with the category row and twelve offers in slots 9 to 20:
     * iron, chainmail and leather helmet, chestplate, leggings and boots.
     */
    public void openInventarioArmors(Player p) {
        Inventory inv = Bukkit.createInventory(null, 3 * 9, ChatColor.translateAlternateColorCodes('&', "&2ARMORS"));

        int price = 0;
        int amount = 0;
        String NombreitemAcomprar = null;
        Material materialMoneda = null;
        Material itemCompra = null;
        String encantamiento = null;
        int level = 0;
        ItemStack item = new ItemStack(Material.SANDSTONE);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("Blocks");
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change Iron for Blocks"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(0, item);

        item = new ItemStack(Material.IRON_CHESTPLATE);
        meta = item.getItemMeta();
        meta.setDisplayName("Armors");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for armors"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(1, item);


        item = new ItemStack(Material.STONE_SWORD);
        meta = item.getItemMeta();
        meta.setDisplayName("Swords");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for swords"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(2, item);


        item = new ItemStack( Material.BOW);
        meta = item.getItemMeta();
        lore = new ArrayList<>();
        meta.setDisplayName("Bows");
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for Bows"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(3, item);


        item = new ItemStack(Material.DIAMOND_PICKAXE);
        meta = item.getItemMeta();
        meta.setDisplayName("Pickaxes");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for pickaxes"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(4, item);


        item = new ItemStack(Material.COOKED_BEEF);
        meta = item.getItemMeta();
        meta.setDisplayName("Food");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for food"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(5, item);


        item = new ItemStack(Material.POTION);
        meta = item.getItemMeta();
        meta.setDisplayName("Potions");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for potions"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(6, item);

        item = new ItemStack(Material.ENDER_CHEST);
        meta = item.getItemMeta();
        meta.setDisplayName("Miscellaneous");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "Change materials for objects"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(7, item);


        String item2 = "IRON_HELMET";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();

            // As with the wooden sword, the iron helmet slot is filled only when its key exists,
            // leaving slot 9 empty otherwise.
            item = new ItemStack(itemCompra);
            meta = item.getItemMeta();
            meta.setDisplayName("Iron helmet");
            lore = new ArrayList<>();
            lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
            lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
            meta.setLore(lore);
            item.setItemMeta(meta);
            inv.setItem(9, item);
        }
        item2 = "IRON_CHESTPLATE";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Iron chestplate");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(10, item);


        item2 = "IRON_LEGGINGS";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Iron leggins");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(11, item);

        item2 = "IRON_BOOTS";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Iron boots");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(12, item);

        // Chainmail pieces are bought by material name like the other armour.
        item2 = "CHAINMAIL_HELMET";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }

        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Chainmail helmet");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(13, item);

        item2 = "CHAINMAIL_CHESTPLATE";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Chainmail chestplate");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(14, item);


        item2 = "CHAINMAIL_LEGGINGS";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }

        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Chainmail leggings");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(15, item);

        item2 = "CHAINMAIL_BOOTS";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Chainmail boots");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(16, item);

        item2 = "LEATHER_HELMET";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Leather Helmet");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(17, item);

        item2 = "LEATHER_CHESTPLATE";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
            encantamiento = elementos.get(item2).getEnchant();
            level = elementos.get(item2).getLevelEnchant();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Leather Chestplate");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(18, item);


        item2 = "LEATHER_LEGGINGS";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
            encantamiento = elementos.get(item2).getEnchant();
            level = elementos.get(item2).getLevelEnchant();
        }

        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        // The leggings icon shows the configured enchant; purchases still resolve by material, and
        // darItem applies the entry's enchant on delivery.
        meta.addEnchant(Enchantment.getByName(encantamiento), level, true);
        meta.setDisplayName("Leather Leeggings");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(19, item);

        item2 = "LEATHER_BOOTS";
        if(elementos.containsKey(item2)){
            price = elementos.get(item2).getPrice();
            amount = elementos.get(item2).getAmount();
            NombreitemAcomprar = elementos.get(item2).getNameItem();
            materialMoneda = elementos.get(item2).getMoneda();
            itemCompra = elementos.get(item2).getItem();
            encantamiento = elementos.get(item2).getEnchant();
            level = elementos.get(item2).getLevelEnchant();
        }
        item = new ItemStack(itemCompra);
        meta = item.getItemMeta();
        meta.setDisplayName("Leather Boots");
        lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&4Price:"));
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2" + amount + " &6" + NombreitemAcomprar + " for &2" + price + " &6" + materialMoneda));
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(20, item);
        p.openInventory(inv);
    }

    /**
     * Takes amount units of mat out of inventory, draining matching stacks in slot order and
     * carrying any shortfall to the next one. With a price of 4 and stacks of 3 and 2, the first
     * stack goes to -1 and is replaced with air, 1 unit is still owed, and the second drops to 1,
     * where the method returns. If the stacks hold less in total, it empties them all and returns
     * without signalling; buyItem checks contains first.
     */
    public static void remove(Inventory inventory, Material mat, int amount) {
        // Placeholder written into a slot once its stack is used up.
        ItemStack air = new ItemStack(Material.AIR);
        ItemStack[] contents = inventory.getContents();
        // Remainder of the last stack touched; a negative value means units are still owed.
        int newAmount = 0;
        for (int i = 0; i < contents.length; i++) {
            ItemStack item = contents[i];
            if (item == null) continue;
            // Only the material is compared, not the data value, so any stack of mat pays.
            if (!item.getType().equals(mat)) { continue; }
            newAmount = item.getAmount() - amount;
            // The amount is changed on the stack object from getContents; a stack at 0 or below is
            // also cleared by writing air into its slot.
            item.setAmount(newAmount);
            if (newAmount <= 0) { inventory.setItem(i, air); }
            // Zero or more means this stack covered the rest, so nothing further is taken.
            if (newAmount >= 0) { return; }
            amount = -newAmount; // lo que falta se saca de las siguientes pilas
        }
    }


    /**
     * Gives amount copies of the offer to inventory, one addItem call per copy. The entry's
     * enchant word decides the goods: 0 means none, notch and the three potion words swap in a
     * freshly built golden apple or potion, and any other word is looked up as an enchantment name
     * and applied at level. The passed stack itself is altered, so callers that reuse it must
     * restore its meta.
     */
    public static void darItem(Inventory inventory, ItemStack item, int amount, String encantamiento, int level) {
                // Clearing the meta first keeps the shop label and price lore off the delivered
                // goods; getItemMeta then returns fresh meta for the material.
                item.setItemMeta(null);
                ItemMeta meta = item.getItemMeta();
                for (int i = 0; i < amount; i++) {
                    // Any word other than the five special ones goes to Enchantment.getByName, so
                    // the config must hold an enchantment name the server knows. The enchant is
                    // added again on every pass, which leaves the meta the same after the first.
                    if (!"0".equals(encantamiento) && !"notch".equals(encantamiento)
                            && !"speed".equals(encantamiento) && !"strength".equals(encantamiento) && !"invisibility".equals(encantamiento)) {
                        meta.addEnchant(Enchantment.getByName(encantamiento), level, true);
                        item.setItemMeta(meta);
                    }
                    // A special word replaces the local stack on each pass, so the clicked stack
                    // is not what these offers give.
                    if (encantamiento.equals("notch")) {
                        item = new ItemStack(Material.GOLDEN_APPLE, 1, (short) 1);
                    }
                    if (encantamiento.equals("speed")) {
                        item = new ItemStack(Material.POTION, 1, (short) 8194);
                    }
                    if (encantamiento.equals("strength")) {
                        item = new ItemStack(Material.POTION, 1, (short) 8201);
                    }
                    if (encantamiento.equals("invisibility")) {
                        item = new ItemStack(Material.POTION, 1, (short) 8238);
                    }
                    // Each call adds the stack as it stands; shop icons are single items, so
                    // amount 16 gives 16 units.
                    inventory.addItem(item);
                }
    }

    /**
     * Maps a colour name, spelled like a ChatColor constant, to a Bukkit Color for leather dye.
     * BLACK uses the library constant and the others fixed RGB triples, such as 170, 0, 0 for
     * DARK_RED.
     */
    public static Color parseColor(String s) {
        Color color = null;
        // Matching is exact and case-sensitive, so red or Red fall to the default; a null name
        // throws NullPointerException at this switch.
        switch (s){
            case "BLACK": color  = Color.BLACK;
                break;
            case "DARK_BLUE": color  = Color.fromRGB(0,0,170);
                break;
            case "DARK_GREEN": color  = Color.fromRGB(0,170,0);
                break;
            case "DARK_AQUA": color  = Color.fromRGB(0,170,170);
                break;
            case "DARK_RED": color  = Color.fromRGB(170,0,0);
                break;
            case "DARK_PURPLE": color  = Color.fromRGB(170,0,170);
                break;
            case "GOLD": color  = Color.fromRGB(255,170,0);
                break;
            case "GRAY": color  = Color.fromRGB(170,170,170);
                break;
            case "DARK_GRAY": color  = Color.fromRGB(85,85,85);
                break;
            case "BLUE": color  = Color.fromRGB(85,85,255);
                break;
            case "GREEN": color  = Color.fromRGB(85,255,85);
                break;
            case "AQUA": color  = Color.fromRGB(85,255,255);
                break;
            case "RED": color  = Color.fromRGB(255,85,85);
                break;
            case "LIGHT_PURPLE": color  = Color.fromRGB(255,85,255);
                break;
            case "YELLOW": color  = Color.fromRGB(255,255,85);
                break;
            case "WHITE": color  = Color.fromRGB(255,255,255);
                break;
            // Unknown names leave color null, and that null is what the caller receives.
            default:
                break;
        }
        return color;
    }

}
