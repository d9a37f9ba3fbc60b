// Stand-in for the Bukkit server: the scheduler: tasks run at their tick, and ticks pass only when the console waits.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    static final class Task {
        final Runnable runnable;
        long due;
        final long period;
        boolean cancelled;

        Task(Runnable runnable, long due, long period) {
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }
    }

    private final List<Task> tasks = new ArrayList<>();
    private long tick;
    private int ids;

    Task schedule(Runnable runnable, long delay, long period) {
        Task task = new Task(runnable, tick + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }

    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        schedule(task, delay, -1);
        return ++ids;
    }

    /** One tick: every task due runs, in the order they were scheduled. */
    public void tick() {
        tick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.cancelled || task.due > tick) {
                continue;
            }
            try {
                task.runnable.run();
            } catch (RuntimeException e) {
                e.printStackTrace(Bukkit.getServer().out);
            }
            if (task.period > 0) {
                task.due += task.period;
            } else {
                task.cancelled = true;
            }
        }
        tasks.removeIf(t -> t.cancelled);
    }
}
