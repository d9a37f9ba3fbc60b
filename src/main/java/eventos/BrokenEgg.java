/*
 * Handles a player left-clicking a dragon egg in an arena world, which is how eggs get broken. It
 * finds the clicker's team, the egg at the clicked location and that egg's owning team, then
 * either refuses with a message or scores the break. A scored break bumps the player's broken-egg
 * count, marks and removes the egg, refreshes both scoreboards and announces it with a thunder
 * sound to everyone in the world. In V2 arenas the central egg gates the rest: until it falls,
 * only the central team may break ordinary eggs.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.EggTeam;
import zaldelix.Zaldelix;
import zaldelix.Equipo;
import zaldelix.Jugador;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class BrokenEgg implements Listener{

	private final Zaldelix plugin;

	public BrokenEgg(Zaldelix plugin2) {
		this.plugin = plugin2;
	}
	
	@EventHandler
	public void onDragonEgg(PlayerInteractEvent event) {
		Player p = event.getPlayer();
		Block b = event.getClickedBlock();
		String world = p.getWorld().getName();
		
		if(!plugin.getAdminArenas().isWorldArena(world)) return;
		
		if(event.getAction() == Action.LEFT_CLICK_BLOCK) {
			if(event.getClickedBlock().getType() == Material.DRAGON_EGG) {
				Arena arena = plugin.getAdminArenas().arenas.get(world);
				Equipo equipoPlayer = arena.getTeamJugadorInArena(p);
				Location loc = b.getLocation();
				EggTeam eggPlayer = equipoPlayer.getEggTeam();
				EggTeam eggLocation = arena.getEggTeamMedianteLoc(loc);
				Equipo equipoPropietarioEgg = arena.getEquipoMedianteLocEgg(eggLocation);
				Jugador jogPlayer = equipoPlayer.getJugadorInEquipo(p);
				
				// A player's own egg is recognised by equal coordinates between the team's egg
				// location and the clicked block; the click is cancelled and nothing is scored.
				if(compararlocs(eggPlayer.getLocationEgg(), loc)) {
					p.sendMessage(ChatColor.RED+"You can't break your own egg");
					event.setCancelled(true);
					return;
					
				}
				
				// A volume above 1 makes the sound audible from farther away, and pitch 2 is the
				// highest pitch.
				Sound sound = Sound.AMBIENCE_THUNDER;
				float volumen = 10.f;
				float pitch = 2.0F;
				
				// Classic arenas have no ordering rule: any egg but the player's own can be
				// broken.
				if(!arena.isV2Arena()) {
					jogPlayer.increaseEggsRotos();
					eggLocation.setEggBroken();
					eggLocation.removeEgg();
					arena.updateTablaScorePartida();
					arena.updateScoreTabla();
					Bukkit.getServer().getWorld(world).getPlayers().forEach(player ->{
						player.sendMessage(ChatColor.GOLD+"The player "+ChatColor.valueOf(equipoPlayer.getColorEquipo())+""+p.getName()+""+ChatColor.GOLD+" has broken egg  "+ChatColor.valueOf(eggLocation.getColorEgg())+""+eggLocation.getColorEgg());
						player.playSound(p.getLocation(), sound, volumen, pitch);
					});
				
				}else {
					
					//el equipo central rompe un egg normal
							if(equipoPlayer.isCentralTeam()) {
								// This path never calls setBrokenEggCentral, since a central-team
								// player clicking the central egg was already rejected as their
								// own.
								jogPlayer.increaseEggsRotos();
								eggLocation.setEggBroken();
								eggLocation.removeEgg();
								arena.updateTablaScorePartida();
								arena.updateScoreTabla();
								Bukkit.getServer().getWorld(world).getPlayers().forEach(player ->{
									player.sendMessage(ChatColor.GOLD+"The player "+ChatColor.valueOf(equipoPlayer.getColorEquipo())+""+p.getName()+""+ChatColor.GOLD+" has broken NORMAL EGG  "+ChatColor.valueOf(eggLocation.getColorEgg())+""+eggLocation.getColorEgg());
									player.playSound(p.getLocation(), sound, volumen, pitch);
								});
							
							}else {
								
								// For other teams the central egg must fall first. While it is
								// intact, only a click on the central team's egg is scored, and
								// that break also sets the arena flag that unlocks the others.
								if(!arena.isBrokenEggCentral()) {
									if(equipoPropietarioEgg.isCentralTeam()) {
										//romper egg central
										jogPlayer.increaseEggsRotos();
										eggLocation.setEggBroken();
										eggLocation.removeEgg();
										// Setting this flag changes later checks here and in the
										// damage listener, which also stops non-central teams from
										// hurting each other until then.
										arena.setBrokenEggCentral();
										arena.updateTablaScorePartida();
										arena.updateScoreTabla();
										Bukkit.getServer().getWorld(world).getPlayers().forEach(player ->{
											player.sendMessage(ChatColor.GOLD+"The player "+ChatColor.valueOf(equipoPlayer.getColorEquipo())+""+p.getName()+""+ChatColor.GOLD+" has broken CENTRAL EGG  "+ChatColor.valueOf(eggLocation.getColorEgg())+""+eggLocation.getColorEgg());
											player.playSound(p.getLocation(), sound, volumen, pitch);
										});
									}else {
										//no puede romper egg normal hasta que no se rompa el central
										p.sendMessage(ChatColor.RED+"You can't break that egg. First you must break the central egg");
										event.setCancelled(true);
									}
								}else {
									//puede romper eggs para adentro
									jogPlayer.increaseEggsRotos();
									eggLocation.setEggBroken();
									eggLocation.removeEgg();
									arena.updateTablaScorePartida();
									arena.updateScoreTabla();
									Bukkit.getServer().getWorld(world).getPlayers().forEach(player ->{
										player.sendMessage(ChatColor.GOLD+"The player "+ChatColor.valueOf(equipoPlayer.getColorEquipo())+""+p.getName()+""+ChatColor.GOLD+" has broken NORMAL EGG  "+ChatColor.valueOf(eggLocation.getColorEgg())+""+eggLocation.getColorEgg());
										player.playSound(p.getLocation(), sound, volumen, pitch);
									});
								}
								
							}
						
					
					
					
					
					
					//fin del rompimiento
			}
			
		}
		
		}
		
	}
	
	/**
	 * Compares only x, y and z with exact double equality; the world is not compared. Block
	 * locations hold whole-number coordinates, so two locations of the same block compare equal.
	 */
	public boolean compararlocs(Location loc1, Location loc2) {
		boolean comparar = false;
		
		double x1 = loc1.getX();
		double y1 = loc1.getY();
		double z1 = loc1.getZ();
		double x2 = loc2.getX();
		double y2 = loc2.getY();
		double z2 = loc2.getZ();
		
		if(x1 == x2 && y1 == y2 && z1 == z2) {
			comparar = true;
		}
		
		
		return comparar;
		
	}
}
