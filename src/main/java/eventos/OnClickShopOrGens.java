/*
 * Handles the shop and generator menus for players inside arena worlds. Right-clicking a villager
 * cancels the interaction and opens the main shop. Inventory clicks are routed by the
 * color-stripped inventory title. A generator menu carries a comma-separated title holding a
 * location, and a click on slot 15 upgrades that generator. In the main shop, slots 0 to 7 open
 * category menus. A category menu cancels every click, buys from slots 8 to 26, then reopens the
 * same category.
 */
package eventos;

import zaldelix.Zaldelix;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;

public class OnClickShopOrGens implements Listener {
	private final Zaldelix plugin;

	public OnClickShopOrGens(Zaldelix plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {

		// click derecho a una entidad (externo al inventario)
		// codigo donde se clickea una entidad fuera del inventario

		Player p = event.getPlayer();

		// Interactions outside arena worlds keep their default behaviour.
		if (!plugin.getAdminArenas().isWorldArena(p.getWorld().getName())) {
			return;
		}

		if (event.getRightClicked().getType() == EntityType.VILLAGER) {
			// Cancelling keeps the villager's own trade window from opening alongside the shop.
			event.setCancelled(true);
			plugin.getAdminInventario().openShop(p);
		}

	}

	// se clickea dentro de un inventario

	@EventHandler
	public void clickearInventario(InventoryClickEvent event) {
		Player p = (Player) event.getWhoClicked();

		if (!plugin.getAdminArenas().isWorldArena(p.getWorld().getName())) {
			return;
		}

		// Each expected title is built by translating '&' color codes and then stripping them, so
		// every comparison is between plain text such as SHOP and the stripped inventory title.
		String nombreInventShop = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', "&2SHOP"));
		String nombreInventBlocks = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', "&2BLOCKS"));
		String nombreInventFood = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', "&2FOOD"));
		String nombreInventArmors = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', "&2ARMORS"));
		String nombreInventBows = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', "&2BOWS"));
		String nombreInventPickaxes = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', "&2PICKAXES"));
		String nombreInventMiscellaneous = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', "&2MISCELLANEOUS"));
		String nombreInventSwords = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', "&2SWORDS"));
		String nombreInventPotions = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', "&2POTIONS"));

		// click en los generadores
		String nombreInvent = ChatColor.stripColor(event.getInventory().getName());

		// Generator titles are expected as a name followed by x, y and z, separated by commas. For
		// example, "IRON GENERATOR ,10,64,-3" gives part1 "IRON GENERATOR " with its trailing
		// space, and a location at (10, 64, -3) in the player's world. A title with fewer than
		// four parts or non-numeric coordinates throws, and the empty catch lets the click fall
		// through to the shop checks.
		try {
			String[] parts = nombreInvent.split(",");
			String part1 = parts[0];
			String part2 = parts[1];
			String part3 = parts[2];
			String part4 = parts[3];

			Location loc = new Location(p.getWorld(), Double.valueOf(part2), Double.valueOf(part3),
					Double.valueOf(part4));
			// The names must match exactly, trailing space included. Inside a matching generator
			// menu every click is cancelled, so items cannot be taken out.
			if (part1.equals("IRON GENERATOR ") || part1.equals("GOLD GENERATOR ") || part1.equals("DIAMOND ")) {
				event.setCancelled(true);
				// Slot 15 raises the generator level at the parsed location and closes the menu,
				// then returns so no shop check runs.
				if (event.getSlot() == 15) {
					event.setCancelled(true);
					plugin.getAdminGens().increaseLevel(loc, p);
					p.closeInventory();
					return;
				}

			}
		} catch (Exception e) {
		}

		// The main shop acts only when the click lands on a non-air item. Slots 0 to 7 each open
		// one category, in this order: blocks, armors, swords, bows, pickaxes, food, potions,
		// miscellaneous.
		if (ChatColor.stripColor(event.getInventory().getName()).equals(nombreInventShop) // SHOP
				&& event.getCurrentItem() != null && event.getSlotType() != null && !event.getCurrentItem().getType().equals(Material.AIR)) {

			if (event.getSlot() == 0) {
				event.setCancelled(true);
				plugin.getAdminInventario().openInventarioBlocks(p);
			}
			if (event.getSlot() == 1) {
				plugin.getAdminInventario().openInventarioArmors(p);
				event.setCancelled(true);
			}
			if (event.getSlot() == 2) {
				plugin.getAdminInventario().openInventarioSwords(p);
				event.setCancelled(true);
			}
			if (event.getSlot() == 3) {
				event.setCancelled(true);
				plugin.getAdminInventario().openInventarioBows(p);
			}
			if (event.getSlot() == 5) {
				event.setCancelled(true);
				plugin.getAdminInventario().openInventarioFood(p);
				event.setCancelled(true);
			}
			if (event.getSlot() == 4) {
				event.setCancelled(true);
				plugin.getAdminInventario().openInventarioPicaxes(p);
				event.setCancelled(true);
			}
			if (event.getSlot() == 6) {
				event.setCancelled(true);
				plugin.getAdminInventario().openInventarioPotions(p);
				event.setCancelled(true);
			}
			if (event.getSlot() == 7) {
				event.setCancelled(true);
				plugin.getAdminInventario().openInventarioMiscellaneus(p);
				event.setCancelled(true);
			}
		}

		// BUTONES BUY Y REGRESAR
		if (ChatColor.stripColor(event.getInventory().getName()).equals(nombreInventBlocks) // blocks
				|| ChatColor.stripColor(event.getInventory().getName()).equals(nombreInventFood) // food
				|| ChatColor.stripColor(event.getInventory().getName()).equals(nombreInventArmors) // ARMORS
				|| ChatColor.stripColor(event.getInventory().getName()).equals(nombreInventBows) // bows
				|| ChatColor.stripColor(event.getInventory().getName()).equals(nombreInventPickaxes) // picaxes
				|| ChatColor.stripColor(event.getInventory().getName()).equals(nombreInventMiscellaneous) // miscellaneus
				|| ChatColor.stripColor(event.getInventory().getName()).equals(nombreInventSwords) // swords
				|| ChatColor.stripColor(event.getInventory().getName()).equals(nombreInventPotions) // potions

		) {
			// Every click in a category menu is cancelled first, so no slot lets items move,
			// including slots 27 and above, which get no other handling.
			event.setCancelled(true);

			// Slots below 8 are not purchasable and end handling here.
			if (event.getSlot() < 8) {
				event.setCancelled(true);
				return;
			} else {
				if (event.getSlot() < 27) {

					// Empty slots in the purchasable range are skipped, so the buy methods never
					// receive a null or air item.
					if(event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR) {
						return;
					}
					ItemStack item = event.getCurrentItem();
					// A shift-click goes to buyItemWhitControl and a plain click goes to buyItem.
					if (event.isShiftClick()) {

						plugin.getAdminInventario().buyItemWhitControl(p, item);
					} else {
						plugin.getAdminInventario().buyItem(p, item);

					}

					event.setCancelled(true);

					// reabrir la categoria actual tras la compra
					if (ChatColor.stripColor(event.getInventory().getName()).equals(nombreInventBlocks)) {
						event.setCancelled(true);
						plugin.getAdminInventario().openInventarioBlocks(p);
					}
					if (ChatColor.stripColor(event.getInventory().getName()).equals(nombreInventFood)) {
						event.setCancelled(true);
						plugin.getAdminInventario().openInventarioFood(p);
					}
					if (ChatColor.stripColor(event.getInventory().getName()).equals(nombreInventArmors)) {
						event.setCancelled(true);
						plugin.getAdminInventario().openInventarioArmors(p);
					}

					if (ChatColor.stripColor(event.getInventory().getName()).equals(nombreInventBows)) {
						event.setCancelled(true);
						plugin.getAdminInventario().openInventarioBows(p);
					}
					if (ChatColor.stripColor(event.getInventory().getName()).equals(nombreInventPickaxes)) {
						event.setCancelled(true);
						plugin.getAdminInventario().openInventarioPicaxes(p);
					}
					if (ChatColor.stripColor(event.getInventory().getName()).equals(nombreInventSwords)) {
						event.setCancelled(true);
						plugin.getAdminInventario().openInventarioSwords(p);
					}
					if (ChatColor.stripColor(event.getInventory().getName()).equals(nombreInventPotions)) {
						event.setCancelled(true);
						plugin.getAdminInventario().openInventarioPotions(p);
					}
					if (ChatColor.stripColor(event.getInventory().getName()).equals(nombreInventMiscellaneous)) {
						event.setCancelled(true);
						plugin.getAdminInventario().openInventarioMiscellaneus(p);
					}
				}

			}

		}
	}
}
