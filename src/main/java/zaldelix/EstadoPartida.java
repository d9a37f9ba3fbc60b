/*
 * Match state values, listed from ESPERANDO through DESACTIVADA.
 */
package zaldelix;

public enum EstadoPartida {
    ESPERANDO,
    COMENZANDO,
    JUGANDO,
    TERMINANDO,
    DESACTIVADA;
}
