/*
 * Walks through a full match cycle: entering an arena through its sign, picking a team until the
 * countdown starts the game, ending it by egg and kill, and checking that the arena, stats,
 * ranking signs and generators are reset for the next game.
 */
package zaldelix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

//Trabajos 7, 8 y 15: entrar por el cartel, elegir equipo y empezar, terminar la partida y volver a jugar
class PartidaTest extends ConArenas {

    @Test
    void entrarPorElCartel() {
        String out = s.run("join Ana", "Ana rightclick 5 65 0", "status Ana", "inv Ana", "board Ana", "sign world 5 65 0");
        assertTrue(out.contains("Ana: world arena1 at 0.50 70.00 0.50"), out);
        assertTrue(out.contains("0: 1 NETHER_STAR \"Select team\"") && out.contains("8: 1 SLIME_BALL \"Exit\""), out);
        assertTrue(out.contains("EGGWARS\n") && out.contains("arena1  5") && out.contains("1/4  2")
                && out.contains("play.zaldelix.test  0"), out);
        assertTrue(out.contains("2: 1/4"), out);
        out = s.run("Ana void");
        assertTrue(out.contains("EntityDamageEvent: done\n[Ana] health 0.0"), "no team, no game death: " + out);
    }

    @Test
    void elegirEquipoYEmpezar() {
        String out = s.run("join Ana", "Ana rightclick 5 65 0", "Ana rightclick", "Ana click 1", "Ana rightclick", "Ana click 1");
        assertTrue(out.contains("[Ana] opens SELECT TEAM\n    1: 1 LEATHER_CHESTPLATE colour=#FF5555 \"TEAM RED\""), out);
        assertTrue(out.contains("[Ana] You select the  RED  team"), out);
        out = s.run("join Beto", "Beto rightclick 5 65 0", "Beto rightclick", "Beto click 2", "wait 21", "status Beto");
        assertTrue(out.contains("lore=[Jugadores por equipo= 2, Ana]") && out.contains("level 9"), out);
        out = s.run("wait 9", "status Ana", "status Beto", "board Ana");
        assertTrue(out.contains("Game star in...  1 S"), out);
        assertTrue(out.contains("Ana: world arena1 at 10.50 64.00 0.50") && out.contains("Beto: world arena1 at -10.50"), out);
        assertTrue(out.contains("Team RED  1") && out.contains("Team BLUE  1"), out);
        // Once the game has started, enemies take damage: one point takes Beto from 20.0 to 19.0.
        assertTrue(s.run("Ana hit Beto 1").contains("[Beto] health 19.0"));
        assertTrue(s.run("wait 3", "entities arena1").contains("ITEM 1 IRON_INGOT at arena1 14.5 64.0 0.5"));
    }

    @Test
    void terminarYVolverAJugar() throws Exception {
        s.partida("Ana", "Beto");
        s.run("Ana tp arena1 14.5 64 0.5", "wait 4", "Ana pickup", "Ana interact", "Ana click 0");
        String compra = s.run("Ana click 9", "inv Ana");
        assertTrue(compra.contains("0: 2 SANDSTONE"), compra);
        String fin = s.run("Ana leftclick -12 64 0", "Ana hit Beto 25");
        assertTrue(fin.contains("[Beto] The player Ana has broken egg  BLUE"), fin);
        assertTrue(fin.contains("[Ana] CONGRATULATIONS, YOUR TEAM WIN!!!!"), fin);
        fin = s.run("wait 10", "status Ana", "status Beto", "sign world 5 65 0");
        assertTrue(fin.contains("Ana: world world at 0.50 64.00 0.50") && fin.contains("Beto: world world"), fin);
        assertTrue(fin.contains("2: 0/4\n  3: (RIGHT CLICK)"), fin);
        String data = new String(Files.readAllBytes(carpeta.resolve("plugins/Zaldelix/data.yml")));
        assertTrue(data.contains("name: Ana\n    victorias: 1\n    kills: 1\n    muertes: 0\n    eggRotos: 1\n    partidas: 1"), data);
        assertTrue(Files.exists(carpeta.resolve("plugins/Zaldelix/ranking.yml")));
        assertTrue(s.run("sign arena1 -12 64 0").contains("DRAGON_EGG"), "the arena is restored with its eggs");

        // The restored arena runs a second game. Winning it raises Ana's wins and kills to 2,
        // which the TOP WINNERS and TOP KILLERS signs show in first place.
        s.entrar("5 65 0", "Ana", "1", "Beto", "2");
        String otra = s.run("wait 30");
        assertTrue(otra.contains("Game star in...  1 S"), otra);
        assertTrue(s.run("wait 3", "entities arena1").contains("ITEM 1 IRON_INGOT"), "the generator drops at its own rate again");
        otra = s.run("Ana leftclick -12 64 0", "Ana hit Beto 25", "sign world 9 65 0", "sign world 6 65 0");
        assertTrue(otra.contains("TOP WINNERS\n  1: #1\n  2: Ana\n  3: 2"), otra);
        assertTrue(otra.contains("TOP KILLERS\n  1: #1\n  2: Ana\n  3: 2"), otra);
    }
}
