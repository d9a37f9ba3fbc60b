/*
 * Drives a scripted server through admin /eggwars commands, then checks both the chat lines and
 * the exact YAML that the plugin writes. Each test gets a fresh temporary server root.
 */
package zaldelix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

//Trabajos 2 a 5: los comandos /eggwars del administrador y sus rechazos
class AdminTest {

    /**
     * JUnit creates a new empty folder for each test, so no arena or ranking data carries over
     * between tests.
     */
    @TempDir
    Path carpeta;

    /**
     * Reads a file from the plugin's data folder under the temporary root as UTF-8, so accented
     * messages and values compare correctly.
     */
    private String archivo(String nombre) throws Exception {
        return new String(Files.readAllBytes(carpeta.resolve("plugins/Zaldelix/" + nombre)), "UTF-8");
    }

    @Test
    void montarUnaArena() throws Exception {
        Servidor s = new Servidor(carpeta);
        String out = s.script("setup.txt");
        assertTrue(out.contains("[Admin] Spawn 1 creado correctamente") && out.contains("[Admin] Egg 2 creado correctamente")
                && out.contains("[Admin] Cartel de acceso creado corectmante") && out.contains("[Admin] TIENDA 1 creada correctamente")
                && out.contains("[Admin] El equipo: 3 es central: true") && out.contains("Eggwars en modo v2= true"), out);
        String arenas = archivo("arenas.yml");
        assertTrue(arenas.contains("Eggs:\n  arena1:\n    '1':\n      x: 12.0\n      y: 64.0\n      z: 0.0\n      World: arena1"), arenas);
        assertTrue(arenas.contains("Carteles:\n  arena1:\n    World: world\n    x: 5\n    y: 65\n    z: 0"), arenas);
        assertTrue(arenas.contains("IPSERVER:\n  IP: play.zaldelix.test") && arenas.contains("minplayerstart: '3'"), arenas);
    }

    @Test
    void rechazaLoQueNoVale() throws Exception {
        Servidor s = Servidor.conArenas(carpeta);
        String out = s.run("join Admin op", "Admin tp arena1 10.5 64 0.5", "Admin /eggwars setspawn arena1 1 RED",
                "Admin /eggwars setspawn arena1 3 RED", "Admin tp arena1 30.5 64 0.5 0 90", "Admin /eggwars setegg arena1 3",
                "Admin /eggwars setaccess arena1", "Admin /eggwars setamountplayer arena1 1 3");
        assertTrue(out.contains("[Admin] Ese número ya existe\n"), out);
        assertTrue(out.contains("[Admin] Ya existe una Spawn en esa posición"), out);
        assertTrue(out.contains("[Admin] Debes mirar hacia un bloque sólido"), out);
        assertTrue(out.contains("[Admin] No estás apuntando a un cartel"), out);
        out = s.run("join Pepe", "Pepe /eggwars createarena mapa arena9");
        assertFalse(out.contains("creada"), out);
        assertFalse(archivo("arenas.yml").contains("arena9"));
    }

    @Test
    void generadores() throws Exception {
        Servidor s = Servidor.conArenas(carpeta);
        s.partida("Ana", "Beto");
        String out = s.run("join Admin op", "Admin /eggwars setgen arena1 x PAPERS 1", "Admin tp arena1 1.5 64 10.5 80 60",
                "Admin /eggwars setgen arena1 iron2 IRON_INGOT 1", "Admin tp arena1 16.5 62 0.5 90 0",
                "Admin /eggwars remove", "sign arena1 14 64 0", "entities arena1");
        assertTrue(out.contains("[Admin] PAPERS is not an item material"), out);
        assertTrue(out.contains("no sign there: AIR"), out);
        assertTrue(archivo("arenas.yml").contains("level: '1'\n      direccion: EAST"), "looking at yaw 80 faces east");
        assertFalse(s.run("wait 5", "entities arena1").contains("IRON_INGOT"), "a removed generator drops nothing");
    }

    @Test
    void cartelesDelRanking() throws Exception {
        Servidor s = new Servidor(carpeta);
        String out = s.run("block world 6 65 0 WALL_SIGN", "join Admin op", "Admin tp world 6.5 64 2.5 180 0",
                "Admin /eggwars setgoldkiller", "Admin /eggwars setgoldkiller", "Admin tp world 6.5 64 2.5 0 0",
                "Admin /eggwars setgoldwinner");
        assertTrue(out.contains("[Admin] Sign gold  killer ok\n") && out.contains("[Admin] ya existe cartel gold"), out);
        assertTrue(out.contains("you are not pointing to a sign"), out);
        assertTrue(archivo("ranking.yml").contains("BlockKiller:\n  gold:\n    x: 6\n    y: 65\n    z: 0"));
    }

    @Test
    void herramientasDeMundo() {
        Servidor s = Servidor.conArenas(carpeta);
        String out = s.run("join Admin op", "Admin /eggwars save world", "Admin /eggwars save nada", "Admin /eggwars tp arena2",
                "status Admin");
        assertTrue(out.contains("[Admin] Mundo salvado"), out);
        assertTrue(out.contains("[Admin] Error al salvar el mundo. Comprueba si existe"), out);
        assertTrue(out.contains("Admin: world arena2 at 0.50 64.00 0.50") && out.contains("CREATIVE"), out);
    }
}
