// Stand-in for the Bukkit server: a scoreboard: objectives, scores by entry and teams.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Scoreboard {
    final Map<String, Objective> objectives = new LinkedHashMap<>();
    final Map<String, Team> teams = new LinkedHashMap<>();

    /**
     * The criteria argument is ignored, so scores change only when the plugin sets them; the
     * server itself updates objectives of built-in criteria such as kills.
     */
    public Objective registerNewObjective(String name, String criteria) {
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        Objective objective = new Objective(this);
        objectives.put(name, objective);
        return objective;
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Team registerNewTeam(String name) {
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        Team team = new Team(this, name);
        teams.put(name, team);
        return team;
    }

    public void resetScores(String entry) {
        objectives.values().forEach(o -> o.scores.remove(entry));
    }

    public void resetScores(Player player) {
        resetScores(player.getName());
    }

    /** The sidebar as a player sees it: its title, then its entries from the highest score down. */
    public List<String> sidebar() {
        List<String> lines = new ArrayList<>();
        for (Objective o : objectives.values()) {
            if (o.slot == DisplaySlot.SIDEBAR) {
                lines.add(ChatColor.stripColor(o.displayName));
                o.scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                        .forEach(e -> lines.add("  " + shown(e.getKey()) + "  " + e.getValue()));
            }
        }
        return lines;
    }

    /** An entry without its colours; struck-through text stands between ~~. */
    private static String shown(String entry) {
        String plain = ChatColor.stripColor(entry);
        return entry.contains(ChatColor.STRIKETHROUGH.toString()) ? "~~" + plain + "~~" : plain;
    }
}
