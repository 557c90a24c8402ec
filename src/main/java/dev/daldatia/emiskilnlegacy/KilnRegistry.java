/*
 * Creates the kiln block, its block item and its block entity type through three deferred
 * registers, all under the path in NAME, and keeps each created instance in a static field that
 * block() and blockEntityType() hand out. register() is the single entry point: it queues the
 * three suppliers, attaches each deferred register to the mod bus and listens for creative tab
 * building. The suppliers fill the static fields only when the registers fire, so the accessors
 * return null before that. The item and block entity suppliers read blockInstance, so they depend
 * on the block supplier having run first.
 */
package dev.daldatia.emiskilnlegacy;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * The kiln's own registrations: block, item, and block entity type, all under
 * "emis_kiln:kiln".
 */
public final class KilnRegistry {

    public static final String NAME = "kiln";

    /**
     * Furnace-like properties: needs the correct tool, strength 3.5, light level 13
     * while lit.
     */
    private static BlockBehaviour.Properties blockProperties() {
        return BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_)
            .m_60999_().m_60978_(3.5F).m_60953_(new ToIntFunction<BlockState>() {
            @Override
            public int applyAsInt(BlockState state) {
                return state.m_61143_(KilnBlock.f_48684_) ? 13 : 0;
            }
        });
    }

    /**
     * The kiln item's properties, with a creative tab where the build supports it.
     */
    private static Item.Properties itemProperties() {
        return KilnCompat.withCreativeTab(new Item.Properties());
    }

    /** The kiln block's block entity type, valid on the kiln block only. */
    private static BlockEntityType<KilnBlockEntity> newBlockEntityType(KilnBlock block) {
        return BlockEntityType.Builder.m_155273_(KilnBlockEntity::new, block).m_58966_(null);
    }

    /**
     * Forge's block entity type registry - the unique static IForgeRegistry field of
     * ForgeRegistries generic over BlockEntityType, found by shape.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static IForgeRegistry<BlockEntityType<?>> blockEntityRegistry() {
        // Scans every public field and demands exactly one match, so an absent or ambiguous
        // registry fails at class load instead of picking one at random.
        Field found = null;
        for (Field f : ForgeRegistries.class.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) continue;
            if (f.getType() != IForgeRegistry.class) continue;
            Type g = f.getGenericType();
            if (!(g instanceof ParameterizedType pt)) continue;
            Type arg = pt.getActualTypeArguments()[0];
            // A type argument such as BlockEntityType<?> is itself a ParameterizedType, so its raw
            // type is taken before comparing against BlockEntityType.class.
            Type raw = arg instanceof ParameterizedType apt
                ? apt.getRawType() : arg;
            if (raw != BlockEntityType.class) continue;
            if (found != null) throw new IllegalStateException(
                "Emi's Kiln: two block entity registries on ForgeRegistries");
            found = f;
        }
        if (found == null) throw new IllegalStateException(
            "Emi's Kiln: no block entity registry on ForgeRegistries");
        try {
            return (IForgeRegistry<BlockEntityType<?>>) found.get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Emi's Kiln: could not read Forge's block entity registry", e);
        }
    }

    public static final DeferredRegister<Block> BLOCKS =
        DeferredRegister.create(ForgeRegistries.BLOCKS, Kiln.MOD_ID);
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, Kiln.MOD_ID);
    /**
     * blockEntityRegistry() runs during static initialization, so any exception it throws surfaces
     * as an ExceptionInInitializerError the first time KilnRegistry is touched.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
        DeferredRegister.create(blockEntityRegistry(), Kiln.MOD_ID);

    /**
     * Each of these three fields stays null until its deferred supplier runs.
     */
    private static KilnBlock blockInstance;
    private static Item itemInstance;
    private static BlockEntityType<KilnBlockEntity> blockEntityTypeInstance;

    public static KilnBlock block() {
        return blockInstance;
    }

    public static BlockEntityType<KilnBlockEntity> blockEntityType() {
        return blockEntityTypeInstance;
    }

    /**
     * Registers the supplier under {@link #NAME} by calling
     * {@code register(String, Supplier)} on the given DeferredRegister reflectively.
     */
    private static void deferredRegister(Object deferred, Supplier<?> sup) {
        try {
            // The DeferredRegister is typed Object here, so register is looked up on its runtime
            // class; the returned registry object is discarded.
            deferred.getClass().getMethod("register", String.class, Supplier.class)
                .invoke(deferred, NAME, sup);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Emi's Kiln: could not register " + NAME, e);
        }
    }

    private static void registerAll() {
        // The order matters: the item and block entity suppliers below read blockInstance, which
        // only this supplier assigns.
        deferredRegister(BLOCKS, () -> {
            blockInstance = new KilnBlock(blockProperties());
            return blockInstance;
        });
        deferredRegister(ITEMS, () -> {
            // blockInstance is read when the supplier runs, not when it is queued, so a null here
            // means the block supplier has not fired yet.
            itemInstance = new BlockItem(blockInstance, itemProperties());
            return itemInstance;
        });
        deferredRegister(BLOCK_ENTITIES, () -> {
            blockEntityTypeInstance = newBlockEntityType(blockInstance);
            return blockEntityTypeInstance;
        });
    }

    /** Hook the deferred registers into the mod event bus. */
    public static void register(IEventBus modBus) {
        // The entries are queued before the registers are attached to the bus, so they are present
        // when the registration events fire.
        registerAll();
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        BLOCK_ENTITIES.register(modBus);
        // Adds the kiln item to its creative tab.
        modBus.addListener(KilnRegistry::onBuildTabs);
    }

    private static void onBuildTabs(BuildCreativeModeTabContentsEvent event) {
        // Every tab-building event reaches this listener; only the tab whose key equals this
        // constant gets the item, and all others are ignored.
        if (event.getTabKey() == CreativeModeTabs.f_256791_) {
            event.m_246326_(itemInstance);
        }
    }

    private KilnRegistry() {
    }
}
