/*
 * Writes default values into the plugin's configuration for generator timings, generator upgrade
 * prices and nine shop categories, then saves them to disk. Each public method owns one top-level
 * key: it fetches the configuration from the plugin, tests that key with contains, and only when
 * the test is false writes a fixed tree of entries and calls saveConfig. The methods share no
 * state beyond the plugin reference and the configuration it returns, and none reads what another
 * writes, so they can run in any order. Every shop category uses the same six fields per entry:
 * Material, Item, Price, Amount, enchant and level.
 */
package zaldelix;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Holds no configuration itself; every read and write goes through the plugin passed to the
 * constructor, so an instance is only useful once that plugin can supply its configuration.
 */
public final class GenerarConfig {

    /**
     * Source of the FileConfiguration edited by every method and the object whose saveConfig
     * persists it; final, so all methods act on the same plugin.
     */
    private final Zaldelix plugin;

    public GenerarConfig(Zaldelix plugin)
    {
        this.plugin = plugin;
    }

    /**
     * Builds a per-resource table keyed by level 0 to 3. From level 1 each step halves the value:
     * iron and gold go 2.0, 1.0, 0.5, while diamond goes 4.0, 2.0, 1.0, twice the ingot value at
     * every level.
     */
    public void generateTimesLevels()
    {
        FileConfiguration c = plugin.getConfig();

        // The whole block, save included, runs only when contains reports this path, written with
        // a trailing dot, as absent; when it runs, every listed key is overwritten with its
        // default.
        if(!c.contains("Times_Generators."))
        {
            c.set("Times_Generators", "");
            // Level 0 is stored as the integer 0 while levels 1 to 3 are doubles, so code reading
            // this table meets both Integer and Double values under the same parent.
            c.set("Times_Generators.Iron_Ingot.0", 0);
            c.set("Times_Generators.Iron_Ingot.1", 2.0);
            c.set("Times_Generators.Iron_Ingot.2", 1.0);
            c.set("Times_Generators.Iron_Ingot.3", 0.5);

            c.set("Times_Generators.Gold_Ingot.0", 0);
            c.set("Times_Generators.Gold_Ingot.1", 2.0);
            c.set("Times_Generators.Gold_Ingot.2", 1.0);
            c.set("Times_Generators.Gold_Ingot.3", 0.5);

            c.set("Times_Generators.Diamond.0", 0);
            c.set("Times_Generators.Diamond.1", 4.0);
            c.set("Times_Generators.Diamond.2", 2.0);
            c.set("Times_Generators.Diamond.3", 1.0);
            // Saving sits inside the guard, so nothing is written to disk when the block is
            // skipped; without this call the defaults would stay in memory until some other code
            // saved the configuration.
            plugin.saveConfig();
        }
    }

    /**
     * Stores the price for raising each resource generator to levels 1, 2 and 3, as a pair of
     * item-price-id and item-price-amount per level. For example, level 2 of IRON_INGOT is priced
     * at id 265 with amount 20. Resource keys here are upper case (IRON_INGOT), unlike the
     * mixed-case keys in Times_Generators (Iron_Ingot), so code linking the two tables has to map
     * one spelling to the other.
     */
    public void generatUpgrades()
    {
        FileConfiguration c = plugin.getConfig();

        if(!c.contains("Upgrade."))
        {
            c.set("Upgrade", "");

            // Prices in this table are numeric ids, while the shop sections below name their
            // currency with a material string in Item.
            c.set("Upgrade.IRON_INGOT.1.item-price-id", 265);
            c.set("Upgrade.IRON_INGOT.1.item-price-amount", 10);

            c.set("Upgrade.IRON_INGOT.2.item-price-id", 265);
            c.set("Upgrade.IRON_INGOT.2.item-price-amount", 20);

            c.set("Upgrade.IRON_INGOT.3.item-price-id", 266);
            c.set("Upgrade.IRON_INGOT.3.item-price-amount", 10);

            c.set("Upgrade.GOLD_INGOT.1.item-price-id", 266);
            c.set("Upgrade.GOLD_INGOT.1.item-price-amount", 5);

            c.set("Upgrade.GOLD_INGOT.2.item-price-id", 264);
            c.set("Upgrade.GOLD_INGOT.2.item-price-amount", 5);

            c.set("Upgrade.GOLD_INGOT.3.item-price-id", 264);
            c.set("Upgrade.GOLD_INGOT.3.item-price-amount", 10);

            c.set("Upgrade.DIAMOND.1.item-price-id", 264);
            c.set("Upgrade.DIAMOND.1.item-price-amount", 5);

            c.set("Upgrade.DIAMOND.2.item-price-id", 264);
            c.set("Upgrade.DIAMOND.2.item-price-amount", 10);

            c.set("Upgrade.DIAMOND.3.item-price-id", 264);
            c.set("Upgrade.DIAMOND.3.item-price-amount", 25);
            plugin.saveConfig();
        }
    }

