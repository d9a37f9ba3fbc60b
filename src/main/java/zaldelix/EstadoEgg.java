/*
 * Egg states: ACTIVO after setEggActiv, BROKEN after setEggBroken.
 */
package zaldelix;

public enum EstadoEgg {
    ACTIVO,
    BROKEN;
}
