// Stand-in for the Minecraft server's Bukkit API: only what the plugin calls.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin
{
  public void onEnable()
  {
  }

  public PluginCommand getCommand(String name)
  {
    return Bukkit.getPluginCommand(name);
  }
}