    /**
     * Shop section with two entries, CHEST and ENDER_PEARL. Price and Amount are separate
     * integers, so ENDER_PEARL is stored as Item DIAMOND, Price 64, Amount 4 rather than as a
     * per-unit figure.
     */
    public void generateMiscellaneus()
    {
        FileConfiguration c = plugin.getConfig();

        if(!c.contains("Miscellaneous."))
        {
            c.set("Miscellaneous", "");

            c.set("Miscellaneous.CHEST.Material", "CHEST");
            c.set("Miscellaneous.CHEST.Item", "GOLD_INGOT");
            c.set("Miscellaneous.CHEST.Price", 4);
            c.set("Miscellaneous.CHEST.Amount", 1);
            // Entries without an enchantment store the integer 0 in both enchant and level;
            // entries that have one store a string in enchant, so this field holds mixed types
            // across the file.
            c.set("Miscellaneous.CHEST.enchant", 0);
            c.set("Miscellaneous.CHEST.level", 0);

            c.set("Miscellaneous.ENDER_PEARL.Material", "ENDER_PEARL");
            c.set("Miscellaneous.ENDER_PEARL.Item", "DIAMOND");
            c.set("Miscellaneous.ENDER_PEARL.Price", 64);
            c.set("Miscellaneous.ENDER_PEARL.Amount", 4);
            c.set("Miscellaneous.ENDER_PEARL.enchant", 0);
            c.set("Miscellaneous.ENDER_PEARL.level", 0);

            plugin.saveConfig();
        }
    }

    /**
     * Five food entries; all but ENCHANTED_GOLDEN_APPLE use 0 for enchant and level.
     */
    public void generateConfigFood()
    {
        FileConfiguration c = plugin.getConfig();

        if(!c.contains("Food."))
        {
            c.set("Food", "");

            c.set("Food.COOKIE.Material", "COOKIE");
            c.set("Food.COOKIE.Item", "IRON_INGOT");
            c.set("Food.COOKIE.Price", 1);
            c.set("Food.COOKIE.Amount", 5);
            c.set("Food.COOKIE.enchant", 0);
            c.set("Food.COOKIE.level", 0);

            c.set("Food.BREAD.Material", "BREAD");
            c.set("Food.BREAD.Item", "IRON_INGOT");
            c.set("Food.BREAD.Price", 10);
            c.set("Food.BREAD.Amount", 10);
            c.set("Food.BREAD.enchant", 0);
            c.set("Food.BREAD.level", 0);

            c.set("Food.COOKED_BEEF.Material", "COOKED_BEEF");
            c.set("Food.COOKED_BEEF.Item", "IRON_INGOT");
            c.set("Food.COOKED_BEEF.Price", 3);
            c.set("Food.COOKED_BEEF.Amount", 1);
            c.set("Food.COOKED_BEEF.enchant", 0);
            c.set("Food.COOKED_BEEF.level", 0);

            c.set("Food.GOLDEN_APPLE.Material", "GOLDEN_APPLE");
            c.set("Food.GOLDEN_APPLE.Item", "GOLD_INGOT");
            c.set("Food.GOLDEN_APPLE.Price", 2);
            c.set("Food.GOLDEN_APPLE.Amount", 1);
            c.set("Food.GOLDEN_APPLE.enchant", 0);
            c.set("Food.GOLDEN_APPLE.level", 0);

            // This entry reuses Material GOLDEN_APPLE from the entry above. Only its section key
            // and the string "notch" in enchant tell the two apart, so code building items from
            // this section must read enchant and not rely on Material alone.
            c.set("Food.ENCHANTED_GOLDEN_APPLE.Material", "GOLDEN_APPLE");
            c.set("Food.ENCHANTED_GOLDEN_APPLE.Item", "DIAMOND");
            c.set("Food.ENCHANTED_GOLDEN_APPLE.Price", 32);
            c.set("Food.ENCHANTED_GOLDEN_APPLE.Amount", 1);
            c.set("Food.ENCHANTED_GOLDEN_APPLE.enchant", "notch");
            c.set("Food.ENCHANTED_GOLDEN_APPLE.level", 0);

            plugin.saveConfig();
        }
    }

