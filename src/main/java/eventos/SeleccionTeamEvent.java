/*
 * Handles team selection while an arena is waiting or starting. Right-clicking with a nether star
 * opens the team menu, and a slime ball sends the player to the main lobby. Left-clicks in the
 * "SELECT TEAM" menu move the player into the team whose number matches the clicked slot and out
 * of every other team. The handler then recounts the occupied teams to either start the match
 * countdown or put the arena back to waiting. The teamsWithPlayer field is recomputed by
 * teamsWithSomePlayer just before clickearSelectTeam reads it.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;
import zaldelix.Equipo;
import zaldelix.EstadoPartida;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SeleccionTeamEvent implements Listener {

    private final Zaldelix plugin;

    public SeleccionTeamEvent(Zaldelix plugin) {
        this.plugin = plugin;
    }

    /**
     * Number of teams with at least one player; only meaningful right after teamsWithSomePlayer
     * has run.
     */
    private int teamsWithPlayer;

    @EventHandler(priority = EventPriority.LOW)
    public void onPlayerRightClick(PlayerInteractEvent e) {

        Action action = e.getAction();
        Player p = e.getPlayer();
        String world = p.getWorld().getName();

        if (plugin.getAdminArenas().isWorldArena(world)) {

            Arena arena = plugin.getAdminArenas().arenas.get(world);

            //COMPROBANDO SI EL JUGADOR ESTA EN LA ARENA
            if (!arena.jugadoresEnArena.contains(p))
                return;

            //COMPRONBANDO EL ESTADO DE LA ARENA UQE ES A ESPERA O COMENZANDO
            if (arena.getEstadoArena() == EstadoPartida.ESPERANDO
                    || arena.getEstadoArena() == EstadoPartida.COMENZANDO) {


                if ((action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) && p.getItemInHand().getType() == Material.NETHER_STAR) {

                    plugin.getAdminInventario().openInvetarioSelecTeam(p,arena);
                }

                if ((action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) && p.getItemInHand().getType() == Material.SLIME_BALL) {

                    // Cancels the click's normal interaction, then resets health, food, level and
                    // inventory before the teleport to the main lobby.
                    e.setCancelled(true);

                    p.setHealth(20);
                    p.setFoodLevel(20);
                    p.setLevel(0);
                    p.getInventory().clear();
                    p.teleport(plugin.getAdminArenas().locMainLobby);
                }
            }
        }
    }
    @EventHandler
    public void clickearSelectTeam(InventoryClickEvent event) {

        Player p = (Player) event.getWhoClicked();
        String world = p.getWorld().getName();

        //COMPROBAR SI EL MUNDO DEL JUGADOR ES UNA ARENA
        if (!plugin.getAdminArenas().isWorldArena(world))
            return;


        // Only survival players can pick a team; players put into spectator mode after being
        // eliminated are ignored.
        if (!p.getGameMode().equals(GameMode.SURVIVAL))
            return;

        //SACAR LA ARENA DOND ESTA EL JUGADOR
        Arena arena = plugin.getAdminArenas().arenas.get(world);

        //COMPRONADO SI LA ARENA ESTA EN ESPERA O COMENZANDO
        if (arena.getEstadoArena() != EstadoPartida.ESPERANDO && arena.getEstadoArena() != EstadoPartida.COMENZANDO)
            return;

        if (!event.isLeftClick())
            return;

        if (event.getCurrentItem() == null)
            return;

        // The nether star and slime ball work from any inventory; the click is cancelled so the
        // item does not move.
        if (event.getCurrentItem().getType() == Material.NETHER_STAR) {
            event.setCancelled(true);
            plugin.getAdminInventario().openInvetarioSelecTeam(p,arena);
        }

        if (event.getCurrentItem().getType() == Material.SLIME_BALL) {
            event.setCancelled(true);
            p.setFoodLevel(20);
            p.setLevel(0);
            p.getInventory().clear();
            p.teleport(plugin.getAdminArenas().locMainLobby);
        }

        // The colored title is stripped so the menu is matched by its plain text, whatever color
        // codes its name carries.
        String nombreInvenConColorSelectTeam = ChatColor.translateAlternateColorCodes('&', "&2SELECT TEAM");
        String nombrInventSelectTeam = ChatColor.stripColor(nombreInvenConColorSelectTeam);

        String nombreInventDinamicoJugador = event.getInventory().getName();

        //AHORA PREGUNTAMOS PO SI EL INVENTARIO QUE ESTAA A SIDO CLICKEADO EL MISMO QUE ES CREADO POR EL JUGADOR
        if (ChatColor.stripColor(nombreInventDinamicoJugador).equals(nombrInventSelectTeam)) {

            //COMPROBAMOS QUE EL ITEM CLICKEADO NO ESTE VACIO
            if (event.getCurrentItem() != null && event.getSlotType() != null && !event.getCurrentItem().getType().equals(Material.AIR)) {

                //EN ESTA PARTE SE DEFINE QUE EL JUGADOR NO LEVE NINGUNA COSA DEL INVENTARIO
                event.setCancelled(true);


                //UN EQUIPO LLENO NO CAMBIA EL EQUIPO DEL JUGADOR
                Equipo elegido = arena.equipos.get(String.valueOf(event.getSlot()));
                // The slot number is turned into a string key, so slot 3 looks up key "3". A full
                // team the player is not already in rejects the click before any team changes.
                if (elegido != null && elegido.equipoIsFull() && !elegido.isPlayerInEquipo(p)) {
                    p.sendMessage(ChatColor.RED + "The team is FULL");
                    return;
                }

                //SELECCION DE EQUIPOS
                arena.equipos.forEach((index, valor) -> {

                    Equipo e = arena.equipos.get(index);

                    // Matches on the team's numero field rather than its map key.
                    if (event.getSlot() == e.numero) {

                        if (e.isPlayerInEquipo(p)) {

                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3You are already on that team"));
                            // This return only ends the lambda for this team; the forEach still
                            // visits the remaining teams.
                            return;

                        }
                        p.sendMessage(ChatColor.GOLD + "You select the  " + ChatColor.valueOf(e.getColorEquipo()) + e.getColorEquipo() + "" +
                                ChatColor.GOLD + "  team");

                        // A false result means the team refused the player, so the player is told
                        // it is full.
                        if (!e.addPlayerInEquipo(p)) {
                            p.sendMessage(ChatColor.RED + "The team is FULL");
                        }

                    } else {
                        // Removes the player from each team whose number differs from the clicked
                        // slot.
                        if (e.isPlayerInEquipo(p)) {
                            e.removePlayerInEquipo(p);
                        }
                    }
                });

                // Recount after the change so the start check sees the new team layout.
                teamsWithSomePlayer(arena);

                //INICIALIZANDO EL COUNTDOWN DE INICIO DE LA PARTIDA
                if (teamsWithPlayer > 1 && arena.getAmountPlayersInArena() >= arena.getMinPlayersToStar()) {

                    // For example, if two teams have players and the arena holds 4 with a minimum
                    // of 4, a 30-second countdown starts. If one of those players leaves for a
                    // team that is already occupied, only one team has players and the arena goes
                    // back to ESPERANDO.
                    arena.statCountDownInicio(30);
                } else {
                    arena.setEstateArena(EstadoPartida.ESPERANDO);
                }
            }
        }
    }

    /**
     * Counts into the field because a lambda cannot reassign a captured local variable.
     */
    private void teamsWithSomePlayer(Arena arena1) {

        teamsWithPlayer = 0;
        arena1.equipos.forEach((index, valor) -> {
            if (arena1.equipos.get(index).getPlayersInTeam() > 0) {
                teamsWithPlayer++;
            }
        });
    }
}
