// Stand-in for the Bukkit server: a team of a scoreboard.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.entity.Player;

/**
 * Unregistering only drops the team from its board, and later calls still work, unlike Bukkit,
 * which throws IllegalStateException.
 */
public class Team {
    private final Scoreboard board;
    private final String name;
    private final Set<String> players = new LinkedHashSet<>();
    private String displayName, prefix = "";
    private boolean friendlyFire = true;

    Team(Scoreboard board, String name) {
        this.board = board;
        this.name = name;
        this.displayName = name;
    }

    public void unregister() {
        board.teams.remove(name);
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setAllowFriendlyFire(boolean friendlyFire) {
        this.friendlyFire = friendlyFire;
    }

    public void addPlayer(Player player) {
        board.teams.values().forEach(t -> t.players.remove(player.getName()));
        players.add(player.getName());
    }

    public boolean removePlayer(Player player) {
        return players.remove(player.getName());
    }
}
