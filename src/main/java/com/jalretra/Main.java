/*
 * Plugin entry point that, on enable, hands the report command to its handler.
 */
package com.jalretra;

import com.jalretra.commands.Command_Report;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
  public void onEnable()
  {
    getCommand("report").setExecutor(new Command_Report());
  }
}
