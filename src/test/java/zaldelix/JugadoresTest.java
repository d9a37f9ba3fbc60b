/*
 * Covers a player joining the server, leaving an arena before the game starts, team chat versus
 * global chat, and the counters shown by /stats.
 */
package zaldelix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

//Trabajos 6, 9, 17 y 19: entrar al servidor, salir antes de la partida, el chat y /stats
class JugadoresTest extends ConArenas {

    @Test
    void entrarAlServidor() {
        // A new player appears at 0.5 64 0.5 in world with full health and food, and the output
        // ending right after the inventory header means the inventory is empty.
        String out = s.run("join Ana", "status Ana", "inv Ana");
        assertTrue(out.contains("Ana: world world at 0.50 64.00 0.50 yaw 0 pitch 0, health 20.0, food 20"), out);
        assertTrue(out.endsWith("[Ana] inventory, holding slot 0:\n"), out);
    }

    @Test
    void salirAntesDeLaPartida() {
        // Right-clicking the slot 8 item sends Caro back to world and drops the sign to 2/4. After
        // Beto's /exit only Ana remains, so once the countdown ends she is told there are not
        // enough players and stays at the waiting point 0.5 70 0.5.
        s.run("join Ana", "join Beto", "join Caro");
        s.entrar("5 65 0", "Ana", "1", "Beto", "2", "Caro", "1");
        String out = s.run("wait 3", "Caro hold 8", "Caro rightclick", "status Caro", "sign world 5 65 0");
        assertTrue(out.contains("Caro: world world at 0.50 64.00 0.50"), out);
        assertTrue(out.contains("2: 2/4"), out);
        out = s.run("Beto /exit", "sign world 5 65 0", "wait 30", "status Ana");
        assertTrue(out.contains("[Ana] There are not enough players to start the game"), out);
        assertTrue(out.contains("2: 1/4") && out.contains("Ana: world arena1 at 0.50 70.00 0.50"), out);
    }

    @Test
    void chatDeEquipoYDeTodos() {
        s.run("join Ana", "join Beto", "join Caro");
        s.entrar("5 65 0", "Ana", "1", "Beto", "2", "Caro", "1");
        String out = s.run("Ana say hola");
        assertTrue(out.contains("[Caro] Ana [RED] hola") && !out.contains("[Beto]"), out);
        out = s.run("Ana say @hola todos");
        assertTrue(out.contains("[Beto] Ana [RED]  [ALL] hola todos"), out);
    }

    @Test
    void estadisticas() {
        s.partida("Ana", "Beto");
        s.run("Ana leftclick -12 64 0", "Ana hit Beto 25", "wait 10");
        String out = s.run("Ana /stats", "Beto /stats");
        assertTrue(out.contains("[Ana] Wins: 1  Kills: 1  Deaths: 0  Games: 1  Eggs broken: 1"), out);
        assertTrue(out.contains("[Beto] Wins: 0  Kills: 0  Deaths: 1  Games: 1  Eggs broken: 0"), out);
        assertFalse(out.contains("Probadno"), out);
    }
}
