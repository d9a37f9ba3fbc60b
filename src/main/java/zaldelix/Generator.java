/*
 * A repeating task that drops copies of its item one block above its location each time a
 * countdown runs out. The countdown restarts from the starting time. A generator at level 0 never
 * drops, and no drop happens while the chunk already holds enough items of the same type.
 */
package zaldelix;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class Generator extends BukkitRunnable{

	
	private Block b;
	public ItemStack item;
	public double time;
	private double interval;
	public int level;
	public String direccion;
	private int amount = 0;
	List<Entity> nearbyEntites;
	private Location locDrop;
	
	
	private Location loc;
	
	Generator(Location loc, String direccion, ItemStack item, int level, double time) {		
		
	
			this.loc = loc;
			this.item = item;
			this.time = time;
			this.interval = time;
			this.level = level;
			this.direccion = direccion;
			locDrop = new Location(loc.getWorld(),loc.getX() + 0.5,loc.getY() + 1,loc.getZ() + 0.5); 
			
	}
	
	
	
	@Override
	public void run() {
		this.amount = getAmountEntities(this.loc, this.item);
		// Each run subtracts 0.05, so a time of 2.0 reaches zero after 40 runs; if the task runs
		// every tick, that is two seconds.
		if(time<=0) {
			// Both returns skip the reset and the decrement, so time stays at zero or below and
			// the drop fires on the first run after the cap is no longer reached.
			if(this.level == 0)return;
			
				if(this.amount >= amountItems(item,this.level)) return;
				
			
			
				item.setItemMeta(null);
				loc.getWorld().dropItem(locDrop, item);
			
			time = interval;
		}
		time -= 0.05;
		
		
		
		
		
									
	}

	


	/**
	 * Cap by material and level: below level 2, iron 20, gold 10 and diamond 5; from level 2 up,
	 * 64, 32 and 10; any other material 10.
	 */
	private int amountItems(ItemStack item, int level2) {
			int cant = 0;
		
		if(item.getType().equals(Material.IRON_INGOT)) {
			cant = level2 < 2 ? 20 : 64;
		}else if(item.getType().equals(Material.GOLD_INGOT)) {
			cant = level2 < 2 ? 10 : 32;
		}else if(item.getType().equals(Material.DIAMOND)) {
			cant = level2 < 2 ? 5 : 10;
		}else {
			cant = 10;
		}
		
		
		
		return cant;
	}



	public ItemStack getItemGenerator() {
		return this.item;
	}
	
	public int getLevelGenerator() {
		return this.level;
	}

	/**
	 * Counts items of the same material in the whole chunk, so items from other generators in that
	 * chunk count toward this cap.
	 */
	private int getAmountEntities(Location loc, ItemStack item2) {
		int amount = 0;
		Entity[] entidades = loc.getWorld().getChunkAt(loc).getEntities();
		
		for(Entity current : entidades) {
			if(current instanceof Item) {
				Item n = (Item)current;
				ItemStack items = n.getItemStack();
				if(n.getItemStack().getType() == item2.getType()) {
					amount += items.getAmount();
				}
			}
		}
		
		return amount;
	}
	
	
	
}
