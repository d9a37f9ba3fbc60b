// Stand-in for the Bukkit server: the sounds the plugin plays.
package org.bukkit;

public enum Sound {
    NOTE_PLING, AMBIENCE_THUNDER
}
