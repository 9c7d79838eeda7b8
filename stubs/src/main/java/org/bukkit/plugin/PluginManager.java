package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit API: keeps the listeners' @EventHandler methods and hands events to
 * them, LOWEST priority first, skipping an ignoreCancelled handler once the event is cancelled.
 */
public class PluginManager {
	private final List<Handler> handlers = new ArrayList<Handler>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null) {
				handlers.add(new Handler(listener, method, annotation.priority(), annotation.ignoreCancelled(), plugin));
			}
		}
		handlers.sort(Comparator.comparing(Handler::priority));
	}

	/** Host side: a handler that throws is reported on the console, and the others still run. */
	public void callEvent(Object event) {
		for (Handler handler : handlers) {
			if (handler.method().getParameterTypes()[0].isInstance(event) && !(handler.ignoreCancelled()
					&& event instanceof PlayerInteractEvent && ((PlayerInteractEvent) event).isCancelled())) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (InvocationTargetException e) {
					System.out.println("Could not pass " + event.getClass().getSimpleName() + " to "
							+ handler.plugin() + ": " + e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	private record Handler(Listener listener, Method method, EventPriority priority, boolean ignoreCancelled,
			JavaPlugin plugin) {
	}
}
