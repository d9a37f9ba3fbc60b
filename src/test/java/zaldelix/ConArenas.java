package zaldelix;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

//Base de las pruebas que empiezan con las dos arenas de setup.txt montadas y el servidor reiniciado
abstract class ConArenas {

    @TempDir
    Path carpeta;

    Servidor s;

    @BeforeEach
    void montar() {
        s = Servidor.conArenas(carpeta);
    }

    //Ana y Caro en el equipo rojo de arena1, Beto en el azul, la partida empezada
    void tresJugadores() {
        // entrar takes the sign position, then player and team number pairs. Team 1 is RED and
        // team 2 is BLUE.
        s.run("join Ana", "join Beto", "join Caro");
        s.entrar("5 65 0", "Ana", "1", "Beto", "2", "Caro", "1");
        // 30 is the full countdown, as in PartidaTest: 21 plus 9.
        s.run("wait 30");
    }
}
