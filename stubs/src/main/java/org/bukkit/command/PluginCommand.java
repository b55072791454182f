// Stand-in for the Minecraft server's Bukkit API: only what the plugin calls.
package org.bukkit.command;

public class PluginCommand
  extends Command
{
  private CommandExecutor executor;

  public void setExecutor(CommandExecutor executor)
  {
    this.executor = executor;
  }

  // Like the server, answers a command that its executor returns false for with its usage.
  public boolean execute(CommandSender sender, String label, String[] args)
  {
    // An unset executor throws here; Bukkit falls back to the plugin.
    boolean handled = executor.onCommand(sender, this, label, args);
    if (!handled) {
      sender.sendMessage("/" + label);
    }
    return handled;
  }
}
