/*
 * Team status values; each Equipo is created in the ACTIVO state.
 */
package zaldelix;

public enum EstadoEquipo {
    ACTIVO, DESTRUIDO
}