    /**
     * Five block entries, three with Item IRON_INGOT and two with GOLD_INGOT. SANDSTONE is the
     * only one with Amount above 1, being 2 for a Price of 1.
     */
    public void generateConfigBlocks()
    {
        FileConfiguration c = plugin.getConfig();

        if(!c.contains("Blocks."))
        {
            c.set("Blocks", "");

            c.set("Blocks.SANDSTONE.Material", "SANDSTONE");
            c.set("Blocks.SANDSTONE.Item", "IRON_INGOT");
            c.set("Blocks.SANDSTONE.Price", 1);
            c.set("Blocks.SANDSTONE.Amount", 2);
            c.set("Blocks.SANDSTONE.enchant", 0);
            c.set("Blocks.SANDSTONE.level", 0);

            c.set("Blocks.GLASS.Material", "GLASS");
            c.set("Blocks.GLASS.Item", "IRON_INGOT");
            c.set("Blocks.GLASS.Price", 3);
            c.set("Blocks.GLASS.Amount", 1);
            c.set("Blocks.GLASS.enchant", 0);
            c.set("Blocks.GLASS.level", 0);

            c.set("Blocks.ENDER_STONE.Material", "ENDER_STONE");
            c.set("Blocks.ENDER_STONE.Item", "IRON_INGOT");
            c.set("Blocks.ENDER_STONE.Price", 10);
            c.set("Blocks.ENDER_STONE.Amount", 1);
            c.set("Blocks.ENDER_STONE.enchant", 0);
            c.set("Blocks.ENDER_STONE.level", 0);

            c.set("Blocks.GOLD_BLOCK.Material", "GOLD_BLOCK");
            c.set("Blocks.GOLD_BLOCK.Item", "GOLD_INGOT");
            c.set("Blocks.GOLD_BLOCK.Price", 4);
            c.set("Blocks.GOLD_BLOCK.Amount", 1);
            c.set("Blocks.GOLD_BLOCK.enchant", 0);
            c.set("Blocks.GOLD_BLOCK.level", 0);

            c.set("Blocks.OBSIDIAN.Material", "OBSIDIAN");
            c.set("Blocks.OBSIDIAN.Item", "GOLD_INGOT");
            c.set("Blocks.OBSIDIAN.Price", 8);
            c.set("Blocks.OBSIDIAN.Amount", 1);
            c.set("Blocks.OBSIDIAN.enchant", 0);
            c.set("Blocks.OBSIDIAN.level", 0);

            plugin.saveConfig();
        }
    }

