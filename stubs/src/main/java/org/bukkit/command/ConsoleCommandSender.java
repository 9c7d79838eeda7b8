package org.bukkit.command;

/**
 * Stand-in for the Bukkit API: the server console as a sender.
 */
public interface ConsoleCommandSender extends CommandSender {
}
