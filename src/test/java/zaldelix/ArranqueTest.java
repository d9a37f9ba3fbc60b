/*
 * Checks start-up: config.yml gets its generated sections, arenas.yml keeps data written before a
 * restart, and after a restart the arenas come back with signs, shop villagers, commands and
 * listeners working.
 */
package zaldelix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

//Trabajo 1: el arranque escribe config.yml, carga las arenas de arenas.yml y registra comandos y eventos
class ArranqueTest {

    @TempDir
    Path carpeta;

    @Test
    void arrancaYCargaLasArenas() throws Exception {
        Servidor s = new Servidor(carpeta);
        // The lobby is set and the server restarted, so the Lobby line in arenas.yml has to
        // survive a reload.
        s.run("join Admin op", "Admin tp world 10 64 10", "Admin /eggwars setspawnlobby");
        String arranque = s.reiniciar();
        assertTrue(arranque.contains("Zaldelix enabled"), arranque);
        assertTrue(Files.readAllLines(carpeta.resolve("plugins/Zaldelix/arenas.yml")).contains("Lobby:"));
        String config = new String(Files.readAllBytes(carpeta.resolve("plugins/Zaldelix/config.yml")));
        assertTrue(config.contains("Times_Generators:") && config.contains("Upgrade:") && config.contains("Potions:"), config);

        // A second server runs in its own subfolder, so its arenas do not mix with the first
        // server's files.
        s = Servidor.conArenas(carpeta.resolve("arenas"));
        s.run("join Admin op", "Admin /eggwars createarena mapa arena3", "quit Admin");
        s.reiniciar(); //una arena recien creada, sin equipos ni tienda, no impide cargar las demas
        // After the restart the join sign shows 0/4, the shop villager is respawned, /stats
        // answers, and rain in arena1 is cancelled.
        String cargado = s.run("sign world 5 65 0", "entities arena1", "join Ana", "Ana tp arena1 12 65 0",
                "Ana /stats", "weather arena1 rain");
        assertTrue(cargado.contains("0: EGGWARS\n  1: arena1\n  2: 0/4\n  3: (RIGHT CLICK)"), cargado);
        assertTrue(cargado.contains("VILLAGER \"SHOP EGGWARS\" at arena1 8.5 64.0 3.5"), cargado);
        assertTrue(cargado.contains("[Ana] Wins: 0"), cargado);
        assertTrue(cargado.contains("WeatherChangeEvent: cancelled"), cargado);
        // The block under the sign position is the restored egg, so the query reports DRAGON_EGG
        // rather than a sign.
        assertTrue(s.run("sign arena1 12 64 0").contains("no sign there: DRAGON_EGG"));
    }
}
