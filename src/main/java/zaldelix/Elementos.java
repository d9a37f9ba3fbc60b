/*
 * Holds one purchasable entry: the item material, the material paid as currency, its price, the
 * amount given, and an enchantment name with its level. Fields are public and are also exposed
 * through getters.
 */
package zaldelix;

import org.bukkit.Material;

public class Elementos {

    public String elemento;
    public Material item;
    public Material moneda;
    public int precio;
    public int amount;
    public String encantamiento;
    public int level;

    /**
     * precio and amount arrive as Integer and are unboxed on assignment, so passing null throws a
     * NullPointerException.
     */
    Elementos(String elemento, Material item, Material moneda, Integer precio, Integer amount, String encamentamiento, int level) {
        this.elemento = elemento;
        this.item = item;
        this.precio = precio;
        this.amount = amount;
        this.encantamiento = encamentamiento;
        this.moneda = moneda;
        this.level = level;
    }

    public int getPrice() {
        return precio;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Returns the Material enum constant name, so item must not be null.
     */
    public String getNameItem() {
        return item.name();
    }

    public String getNameMoneda() {
        return moneda.name();
    }

    public Material getMoneda() {
        return moneda;
    }

    public Material getItem() {
        return item;
    }

    public String getEnchant() {
        return encantamiento;
    }

    public int getLevelEnchant() {
        return level;
    }
}
