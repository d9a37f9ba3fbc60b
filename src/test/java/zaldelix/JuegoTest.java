/*
 * Plays short games in arena1 from the two prepared arenas and checks shop purchases, generator
 * drops and upgrades, egg breaking, combat rules, respawn and elimination, leaving mid-game, and
 * the lobby and in-game protections.
 */
package zaldelix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

//Trabajos 10 a 14, 16 y 18: la tienda, los generadores, los huevos, el combate, la muerte, salir en partida y las protecciones
class JuegoTest extends ConArenas {

    @Test
    void tienda() {
        // Three iron pay for exactly one GLASS, so the second click is refused. Then 70 iron held
        // in two stacks, 64 plus 6, buy 7 ENDER_STONE with a shift-click at 10 each, leaving no
        // iron at all.
        s.partida("Ana", "Beto");
        String out = s.run("Ana give IRON_INGOT 3", "Ana interact", "Ana click 0");
        assertTrue(out.contains("[Ana] opens SHOP") && out.contains("[Ana] opens BLOCKS"), out);
        out = s.run("Ana click 10", "inv Ana", "Ana click 10");
        assertTrue(out.contains("0: 1 GLASS\n"), out);
        assertTrue(out.contains("[Ana] You can't buy this item"), out);
        out = s.run("Ana give IRON_INGOT 70", "Ana interact", "Ana click 0", "Ana click 11 shift", "inv Ana");
        assertTrue(out.contains(": 7 ENDER_STONE") && !out.contains("IRON_INGOT\n"), "70 iron in two stacks pay for 7: " + out);
    }

    @Test
    void generadores() {
        // Three waits give one iron at the first generator and no gold yet. The upgrade menu shows
        // 2.0 going to 1.0 for 20 iron, and paying empties the inventory and turns the sign to
        // LEVEL2. The generator at -14 64 0 is then refused for lack of materials.
        s.partida("Ana", "Beto");
        String out = s.run("wait 3", "entities arena1", "sign arena1 14 64 0");
        assertTrue(out.contains("ITEM 1 IRON_INGOT at arena1 14.5 64.0 0.5") && !out.contains("GOLD_INGOT at"), out);
        assertTrue(out.contains("0: GENERATOR\n  1: IRON_INGOT\n  2: LEVEL1"), out);
        out = s.run("Ana give IRON_INGOT 20", "Ana rightclick 14 64 0");
        assertTrue(out.contains("Actual interval: 2.0") && out.contains("Need 20 IRON_INGOT for upgrade")
                && out.contains("Upgrade to: 1.0"), out);
        out = s.run("Ana click 15", "sign arena1 14 64 0", "inv Ana", "Ana rightclick -14 64 0", "Ana click 15");
        assertTrue(out.contains("2: LEVEL2") && out.contains("inventory, holding slot 0:\n>"), out);
        assertTrue(out.contains("[Ana] You haven't enought materials"), out);
    }

    @Test
    void huevos() {
        // Breaking the own RED egg is refused. Breaking the BLUE egg at -12 64 0 clears it to AIR
        // and announces it, while BLUE still shows one player on the board.
        s.partida("Ana", "Beto");
        String out = s.run("Ana leftclick 12 64 0", "Ana leftclick -12 64 0", "sign arena1 -12 64 0", "board Beto");
        assertTrue(out.contains("[Ana] You can't break your own egg"), out);
        assertTrue(out.contains("[Beto] The player Ana has broken egg  BLUE"), out);
        assertTrue(out.contains("no sign there: AIR") && out.contains("~~Team BLUE~~  1"), out);
    }

    @Test
    void combate() {
        // Hits on a teammate and on the shop villager are cancelled. A fall right after Beto's
        // arrow credits the kill to Beto.
        tresJugadores();
        String out = s.run("Ana hit Caro 5", "Ana hit villager 5", "Beto shoot Ana 2", "Ana fall 30");
        assertTrue(out.contains("> Ana hit Caro 5\n  EntityDamageByEntityEvent: cancelled"), out);
        assertTrue(out.contains("> Ana hit villager 5\n  EntityDamageByEntityEvent: cancelled"), out);
        assertTrue(out.contains("[Caro] Ana has killed by Beto"), out);
    }

