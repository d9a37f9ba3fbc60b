// Stand-in for the Bukkit server: registers listeners and hands each event to its handlers, LOWEST priority first.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private static final class Handler {
        final Listener listener;
        final Method method;
        final int priority;

        Handler(Listener listener, Method method) {
            this.listener = listener;
            this.method = method;
            this.priority = method.getAnnotation(EventHandler.class).priority().ordinal();
        }
    }

    private final List<Handler> handlers = new ArrayList<>();

    /**
     * Only public handlers are found and the plugin argument is ignored; Bukkit also registers
     * non-public handlers and refuses a plugin that is not enabled.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method m : listener.getClass().getMethods()) {
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1
                    && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                handlers.add(new Handler(listener, m));
            }
        }
        handlers.sort(Comparator.comparingInt(h -> h.priority));
    }

    /** Hands the event to every handler of its class or a superclass; a handler's exception is printed. */
    public void callEvent(Event event) {
        for (Handler h : new ArrayList<>(handlers)) {
            if (h.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    // Cancelled events still reach handlers marked ignoreCancelled, which Bukkit
                    // skips.
                    h.method.invoke(h.listener, event);
                } catch (InvocationTargetException e) {
                    Bukkit.getServer().out.println("Could not pass event " + event.getClass().getSimpleName()
                            + " to " + h.listener.getClass().getName());
                    e.getCause().printStackTrace(Bukkit.getServer().out);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
