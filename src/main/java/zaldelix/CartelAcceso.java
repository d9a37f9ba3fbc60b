/*
 * Ties a sign location to an arena name and rewrites that sign's text from the arena's type and
 * state.
 */
package zaldelix;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;

//Clase que representa a un cartel de acceso a una arena.
public class CartelAcceso {

    private final Location locCartel;
    private String arena;
    private String line1;
    private int color1;
    private final Zaldelix plugin;

    //Constructor de la clase CartelAcceso.
    CartelAcceso(Location locCartel, String arena, Zaldelix plugin) {
        this.locCartel = locCartel;
        this.arena = arena;
        this.plugin = plugin;
    }

    public Location getLocationCartel() {
        return this.locCartel;
    }

    public String getArenaCartel() {
        return this.arena;
    }
    
    public void SetLine1(Location loc, int numberLine, String line1, int color1) {
       
        String logo = "";
        this.line1 = line1; 
        this.color1 = color1;
        
        Arena arena2 = plugin.getAdminArenas().arenas.get(this.arena);
        
        //Defino el cartel 
        if (arena2.getTipoArena()) {
            logo = ChatColor.translateAlternateColorCodes('&', "&6&lEGGWARS &0X &4PRO");
        } else {
            logo = ChatColor.translateAlternateColorCodes('&', "&6&lEGGWARS");
        }

        // The block at loc must be a sign, since its state is cast to Sign.
        Block signBlock = loc.getWorld().getBlockAt(loc);

        Sign s = (Sign) signBlock.getState();
        s.setLine(0, logo);

        {
            s.setLine(numberLine, ChatColor.translateAlternateColorCodes('&', "&"+this.color1+this.line1));
        
        if (!arena2.getEstadoArena().equals(EstadoPartida.JUGANDO) && !arena2.getEstadoArena().equals(EstadoPartida.TERMINANDO)) {
            s.setLine(3,"(RIGHT CLICK)");
        } else {
            s.setLine(3, ChatColor.RED + arena2.getEstadoArena().toString());
        }
                    }

        s.update();

    }//FIN SETLINE1

  
}
