// Stand-in for the Bukkit server: the faces a sign can turn to.
package org.bukkit.block;

public enum BlockFace {
    NORTH, SOUTH, EAST, WEST
}
