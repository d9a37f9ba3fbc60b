// Stand-in for the Bukkit server: an objective of a scoreboard.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Display slots are only stored, whereas Bukkit also clears that slot's previous objective.
 */
public class Objective {
    final Scoreboard board;
    final Map<String, Integer> scores = new LinkedHashMap<>();
    DisplaySlot slot;
    String displayName = "";

    Objective(Scoreboard board) {
        this.board = board;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        this.slot = slot;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Score getScore(String entry) {
        return new Score(this, entry);
    }
}
