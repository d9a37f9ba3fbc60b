package zaldelix;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import standin.Console;

//El servidor de prueba: la consola del servidor sustituto sobre una carpeta, con el plugin cargado como lo carga un servidor.
class Servidor {

    private final Path carpeta;
    private final ByteArrayOutputStream salida = new ByteArrayOutputStream();
    private Console consola;

    Servidor(Path carpeta) {
        this.carpeta = carpeta;
        arrancar();
    }

    private void arrancar() {
        try {
            // Encoded as UTF-8 to match the decoding in leer. UTF-8 is always supported, so the
            // catch never runs, but the checked exception must still be handled.
            consola = new Console(carpeta.toFile(), new PrintStream(salida, true, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new UncheckedIOException(e);
        }
    }

    Zaldelix plugin() {
        return (Zaldelix) consola.plugin();
    }

    //Ejecuta las lineas de consola y devuelve lo que se ha mostrado desde la ultima llamada
    String run(String... lineas) {
        for (String linea : lineas) {
            consola.run(linea);
        }
        return leer();
    }

    String leer() {
        String texto = new String(salida.toByteArray(), StandardCharsets.UTF_8);
        // The buffer is emptied so the next read returns only newer output.
        salida.reset();
        return texto;
    }

    String script(String recurso) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                Servidor.class.getResourceAsStream("/" + recurso), StandardCharsets.UTF_8))) {
            in.lines().forEach(consola::run);
        } catch (java.io.IOException e) {
            throw new UncheckedIOException(e);
        }
        return leer();
    }

    String reiniciar() {
        // The new console starts over the same folder, and the output of stopping and starting
        // comes back as one string.
        consola.stop();
        arrancar();
        return leer();
    }

    //Las dos arenas de setup.txt montadas y el servidor reiniciado
    static Servidor conArenas(Path carpeta) {
        Servidor s = new Servidor(carpeta);
        // The output of setup and restart is dropped, so tests begin from the state after the
        // restart.
        s.script("setup.txt");
        s.reiniciar();
        return s;
    }

    //Los jugadores conectados entran por el cartel de la arena y eligen su equipo, en orden
    String entrar(String cartel, String... jugadores) {
        StringBuilder out = new StringBuilder();
        // Arguments come in pairs, a player and then a team. An odd count throws
        // ArrayIndexOutOfBoundsException on the last player.
        for (int i = 0; i < jugadores.length; i += 2) {
            out.append(run(jugadores[i] + " rightclick " + cartel, jugadores[i] + " rightclick",
                    jugadores[i] + " click " + jugadores[i + 1]));
        }
        return out.toString();
    }

    //Dos jugadores entran en arena1, eligen equipos distintos y esperan la cuenta atras
    String partida(String rojo, String azul) {
        run("join " + rojo, "join " + azul);
        entrar("5 65 0", rojo, "1", azul, "2");
        return run("wait 30");
    }
}
