// Stand-in for the Bukkit server: who sends a command or gets a message.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