    /**
     * Twelve armor entries covering helmet, chestplate, leggings and boots in three tiers. Each
     * tier keeps one currency and price across all four slots: leather pieces Price 1 with
     * IRON_INGOT, chainmail Price 10 with GOLD_INGOT, iron Price 5 with DIAMOND.
     */
    public void generateConfigArmors()
    {
        FileConfiguration c = plugin.getConfig();

        if(!c.contains("Armors."))
        {
            c.set("Armors", "");

            c.set("Armors.LEATHER_HELMET.Material", "LEATHER_HELMET");
            c.set("Armors.LEATHER_HELMET.Item", "IRON_INGOT");
            c.set("Armors.LEATHER_HELMET.Price", 1);
            c.set("Armors.LEATHER_HELMET.Amount", 1);
            c.set("Armors.LEATHER_HELMET.enchant", 0);
            c.set("Armors.LEATHER_HELMET.level", 0);

            c.set("Armors.CHAINMAIL_HELMET.Material", "Chainmail_Helmet");
            c.set("Armors.CHAINMAIL_HELMET.Item", "GOLD_INGOT");
            c.set("Armors.CHAINMAIL_HELMET.Price", 10);
            c.set("Armors.CHAINMAIL_HELMET.Amount", 1);
            c.set("Armors.CHAINMAIL_HELMET.enchant", 0);
            c.set("Armors.CHAINMAIL_HELMET.level", 0);

            c.set("Armors.IRON_HELMET.Material", "IRON_HELMET");
            c.set("Armors.IRON_HELMET.Item", "DIAMOND");
            c.set("Armors.IRON_HELMET.Price", 5);
            c.set("Armors.IRON_HELMET.Amount", 1);
            c.set("Armors.IRON_HELMET.enchant", 0);
            c.set("Armors.IRON_HELMET.level", 0);

            c.set("Armors.LEATHER_CHESTPLATE.Material", "Leather_Chestplate");
            c.set("Armors.LEATHER_CHESTPLATE.Item", "IRON_INGOT");
            c.set("Armors.LEATHER_CHESTPLATE.Price", 1);
            c.set("Armors.LEATHER_CHESTPLATE.Amount", 1);
            c.set("Armors.LEATHER_CHESTPLATE.enchant", 0);
            c.set("Armors.LEATHER_CHESTPLATE.level", 0);

            c.set("Armors.CHAINMAIL_CHESTPLATE.Material", "Chainmail_Chestplate");
            c.set("Armors.CHAINMAIL_CHESTPLATE.Item", "GOLD_INGOT");
            c.set("Armors.CHAINMAIL_CHESTPLATE.Price", 10);
            c.set("Armors.CHAINMAIL_CHESTPLATE.Amount", 1);
            c.set("Armors.CHAINMAIL_CHESTPLATE.enchant", 0);
            c.set("Armors.CHAINMAIL_CHESTPLATE.level", 0);

            c.set("Armors.IRON_CHESTPLATE.Material", "Iron_Chestplate");
            c.set("Armors.IRON_CHESTPLATE.Item", "DIAMOND");
            c.set("Armors.IRON_CHESTPLATE.Price", 5);
            c.set("Armors.IRON_CHESTPLATE.Amount", 1);
            c.set("Armors.IRON_CHESTPLATE.enchant", 0);
            c.set("Armors.IRON_CHESTPLATE.level", 0);

            c.set("Armors.LEATHER_LEGGINGS.Material", "Leather_Leggings");
            c.set("Armors.LEATHER_LEGGINGS.Item", "IRON_INGOT");
            c.set("Armors.LEATHER_LEGGINGS.Price", 1);
            c.set("Armors.LEATHER_LEGGINGS.Amount", 1);
            // LEATHER_LEGGINGS is the only armor entry whose enchant is a string; its level stays
            // 0 like the rest.
            c.set("Armors.LEATHER_LEGGINGS.enchant", "PROTECTION_ENVIRONMENTAL");
            c.set("Armors.LEATHER_LEGGINGS.level", 0);

            c.set("Armors.CHAINMAIL_LEGGINGS.Material", "Chainmail_Leggings");
            c.set("Armors.CHAINMAIL_LEGGINGS.Item", "GOLD_INGOT");
            c.set("Armors.CHAINMAIL_LEGGINGS.Price", 10);
            c.set("Armors.CHAINMAIL_LEGGINGS.Amount", 1);
            c.set("Armors.CHAINMAIL_LEGGINGS.enchant", 0);
            c.set("Armors.CHAINMAIL_LEGGINGS.level", 0);

            c.set("Armors.IRON_LEGGINGS.Material", "Iron_Leggings");
            c.set("Armors.IRON_LEGGINGS.Item", "DIAMOND");
            c.set("Armors.IRON_LEGGINGS.Price", 5);
            c.set("Armors.IRON_LEGGINGS.Amount", 1);
            c.set("Armors.IRON_LEGGINGS.enchant", 0);
            c.set("Armors.IRON_LEGGINGS.level", 0);

            c.set("Armors.LEATHER_BOOTS.Material", "Leather_Boots");
            c.set("Armors.LEATHER_BOOTS.Item", "IRON_INGOT");
            c.set("Armors.LEATHER_BOOTS.Price", 1);
            c.set("Armors.LEATHER_BOOTS.Amount", 1);
            c.set("Armors.LEATHER_BOOTS.enchant", 0);
            c.set("Armors.LEATHER_BOOTS.level", 0);

            c.set("Armors.CHAINMAIL_BOOTS.Material", "CHAINMAIL_BOOTS");
            c.set("Armors.CHAINMAIL_BOOTS.Item", "GOLD_INGOT");
            c.set("Armors.CHAINMAIL_BOOTS.Price", 10);
            c.set("Armors.CHAINMAIL_BOOTS.Amount", 1);
            c.set("Armors.CHAINMAIL_BOOTS.enchant", 0);
            c.set("Armors.CHAINMAIL_BOOTS.level", 0);

            c.set("Armors.IRON_BOOTS.Material", "Iron_Boots");
            c.set("Armors.IRON_BOOTS.Item", "DIAMOND");
            c.set("Armors.IRON_BOOTS.Price", 5);
            c.set("Armors.IRON_BOOTS.Amount", 1);
            c.set("Armors.IRON_BOOTS.enchant", 0);
            c.set("Armors.IRON_BOOTS.level", 0);

            // Saved once after all twelve entries are set, so the file gets the whole section in a
            // single write.
            plugin.saveConfig();

        }
    }

