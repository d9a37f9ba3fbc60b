/*
 * Checks rules at a finer level: ranking reordering, called directly on the arena, plus generator
 * levels and stack caps, two generators in one chunk, shop purchases, v2 arenas with a central
 * team, and a win shared by a two-player team.
 */
package zaldelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

//Las reglas de las que dependen los trabajos: ranking, generadores, tienda, v2, equipos llenos y ganadores
class ReglasTest extends ConArenas {

    /**
     * The top three are seeded at 10, 5 and 2. Pepe's count then rises through 3, 6, 11 and 12. At
     * 3 he replaces the third place, at 6 he passes Dos, at 11 he takes first, and at 12 only his
     * value changes, with no second entry.
     */
    @Test
    void ordenDelRanking() {
        s.run("join Pepe", "join Rosa");
        Zaldelix plugin = s.plugin();
        Arena arena = plugin.getAdminArenas().getArena("arena1");
        Player pepe = Bukkit.getServer().players.get("Pepe");
        Jugador jog = new Jugador(pepe, null, plugin);
        FileConfiguration ranking = plugin.getFileRanking();
        for (String tipo : new String[] {"Victorias", "Kills"}) {
            // The data.yml path is Players.<uuid>.kills or Players.<uuid>.victorias, matching the
            // lowercase field names under each ranking place.
            String clave = "Players." + pepe.getUniqueId() + (tipo.equals("Kills") ? ".kills" : ".victorias");
            String[] puestos = {"FirstPlace" + tipo, "SecondPlace" + tipo, "ThirdPlace" + tipo};
            String[] nombres = {"Uno", "Dos", "Tres"};
            int[] valores = {10, 5, 2};
            for (int i = 0; i < 3; i++) {
                ranking.set(puestos[i] + ".name", nombres[i]);
                ranking.set(puestos[i] + "." + tipo.toLowerCase(), valores[i]);
            }
            String[] esperado = {"Uno 10, Dos 5, Pepe 3", "Uno 10, Pepe 6, Dos 5", "Pepe 11, Uno 10, Dos 5", "Pepe 12, Uno 10, Dos 5"};
            int[] suyos = {3, 6, 11, 12};
            for (int n = 0; n < suyos.length; n++) {
                // Between rounds only Pepe's count in data.yml changes, so each new order comes
                // from comparing that count with the stored places.
                plugin.getFileData().set(clave, suyos[n]);
                if (tipo.equals("Kills")) {
                    arena.updateRankingKillers(jog);
                } else {
                    arena.updateRankingWinners(jog);
                }
                StringBuilder visto = new StringBuilder();
                for (String puesto : puestos) {
                    visto.append(visto.length() > 0 ? ", " : "").append(ranking.getString(puesto + ".name")).append(' ')
                            .append(ranking.getString(puesto + "." + tipo.toLowerCase()));
                }
                assertEquals(esperado[n], visto.toString(), tipo);
            }
        }
        //Quien supera al primero sin estar en el ranking: el segundo pasa a tercero
        Player rosa = Bukkit.getServer().players.get("Rosa");
        plugin.getFileData().set("Players." + rosa.getUniqueId() + ".victorias", 13);
        arena.updateRankingWinners(new Jugador(rosa, null, plugin));
        assertEquals("Rosa Pepe Uno", ranking.getString("FirstPlaceVictorias.name") + " "
                + ranking.getString("SecondPlaceVictorias.name") + " " + ranking.getString("ThirdPlaceVictorias.name"));
    }

    @Test
    void generadoresPorNivel() {
        s.partida("Ana", "Beto");
        String out = s.run("wait 60", "entities arena1");
        assertTrue(out.contains("ITEM 20 IRON_INGOT at arena1 14.5 64.0 0.5\n"), out);
        out = s.run("Ana give IRON_INGOT 20", "Ana give GOLD_INGOT 10", "Ana rightclick 14 64 0", "Ana click 15",
                "Ana rightclick 14 64 0", "Ana click 15", "Ana rightclick 14 64 0", "Ana click 15", "inv Ana", "sign arena1 14 64 0");
        assertTrue(out.contains("Need 10 GOLD_INGOT for upgrade") && out.contains("Level Generator is 3")
                && out.contains("Actual interval: 0.5"), out);
        assertTrue(out.contains("inventory, holding slot 0:\n>") && out.contains("2: LEVEL3"), out);
        out = s.run("wait 30", "entities arena1");
        assertTrue(out.contains("ITEM 64 IRON_INGOT at arena1 14.5 64.0 0.5") && out.split("IRON_INGOT").length == 2, out);
    }

