// Stand-in for the Bukkit server: a task the plugin schedules.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private BukkitScheduler.Task task;

    /**
     * Scheduling again just replaces the task; Bukkit throws IllegalStateException instead.
     */
    public void runTaskLater(JavaPlugin plugin, long delay) {
        task = Bukkit.getServer().getScheduler().schedule(this, delay, -1);
    }

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        task = Bukkit.getServer().getScheduler().schedule(this, delay, period);
    }

    public void cancel() {
        if (task == null) {
            throw new IllegalStateException("Not scheduled yet");
        }
        task.cancelled = true;
    }
}
