// The stand-in game console: loads the mod as Forge does, then plays the server and each player's client from typed lines.
package standin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Console {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Map<String, ServerPlayer> players = new HashMap<>();
    private final MinecraftServer server;

    /** Starts as Forge does: constructs the @Mod class, registers, sets up, registers commands and starts the server. */
    public Console(Path world) throws Exception {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        registerVanilla();
        List<Class<?>> classes = classes();
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                // Only each @Mod class's en_us file is loaded here, whereas the game reads
                // language files from every resource pack.
                try (InputStream lang = type.getClassLoader().getResourceAsStream("assets/" + type.getAnnotation(Mod.class).value() + "/lang/en_us.json")) {
                    Language.load(lang == null ? "" : new String(lang.readAllBytes(), StandardCharsets.UTF_8));
                }
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            // Only the bus setting is honoured here; Forge also filters subscribers by their dist
            // and modid settings, which this ignores.
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // RegisterEvent is posted for just these five registries, whereas Forge posts one for
        // every registry.
        for (Registry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES,
                ForgeRegistries.MENU_TYPES, Registries.f_279569_)) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new FMLCommonSetupEvent());
        // Client setup is posted in the same process as common setup, whereas Forge posts
        // FMLClientSetupEvent only on a physical client.
        modBus.post(new FMLClientSetupEvent());
        server = new MinecraftServer(world);
        ServerLifecycleHooks.setCurrentServer(server);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher, new CommandBuildContext()));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Console console = new Console(Path.of(args.length > 0 ? args[0] : "run/world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!console.line(line)) {
                return;
            }
        }
        console.line("stop");
    }

    /** Plays one line, then ticks the server once; false once the server has stopped. */
    public boolean line(String line) {
        String[] words = line.trim().split(" +");
        if (line.isBlank() || words[0].startsWith("#")) {
            return true;
        } else if (words[0].equals("stop")) {
            MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
            server.m_129783_().m_8895_().m_78151_();
            return false;
        } else if (words[0].equals("join")) {
            join(words[1]);
        } else if (words[0].equals("tabs")) {
            for (CreativeModeTab tab : Registries.f_279569_.values()) {
                System.out.println("[tabs] " + tab.getDisplayName().getString() + ": " + tab.getDisplayItems().stream()
                        .map(stack -> BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString()).collect(Collectors.joining(", ")));
            }
        } else if (players.containsKey(words[0]) && words.length > 1) {
            ServerPlayer player = players.get(words[0]);
            String rest = line.substring(line.indexOf(words[0]) + words[0].length() + 1);
            Minecraft.on(player, client -> {
                try {
                    play(player, client, words, rest);
                } catch (CommandSyntaxException e) {
                    // As the game reports a parse error: the message, then the context line.
                    System.out.println("[" + words[0] + "] " + e.getMessage());
                    if (e.getContext() != null) {
                        System.out.println("[" + words[0] + "] " + e.getContext());
                    }
                }
            });
        } else {
            System.out.println("[console] unknown line: " + line);
        }
        // The server advances exactly one tick per console line, not twenty ticks a second as a
        // real server does.
        server.tick();
        return true;
    }

    private void play(ServerPlayer player, Minecraft client, String[] words, String rest) throws CommandSyntaxException {
        String name = words[0];
        ServerLevel level = server.m_129783_();
        switch (rest.startsWith("/") ? "/" : words[1]) {
            case "/" -> dispatcher.execute(rest.substring(1), new CommandSourceStack(player));
            case "give" -> give(player, words[2], Integer.parseInt(words[3]));
            case "inv" -> {
                for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                    if (!player.m_150109_().m_8020_(i).m_41619_()) {
                        System.out.println("[" + name + "] slot " + i + ": " + player.m_150109_().m_8020_(i));
                    }
                }
            }
            case "tab" -> System.out.println("[" + name + "] suggestions: "
                    + String.join(", ", dispatcher.getCompletionSuggestions(rest.substring(rest.indexOf('/') + 1), new CommandSourceStack(player))));
            case "place" -> level.setBlock(pos(words), ForgeRegistries.BLOCKS.m_7745_(new ResourceLocation("shop:laptop")).defaultBlockState());
            case "use" -> {
                BlockPos pos = pos(words);
                BlockState state = level.getBlockState(pos);
                player.setShiftKeyDown(words.length > 5 && words[5].equals("sneak"));
                state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, null);
                player.setShiftKeyDown(false);
            }
            case "break" -> level.setBlock(pos(words), Blocks.f_50016_.defaultBlockState());
            case "look" -> look(name, client.screen, words.length > 3 ? Integer.parseInt(words[2]) : -1, words.length > 3 ? Integer.parseInt(words[3]) : -1);
            case "click" -> {
                Screen.shiftDown = words.length > 4 && words[4].equals("shift");
                if (client.screen != null) {
                    client.screen.m_6375_(Integer.parseInt(words[2]), Integer.parseInt(words[3]), 0);
                }
                Screen.shiftDown = false;
            }
            case "close" -> player.closeContainer();
            default -> System.out.println("[console] unknown line: " + String.join(" ", words));
        }
    }

    private void join(String name) {
        ServerPlayer player = new ServerPlayer(server.m_129783_(), UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        server.m_6846_().add(player);
        players.put(name, player);
        new Minecraft(player);
        System.out.println("[server] " + name + " joined the game");
    }

    /** As the game's /give: whole stacks into the inventory, what does not fit dropped at the player. */
    private void give(ServerPlayer player, String item, int count) throws CommandSyntaxException {
        ItemInput input = ItemArgument.m_235279_(null).parse(new StringReader(item));
        for (int left = count; left > 0; ) {
            ItemStack stack = input.m_120980_(Math.min(left, input.item().getMaxStackSize()), false);
            left -= stack.m_41613_();
            player.m_150109_().m_36054_(stack);
            if (!stack.m_41619_()) {
                player.m_9236_().m_7967_(new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), stack));
            }
        }
        System.out.println("[" + player.m_7755_().getString() + "] Gave " + count + " [" + input.m_120980_(1, false).m_41786_().getString()
                + "] to " + player.m_7755_().getString());
    }

    private static void look(String name, Screen screen, int mouseX, int mouseY) {
        if (screen == null) {
            System.out.println("[" + name + "] no screen is open");
            return;
        }
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, mouseX, mouseY, 0);
        System.out.println("[" + name + "] screen " + screen.getClass().getSimpleName() + " \"" + screen.title.getString() + "\"");
        graphics.drawn.forEach(drawn -> System.out.println("[" + name + "] " + drawn));
    }

    private static BlockPos pos(String[] words) {
        return new BlockPos(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
    }

    /** Air, the player head and a handful of plain vanilla items, with their English names. */
    private static void registerVanilla() {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("air"), Blocks.f_50016_);
        Map<String, Item> items = new LinkedHashMap<>(Map.of("air", Items.f_41852_, "player_head", Items.f_42680_,
                "diamond_sword", new Item(new Item.Properties().stacksTo(1))));
        for (String name : List.of("diamond", "emerald", "gold_ingot", "iron_ingot", "stone")) {
            items.put(name, new Item(new Item.Properties()));
        }
        items.forEach((name, item) -> {
            BuiltInRegistries.f_257033_.register(new ResourceLocation(name), item);
            Language.put(item.getDescriptionId(), Stream.of(name.split("_"))
                    .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1)).collect(Collectors.joining(" ")));
        });
        Language.put("container.inventory", "Inventory");
    }

    /** Every class compiled beside the console, where the mod's classes are too, loaded without initialising. */
    private static List<Class<?>> classes() throws Exception {
        Path root = Path.of(Console.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Console.class.getClassLoader()));
            }
        }
        return classes;
    }
}
