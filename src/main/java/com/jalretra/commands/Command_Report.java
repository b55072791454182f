/*
 * Handles the report command: a player names an online player and may add a reason, and each
 * online player holding the report.see permission receives a framed notice naming the reporter,
 * the target and the reason. The checks run in this order: the sender must be a player, the
 * argument count picks the branch, the target must be online and must not be the sender, and with
 * two arguments the reason must be one of three words. Each rejection ends with a single chat
 * message to the sender, and all messages use § colour codes.
 */
package com.jalretra.commands;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_Report
  implements CommandExecutor
{
  /**
   * Every path returns true, so Bukkit never falls back to printing the command's usage text and
   * all errors go out as chat messages instead.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // The console and command blocks are turned away here because the cast to Player below needs a
    // player sender.
    if (!(sender instanceof Player))
    {
      sender.sendMessage("§cReport §8| §7Nur Spieler dürfen reporten§8!");
      return true;
    }
    Player p = (Player)sender;
    if (args.length == 0)
    {
      p.sendMessage("§cReport §8| §7Falsche Benutzung§8 > §7/Report §8<§7Name§8> §8[§7HACKING§8, §7SKIN§8, §7NAME§8]");
    }
    else
    {
      Player target;
      // When only a name is given, the report is announced as a HACKING report.
      if (args.length == 1)
      {
        // An unknown or offline name yields null, and the online-players check below then treats
        // it as not found.
        target = Bukkit.getPlayer(args[0]);
        if (Bukkit.getOnlinePlayers().contains(target))
        {
          // Names are compared exactly, including case.
          if (!sender.getName().equals(target.getName()))
          {
            for (Player team : Bukkit.getOnlinePlayers()) {
              if (team.hasPermission("report.see"))
              {
                // This sits inside the loop, so the reporter gets one confirmation per notified
                // viewer, and none when no viewer is online.
                p.sendMessage("§cReport §8| §7Du hast soeben den Spieler §6" + target.getName() + " §7reportet§8!");
                
                team.sendMessage("§7§m---------------§c§lReport§7§m---------------");
                team.sendMessage("");
                team.sendMessage("§8► §7Der Spieler §6" + sender.getName() + " §7hat §6" + target.getName() + " §7für §cHACKING §7reportet§8.");
                team.sendMessage("");
                team.sendMessage("§7§m---------------§c§lReport§7§m---------------");
                // Only the one-argument branch plays this click sound to viewers.
                team.playSound(team.getLocation(), Sound.CLICK, 50.0F, 50.0F);
              }
            }
          }
          else
          {
            p.sendMessage("§cReport §8| §7Du darfst dich nicht selber reporten§8!");
          }
        }
        else if (!Bukkit.getOnlinePlayers().contains(target))
        {
          p.sendMessage("§cReport §8| §7Der Spieler §6" + args[0] + " §7wurde nicht gefunden§8!");
        }
      }
      else if (args.length == 2)
      {
        target = Bukkit.getPlayer(args[0]);
        String grund = args[1];
        if (Bukkit.getOnlinePlayers().contains(target))
        {
          if (!sender.getName().equals(target.getName()))
          {
            // The reason is matched case-insensitively, so hacking or Skin both pass, and the
            // notice always shows it in upper case.
            if ((grund.equalsIgnoreCase("Hacking")) || (grund.equalsIgnoreCase("Skin")) || (grund.equalsIgnoreCase("Name"))) {
              for (Player team : Bukkit.getOnlinePlayers()) {
                if (team.hasPermission("report.see")) {
                  // The three inner branches differ only in the reason word shown; for example,
                  // /report <name> skin produces the SKIN notice.
                  if (grund.equalsIgnoreCase("Hacking"))
                  {
                    p.sendMessage("§cReport §8| §7Du hast soeben den Spieler §6" + target.getName() + " §7reportet§8!");
                    
                    team.sendMessage("§7§m---------------§c§lReport§7§m---------------");
                    team.sendMessage("");
                    team.sendMessage("§8► §7Der Spieler §6" + sender.getName() + " §7hat §6" + target.getName() + " §7für §cHACKING §7reportet§8.");
                    team.sendMessage("");
                    team.sendMessage("§7§m---------------§c§lReport§7§m---------------");
                  }
                  else if (grund.equalsIgnoreCase("Skin"))
                  {
                    p.sendMessage("§cReport §8| §7Du hast soeben den Spieler §6" + target.getName() + " §7reportet§8!");
                    
                    team.sendMessage("§7§m---------------§c§lReport§7§m---------------");
                    team.sendMessage("");
                    team.sendMessage("§8► §7Der Spieler §6" + sender.getName() + " §7hat §6" + target.getName() + " §7für §cSKIN §7reportet§8.");
                    team.sendMessage("");
                    team.sendMessage("§7§m---------------§c§lReport§7§m---------------");
                  }
                  else if (grund.equalsIgnoreCase("Name"))
                  {
                    p.sendMessage("§cReport §8| §7Du hast soeben den Spieler §6" + target.getName() + " §7reportet§8!");
                    
                    team.sendMessage("§7§m---------------§c§lReport§7§m---------------");
                    team.sendMessage("");
                    team.sendMessage("§8► §7Der Spieler §6" + sender.getName() + " §7hat §6" + target.getName() + " §7für §cNAME §7reportet§8.");
                    team.sendMessage("");
                    team.sendMessage("§7§m---------------§c§lReport§7§m---------------");
                  }
                }
              }
            } else {
              p.sendMessage("§cReport §8| §7Falscher Grund§8 > §eHACKING§8, §eSKIN§8, §eNAME");
            }
          }
          else {
            p.sendMessage("§cReport §8| §7Du darfst dich nicht selber reporten§8!");
          }
        }
        else {
          p.sendMessage("§cReport §8| §7Der Spieler §6" + args[0] + " §7wurde nicht gefunden§8!");
        }
      }
      else if (args.length > 2)
      {
        p.sendMessage("§cReport §8| §7Falsche Benutzung§8 > §7/Report §8<§7Name§8> §8[§7HACKING§8, §7SKIN§8, §7NAME§8]");
      }
    }
    return true;
  }
}