    /**
     * Four entries share Material BOW and are kept apart only by their keys BOW1 to BOW4 and by
     * enchant and level. For example, BOW3 is stored as DAMAGE_ALL at level 2 for Price 15 with
     * DIAMOND, and BOW1 has no enchantment for Price 8.
     */
    public void generateConfigBows()
    {
        FileConfiguration c = plugin.getConfig();

        if(!c.contains("Bows."))
        {
            c.set("Bows", "");

            c.set("Bows.BOW1.Material", "BOW");
            c.set("Bows.BOW1.Item", "DIAMOND");
            c.set("Bows.BOW1.Price", 8);
            c.set("Bows.BOW1.Amount", 1);
            c.set("Bows.BOW1.enchant", 0);
            c.set("Bows.BOW1.level", 0);

            c.set("Bows.BOW2.Material", "BOW");
            c.set("Bows.BOW2.Item", "DIAMOND");
            c.set("Bows.BOW2.Price", 15);
            c.set("Bows.BOW2.Amount", 1);
            c.set("Bows.BOW2.enchant", "ARROW_INFINITE");
            c.set("Bows.BOW2.level", 1);

            c.set("Bows.BOW3.Material", "BOW");
            c.set("Bows.BOW3.Item", "DIAMOND");
            c.set("Bows.BOW3.Price", 15);
            c.set("Bows.BOW3.Amount", 1);
            c.set("Bows.BOW3.enchant", "DAMAGE_ALL");
            c.set("Bows.BOW3.level", 2);

            c.set("Bows.BOW4.Material", "BOW");
            c.set("Bows.BOW4.Item", "DIAMOND");
            c.set("Bows.BOW4.Price", 15);
            c.set("Bows.BOW4.Amount", 1);
            c.set("Bows.BOW4.enchant", "KNOCKBACK");
            c.set("Bows.BOW4.level", 1);

            // ARROW pairs enchant 0 with level 1, so level is not always 0 when enchant is 0.
            c.set("Bows.ARROW.Material", "ARROW");
            c.set("Bows.ARROW.Item", "GOLD_INGOT");
            c.set("Bows.ARROW.Price", 1);
            c.set("Bows.ARROW.Amount", 2);
            c.set("Bows.ARROW.enchant", 0);
            c.set("Bows.ARROW.level", 1);

            plugin.saveConfig();
        }
    }

