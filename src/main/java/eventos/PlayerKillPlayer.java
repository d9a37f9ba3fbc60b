package eventos;

import zaldelix.Arena;
import zaldelix.EggTeam;
import zaldelix.Zaldelix;
import zaldelix.Equipo;
import zaldelix.EstadoEgg;
import zaldelix.EstadoEquipo;
import zaldelix.Jugador;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Handles deaths inside arena worlds in two ways: real deaths caused by another player here, and
 * lethal void or fall damage in onDamage, which is cancelled so the player never actually dies.
 */
public class PlayerKillPlayer implements Listener {

    private final Zaldelix plugin;

    public PlayerKillPlayer(Zaldelix plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void playerDeath(PlayerDeathEvent event) {

        Player playerDeath = event.getEntity().getPlayer();
        // getKiller is null for deaths not caused by a player, and then only the arena check runs.
        Player playerKiller = event.getEntity().getKiller();
        String world = playerDeath.getWorld().getName();

        //COMPROBANDO SI EL MUNDO DONDE ESTA EL JUGADOR ES UNA ARENA
        if (!plugin.getAdminArenas().isWorldArena(world))
            return;

        //OBTENIEN LA ARENA EN DONE ESTA EL JUGADOR
        Arena arena = plugin.getAdminArenas().arenas.get(world);

        //Cuando el playermuere con un player kill del juego
        if (playerKiller != null) {

            //OBTENIENDO EL EQUIPO DEL KILLER
            Equipo equipoPlayerKiller = arena.getTeamJugadorInArena(playerKiller);
            // Killer and victim are both expected to be on a team of this arena, because the team
            // is used straight away.
            Jugador jogKiller = equipoPlayerKiller.getJugadorInEquipo(playerKiller);
            jogKiller.increaseKills();

            //OBTENIENDO EL EQUIPO DEL KILLED
            Equipo equipoPlayerDeath = arena.getTeamJugadorInArena(playerDeath);
            EggTeam eggEquipoPlayerDeath = equipoPlayerDeath.getEggTeam();
            Jugador jogdeath = equipoPlayerDeath.getJugadorInEquipo(playerDeath);
            jogdeath.increaseMuertes();

            // The colour name is printed after its own colour code, for example a RED team shows
            // "RED" in red. ChatColor.valueOf throws unless getColorEquipo is exactly a ChatColor
            // constant name.
            event.setDeathMessage(ChatColor.GOLD + playerKiller.getName() +
                    " " + ChatColor.valueOf(equipoPlayerKiller.getColorEquipo())
                    + equipoPlayerKiller.getColorEquipo() + ChatColor.GRAY + " has killed " + ChatColor.GOLD +
                    playerDeath.getName() + ChatColor.valueOf(equipoPlayerDeath.getColorEquipo()) + equipoPlayerDeath.getColorEquipo());

            // While the team's egg is active the player respawns at the team spawn. The 100
            // no-damage ticks give about 5 seconds of protection at 20 ticks per second.
            if (eggEquipoPlayerDeath.getEstadoEgg().equals(EstadoEgg.ACTIVO)) {

                event.getDrops().clear();
                playerDeath.setHealth(20);
                playerDeath.getActivePotionEffects().forEach(effect -> playerDeath.removePotionEffect(effect.getType()));
                playerDeath.setFoodLevel(20);
                playerDeath.setFireTicks(0);
                playerDeath.teleport(equipoPlayerDeath.getSpawnEquipo());
                playerDeath.setNoDamageTicks(100);

                jogdeath.doCountDownParty(5);
            } else {

                // With no active egg the death eliminates the player, who becomes a spectator and
                // is taken out of the team and the match.
                event.getDrops().clear();
                playerDeath.setHealth(20);
                playerDeath.getActivePotionEffects().forEach(effect -> playerDeath.removePotionEffect(effect.getType()));
                playerDeath.setFoodLevel(20);
                playerDeath.setFireTicks(0);
                playerDeath.teleport(equipoPlayerDeath.getSpawnEquipo());
                playerDeath.setGameMode(GameMode.SPECTATOR);

                //Actualiza el nro de jugadores en la arena
                arena.updateTablaScorePartida();

                equipoPlayerDeath.removePlayerInEquipo(playerDeath);
                arena.removeJugadorEnPartida(jogdeath);
                arena.addJugadorEnListaJugadoresFueraDePartida(jogdeath);

                //////////ACTUALIZA LOS CARTELES DE ACCESOS A LA ARENA//////

                String actualizado = org.bukkit.ChatColor.translateAlternateColorCodes('&', "" + arena.jugadoresEnPartida.size() + "/" + arena.getCantidaMaximaJugadores());
                Location locCartelArena = arena.getCartelAcceso().getLocationCartel();
                plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2, actualizado, 0);
                //////////////////////////////////////////////////////////////////

                //SI UN EQUIPO SE QUEDA SIN JUGARORES SE CONSIDERADO DESTRUIDO
                if (equipoPlayerDeath.getPlayersInTeam() == 0) {
                    // A team is destroyed only when its last player is eliminated, and only then
                    // is a winner checked.
                    equipoPlayerDeath.setEstado(EstadoEquipo.DESTRUIDO);

                    if (arena.comprobarSiHayGanador()) {
                        arena.terminandoPartida();
                    }
                }
            }
        }
    }

