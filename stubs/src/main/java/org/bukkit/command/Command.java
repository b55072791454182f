// Stand-in for the Minecraft server's Bukkit API: only what the plugin calls.
package org.bukkit.command;

public abstract class Command
{
}
