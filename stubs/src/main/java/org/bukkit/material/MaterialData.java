// Stand-in for the Bukkit server: a block's material data.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {
    private final Material type;

    public MaterialData(Material type) {
        this.type = type;
    }
}
