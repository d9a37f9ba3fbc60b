// Stand-in for the Bukkit server: a sign's state: its four lines, written on the block by update().
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Sign extends BlockState {
    private final String[] lines;

    Sign(Block block, String[] lines) {
        super(block);
        this.lines = lines.clone();
    }

    public void setLine(int index, String line) {
        lines[index] = line == null ? "" : line;
    }

    public String getLine(int index) {
        return lines[index];
    }

    @Override
    public boolean update() {
        World.BlockData d = block.data();
        if (d == null || (d.type != Material.WALL_SIGN && d.type != Material.SIGN_POST)) {
            return false;
        }
        d.lines = lines.clone();
        return true;
    }
}
