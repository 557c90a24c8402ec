/*
 * Resolves each version-dependent Minecraft member the mod needs by matching shapes (modifiers,
 * parameter and return types) rather than names, stores the results in static finals, then exposes
 * small wrappers that invoke them reflectively. A required binding that cannot be found throws,
 * and the static initializer wraps that into one IllegalStateException so the class fails to load.
 * Optional bindings (the two id setters and the description override) resolve to null, and their
 * wrappers then return the properties unchanged. Each wrapper turns a ReflectiveOperationException
 * into an IllegalStateException naming the step that failed.
 */
package dev.daldatia.emiskiln.compat;

import dev.daldatia.emiskiln.Kiln;
import dev.daldatia.emiskiln.KilnBlockEntity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Minecraft version boundary, bound reflectively by shape so one build
 * runs across differing Minecraft versions.
 *
 * <p>Binding runs once at class init and throws a mod-authored error on
 * mismatch, so a version incompatibility is loud and attributed instead of
 * a random {@code NoSuchMethodError} mid-cook.
 */
public final class Compat {
    /** The resource id class of the running version. */
    private static final Class<?> ID_CLASS;
    /**
     * Static (String) -> id factory on ID_CLASS, accepted only after it round-trips a probe id.
     */
    private static final Method ID_PARSE;

    /**
     * Static (registry key, id) -> TagKey factory; RESOURCE_KEY_CREATE below is the same shape
     * returning a ResourceKey.
     */
    private static final Method TAG_KEY_CREATE;
    private static final Method RESOURCE_KEY_CREATE;
    private static final Method SERVER_TICK;
    private static final Method GET_RECIPE_FOR;
    /**
     * Null when the recipe lookup takes a Container; hasRecipe then wraps the stack in a
     * SimpleContainer instead.
     */
    private static final Constructor<?> RECIPE_INPUT_CTOR;
    private static final Constructor<?> BE_TYPE_CTOR;
    /**
     * May be null: the setter does not exist on every version, and the wrappers skip it then.
     */
    private static final Method BLOCK_PROPS_SET_ID;
    private static final Method ITEM_PROPS_SET_ID;
    private static final Method ITEM_PROPS_OVERRIDE_DESC;

    static {
        // Order matters: ID_CLASS must be known before the parser and the two factories that take
        // it, and GET_RECIPE_FOR before RECIPE_INPUT_CTOR, which reads its second parameter type.
        try {
            ID_CLASS = findIdClass();
            ID_PARSE = findIdParser(ID_CLASS);
            TAG_KEY_CREATE = findStatic(TagKey.class, TagKey.class, ResourceKey.class, ID_CLASS);
            RESOURCE_KEY_CREATE = findStatic(ResourceKey.class, ResourceKey.class, ResourceKey.class, ID_CLASS);
            SERVER_TICK = findServerTick();
            GET_RECIPE_FOR = findGetRecipeFor();
            RECIPE_INPUT_CTOR = findRecipeInputCtor(GET_RECIPE_FOR.getParameterTypes()[1]);
            BE_TYPE_CTOR = findBlockEntityTypeCtor();
            BLOCK_PROPS_SET_ID = findSetId(BlockBehaviour.Properties.class, Block.class);
            ITEM_PROPS_SET_ID = findSetId(Item.Properties.class, Item.class);
            ITEM_PROPS_OVERRIDE_DESC = findOverrideDescription(Item.Properties.class);
        } catch (final Exception e) {
            // The find methods throw IllegalStateException, so catching Exception turns any missed
            // binding into this one error; by JVM rules, later uses of the failed class then raise
            // NoClassDefFoundError.
            throw new IllegalStateException("Kiln could not bind to this Minecraft version. This is a bug in the mod, not a bad install. Please report the version you are running.", e);
        }
    }

    private Compat() {
    }

