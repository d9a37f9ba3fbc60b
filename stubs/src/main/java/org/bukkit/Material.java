// Stand-in for the Bukkit server: the 1.8 materials the plugin and its config name, with their numeric ids.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), BEDROCK(7), SAND(12), GLASS(20), SANDSTONE(24),
    WOOL(35), GOLD_BLOCK(41), IRON_BLOCK(42), OBSIDIAN(49), CHEST(54), DIAMOND_BLOCK(57), SIGN_POST(63),
    WALL_SIGN(68), ENDER_STONE(121), DRAGON_EGG(122), ENDER_CHEST(130),
    IRON_PICKAXE(257), BOW(261), ARROW(262), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), IRON_SWORD(267),
    WOOD_SWORD(268), STONE_SWORD(272), STONE_PICKAXE(274), DIAMOND_SWORD(276), DIAMOND_PICKAXE(278), BREAD(297),
    LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), CHAINMAIL_HELMET(302),
    CHAINMAIL_CHESTPLATE(303), CHAINMAIL_LEGGINGS(304), CHAINMAIL_BOOTS(305), IRON_HELMET(306), IRON_CHESTPLATE(307),
    IRON_LEGGINGS(308), IRON_BOOTS(309), GOLDEN_APPLE(322), SIGN(323), SLIME_BALL(341), COOKIE(357), COOKED_BEEF(364),
    ENDER_PEARL(368), POTION(373), EXP_BOTTLE(384), NETHER_STAR(399);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public boolean isSolid() {
        return id < 256 && this != AIR && this != SIGN_POST && this != WALL_SIGN;
    }

    public static Material getMaterial(int id) {
        for (Material m : values()) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    /**
     * Only names resolve in this stub, while Bukkit's 1.8 matchMaterial also takes a numeric id
     * string and drops characters other than letters, digits and underscores.
     */
    public static Material matchMaterial(String name) {
        String key = name.toUpperCase().replace(' ', '_');
        for (Material m : values()) {
            if (m.name().equals(key)) {
                return m;
            }
        }
        return null;
    }
}