    /**
     * Five sword entries. DIAMOND_SWORD1 and DIAMOND_SWORD2 share Material DIAMOND_SWORD; the
     * second adds DAMAGE_ALL at level 3 and raises the Price from 12 to 32.
     */
    public void generateConfigSwords()
    {
        FileConfiguration c = plugin.getConfig();

        if(!c.contains("Swords."))
        {
            c.set("Swords", "");

            c.set("Swords.WOOD_SWORD.Material", "WOOD_SWORD");
            c.set("Swords.WOOD_SWORD.Item", "IRON_INGOT");
            c.set("Swords.WOOD_SWORD.Price", 5);
            c.set("Swords.WOOD_SWORD.Amount", 1);
            c.set("Swords.WOOD_SWORD.enchant", 0);
            c.set("Swords.WOOD_SWORD.level", 0);

            c.set("Swords.STONE_SWORD.Material", "STONE_SWORD");
            c.set("Swords.STONE_SWORD.Item", "IRON_INGOT");
            c.set("Swords.STONE_SWORD.Price", 32);
            c.set("Swords.STONE_SWORD.Amount", 1);
            c.set("Swords.STONE_SWORD.enchant", 0);
            c.set("Swords.STONE_SWORD.level", 0);

            c.set("Swords.IRON_SWORD.Material", "IRON_SWORD");
            c.set("Swords.IRON_SWORD.Item", "GOLD_INGOT");
            c.set("Swords.IRON_SWORD.Price", 8);
            c.set("Swords.IRON_SWORD.Amount", 1);
            c.set("Swords.IRON_SWORD.enchant", 0);
            c.set("Swords.IRON_SWORD.level", 0);

            c.set("Swords.DIAMOND_SWORD1.Material", "DIAMOND_SWORD");
            c.set("Swords.DIAMOND_SWORD1.Item", "DIAMOND");
            c.set("Swords.DIAMOND_SWORD1.Price", 12);
            c.set("Swords.DIAMOND_SWORD1.Amount", 1);
            c.set("Swords.DIAMOND_SWORD1.enchant", 0);
            c.set("Swords.DIAMOND_SWORD1.level", 0);

            c.set("Swords.DIAMOND_SWORD2.Material", "DIAMOND_SWORD");
            c.set("Swords.DIAMOND_SWORD2.Item", "DIAMOND");
            c.set("Swords.DIAMOND_SWORD2.Price", 32);
            c.set("Swords.DIAMOND_SWORD2.Amount", 1);
            c.set("Swords.DIAMOND_SWORD2.enchant", "DAMAGE_ALL");
            c.set("Swords.DIAMOND_SWORD2.level", 3);

            plugin.saveConfig();
        }
    }

