// Stand-in for the Bukkit server: a copy of a block's state, written back by update().
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class BlockState {
    protected final Block block;
    private MaterialData data;

    BlockState(Block block) {
        this.block = block;
    }

    public Material getType() {
        return block.getType();
    }

    public void setData(MaterialData data) {
        this.data = data;
    }

    public boolean update() {
        return true;
    }
}