    /**
     * Build a resource id with the exact id class for this version.
     */
    private static Object id(final String path) {
        try {
            // The mod id is prefixed, so path "included" becomes "emis_kiln:included"; a null
            // parse result is rejected below.
            final var id = ID_PARSE.invoke(null, Kiln.MOD_ID + ":" + path);
            if (id == null) {
                throw new IllegalArgumentException("Not a valid id: " + path);
            }
            return id;
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException("Kiln: could not build id " + path, e);
        }
    }

    @SuppressWarnings("unchecked")
    public static TagKey<Item> itemTag(final String path) {
        try {
            // Registries.ITEM is the registry key; the cast is unchecked because the factory was
            // found reflectively.
            return (TagKey<Item>) TAG_KEY_CREATE.invoke(null, Registries.ITEM, id(path));
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException("Kiln: could not build item tag " + path, e);
        }
    }

    /** Set the block id when the block properties carry it, else leave as is. */
    public static BlockBehaviour.Properties withBlockId(final BlockBehaviour.Properties props, final String path) {
        if (BLOCK_PROPS_SET_ID == null) return props;
        try {
            // The block's ResourceKey is built from the block registry key and the same id that
            // Compat.id produces.
            final Object key = RESOURCE_KEY_CREATE.invoke(null, Registries.BLOCK, id(path));
            return (BlockBehaviour.Properties) BLOCK_PROPS_SET_ID.invoke(props, key);
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException("Kiln: could not set block id", e);
        }
    }

    /** Set the item id and, where the properties allow it, the description id. */
    public static Item.Properties withItemId(final Item.Properties props, final String path) {
        if (ITEM_PROPS_SET_ID == null) return props;
        try {
            final Object key = RESOURCE_KEY_CREATE.invoke(null, Registries.ITEM, id(path));
            // The setter returns a properties object, which is kept for the next call in the
            // chain.
            Item.Properties result = (Item.Properties) ITEM_PROPS_SET_ID.invoke(props, key);
            if (ITEM_PROPS_OVERRIDE_DESC != null) {
                // For path "kiln" this sets "block.emis_kiln.kiln", the block translation-key
                // form, so the item uses the block's name.
                result = (Item.Properties) ITEM_PROPS_OVERRIDE_DESC.invoke(result, "block." + Kiln.MOD_ID + "." + path);
            }
            return result;
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException("Kiln: could not set item id", e);
        }
    }

    public static void furnaceTick(final Level level, final BlockPos pos, final BlockState state,
                                   final AbstractFurnaceBlockEntity be) {
        try {
            // Null receiver because the tick is static; an exception inside the tick arrives as
            // InvocationTargetException, a ReflectiveOperationException, and is rethrown below.
            SERVER_TICK.invoke(null, level, pos, state, be);
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException("Kiln: furnace tick failed", e);
        }
    }

    /**
     * Whether this stack has a recipe of the given type on the server.
     */
    public static boolean hasRecipe(final Level level, final RecipeType<?> type, final ItemStack stack) {
        // Without a level, a server or a non-empty stack, this answers false with no lookup.
        if (level == null || level.getServer() == null || stack.isEmpty()) return false;
        try {
            final Object input = RECIPE_INPUT_CTOR == null
                    ? new SimpleContainer(stack)
                    : RECIPE_INPUT_CTOR.newInstance(stack);
            // The lookup runs against the server's current recipe manager, so results follow
            // reloaded recipes.
            final Object result = GET_RECIPE_FOR.invoke(
                    level.getServer().getRecipeManager(), type, input, level);
            // Anything other than a present Optional counts as no recipe.
            return result instanceof Optional<?> opt && opt.isPresent();
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException("Kiln: recipe lookup failed", e);
        }
    }