    /**
     * The section key is spelled Picaxes in both the contains check and every set call, so any
     * code reading this section must use that exact spelling.
     */
    public void generateConfigPikcaxes()
    {
        FileConfiguration c = plugin.getConfig();

        if(!c.contains("Picaxes."))
        {
            c.set("Picaxes", "");

            c.set("Picaxes.STONE_PICKAXE.Material", "STONE_PICKAXE");
            c.set("Picaxes.STONE_PICKAXE.Item", "IRON_INGOT");
            c.set("Picaxes.STONE_PICKAXE.Price", 10);
            c.set("Picaxes.STONE_PICKAXE.Amount", 1);
            c.set("Picaxes.STONE_PICKAXE.enchant", 0);
            c.set("Picaxes.STONE_PICKAXE.level", 0);

            // Three of the four pickaxe entries carry DIG_SPEED. IRON_PICKAXE and DIAMOND_PICKAXE1
            // both have level 1 and differ in Price and currency: 64 with IRON_INGOT against 10
            // with DIAMOND.
            c.set("Picaxes.IRON_PICKAXE.Material", "IRON_PICKAXE");
            c.set("Picaxes.IRON_PICKAXE.Item", "IRON_INGOT");
            c.set("Picaxes.IRON_PICKAXE.Price", 64);
            c.set("Picaxes.IRON_PICKAXE.Amount", 1);
            c.set("Picaxes.IRON_PICKAXE.enchant", "DIG_SPEED");
            c.set("Picaxes.IRON_PICKAXE.level", 1);

            c.set("Picaxes.DIAMOND_PICKAXE1.Material", "DIAMOND_PICKAXE");
            c.set("Picaxes.DIAMOND_PICKAXE1.Item", "DIAMOND");
            c.set("Picaxes.DIAMOND_PICKAXE1.Price", 10);
            c.set("Picaxes.DIAMOND_PICKAXE1.Amount", 1);
            c.set("Picaxes.DIAMOND_PICKAXE1.enchant", "DIG_SPEED");
            c.set("Picaxes.DIAMOND_PICKAXE1.level", 1);

            // Same Material as DIAMOND_PICKAXE1; the numbered key and level 4 instead of 1 are
            // what separate the two.
            c.set("Picaxes.DIAMOND_PICKAXE2.Material", "DIAMOND_PICKAXE");
            c.set("Picaxes.DIAMOND_PICKAXE2.Item", "DIAMOND");
            c.set("Picaxes.DIAMOND_PICKAXE2.Price", 15);
            c.set("Picaxes.DIAMOND_PICKAXE2.Amount", 1);
            c.set("Picaxes.DIAMOND_PICKAXE2.enchant", "DIG_SPEED");
            c.set("Picaxes.DIAMOND_PICKAXE2.level", 4);

            plugin.saveConfig();
        }
    }

    /**
     * Three entries share Material POTION and differ in enchant, which here holds the lower-case
     * names speed, strength and invisibility rather than the upper-case enchantment names used in
     * the bow, sword and pickaxe sections. Level is 0 for all three.
     */
    public void generateConfigPotions()
    {
        FileConfiguration c = plugin.getConfig();

        if(!c.contains("Potions."))
        {
            c.set("Potions", "");

            c.set("Potions.POTION1.Material", "POTION");
            c.set("Potions.POTION1.Item", "GOLD_INGOT");
            c.set("Potions.POTION1.Price", 7);
            c.set("Potions.POTION1.Amount", 1);
            c.set("Potions.POTION1.enchant", "speed");
            c.set("Potions.POTION1.level", 0);

            c.set("Potions.POTION2.Material", "POTION");
            c.set("Potions.POTION2.Item", "DIAMOND");
            c.set("Potions.POTION2.Price", 15);
            c.set("Potions.POTION2.Amount", 1);
            c.set("Potions.POTION2.enchant", "strength");
            c.set("Potions.POTION2.level", 0);

            c.set("Potions.POTION3.Material", "POTION");
            c.set("Potions.POTION3.Item", "DIAMOND");
            c.set("Potions.POTION3.Price", 32);
            c.set("Potions.POTION3.Amount", 1);
            c.set("Potions.POTION3.enchant", "invisibility");
            c.set("Potions.POTION3.level", 0);

            // As in every method, this save runs only on the pass that wrote the defaults.
            plugin.saveConfig();
        }
    }

}