    @EventHandler
    public void onDamage(EntityDamageEvent event) {
        Entity entidad = event.getEntity();
        String world = entidad.getWorld().getName();

        //COMPROBANDO SI EL MUNDO DONDE ESTA EL JUGADOR ES UNA ARENA
        if (!plugin.getAdminArenas().isWorldArena(world))
            return;

        //PREGUNTANDO SI LA ENTIDAD A LA QUE SE LE HIZO EL DAÑO ES UN PLAYER
        if (!(entidad instanceof Player))
            return;

        Arena arena = plugin.getAdminArenas().arenas.get(world);
        Player playerDeath = (Player) entidad;

        //OBTENIENDO EL EQUIPO DEL JUGADOR ATACADO
        Equipo equipoPlayerDeath = arena.getTeamJugadorInArena(playerDeath);
        // Players without a team in this arena take damage as usual.
        if (equipoPlayerDeath == null) //SIN EQUIPO NO ES UNA MUERTE DEL JUEGO
            return;

        // Lethal means the final damage reaches the current health, for example 6 fall damage at 4
        // health. Other causes, and non-lethal void or fall damage, are left to the normal flow.
        if (event.getFinalDamage() >= playerDeath.getHealth() &&
                (event.getCause().equals(EntityDamageEvent.DamageCause.VOID) || event.getCause().equals(EntityDamageEvent.DamageCause.FALL))) {

            //EL JUGADOR NO MUERE, SE CANCELA EL DAÑO Y LA MUERTE SE MANEJA AQUI
            event.setCancelled(true);
            // Fall distance is reset so the fall does not hit again after the teleport. The
            // inventory is cleared by hand because a cancelled death drops nothing.
            playerDeath.setFallDistance(0);
            playerDeath.getInventory().clear();

            //EN EL SIGUIENTES SE VERA QUE EQUIPO HA LEVADO EL GOLPE HASTA QUE LO HA MATADO
            EggTeam eggEquipoPlayerDeath = equipoPlayerDeath.getEggTeam();
            Jugador jogdeath = equipoPlayerDeath.getJugadorInEquipo(playerDeath);
            jogdeath.increaseMuertes();
            // The damager stored on the Jugador credits the kill to whoever last hit the player
            // before the fall.
            Player playerKiller = jogdeath.getPlayerDamager();

            //SI EL JUGADOR TIENE UN ASESIN QUIERE DECIR QUE HUBO UNA KILL REALIZADA POR EL ENEMIGO
            if (playerKiller != null) {

                Equipo equipoPlayerKiller = arena.getTeamJugadorInArena(playerKiller);
                Jugador jogKiller = equipoPlayerKiller.getJugadorInEquipo(playerKiller);
                jogKiller.increaseKills();

                Bukkit.getServer().getWorld(world).getPlayers().forEach(player -> player.sendMessage
                        (ChatColor.valueOf(equipoPlayerDeath.getColorEquipo()) + "" + playerDeath.getName() + "" +
                                ChatColor.GOLD + " has killed by " + playerKiller.getName()));
                // Cleared so the next death of this player is not credited to the same killer.
                jogdeath.setPlayerDamager(null);

                doCountRemoveDamager(5, jogKiller);
            } else {

                Bukkit.getServer().getWorld(world).getPlayers().forEach(player -> player.sendMessage
                        (ChatColor.valueOf(equipoPlayerDeath.getColorEquipo()) + "" + playerDeath.getName()
                                + "" + ChatColor.GOLD + " has died  "));
            }

            // Potion effects are kept on this respawn path.
            if (eggEquipoPlayerDeath.getEstadoEgg().equals(EstadoEgg.ACTIVO)) {
                playerDeath.setNoDamageTicks(100);
                playerDeath.teleport(equipoPlayerDeath.getSpawnEquipo());
                playerDeath.setHealth(20);
                playerDeath.setFoodLevel(20);

                jogdeath.doCountDownParty(5);
            } else {
                playerDeath.setNoDamageTicks(100);
                playerDeath.teleport(equipoPlayerDeath.getSpawnEquipo());
                playerDeath.setHealth(20);
                playerDeath.getActivePotionEffects().forEach(effect -> playerDeath.removePotionEffect(effect.getType()));
                playerDeath.setFoodLevel(20);
                playerDeath.setGameMode(GameMode.SPECTATOR);

                //Actualiza el nro de jugadores en la arena
                arena.updateTablaScorePartida();

                equipoPlayerDeath.removePlayerInEquipo(playerDeath);
                arena.removeJugadorEnPartida(jogdeath);
                arena.addJugadorEnListaJugadoresFueraDePartida(jogdeath);

                //ACTUALIZA LOS CARTELES DE ACCESOS A LA ARENA

                String actualizado = org.bukkit.ChatColor.translateAlternateColorCodes('&', "" + arena.jugadoresEnPartida.size() + "/" + arena.getCantidaMaximaJugadores());
                Location locCartelArena = arena.getCartelAcceso().getLocationCartel();
                plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2, actualizado, 0);
                //////////////////////////////////////////////////////////////////


                //SI UN EQUIPO SE QUEDA SIN JUGARORES SE CONSIDERADO DESTRUIDO
                if (equipoPlayerDeath.getPlayersInTeam() == 0) {
                    equipoPlayerDeath.setEstado(EstadoEquipo.DESTRUIDO);
                    if (arena.comprobarSiHayGanador()) {
                        arena.terminandoPartida();
                    }
                }
            }

        }
    }

    //CUENTA ATRAS EN SEGUNDOS QUE AL TERMINAR QUITA EL ATACANTE REGISTRADO DEL JUGADOR
    public void doCountRemoveDamager(int time, Jugador jog) {
        // Counts down one step every 20 ticks, so time 5 clears the damager after about 5 seconds.
        // A time of 0 or less clears it at once.
        if (time > 0) {
            new BukkitRunnable() {
                @Override
                public void run() {

                    doCountRemoveDamager(time - 1, jog);
                }
            }.runTaskLater(plugin, 20);
        } else
            jog.setPlayerDamager(null);
    }
}
