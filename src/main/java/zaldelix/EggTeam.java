/*
 * Controls one team's dragon-egg block at a fixed location and tracks whether the egg is ACTIVO or
 * BROKEN. Block changes and state changes are kept apart: setEgg and removeEgg change only the
 * world, setEggActiv and setEggBroken change only the state, and reloadEgg does both. The state is
 * null until one of those state setters runs.
 */
package zaldelix;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class EggTeam {

    private final Location locegg;
    private EstadoEgg estadoEgg;
    private final String color;

    EggTeam(Location locegg, String color) {
        this.locegg = locegg;
        this.color = color;
    }

    public void setEgg() {
        Block eggBlock = locegg.getWorld().getBlockAt(locegg);
        // Sets the block to air and then to the egg, replacing whatever block was at the stored
        // position.
        eggBlock.setTypeId(Material.AIR.getId());
        eggBlock.setTypeId(Material.DRAGON_EGG.getId());
    }

    public void reloadEgg() {
        Block eggBlock = locegg.getWorld().getBlockAt(locegg);
        eggBlock.setTypeId(Material.AIR.getId());
        eggBlock.setTypeId(Material.DRAGON_EGG.getId());
        setEggActiv();
    }

    public void removeEgg() {
        Block eggBlock = locegg.getWorld().getBlockAt(locegg);
        eggBlock.setTypeId(Material.AIR.getId());
    }

    public void setEggActiv() {
        estadoEgg = EstadoEgg.ACTIVO;
    }

    public void setEggBroken() {
        estadoEgg = EstadoEgg.BROKEN;
    }

    public EstadoEgg getEstadoEgg() {
        return estadoEgg;
    }

    public Location getLocationEgg() {
        return locegg;
    }

    public String getColorEgg() {
        return color;
    }
}
