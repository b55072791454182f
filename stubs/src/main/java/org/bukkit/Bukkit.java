// Stand-in for the Minecraft server's Bukkit API and the server itself: it loads the plugin named
// by plugin.yml, holds the online players and runs what they type.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit
{
  private static final Map<String, Player> players = new LinkedHashMap<>();
  private static final Map<String, PluginCommand> commands = new HashMap<>();

  public static Player getPlayer(String name)
  {
    // Exact, case-sensitive lookup, unlike Bukkit, which matches a case-insensitive name prefix.
    return players.get(name);
  }

  public static Collection<Player> getOnlinePlayers()
  {
    return players.values();
  }

  public static PluginCommand getPluginCommand(String name)
  {
    return commands.get(name);
  }

  // Starts the server empty: creates each command declared in plugin.yml, then the main class,
  // and enables it.
  public static void load() throws Exception
  {
    players.clear();
    commands.clear();
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    Map<?, ?> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
    for (Object name : ((Map<?, ?>)yml.get("commands")).keySet()) {
      commands.put((String)name, new PluginCommand());
    }
    ((JavaPlugin)loader.loadClass((String)yml.get("main")).newInstance()).onEnable();
  }

  public static OnlinePlayer join(String name, String... permissions)
  {
    OnlinePlayer player = new OnlinePlayer(name, Arrays.asList(permissions));
    players.put(name, player);
    return player;
  }

  // Runs a command line as the player typed it, such as "/report Bob skin".
  public static void dispatch(Player sender, String line)
  {
    String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
    PluginCommand command = commands.get(words[0].toLowerCase());
    if (command == null)
    {
      sender.sendMessage("Unknown command: " + words[0]);
    }
    else
    {
      command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
  }

  // The console server: the arguments are the online players ("Mod:report.see" gives Mod that
  // permission), and each line of standard input is a player's name and what that player types.
  public static void main(String[] args) throws Exception
  {
    load();
    for (String arg : args)
    {
      String[] parts = arg.split(":");
      join(parts[0], Arrays.copyOfRange(parts, 1, parts.length));
    }
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; )
    {
      String[] words = line.trim().split("\\s+", 2);
      Player player = getPlayer(words[0]);
      if ((player == null) || (words.length < 2)) {
        System.out.println("Usage: <online player> /<command> [args]");
      } else {
        dispatch(player, words[1]);
      }
    }
  }

  // An online player: prints each message and sound that reaches it and keeps it for tests.
  public static class OnlinePlayer
    implements Player
  {
    public final List<String> received = new ArrayList<>();
    private final String name;
    private final List<String> permissions;

    OnlinePlayer(String name, List<String> permissions)
    {
      this.name = name;
      this.permissions = permissions;
    }

    public String getName()
    {
      return name;
    }

    public void sendMessage(String message)
    {
      received.add(message);
      System.out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String permission)
    {
      return permissions.contains(permission);
    }

    public Location getLocation()
    {
      return new Location();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch)
    {
      // Records the sound as a chat line, whereas Bukkit plays it and sends no message.
      sendMessage("(sound " + sound + ")");
    }
  }
}