    @Test
    void dosGeneradoresDeUnChunk() {
        s.run("join Admin op", "Admin tp arena1 0.5 64 10.5 0 90", "Admin /eggwars setgen arena1 iron2 IRON_INGOT 1", "quit Admin");
        s.partida("Ana", "Beto");
        String out = s.run("wait 60", "entities arena1");
        assertTrue(out.contains("ITEM 10 IRON_INGOT at arena1 14.5 64.0 0.5\n") && out.contains("ITEM 10 IRON_INGOT at arena1 0.5 64.0 10.5\n"), out);
    }

    @Test
    void comprasDeLaTienda() {
        s.partida("Ana", "Beto");
        s.run("Ana give GOLD_INGOT 8", "Ana give DIAMOND 64", "Ana interact", "Ana click 3", "Ana click 13", "Ana interact",
                "Ana click 6", "Ana click 9", "Ana interact", "Ana click 2", "Ana click 13 shift");
        String out = s.run("inv Ana");
        assertTrue(out.contains(": 2 ARROW\n") && out.contains(": 1 POTION:8194\n"), out);
        assertTrue(out.contains(": 2 DIAMOND_SWORD enchants={DAMAGE_ALL=3}") && !out.contains("GOLD_INGOT")
                && !out.contains(" DIAMOND\n"), out);
        out = s.run("Ana click 13", "Ana give DIAMOND 32", "Ana interact", "Ana click 5", "Ana click 13", "inv Ana");
        assertTrue(out.contains("[Ana] You can't buy this item") && out.contains(": 1 GOLDEN_APPLE:1\n"), out);
    }

    @Test
    void huevosYCombateEnV2() {
        s.run("join Ana", "join Beto", "join Caro", "join Dani");
        String out = s.entrar("4 65 0", "Ana", "1", "Beto", "1");
        assertTrue(out.contains("[Beto] The team is FULL"), out);
        s.run("Beto rightclick", "Beto click 2");
        s.entrar("4 65 0", "Caro", "3");
        out = s.run("Dani rightclick 4 65 0", "status Dani", "wait 30", "Ana hit Beto 5", "Ana hit Caro 5",
                "Ana leftclick -12 64 0", "Caro leftclick -12 64 0");
        assertTrue(out.contains("Dani: world world"), out);
        assertTrue(out.contains("> Ana hit Beto 5\n  EntityDamageByEntityEvent: cancelled"), out);
        assertTrue(out.contains("[Caro] health 15.0"), out);
        assertTrue(out.contains("[Ana] You can't break that egg. First you must break the central egg"), out);
        assertTrue(out.contains("has broken NORMAL EGG  BLUE"), out);
        out = s.run("Ana leftclick 0 64 12", "Ana hit Beto 5", "Beto leftclick 12 64 0");
        assertTrue(out.contains("has broken CENTRAL EGG  GREEN") && out.contains("[Beto] health 15.0"), out);
        assertTrue(out.contains("[Ana] The player Beto has broken NORMAL EGG  RED"), out);
        out = s.run("Beto hit Ana 25", "Ana tp world 0.5 64 0.5", "Beto hit Caro 25", "wait 10");
        assertTrue(out.contains("[Beto] CONGRATULATIONS") && !out.contains("Could not pass event"), out);
        // Only the eggs actually broken count, so Ana's refused attempt leaves her at one.
        assertTrue(s.run("Ana /stats").contains("Eggs broken: 1"), "a refused egg is not counted as broken");
    }

    @Test
    void ganaUnEquipoDeDos() throws Exception {
        tresJugadores();
        String out = s.run("Ana leftclick -12 64 0", "Ana hit Beto 25");
        assertTrue(out.contains("[Ana] CONGRATULATIONS") && out.contains("[Caro] CONGRATULATIONS"), out);
        String data = new String(Files.readAllBytes(carpeta.resolve("plugins/Zaldelix/data.yml")), "UTF-8");
        assertTrue(data.contains("name: Ana\n    victorias: 1") && data.contains("name: Caro\n    victorias: 1"), data);
    }
}
