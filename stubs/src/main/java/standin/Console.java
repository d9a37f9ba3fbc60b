// Stand-in for the Bukkit server: the console that loads the plugin and turns each line into what a player does.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
    private final Server server;
    private final PrintStream out;
    private JavaPlugin plugin;
    private final Map<Entity, Integer> fireworkAges = new HashMap<>();

    /** Starts a server on the folder and loads the plugin that plugin.yml on the class path names. */
    public Console(File folder, PrintStream out) {
        this.out = out;
        this.server = new Server(folder, out);
        Bukkit.setServer(server);
        server.createWorld(new WorldCreator("world"));
        try (InputStream in = Console.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            Map<?, ?> description = new Yaml().load(in);
            String name = String.valueOf(description.get("name"));
            Map<String, PluginCommand> commands = new LinkedHashMap<>();
            Map<?, ?> declared = (Map<?, ?>) description.get("commands");
            if (declared != null) {
                declared.keySet().forEach(c -> commands.put(String.valueOf(c), new PluginCommand(String.valueOf(c))));
            }
            plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
            plugin.init(new File(folder, "plugins/" + name), commands);
            out.println("[Server] Enabling " + name);
            plugin.onEnable();
            out.println("[Server] " + name + " enabled");
        } catch (Exception e) {
            out.println("[Server] Error occurred while enabling the plugin");
            e.printStackTrace(out);
        }
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(new File(args.length > 0 ? args[0] : "server"),
                new PrintStream(System.out, true, "UTF-8"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && console.run(line)) {
        }
        console.stop();
    }

    /** Runs one console line; false once it is "stop". */
    public boolean run(String line) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
            return true;
        }
        out.println("> " + line);
        String[] a = line.split(" +");
        try {
            switch (a[0]) {
                case "stop":
                    return false;
                case "join":
                    join(a[1], a.length > 2 && a[2].equals("op"));
                    break;
                case "quit":
                    // A quit message set by the plugin is never broadcast here, unlike on the
                    // server.
                    server.getPluginManager().callEvent(new PlayerQuitEvent(player(a[1])));
                    server.players.remove(a[1]);
                    break;
                case "weather":
                    World w = world(a[1]);
                    if (outcome(new WeatherChangeEvent(w, a[2].equals("rain")))) {
                        w.setStorm(a[2].equals("rain"));
                    }
                    break;
                case "wait":
                    for (int t = 0; t < Double.parseDouble(a[1]) * 20; t++) {
                        tick();
                    }
                    break;
                case "block":
                    world(a[1]).getBlockAt(i(a[2]), i(a[3]), i(a[4])).setType(material(a[5]));
                    break;
                case "status":
                    out.println(player(a[1]).status());
                    break;
                case "inv":
                    showInventory(player(a[1]));
                    break;
                case "board":
                    out.println("[" + a[1] + "] sidebar:");
                    player(a[1]).getScoreboard().sidebar().forEach(l -> out.println("  " + l));
                    break;
                case "sign":
                    Block b = world(a[1]).getBlockAt(i(a[2]), i(a[3]), i(a[4]));
                    if (b.getState() instanceof Sign) {
                        Sign s = (Sign) b.getState();
                        for (int n = 0; n < 4; n++) {
                            out.println("  " + n + ": " + ChatColor.stripColor(s.getLine(n)));
                        }
                    } else {
                        out.println("  no sign there: " + b.getType());
                    }
                    break;
                case "entities":
                    for (Entity e : world(a[1]).entities) {
                        if (!e.isDead()) {
                            out.println("  " + describe(e) + " at " + e.getLocation());
                        }
                    }
                    break;
                default:
                    act(player(a[0]), a);
            }
        } catch (RuntimeException e) {
            out.println("Error on the line: " + line);
            e.printStackTrace(out);
        }
        return true;
    }

    /** The plugin the console loaded. */
    public JavaPlugin plugin() {
        return plugin;
    }

    /** Disables the plugin and saves every loaded world. */
    public void stop() {
        try {
            plugin.onDisable();
        } catch (RuntimeException e) {
            e.printStackTrace(out);
        }
        server.getWorlds().forEach(World::save);
        out.println("[Server] Stopped");
    }

    private void act(Player p, String[] a) {
        if (a[1].startsWith("/")) {
            PluginCommand command = plugin.getCommand(a[1].substring(1));
            // A declared command with no executor is reported unknown here, whereas in Bukkit a
            // command's executor defaults to its plugin.
            if (command == null || command.getExecutor() == null) {
                p.sendMessage("Unknown command. Type \"/help\" for help.");
                return;
            }
            try {
                // The returned boolean is ignored; on the server, false sends the command's usage
                // message.
                command.getExecutor().onCommand(p, command, command.getName(), Arrays.copyOfRange(a, 2, a.length));
            } catch (RuntimeException e) {
                out.println("Unhandled exception executing command '" + a[1].substring(1) + "'");
                e.printStackTrace(out);
            }
            return;
        }
        World w = p.getWorld();
        Location l = p.getLocation();
        switch (a[1]) {
            case "say":
                String text = String.join(" ", Arrays.copyOfRange(a, 2, a.length));
                AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p, text);
                if (outcome(chat)) {
                    // The chat event runs on the console's own thread, and this line ignores the
                    // event's format and recipients, which the server uses.
                    server.getOnlinePlayers().forEach(r -> r.sendMessage("<" + p.getName() + "> " + chat.getMessage()));
                }
                break;
            case "tp":
                World to = world(a[2]);
                p.teleport(new Location(to, d(a[3]), d(a[4]), d(a[5]), a.length > 7 ? (float) d(a[6]) : 0,
                        a.length > 7 ? (float) d(a[7]) : 0));
                break;
            case "look":
                p.teleport(new Location(w, l.getX(), l.getY(), l.getZ(), (float) d(a[2]), (float) d(a[3])));
                break;
            case "hold":
                p.getInventory().setHeldItemSlot(i(a[2]));
                break;
            case "give":
                p.getInventory().addItem(new ItemStack(material(a[2]), i(a[3]), (short) 0));
                break;
            case "pickup":
                for (Entity e : new ArrayList<>(w.entities)) {
                    // Items are taken without any pickup event, which the server fires and plugins
                    // can cancel.
                    if (e instanceof Item && !e.isDead() && e.getLocation().distance(l) <= 2) {
                        out.println("[" + p.getName() + "] picks up " + ((Item) e).getItemStack());
                        p.getInventory().addItem(((Item) e).getItemStack());
                        e.remove();
                    }
                }
                break;
            case "rightclick":
                outcome(a.length > 2 ? new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, block(w, a, 2))
                        : new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, null));
                break;
            case "leftclick":
                outcome(new PlayerInteractEvent(p, Action.LEFT_CLICK_BLOCK, block(w, a, 2)));
                break;
            case "interact":
                Villager v = nearestVillager(p);
                if (v == null) {
                    out.println("  no villager in " + w.getName());
                } else {
                    outcome(new PlayerInteractEntityEvent(p, v));
                }
                break;
            case "click":
                Inventory inv = p.openInventory != null ? p.openInventory : p.getInventory();
                outcome(new InventoryClickEvent(p, inv, i(a[2]), a.length > 3 && a[3].equals("shift")));
                break;
            case "place":
                Block placed = block(w, a, 2);
                Material before = placed.getType();
                placed.setType(material(a[5]));
                if (!outcome(new BlockPlaceEvent(placed, p))) {
                    placed.setType(before);
                }
                break;
            case "break":
                Block broken = block(w, a, 2);
                if (outcome(new BlockBreakEvent(broken, p))) {
                    // The block turns to air without dropping anything, unlike a survival break on
                    // the server.
                    broken.setType(Material.AIR);
                }
                break;
            case "craft":
                outcome(new CraftItemEvent(p));
                break;
            case "hunger":
                if (outcome(new FoodLevelChangeEvent(p))) {
                    p.setFoodLevel(p.getFoodLevel() - 1);
                }
                break;
            case "hit":
            case "shoot":
                boolean arrow = a[1].equals("shoot");
                LivingEntity target = a[2].equals("villager") ? nearestVillager(p) : player(a[2]);
                if (target == null) {
                    out.println("  no villager in " + w.getName());
                } else if (target instanceof Player && !target.getWorld().getPVP()) {
                    out.println("  PvP is off in " + target.getWorld().getName() + ": no hit");
                } else {
                    damage(target, new EntityDamageByEntityEvent(arrow ? new Arrow(p) : p, target,
                            arrow ? DamageCause.PROJECTILE : DamageCause.ENTITY_ATTACK, d(a[3])), p);
                }
                break;
            case "fall":
                damage(p, new EntityDamageEvent(p, DamageCause.FALL, d(a[2])), null);
                break;
            case "void":
                damage(p, new EntityDamageEvent(p, DamageCause.VOID, 1000), null);
                break;
            default:
                throw new IllegalArgumentException("Unknown line");
        }
    }

    private void join(String name, boolean op) {
        if (server.players.containsKey(name)) {
            throw new IllegalArgumentException(name + " is already online");
        }
        Player p = new Player(name, op, server.getWorld("world").getSpawnLocation());
        server.players.put(name, p);
        out.println("[Server] " + name + " joined");
        // The join line is printed before the event, and a join message set by the plugin is never
        // broadcast, unlike on the server.
        server.getPluginManager().callEvent(new PlayerJoinEvent(p));
    }

    /** Damage that is not cancelled is taken; a player at 0 health dies. */
    private void damage(LivingEntity target, EntityDamageEvent event, Player killer) {
        if (!outcome(event)) {
            return;
        }
        target.setHealth(Math.max(0, target.getHealth() - event.getFinalDamage()));
        if (!(target instanceof Player)) {
            if (target.getHealth() <= 0) {
                // A mob at zero health is removed without the death event the server fires.
                target.remove();
            }
            return;
        }
        Player victim = (Player) target;
        out.println("[" + victim.getName() + "] health " + victim.getHealth());
        if (victim.getHealth() > 0) {
            return;
        }
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack s : victim.getInventory().getContents()) {
            if (s != null) {
                drops.add(s);
            }
        }
        victim.getInventory().clear();
        victim.killer = killer;
        PlayerDeathEvent death = new PlayerDeathEvent(victim, drops,
                victim.getName() + (killer != null ? " was slain by " + killer.getName() : " died"));
        server.getPluginManager().callEvent(death);
        if (death.getDeathMessage() != null && !death.getDeathMessage().isEmpty()) {
            server.getOnlinePlayers().forEach(r -> r.sendMessage(death.getDeathMessage()));
        }
        drops.forEach(s -> victim.getWorld().dropItem(victim.getLocation(), s));
        victim.killer = null;
        // Respawn follows at once at the world spawn with no respawn event, while on the server
        // the player chooses when, and PlayerRespawnEvent may change the location.
        if (victim.getHealth() <= 0) {
            victim.setHealth(20);
            victim.setFoodLevel(20);
            victim.teleport(victim.getWorld().getSpawnLocation());
            out.println("[" + victim.getName() + "] respawns at the spawn of " + victim.getWorld().getName());
        }
    }

    /** Fires the event and prints whether it was done or cancelled by the plugin. */
    private boolean outcome(Event event) {
        server.getPluginManager().callEvent(event);
        out.println("  " + event.getClass().getSimpleName() + (event.isCancelled() ? ": cancelled" : ": done"));
        return !event.isCancelled();
    }

    private void tick() {
        server.getScheduler().tick();
        for (World w : server.getWorlds()) {
            for (Entity e : w.entities) {
                // Every firework goes after 30 ticks whatever its power, while on the server its
                // flight grows longer with power.
                if (e instanceof Firework && fireworkAges.merge(e, 1, Integer::sum) > 30) {
                    e.remove();
                }
            }
            w.entities.removeIf(Entity::isDead);
        }
        fireworkAges.keySet().removeIf(Entity::isDead);
    }

    private void showInventory(Player p) {
        out.print("[" + p.getName() + "] inventory, holding slot " + p.getInventory().getHeldItemSlot() + ":\n" + p.getInventory());
    }

    private String describe(Entity e) {
        if (e instanceof Item) {
            return "ITEM " + ((Item) e).getItemStack();
        }
        if (e instanceof Villager) {
            return "VILLAGER \"" + ChatColor.stripColor(((Villager) e).getCustomName()) + "\"";
        }
        return e.toString();
    }

    private Villager nearestVillager(Player p) {
        return p.getWorld().entities.stream().filter(e -> e instanceof Villager && !e.isDead()).map(e -> (Villager) e)
                .min(Comparator.comparingDouble(e -> e.getLocation().distance(p.getLocation()))).orElse(null);
    }

    private Player player(String name) {
        Player p = server.players.get(name);
        if (p == null) {
            throw new IllegalArgumentException("No player " + name + " online");
        }
        return p;
    }

    private World world(String name) {
        return server.createWorld(new WorldCreator(name));
    }

    private static Block block(World w, String[] a, int from) {
        return w.getBlockAt(i(a[from]), i(a[from + 1]), i(a[from + 2]));
    }

    private static Material material(String name) {
        Material m = Material.matchMaterial(name);
        if (m == null) {
            throw new IllegalArgumentException("No material " + name);
        }
        return m;
    }

    private static int i(String s) {
        return Integer.parseInt(s);
    }

    private static double d(String s) {
        return Double.parseDouble(s);
    }
}
