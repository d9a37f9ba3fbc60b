/*
 * Handles one operator-only setup command whose first argument picks an action, and stores the
 * result in the plugin's arena or ranking configuration. Each action reads the player's own
 * position or the block they are looking at, and may scan the matching section for a clashing name
 * or position. It then writes its keys and saves that file through the plugin. All branches share
 * the arena configuration fetched at the start of the call, while the ranking-sign branches fetch
 * and save the ranking file instead. Removing a generator is handed to the plugin's generator
 * helper.
 */
package zaldelix;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Bukkit calls onCommand each time the registered command runs, so nothing from one call is
 * carried into the next except the plugin's configuration objects.
 */
public class Comandos implements CommandExecutor {

    /**
     * The plugin supplies the arena and ranking configurations and their save methods, plus the
     * generator helper used for direction and removal.
     */
    private Zaldelix plugin;

    public Comandos (Zaldelix plugin)
    {
        this.plugin = plugin;
    }

    boolean lobbyseleccionado = false;


    /**
     * Returns true only from the setgen, setspawn, setegg and setshop success paths. Every other
     * path, including some successful writes, ends at the final return false.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and command-block senders are rejected at once, because every action needs a
        // player's location, world or line of sight.
        if (!(sender instanceof Player)) {
            return false;
        }
        Player p = (Player) sender; //Guardar el jugador en una variable
        FileConfiguration arena = plugin.getArenas(); //Obtener el archivo de arenas

        // Non-operators, and operators who type the bare command, fall straight through to return
        // false.
        if (args.length > 0 && p.isOp()) {
            if (args.length > 0) {

                // Expected arguments are setgen, world, name, material and level. With fewer than
                // five, this branch is skipped and no other branch matches setgen.
                if (args[0].equalsIgnoreCase("setgen") && args.length >= 5) {
                    String world = args[1];
                    String nombre = args[2];
                    // matchMaterial resolves the typed name to a Material. The raw text args[3],
                    // not the resolved constant, is what gets stored later.
                    Material m = Material.matchMaterial(args[3]);
                    if (m == null) {
                        p.sendMessage(args[3] + " is not an item material");
                        return false;
                    }

                    // The level only has to parse as a double, and it is stored as the raw string
                    // args[4]. For example, "2" and "2.0" both pass but are saved as different
                    // strings.
                    if (isDouble(args[4])) {

                        // Takes the block the player is looking at, at most 3 blocks away. If
                        // nothing solid is in reach, the result is usually air, and the next check
                        // rejects it.
                        Block b = p.getTargetBlock((HashSet<Byte>) null, 3);
                        if (!b.getType().isSolid()) {
                            p.sendMessage("Debes mirar hacia un bloque sólido");
                            return false;
                        }
                        // Block locations are whole numbers, so two generators on the same block
                        // compare exactly equal as doubles in the check below.
                        double x = b.getLocation().getX();
                        double y = b.getLocation().getY();
                        double z = b.getLocation().getZ();

                        // Rejects a name already used in this world, or a block already used by
                        // another generator in this world, before anything is written.
                        if (arena.contains("Generators." + world)) {
                            for (String key : arena.getConfigurationSection("Generators." + world).getKeys(false)) {
                                if (key.equals(nombre)) {
                                    p.sendMessage(ChatColor.RED + "Ese número ya existe");
                                    return false;
                                }
                                // Every stored entry must have x, y and z keys holding numbers.
                                // Otherwise getString yields null or bad text, and Double.valueOf
                                // throws out of the command.
                                double x1 = Double.valueOf(arena.getString("Generators." + world.concat(".") + key + ".x"));
                                double y1 = Double.valueOf(arena.getString("Generators." + world.concat(".") + key + ".y"));
                                double z1 = Double.valueOf(arena.getString("Generators." + world.concat(".") + key + ".z"));
                                String world1 = arena.getString("Generators." + world.concat(".") + key + ".World");

                                // Entries under Generators.<world> are written with World equal to
                                // that same world. So for entries made by this command, the world
                                // comparison always matches and only the coordinates decide.
                                if (x == x1 && y == y1 && z == z1 && world.equals(world1)) {
                                    p.sendMessage(ChatColor.RED + "Ya existe un generador en esa posición");
                                    return false;
                                }

                            }

                        }

                        // The facing direction is computed by the generator helper from the
                        // player's view and stored as text. It is taken at creation time, so
                        // turning afterwards does not change it.
                        String direccion = plugin.getAdminGens().rpGetPlayerDirection(p);

                        // All seven keys go under Generators.<world>.<name>. With world "a1" and
                        // name "3", for example, the x value lands at Generators.a1.3.x.
                        arena.set("Generators." + world.concat(".") + nombre + ".x", x);
                        arena.set("Generators." + world.concat(".") + nombre + ".y", y);
                        arena.set("Generators." + world.concat(".") + nombre + ".z", z);
                        arena.set("Generators." + world.concat(".") + nombre + ".World", world);
                        arena.set("Generators." + world.concat(".") + nombre + ".level", args[4]);
                        arena.set("Generators." + world.concat(".") + nombre + ".direccion", direccion);
                        arena.set("Generators." + world.concat(".") + nombre + ".material", args[3]);
                        // Saving writes the in-memory arena configuration to disk. Without it, the
                        // new generator would last only until the configuration is reloaded.
                        plugin.saveArenas();
                        p.sendMessage(ChatColor.GREEN + "Generador " + ChatColor.YELLOW + nombre + ChatColor.GREEN + " creado correctamente");
                        return true;
                    } else {
                        p.sendMessage("Generador añadido");
                        return true;
                    }
                }
                // Needs a solid target block within 3 blocks, and the generator helper decides
                // which stored generator it matches. This branch then falls through to the final
                // return false whatever the helper did.
                if (args[0].equalsIgnoreCase("remove")) {
                    Block b = p.getTargetBlock((HashSet<Byte>) null, 3);
                    if (!b.getType().isSolid()) {
                        p.sendMessage("Debes mirar hacia un bloque sólido");
                        return false;
                    }

                    // The player is passed along, presumably so the helper can reply to them. What
                    // gets deleted is decided entirely inside the helper.
                    plugin.getAdminGens().removeGenerator(b,p);
                }

                // Expected arguments are setspawn, world, name and color. The spawn is taken from
                // where the player stands, not from a targeted block.
                if (args[0].equalsIgnoreCase("setspawn") && args.length >= 4) {
                    String nombre = args[2];
                    String world = args[1];
                    double x = p.getLocation().getX();
                    double y = p.getLocation().getY();
                    double z = p.getLocation().getZ();
                    double pitch = p.getLocation().getPitch();
                    double yaw = p.getLocation().getYaw();

                    //Centrar spawn en bloque
                    double x2 = 0;

                    // The cast truncates toward zero, so adding or subtracting .5 gives the
                    // block's center on either side of zero. For example, x 12.7 becomes 12.5 and
                    // x -3.2 becomes -3.5, the middle of the block spanning -4 to -3.
                    if (x < 0)
                        x2 = (int) x - .5;
                    else
                        x2 = (int) x + .5;

                    // Y is cut to a whole number so the stored spawn sits on the block surface.
                    // For example, y 64.94 becomes 64.
                    double y2 = (int) y;
                    double z2 = 0;

                    if (z < 0)
                        z2 = (int) z - .5;
                    else
                        z2 = (int) z + .5;

                    //Ahora variables sin decimales
                    int yaw2 = (int) yaw;
                    // Yaw and pitch are truncated to whole degrees. For example, yaw -91.8 becomes
                    // -91.
                    int pitch2 = (int) pitch;

                    //checkear si ya existe ese spawn
                    if (arena.contains("Spawns." + world)) {
                        // Duplicate check, comparing the centered values. Two players standing
                        // anywhere on the same block produce equal coordinates and the second
                        // spawn is refused.
                        for (String key : arena.getConfigurationSection("Spawns." + world).getKeys(false)) {
                            if (key.equals(nombre)) {
                                p.sendMessage(ChatColor.RED + "Ese número ya existe");
                                return false;
                            }
                            // This relies on every saved spawn having numeric x, y and z, which
                            // holds for entries written by this branch.
                            double x1 = Double.valueOf(arena.getString("Spawns." + world.concat(".") + key + ".x"));
                            double y1 = Double.valueOf(arena.getString("Spawns." + world.concat(".") + key + ".y"));
                            double z1 = Double.valueOf(arena.getString("Spawns." + world.concat(".") + key + ".z"));
                            String world1 = arena.getString("Spawns." + world.concat(".") + key + ".World");

                            // x2, y2 and z2 are the centered, truncated values, the same form that
                            // was saved before. So the comparison is exact.
                            if (x2 == x1 && y2 == y1 && z2 == z1 && world.equals(world1)) {
                                p.sendMessage(ChatColor.RED + "Ya existe una Spawn en esa posición");
                                return false;
                            }

                        }

                    }

                    // Stores the centered position, the whole-degree view angles, the world, and
                    // the color text exactly as typed, with no validation of the color.
                    arena.set("Spawns." + world.concat(".") + nombre + ".x", x2);
                    arena.set("Spawns." + world.concat(".") + nombre + ".y", y2);
                    arena.set("Spawns." + world.concat(".") + nombre + ".z", z2);
                    arena.set("Spawns." + world.concat(".") + nombre + ".yaw", yaw2);
                    arena.set("Spawns." + world.concat(".") + nombre + ".pitch", pitch2);
                    arena.set("Spawns." + world.concat(".") + nombre + ".World", world);
                    arena.set("Spawns." + world.concat(".") + nombre + ".color", args[3]);
                    plugin.saveArenas();
                    p.sendMessage(ChatColor.GREEN + "Spawn " + ChatColor.YELLOW + nombre + ChatColor.GREEN + " creado correctamente");
                    return true;
                }

                // Expected arguments are setegg, world and name. The egg position is derived from
                // the block the player looks at, not from the player.
                if (args[0].equalsIgnoreCase("setegg") && args.length >= 3) {
                    String nombre = args[2];
                    String world = args[1];
                    // The target block must be solid and at most 3 blocks away.
                    Block b = p.getTargetBlock((HashSet<Byte>) null, 3);
                    if (!b.getType().isSolid()) {
                        p.sendMessage("Debes mirar hacia un bloque sólido");
                        return false;
                    }

                    // These are the coordinates of the supporting block. The stored y is one
                    // higher, so the egg sits on top of it.
                    double x2 = b.getLocation().getX();
                    double y2 = b.getLocation().getY();
                    double z2 = b.getLocation().getZ();

                    //Comprobaciones
                    if (arena.contains("Eggs." + world)) {
                        for (String key : arena.getConfigurationSection("Eggs." + world).getKeys(false)) {
                            if (key.equals(nombre)) {
                                p.sendMessage(ChatColor.RED + "Ese número ya existe");
                                return false;
                            }
                            double x1 = Double.valueOf(arena.getString("Eggs." + world.concat(".") + key + ".x"));
                            double y1 = Double.valueOf(arena.getString("Eggs." + world.concat(".") + key + ".y"));
                            double z1 = Double.valueOf(arena.getString("Eggs." + world.concat(".") + key + ".z"));
                            String world1 = arena.getString("Eggs." + world.concat(".") + key + ".World");

                            // Stored eggs hold y already raised by one, so the candidate's y2 + 1
                            // is compared. For example, aiming at a block at y 70 clashes with an
                            // egg saved at y 71.
                            if (x2 == x1 && y2 + 1 == y1 && z2 == z1 && world.equals(world1)) {
                                p.sendMessage(ChatColor.RED + "Ya existe un egg en esa posición");
                                return false;
                            }
                        }
                    }

                    arena.set("Eggs." + world.concat(".") + nombre + ".x", x2);
                    // Saving y2 + 1 puts the egg on the block above the one targeted. For example,
                    // a target at y 70 saves y 71.
                    arena.set("Eggs." + world.concat(".") + nombre + ".y", y2 + 1);
                    arena.set("Eggs." + world.concat(".") + nombre + ".z", z2);
                    arena.set("Eggs." + world.concat(".") + nombre + ".World", world);
                    plugin.saveArenas();
                    p.sendMessage(ChatColor.GREEN + "Egg " + ChatColor.YELLOW + nombre + ChatColor.GREEN + " creado correctamente");
                    return true;
                }

                // Shops are placed where the player stands, with the same block centering as
                // spawns. They are stored under the lowercase section tienda.<world>.<name>.
                if (args[0].equalsIgnoreCase("setshop") && args.length >= 3) {
                    String nombre = args[2];
                    String world = args[1];
                    double x = p.getLocation().getX();
                    double y = p.getLocation().getY();
                    double z = p.getLocation().getZ();
                    double pitch = p.getLocation().getPitch();
                    double yaw = p.getLocation().getYaw();

                    //Centrar tienda en bloque
                    double x2 = 0;

                    // Same centering as for spawns. For example, z -0.3 truncates to 0 and becomes
                    // -0.5, which is inside the block from -1 to 0.
                    if (x < 0)
                        x2 = (int) x - .5;
                    else
                        x2 = (int) x + .5;

                    double y2 = (int) y;
                    double z2 = 0;

                    if (z < 0)
                        z2 = (int) z - .5;
                    else
                        z2 = (int) z + .5;

                    //Ahora variables sin decimales
                    int yaw2 = (int) yaw;
                    int pitch2 = (int) pitch;

                    //checkear si ya existe esa tienda
                    if (arena.contains("tienda." + world)) {
                        // Refuses a shop name already used in this world, or a block already
                        // holding a shop there. Existing entries need numeric x, y and z.
                        for (String key : arena.getConfigurationSection("tienda." + world).getKeys(false)) {
                            if (key.equals(nombre)) {
                                p.sendMessage(ChatColor.RED + "Ese número ya existe");
                                return false;
                            }
                            double x1 = Double.valueOf(arena.getString("tienda." + world.concat(".") + key + ".x"));
                            double y1 = Double.valueOf(arena.getString("tienda." + world.concat(".") + key + ".y"));
                            double z1 = Double.valueOf(arena.getString("tienda." + world.concat(".") + key + ".z"));
                            String world1 = arena.getString("tienda." + world.concat(".") + key + ".World");

                            if (x2 == x1 && y2 == y1 && z2 == z1 && world.equals(world1)) {
                                p.sendMessage(ChatColor.RED + "Ya existe una tienda en esa posición");
                                return false;
                            }

                        }

                    }

                    // Unlike spawns, shops store no color, only the position, view angles and
                    // world.
                    arena.set("tienda." + world.concat(".") + nombre + ".x", x2);
                    arena.set("tienda." + world.concat(".") + nombre + ".y", y2);
                    arena.set("tienda." + world.concat(".") + nombre + ".z", z2);
                    arena.set("tienda." + world.concat(".") + nombre + ".yaw", yaw2);
                    arena.set("tienda." + world.concat(".") + nombre + ".pitch", pitch2);
                    arena.set("tienda." + world.concat(".") + nombre + ".World", world);
                    plugin.saveArenas();
                    p.sendMessage(ChatColor.GREEN + "TIENDA " + ChatColor.YELLOW + nombre + ChatColor.GREEN + " creada correctamente");
                    return true;
                }

                // Uses the player's current world rather than an argument. Each call overwrites
                // the single lobby entry, since no existence check is made.
                if (args[0].equalsIgnoreCase("setspawnlobby")) {
                    // The world name is read here, so the lobby is always recorded in the world
                    // the operator is standing in.
                    final String world = p.getWorld().getName();
                    double x = p.getLocation().getX();
                    double y = p.getLocation().getY();
                    double z = p.getLocation().getZ();
                    double pitch = p.getLocation().getPitch();
                    double yaw = p.getLocation().getYaw();

                    //Centrar spawn en bloque
                    double x2 = 0;

                    if (x < 0)
                        x2 = (int) x - .5;
                    else
                        x2 = (int) x + .5;

                    double y2 = (int) y;
                    double z2 = 0;

                    if (z < 0)
                        z2 = (int) z - .5;
                    else
                        z2 = (int) z + .5;

                    //Ahora variables sin decimales
                    int yaw2 = (int) yaw;
                    int pitch2 = (int) pitch;

                    // The key strings are used exactly as written here, and any code reading the
                    // lobby must use the same paths.
                    arena.set("Lobby..x", x2);
                    arena.set("Lobby..y", y2);
                    arena.set("Lobby..z", z2);
                    arena.set("Lobby..yaw", yaw2);
                    arena.set("Lobby..pitch", pitch2);
                    arena.set("Lobby..Mundo", world);

                    plugin.saveArenas();
                    p.sendMessage(ChatColor.GREEN + "Spawn lobby creado correctamente");
                }

                // Expected arguments are setspectate and world. One spectator point per world is
                // kept, and a later call replaces it.
                if (args[0].equalsIgnoreCase("setspectate") && args.length >= 2) {
                    String world = args[1];
                    double x = p.getLocation().getX();
                    double y = p.getLocation().getY();
                    double z = p.getLocation().getZ();
                    double pitch = p.getLocation().getPitch();
                    double yaw = p.getLocation().getYaw();

                    //Centrar spawn en bloque
                    double x2 = x < 0 ? (int) x - .5 : (int) x + .5;
                    // X and z are centered like spawns, but y is saved below with its fraction
                    // intact. For example, standing at y 65.5 on a slab stores 65.5.
                    double z2 = z < 0 ? (int) z - .5 : (int) z + .5;

                    //Ahora variables sin decimales
                    int yaw2 = (int) yaw;
                    int pitch2 = (int) pitch;

                    arena.set("Setspectate." + world + ".World", world);
                    arena.set("Setspectate." + world + ".x", x2);
                    // The raw y is kept here, unlike the other placement branches, so the saved
                    // height is the player's exact feet height.
                    arena.set("Setspectate." + world + ".y", y);
                    arena.set("Setspectate." + world + ".z", z2);
                    arena.set("Setspectate." + world + ".yaw", yaw2);
                    arena.set("Setspectate." + world + ".pitch", pitch2);
                    plugin.saveArenas();
                    p.sendMessage(ChatColor.GREEN + "Punto de espera creado correctamente");
                }


                // Links an arena name (args[1]) to a wall sign in the operator's current world.
                // Standing signs of any other material are rejected.
                if (args[0].equalsIgnoreCase("setaccess") && args.length >= 2) {

                    // This branch searches 5 blocks for the target, compared with 3 in the earlier
                    // branches.
                    Block bloque = p.getTargetBlock((Set<Material>) null, 5);

                    // Only the WALL_SIGN material passes this check.
                    if (!bloque.getType().equals(Material.WALL_SIGN)) {

                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3No estás apuntando a un cartel"));
                        return false;
                    }

                    String lobby = p.getWorld().getName();
                    String arenas = args[1];
                    double x2 = bloque.getLocation().getX();
                    double y2 = bloque.getLocation().getY();
                    double z2 = bloque.getLocation().getZ();

                    // Each arena has at most one access sign. The only refusal is when the
                    // existing sign is on the same block in the same world; a sign anywhere else
                    // replaces the old one.
                    if (arena.contains("Carteles." + arenas)) {
                        double x1 = Double.valueOf(arena.getString("Carteles." + arenas + ".x"));
                        double y1 = Double.valueOf(arena.getString("Carteles." + arenas + ".y"));
                        double z1 = Double.valueOf(arena.getString("Carteles." + arenas + ".z"));
                        String world1 = arena.getString("Carteles." + arenas + ".World");

                        // lobby is the operator's current world. For example, re-running this on
                        // the same sign in the same world is refused, while doing it in another
                        // world overwrites the entry.
                        if (x2 == x1 && y2 == y1 && z2 == z1 && lobby.equals(world1)) {
                            p.sendMessage(ChatColor.RED + "Ya existe una cartel de acceso en esa posición");
                            return false;
                        }
                    }

                    // Block getX, getY and getZ give integer coordinates. These compare equal to
                    // the double values used in the clash check.
                    arena.set("Carteles." + arenas + ".World", lobby);
                    arena.set("Carteles." + arenas + ".x", bloque.getX());
                    arena.set("Carteles." + arenas + ".y", bloque.getY());
                    arena.set("Carteles." + arenas + ".z", bloque.getZ());

                    p.sendMessage(ChatColor.GREEN + "Cartel de acceso creado corectmante");

                    plugin.saveArenas();
                }

                // Forces the named world to be written to disk. A missing argument or an unknown
                // world raises an exception, which is caught and reported as an error.
                if (args[0].equalsIgnoreCase("save")) {

                    try {
                        String world = args[1];
                        // getWorld returns null for a name that isn't loaded, and calling save on
                        // null throws into the catch below.
                        Bukkit.getServer().getWorld(world).save();
                        p.sendMessage(("Mundo salvado"));
                    } catch (Exception e) {
                        p.sendMessage(ChatColor.RED + "Error al salvar el mundo. Comprueba si existe");
                    }
                }


                // Stores args[2] as a string flag for the arena args[1] without checking its
                // value. Any later reader decides how to interpret the text.
                if (args[0].equalsIgnoreCase("setv2") && args.length >= 3) {
                    String isv2 = args[2];
                    String arena_ = args[1];

                    // concat adds the dot, giving the path SETTINGS.<arena>.isv2. An existing
                    // value is overwritten.
                    arena.set("SETTINGS." + arena_.concat(".") + "isv2", isv2);

                    p.sendMessage(ChatColor.GREEN + "Eggwars en modo v2= " + isv2);
                    plugin.saveArenas();
                }

                // The minimum player count is saved as the raw text typed, so non-numeric input is
                // accepted here and is left to whatever reads it.
                if (args[0].equalsIgnoreCase("setminplayers") && args.length >= 3) {
                    String min = args[2];
                    String arena_ = args[1];

                    arena.set("SETTINGS." + arena_.concat(".") + "minplayerstart", min);

                    p.sendMessage(ChatColor.GREEN + "Número mínimo de jugadores para empezar= " + min);
                    plugin.saveArenas();
                }

                // Records how many players a named team holds in a world. A team name that already
                // has a value is refused rather than overwritten.
                if (args[0].equalsIgnoreCase("setamountplayer") && args.length >= 4) {
                    String world = args[1];
                    String nombre = args[2];
                    String amountPlayers = args[3];

                    //Comprobaciones de colisiones
                    if (arena.contains("PlayersForTeams." + world)) {
                        // Only names are compared here. The values are plain strings, not
                        // sections, so there are no positions to check.
                        for (String key : arena.getConfigurationSection("PlayersForTeams." + world).getKeys(false)) {
                            if (key.equals(nombre)) {
                                p.sendMessage(ChatColor.RED + "Ese número ya existe");
                                return false;
                            }
                        }
                    }

                    // The count is stored as text directly under PlayersForTeams.<world>.<team>.
                    arena.set("PlayersForTeams." + world.concat(".") + nombre, amountPlayers);
                    p.sendMessage(ChatColor.GREEN + "Equipo " + nombre + " compuesto de " + ChatColor.WHITE + amountPlayers + ChatColor.GREEN + " jugadores");
                    plugin.saveArenas();
                }

                // Marks whether a named team is central in a world, using the same
                // refuse-on-existing-name rule as team sizes. The flag text is stored unchecked.
                if (args[0].equalsIgnoreCase("iscentralteam") && args.length >= 4) {
                    String world = args[1];
                    String nombre = args[2];
                    String iscentral = args[3];

                    //Comprobaciones de colisiones
                    if (arena.contains("TeamIsCentral." + world)) {
                        for (String key : arena.getConfigurationSection("TeamIsCentral." + world).getKeys(false)) {
                            if (key.equals(nombre)) {
                                p.sendMessage(ChatColor.RED + "Ese número ya existe");
                                return false;
                            }
                        }
                    }

                    arena.set("TeamIsCentral." + world.concat(".") + nombre, iscentral);
                    p.sendMessage(ChatColor.GREEN + "El equipo: " + ChatColor.WHITE + nombre + ChatColor.GREEN + " es central: " + ChatColor.WHITE + iscentral);
                    plugin.saveArenas();
                }

                // Registers an arena name (args[2]) with the world it plays in (args[1]).
                if (args[0].equalsIgnoreCase("createarena") && args.length >= 3) {
                    String world = args[1];
                    String arena_ = args[2];

                    // An arena that already exists keeps its stored world. The save and the
                    // success message below still run either way.
                    if (!arena.contains("Arenas." + arena_)) {
                        arena.set("Arenas." + arena_.concat(".") + "world", world);
                        arena.set("Arenas." + arena_.concat(".") + "arena", arena_);

                    }
                    plugin.saveArenas();
                    p.sendMessage(ChatColor.GREEN + "Arena " + ChatColor.WHITE + arena_ + ChatColor.GREEN + " creada correctamente");
                }

                // Records a server address typed as args[1] in the arena file.
                if (args[0].equalsIgnoreCase("setip") && args.length >= 2) {
                    String IP = args[1];

                    // The address is written only when this contains check finds nothing.
                    // Otherwise the file is saved unchanged.
                    if (!arena.contains("IPSERVER.")) {
                        arena.set("IPSERVER", "");
                        arena.set("IPSERVER.IP", IP);
                    }
                    plugin.saveArenas();
                }

                // Teleports the operator to the spawn point of a loaded world. An unknown name
                // silently returns false.
                if (args[0].equalsIgnoreCase("tp") && args.length >= 2) {
                    String world = args[1];

                    World mundo = Bukkit.getServer().getWorld(world);
                    // Bukkit returns null for a world that isn't loaded, so the operator stays put
                    // and no message is sent.
                    if (mundo == null) {
                        return false;
                    }
                    Location loc = mundo.getSpawnLocation();
                    // Creative mode is set before teleporting, so the operator arrives able to fly
                    // and build.
                    p.setGameMode(GameMode.CREATIVE);
                    p.teleport(loc);
                }

                //INICIO TOP KILLER SCORE
                if (args[0].equalsIgnoreCase("setgoldkiller")) {
                    // The ranking signs live in a separate ranking file. This branch writes to and
                    // saves that file, not the arena configuration.
                    FileConfiguration arenaRanking = plugin.getFileRanking(); //Obtener el archivo de ranking


                    // The target must be a wall sign within 5 blocks. Otherwise only a message is
                    // sent and nothing is written.
                    Block bloque = p.getTargetBlock((Set<Material>) null, 5);
                    if (!bloque.getType().equals(Material.WALL_SIGN)) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&you are not pointing to a sign"));
                    } else {

                        // Only one gold killer sign can exist. Any stored entry under this path
                        // blocks a new one, even if it is at another position.
                        if (arenaRanking.contains("BlockKiller.gold")) {
                            p.sendMessage(ChatColor.RED + "ya existe cartel gold");
                            return false;
                        }

                        // The sign's integer block coordinates are stored as they are. A reader
                        // must use these exact key strings to find the sign again.
                        arenaRanking.set("BlockKiller.gold" + "." + "." + "x", bloque.getX());
                        arenaRanking.set("BlockKiller.gold" + "." + "." + "y", bloque.getY());
                        arenaRanking.set("BlockKiller.gold" + "." + "." + "z", bloque.getZ());

                        // Only the ranking file is saved here; the arena configuration is left as
                        // it was.
                        plugin.saveRanking();

                        p.sendMessage(ChatColor.GREEN + "Sign gold  killer ok");
                    }
                }

                // Same steps as the gold killer sign, under the silver path. It is refused once a
                // silver killer sign exists.
                if (args[0].equalsIgnoreCase("setsilverkiller")) {
                    FileConfiguration arenaRanking = plugin.getFileRanking(); //Obtener el archivo de ranking


                    Block bloque = p.getTargetBlock((Set<Material>) null, 5);
                    if (!bloque.getType().equals(Material.WALL_SIGN)) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&you are not pointing to a sign"));
                    } else {

                        if (arenaRanking.contains("BlockKiller.silver")) {
                            p.sendMessage(ChatColor.RED + "ya existe cartel silver");
                            return false;
                        }

                        arenaRanking.set("BlockKiller.silver" + "." + "." + "x", bloque.getX());
                        arenaRanking.set("BlockKiller.silver" + "." + "." + "y", bloque.getY());
                        arenaRanking.set("BlockKiller.silver" + "." + "." + "z", bloque.getZ());

                        plugin.saveRanking();

                        p.sendMessage(ChatColor.GREEN + "Sign silver killer ok");
                    }
                }

                // Same steps for the bronze killer sign, which is also limited to one entry.
                if (args[0].equalsIgnoreCase("setbroncekiller")) {
                    FileConfiguration arenaRanking = plugin.getFileRanking(); //Obtener el archivo de ranking


                    Block bloque = p.getTargetBlock((Set<Material>) null, 5);
                    if (!bloque.getType().equals(Material.WALL_SIGN)) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&No estás apuntando a un cartel"));
                    } else {

                        if (arenaRanking.contains("BlockKiller.bronce")) {
                            p.sendMessage(ChatColor.RED + "ya existe cartel bronce");
                            return false;
                        }

                        arenaRanking.set("BlockKiller.bronce" + "." + "." + "x", bloque.getX());
                        arenaRanking.set("BlockKiller.bronce" + "." + "." + "y", bloque.getY());
                        arenaRanking.set("BlockKiller.bronce" + "." + "." + "z", bloque.getZ());

                        plugin.saveRanking();

                        p.sendMessage(ChatColor.GREEN + "Sign bronze  killer ok");
                    }
                }
                //FIN TOP KILLER SCORE

                //INICIO TOP WINNER SCORE
                if (args[0].equalsIgnoreCase("setgoldwinner")) {
                    // Winner signs follow the killer-sign steps but use their own BlockWinner
                    // paths. A server can therefore hold one sign per tier for each ranking.
                    FileConfiguration arenaRanking = plugin.getFileRanking(); //Obtener el archivo de ranking


                    Block bloque = p.getTargetBlock((Set<Material>) null, 5);
                    if (!bloque.getType().equals(Material.WALL_SIGN)) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&you are not pointing to a sign"));
                    } else {

                        // Presence of any gold winner entry blocks a second one, wherever the new
                        // sign is.
                        if (arenaRanking.contains("BlockWinner.gold")) {
                            p.sendMessage(ChatColor.RED + "ya existe cartel gold");
                            return false;
                        }

                        arenaRanking.set("BlockWinner.gold" + "." + "." + "x", bloque.getX());
                        arenaRanking.set("BlockWinner.gold" + "." + "." + "y", bloque.getY());
                        arenaRanking.set("BlockWinner.gold" + "." + "." + "z", bloque.getZ());

                        plugin.saveRanking();

                        p.sendMessage(ChatColor.GREEN + "Sign gold  winner ok");
                    }
                }

                if (args[0].equalsIgnoreCase("setsilverwinner")) {
                    FileConfiguration arenaRanking = plugin.getFileRanking(); //Obtener el archivo de ranking


                    Block bloque = p.getTargetBlock((Set<Material>) null, 5);
                    if (!bloque.getType().equals(Material.WALL_SIGN)) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&you are not pointing to a sign"));
                    } else {

                        if (arenaRanking.contains("BlockWinner.silver")) {
                            p.sendMessage(ChatColor.RED + "ya existe cartel silver");
                            return false;
                        }

                        arenaRanking.set("BlockWinner.silver" + "." + "." + "x", bloque.getX());
                        arenaRanking.set("BlockWinner.silver" + "." + "." + "y", bloque.getY());
                        arenaRanking.set("BlockWinner.silver" + "." + "." + "z", bloque.getZ());

                        plugin.saveRanking();

                        p.sendMessage(ChatColor.GREEN + "Sign silver  winner ok");
                    }
                }

                if (args[0].equalsIgnoreCase("setbroncewinner")) {
                    FileConfiguration arenaRanking = plugin.getFileRanking(); //Obtener el archivo de ranking


                    Block bloque = p.getTargetBlock((Set<Material>) null, 5);
                    if (!bloque.getType().equals(Material.WALL_SIGN)) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&you are not pointing to a sign"));
                    } else {

                        if (arenaRanking.contains("BlockWinner.bronce")) {
                            p.sendMessage(ChatColor.RED + "ya existe cartel bronce");
                            return false;
                        }

                        arenaRanking.set("BlockWinner.bronce" + "." + "." + "x", bloque.getX());
                        arenaRanking.set("BlockWinner.bronce" + "." + "." + "y", bloque.getY());
                        arenaRanking.set("BlockWinner.bronce" + "." + "." + "z", bloque.getZ());

                        plugin.saveRanking();

                        p.sendMessage(ChatColor.GREEN + "Sign bronze  winner ok");
                    }
                }
                //FIN TOP WINNER SCORE
            }
        }

        // Reached by every branch that did not return earlier, and by unknown actions. Bukkit
        // treats false as a failed command.
        return false;
    }


    /**
     * Reports whether text parses as a double. It accepts forms such as "2", "-0.5", "1e3", "NaN"
     * and text with surrounding spaces.
     */
    private boolean isDouble(String text) {
        try {
            // The parsed value is discarded; only success or failure matters. A null argument
            // throws NullPointerException, which the catch turns into false.
            Double.parseDouble(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