    /**
     * True with no level or when the level returns no server, as a client level does; callers then
     * skip recipe lookups.
     */
    public static boolean recipesUnavailable(final Level level) {
        return level == null || level.getServer() == null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static BlockEntityType<KilnBlockEntity> newBlockEntityType(final Block block) {
        try {
            // The constructor's first parameter is the BlockEntitySupplier; a
            // proxy implements it and builds the Kiln block entity.
            final Class<?> supplierType = BE_TYPE_CTOR.getParameterTypes()[0];
            // The handler does not check which method was called; it reads the first two arguments
            // as position and state and returns a new KilnBlockEntity.
            final Object supplier = Proxy.newProxyInstance(supplierType.getClassLoader(),
                    new Class<?>[] {supplierType},
                    (proxy, method, callArgs) -> new KilnBlockEntity((BlockPos) callArgs[0], (BlockState) callArgs[1]));
            // The two-argument constructor gets (supplier, blocks); the three-argument one gets
            // null as its third argument. Set.of(block) makes the kiln block the only valid block.
            final Object[] args = BE_TYPE_CTOR.getParameterCount() == 2
                    ? new Object[] {supplier, Set.of(block)}
                    : new Object[] {supplier, Set.of(block), null};
            return (BlockEntityType<KilnBlockEntity>) BE_TYPE_CTOR.newInstance(args);
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException("Kiln: could not construct BlockEntityType", e);
        }
    }

    // --- binding ---

    /** The id class is the net.minecraft return type of a no-arg ResourceKey accessor. */
    private static Class<?> findIdClass() {
        // getMethods has no defined order, so the pick is determined only when exactly one method
        // passes these checks.
        for (final Method m : ResourceKey.class.getMethods()) {
            if (m.getParameterCount() == 0
                    && m.getDeclaringClass() == ResourceKey.class
                    && !Modifier.isStatic(m.getModifiers())
                    && m.getReturnType() != ResourceKey.class
                    && m.getReturnType().getName().startsWith("net.minecraft.")) {
                return m.getReturnType();
            }
        }
        throw new IllegalStateException("no id class on ResourceKey");
    }

    /** The id class's static {@code (String) -> id} parser, checked with a probe id. */
    private static Method findIdParser(final Class<?> idClass) {
        // Each candidate is tried in turn and kept only if parsing "emis_kiln:probe" returns a
        // non-null id whose toString is that same text; any exception just moves on to the next.
        for (final Method m : idClass.getMethods()) {
            if (Modifier.isStatic(m.getModifiers())
                    && m.getParameterCount() == 1
                    && m.getParameterTypes()[0] == String.class
                    && m.getReturnType() == idClass) {
                try {
                    final var probe = m.invoke(null, Kiln.MOD_ID + ":probe");
                    if (probe != null && (Kiln.MOD_ID + ":probe").equals(probe.toString())) return m;
                } catch (final ReflectiveOperationException | RuntimeException ignored) {
                    // not this one
                }
            }
        }
        throw new IllegalStateException("no usable id parser");
    }

    /** A single static factory by declared parameter classes. */
    private static Method findStatic(final Class<?> owner, final Class<?> returns, final Class<?>... params) {
        // Types must match exactly, not by assignability, and the first match in getMethods order
        // wins.
        for (final Method m : owner.getMethods()) {
            if (Modifier.isStatic(m.getModifiers())
                    && m.getReturnType() == returns
                    && m.getParameterCount() == params.length) {
                boolean ok = true;
                for (int i = 0; i < params.length; i++) {
                    if (m.getParameterTypes()[i] != params[i]) { ok = false; break; }
                }
                if (ok) return m;
            }
        }
        throw new IllegalStateException("no static " + returns.getSimpleName() + " on " + owner);
    }

    /** The shared furnace per-tick entry: the 4-arg static taking a furnace. */
    private static Method findServerTick() {
        // The first parameter (the level) is not checked; the last must accept an
        // AbstractFurnaceBlockEntity, so a parameter typed as a supertype also matches.
        for (final Method m : AbstractFurnaceBlockEntity.class.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 4) {
                final Class<?>[] p = m.getParameterTypes();
                if (p[1] == BlockPos.class && p[2] == BlockState.class
                        && p[3].isAssignableFrom(AbstractFurnaceBlockEntity.class)) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        throw new IllegalStateException("no furnace serverTick");
    }

    /** RecipeManager.getRecipeFor(type, input, level): a 3-arg returning Optional. */
    private static Method findGetRecipeFor() {
        // Only the first and third parameters are checked; the second, the recipe input type,
        // varies and is read later by findRecipeInputCtor.
        for (final Method m : RecipeManager.class.getMethods()) {
            if (m.getParameterCount() == 3) {
                final Class<?>[] p = m.getParameterTypes();
                if (p[0] == RecipeType.class && p[2] == Level.class && m.getReturnType() == Optional.class) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        throw new IllegalStateException("no 3-arg getRecipeFor");
    }

    /** A concrete class implementing the recipe-input type, by its 1-arg ctor. */
    private static Constructor<?> findRecipeInputCtor(final Class<?> inputType) throws Exception {
        // A Container-typed input needs no constructor; null tells hasRecipe to use
        // SimpleContainer.
        if (Container.class.isAssignableFrom(inputType)) return null;
        // Otherwise the concrete input class is taken from a non-bridge SmeltingRecipe method of
        // shape (input subtype, Level) -> boolean. A missing public ItemStack constructor throws
        // NoSuchMethodException out to the static initializer.
        for (final Method m : SmeltingRecipe.class.getMethods()) {
            if (!m.isBridge() && !m.isSynthetic() && m.getParameterCount() == 2) {
                final Class<?>[] p = m.getParameterTypes();
                if (p[1] == Level.class && m.getReturnType() == boolean.class
                        && inputType.isAssignableFrom(p[0]) && p[0] != inputType) {
                    return p[0].getConstructor(ItemStack.class);
                }
            }
        }
        throw new IllegalStateException("no concrete RecipeInput");
    }

    /**
     * Find the BlockEntityType constructor: (supplier, blocks), or else
     * (supplier, blocks, type). The 2-arg shape is preferred.
     */
    private static Constructor<?> findBlockEntityTypeCtor() {
        // A two-argument match returns at once; the first three-argument match with a
        // non-primitive third parameter is kept as the fallback.
        Constructor<?> threeArg = null;
        for (final var c : BlockEntityType.class.getDeclaredConstructors()) {
            final var p = c.getParameterTypes();
            if (p.length == 2 && p[1] == Set.class) {
                c.setAccessible(true);
                return c;
            }
            if (p.length == 3 && p[1] == Set.class && !p[2].isPrimitive() && threeArg == null) {
                threeArg = c;
            }
        }
        if (threeArg != null) {
            threeArg.setAccessible(true);
            return threeArg;
        }
        throw new IllegalStateException("no BlockEntityType constructor");
    }

    /**
     * Probe for the properties' ResourceKey id setter for the given registry type
     * and treat absence as "leave as is".
     */
    private static Method findSetId(final Class<?> propsClass, final Class<?> registryType) {
        // The parameter must be a ResourceKey whose only type argument is exactly registryType,
        // e.g. ResourceKey<Block> for block properties, and the return type the same properties
        // class.
        for (final Method m : propsClass.getMethods()) {
            if (m.getParameterCount() == 1
                    && m.getParameterTypes()[0] == ResourceKey.class
                    && m.getReturnType() == propsClass
                    && m.getGenericParameterTypes()[0] instanceof ParameterizedType p
                    && p.getActualTypeArguments().length == 1
                    && p.getActualTypeArguments()[0] == registryType) {
                return m;
            }
        }
        return null;
    }

    /** The item description-id override, where the properties have one. */
    private static Method findOverrideDescription(final Class<?> propsClass) {
        // Two or more (String) -> properties methods return null, so withItemId skips the
        // description step instead of picking one.
        Method found = null;
        for (final Method m : propsClass.getMethods()) {
            if (m.getParameterCount() == 1
                    && m.getParameterTypes()[0] == String.class
                    && m.getReturnType() == propsClass) {
                if (found != null) return null; // ambiguous: leave as is
                found = m;
            }
        }
        return found;
    }
}