    @Test
    void muerte() {
        // With its egg intact, RED respawns after 5 seconds at its spawn, 10.5 64 0.5, at full
        // health. Once Beto breaks the RED egg, Ana's next death makes her a spectator and the
        // sign drops to 2/4. Killing Caro then leaves BLUE as the only team.
        tresJugadores();
        String out = s.run("Beto hit Ana 25", "status Ana", "wait 5");
        assertTrue(out.contains("[Ana] you return to the game in 5 s"), out);
        assertTrue(out.contains("Ana: world arena1 at 10.50 64.00 0.50 yaw 90 pitch 0, health 20.0"), out);
        assertTrue(out.contains("[Ana] you have returned to the game"), out);
        out = s.run("Beto leftclick 12 64 0", "Beto void", "Beto hit Ana 25", "status Ana", "sign world 5 65 0", "board Beto");
        assertTrue(out.contains("Beto has died") && out.contains("SPECTATOR") && out.contains("2: 2/4"), out);
        assertTrue(out.contains("~~Team RED~~"), out);
        // A spectator quitting must not make any listener throw.
        assertFalse(s.run("quit Ana").contains("Could not pass event"), "a spectator quits the server");
        out = s.run("Beto hit Caro 25");
        assertTrue(out.contains("[Beto] CONGRATULATIONS, YOUR TEAM WIN!!!!"), out);
    }

    @Test
    void salirEnPartida() {
        s.partida("Ana", "Beto");
        String out = s.run("quit Beto", "wait 10", "status Ana", "sign world 5 65 0");
        assertTrue(out.contains("[Ana] CONGRATULATIONS, YOUR TEAM WIN!!!!"), out);
        assertTrue(out.contains("Ana: world world") && out.contains("2: 0/4\n  3: (RIGHT CLICK)"), out);
        s.run("join Beto");
        s.entrar("5 65 0", "Ana", "1", "Beto", "2");
        out = s.run("wait 30", "sign world 5 65 0", "Beto tp world 0.5 64 0.5", "wait 10", "status Ana");
        assertTrue(out.contains("2: 2/4\n  3: JUGANDO"), out);
        assertTrue(out.contains("[Ana] CONGRATULATIONS, YOUR TEAM WIN!!!!") && out.contains("Ana: world world"), out);
    }

    @Test
    void protecciones() {
        // In the lobby, damage, hunger and crafting are cancelled. In a game hunger applies and
        // only the SANDSTONE placed at 3 64 3 can be broken, while the GLASS at 3 64 4 and the map
        // block at 20 63 0 are refused. An op who entered with /eggwars tp is not refused.
        String out = s.run("join Ana", "join Beto", "Ana hit Beto 5", "Ana rightclick 5 65 0", "Ana hunger", "Ana craft");
        assertTrue(out.contains("> Ana hit Beto 5\n  EntityDamageByEntityEvent: cancelled"), out);
        assertTrue(out.contains("FoodLevelChangeEvent: cancelled") && out.contains("CraftItemEvent: cancelled"), out);
        s.entrar("5 65 0", "Ana", "1");
        s.run("Beto rightclick 5 65 0", "Beto rightclick", "Beto click 2", "wait 30");
        out = s.run("Ana hunger", "Ana place 3 64 3 SANDSTONE", "Ana break 3 64 3", "Ana place 3 64 4 GLASS",
                "Ana break 3 64 4", "Ana break 20 63 0", "weather arena1 rain");
        assertTrue(out.contains("FoodLevelChangeEvent: done"), out);
        assertTrue(out.contains("> Ana break 3 64 3\n  BlockBreakEvent: done"), out);
        assertTrue(out.contains("> Ana break 20 63 0\n[Ana] No puedes romper bloques que no hayan sido puestos en la partida"), out);
        assertTrue(out.contains("> Ana break 3 64 4\n[Ana] No puedes romper"), out);
        assertTrue(out.contains("WeatherChangeEvent: cancelled"), out);
        out = s.run("join Admin op", "Admin /eggwars tp arena1", "Admin break 20 63 0");
        assertFalse(out.contains("No puedes romper"), out);
    }
}
