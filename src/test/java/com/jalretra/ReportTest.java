/*
 * Tests the /report command end to end through the Bukkit stub: each test loads the plugin fresh,
 * joins Alice, Bob and Mod, dispatches lines typed by Alice and compares what each player
 * received, in order.
 */
package com.jalretra;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.Bukkit.OnlinePlayer;
import org.junit.Before;
import org.junit.Test;

public class ReportTest
{
  static final String USAGE = "§cReport §8| §7Falsche Benutzung§8 > §7/Report §8<§7Name§8> §8[§7HACKING§8, §7SKIN§8, §7NAME§8]";
  static final String DONE = "§cReport §8| §7Du hast soeben den Spieler §6Bob §7reportet§8!";
  OnlinePlayer alice;
  OnlinePlayer bob;
  OnlinePlayer mod;

  @Before
  public void load() throws Exception
  {
    // load clears the players, so it must run before the joins.
    Bukkit.load();
    alice = Bukkit.join("Alice");
    bob = Bukkit.join("Bob");
    // Only Mod holds report.see, and only Mod is expected to get the notices.
    mod = Bukkit.join("Mod", "report.see");
  }

  String notice(String reason)
  {
    return "§8► §7Der Spieler §6Alice §7hat §6Bob §7für §c" + reason + " §7reportet§8.";
  }

  @Test
  public void loadBindsReportFromPluginYml()
  {
    Bukkit.dispatch(alice, "/report");
    assertEquals(Arrays.asList(USAGE), alice.received);
  }

  @Test
  public void reportWithNameNotifiesHoldersForHackingWithSound()
  {
    Bukkit.dispatch(alice, "/report Bob");
    assertEquals(Arrays.asList(DONE), alice.received);
    assertEquals(notice("HACKING"), mod.received.get(2));
    // playSound is recorded as a message, so the sound counts in received; with no reason given
    // Mod gets six messages, the notice third and the sound last.
    assertEquals("(sound CLICK)", mod.received.get(5));
    assertEquals(6, mod.received.size());
    assertEquals(Collections.emptyList(), bob.received);
  }

  @Test
  public void reportWithReasonNamesItAndRefusesOthers()
  {
    // Reasons are accepted in any letter case, as skin, NAME and Hacking show.
    Bukkit.dispatch(alice, "/report Bob skin");
    Bukkit.dispatch(alice, "/report Bob NAME");
    Bukkit.dispatch(alice, "/report Bob Hacking");
    assertEquals(Arrays.asList(DONE, DONE, DONE), alice.received);
    // A report that names a reason sends Mod five messages, so the three notices fall at indexes
    // 2, 7 and 12 and the total is 15.
    assertEquals(Arrays.asList(notice("SKIN"), notice("NAME"), notice("HACKING")),
        Arrays.asList(mod.received.get(2), mod.received.get(7), mod.received.get(12)));
    assertEquals(15, mod.received.size());
    alice.received.clear();
    Bukkit.dispatch(alice, "/report Bob Fliegen");
    assertEquals(Arrays.asList("§cReport §8| §7Falscher Grund§8 > §eHACKING§8, §eSKIN§8, §eNAME"), alice.received);
    // The count stays 15, so a refused reason notifies nobody.
    assertEquals(15, mod.received.size());
  }

  @Test
  public void reportWithThreeArgumentsGivesUsage()
  {
    Bukkit.dispatch(alice, "/report Bob skin jetzt");
    assertEquals(Arrays.asList(USAGE), alice.received);
    assertEquals(Collections.emptyList(), mod.received);
  }

  @Test
  public void reportRefusesOfflineNamesAndSelf()
  {
    // Each refusal is checked with the name alone and again with a reason after it.
    for (String reason : Arrays.asList("", " skin"))
    {
      alice.received.clear();
      Bukkit.dispatch(alice, "/report Zed" + reason);
      Bukkit.dispatch(alice, "/report Alice" + reason);
      assertEquals(Arrays.asList("§cReport §8| §7Der Spieler §6Zed §7wurde nicht gefunden§8!",
          "§cReport §8| §7Du darfst dich nicht selber reporten§8!"), alice.received);
    }
    assertEquals(Collections.emptyList(), mod.received);
  }
}
