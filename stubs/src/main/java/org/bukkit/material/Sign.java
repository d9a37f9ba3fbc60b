// Stand-in for the Bukkit server: a sign's material data: the way it faces.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

public class Sign extends MaterialData {
    private BlockFace facing = BlockFace.NORTH;

    public Sign(Material type) {
        super(type);
    }

    public void setFacingDirection(BlockFace face) {
        this.facing = face;
    }
}
