package dev.daldatia.emiskilnlegacy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The edge between the kiln and Minecraft. Everything here discovers its members
 * by shape rather than by name.
 */
final class KilnCompat {

    private KilnCompat() {
    }

    // Item tags (#included / #excluded). Either the TagKey form (TagKey.create plus
    // ItemStack.is(tagKey)) or the older tag collection form, probed once here.
    private static Method tagKeyCreate;
    private static Object itemRegistryKey;
    private static Method stackIsTag;
    private static Method getAllTags;
    private static Method matchingTags;
    private static final boolean TAG_KEYS;

    // Tag keys already built, by tag path.
    private static final Map<String, Object> TAG_CACHE = new ConcurrentHashMap<>();
    private static final boolean TAGS_AVAILABLE;

    static {
        boolean tagKeys = false;
        boolean tagsAvailable = false;
        // Any exception here, including one thrown while probing, leaves TAGS_AVAILABLE false, and
        // itemInTag then answers false for both tags.
        try {
            // A false return is not an error; it only switches to the collection scan, whose own
            // failure disables tags.
            tagKeys = setUpTagKeys(discoverTagType());
            if (!tagKeys) {
                setUpLegacyTags();
            }
            tagsAvailable = true;
        } catch (Exception e) {
            System.err.println("Emi's Kiln: item tag overrides unavailable - #"
                + Kiln.MOD_ID + ":included and :excluded will be ignored (" + e + ")");
        }
        // These are final and set only here, after both probes, so later code never sees a
        // half-finished setup.
        TAG_KEYS = tagKeys;
        TAGS_AVAILABLE = tagsAvailable;
    }

    /** The type of the first static field of ItemTags. */
    private static Class<?> discoverTagType() {
        // getFields has no defined order, so this relies on every static field of ItemTags sharing
        // one type.
        for (Field f : ItemTags.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers())) return f.getType();
        }
        throw new IllegalStateException("Emi's Kiln: ItemTags exposes no static tag field");
    }

    /**
     * Finds the tag type's unique static create(registryKey, rl) and its registry
     * accessor, then the unique ItemStack.is(thatTagType). Returns false (blind mode)
     * if the shape differs - the caller falls back to the collection-scan path.
     */
    private static boolean setUpTagKeys(Class<?> tagType) throws Exception {
        // Exactly one public static two-argument method may return the tag type; a second overload
        // returns null and drops to the fallback.
        Method create = onlyMethod(tagType.getMethods(), tagType, 2, true);
        if (create == null) return false; // blind mode
        Object sample = null; // any item tag - its registry key is the item registry's
        for (Field f : ItemTags.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == tagType) {
                sample = f.get(null);
                break;
            }
        }
        // No static field of the tag type means no sample to read the registry key from.
        if (sample == null) return false;
        Class<?> resourceKeyType = create.getParameterTypes()[0];
        // The accessor must be the only no-argument instance method returning create's first
        // parameter type.
        Method registryOf = onlyMethod(tagType.getMethods(), resourceKeyType, 0, false);
        if (registryOf == null) return false;
        Method isTag = null;
        for (Method m : ItemStack.class.getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (m.getReturnType() == boolean.class && p.length == 1 && p[0] == tagType) {
                // Two is(tagType) overloads count as ambiguous and end the probe.
                if (isTag != null) return false; // ambiguous -> blind
                isTag = m;
            }
        }
        if (isTag == null) return false;
        // Fields are only written once every check has passed, so a false return leaves them all
        // null.
        tagKeyCreate = create;
        itemRegistryKey = registryOf.invoke(sample);
        stackIsTag = isTag;
        return true;
    }

    /**
     * Fallback: a static no-argument ItemTags method whose result type has a single
     * one-argument method returning a Collection (the item's tags) and some method
     * taking a ResourceLocation.
     */
    private static void setUpLegacyTags() {
        // The first static no-argument method that fits wins; getMethods order is not defined.
        for (Method m : ItemTags.class.getMethods()) {
            if (!Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0) continue;
            if (m.getReturnType().isPrimitive()) continue;
            Method member = onlyCollectionGetter(m.getReturnType());
            // The ResourceLocation method only has to exist; it is never called.
            if (member == null || !takesResourceLocation(m.getReturnType())) continue;
            getAllTags = m;
            matchingTags = member;
            return;
        }
        throw new IllegalStateException("Emi's Kiln: no tag collection accessor");
    }

    /** The single one-argument method on {@code holder} returning a Collection, or null if 0/many. */
    private static Method onlyCollectionGetter(Class<?> holder) {
        Method found = null;
        for (Method m : holder.getMethods()) {
            if (m.getParameterTypes().length != 1) continue;
            if (!Collection.class.isAssignableFrom(m.getReturnType())) continue;
            // Two matching getters make the holder ambiguous, so it is rejected.
            if (found != null) return null; // ambiguous -> blind
            found = m;
        }
        return found;
    }

    /** True if {@code holder} has any method taking a single ResourceLocation. */
    private static boolean takesResourceLocation(Class<?> holder) {
        for (Method m : holder.getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (p.length == 1 && p[0] == ResourceLocation.class) return true;
        }
        return false;
    }

    private static Method onlyMethod(Method[] candidates, Class<?> returns, int arity, boolean isStatic) {
        Method found = null;
        for (Method m : candidates) {
            if (Modifier.isStatic(m.getModifiers()) != isStatic) continue;
            // Return type and arity must match exactly; subtypes are not accepted.
            if (m.getReturnType() != returns || m.getParameterTypes().length != arity) continue;
            if (found != null) return null; // ambiguous -> blind
            found = m;
        }
        return found;
    }

    /** Whether the item carries the kiln tag {@code #emis_kiln:<path>}. */
    static boolean itemInTag(ItemStack stack, String path) {
        if (!TAGS_AVAILABLE) return false;
        try {
            if (TAG_KEYS) {
                // Two threads can build the same key at once; the later put replaces the earlier,
                // and either key is used.
                Object tag = TAG_CACHE.get(path);
                if (tag == null) {
                    tag = tagKeyCreate.invoke(null, itemRegistryKey,
                        new ResourceLocation(Kiln.MOD_ID, path));
                    TAG_CACHE.put(path, tag);
                }
                // is returns a primitive boolean, which invoke boxes, so the cast cannot see null.
                return (Boolean) stackIsTag.invoke(stack, tag);
            }
            Object collection = getAllTags.invoke(null);
            // A null collection counts as no tags.
            if (collection == null) return false;
            Object result = matchingTags.invoke(collection, stack.m_41720_());
            if (!(result instanceof Collection<?> coll)) return false;
            ResourceLocation wanted = new ResourceLocation(Kiln.MOD_ID, path);
            for (Object rl : coll) {
                if (wanted.equals(rl)) return true;
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Emi's Kiln: item tag lookup failed", e);
        }
    }

    /**
     * Registers {@code value} under {@code id} in a vanilla (non-deferred) registry.
     * Finds a static {@code Registry} method of shape {@code (registry, String, value)}
     * and the matching registry field by shape - no names baked in.
     */
    static void registerVanilla(Class<?> entryType, String id, Object value) {
        Object registry = vanillaRegistry(entryType);
        // Takes the first match in getMethods order; the type of the third parameter is not
        // checked.
        for (Method m : Registry.class.getMethods()) {
            if (!Modifier.isStatic(m.getModifiers())) continue;
            Class<?>[] p = m.getParameterTypes();
            if (p.length != 3) continue;
            // Checked against the runtime class of the registry object, not a declared type.
            if (!p[0].isAssignableFrom(registry.getClass())) continue;
            if (p[1] != String.class) continue;
            try {
                m.invoke(null, registry, id, value);
                return;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Emi's Kiln: could not register " + id, e);
            }
        }
        throw new IllegalStateException("Emi's Kiln: no Registry.register(registry, String, value)");
    }

    /** The vanilla Registry holding entries of {@code entryType} (by field generic). */
    static Object vanillaRegistry(Class<?> entryType) {
        Object found = registryFieldIn(Registry.class, entryType);
        if (found != null) return found;
        // REGISTRY_HOLDERS is assigned after the static block above, so this loop must not run
        // during that block.
        for (String holder : REGISTRY_HOLDERS) {
            try {
                found = registryFieldIn(Class.forName(holder), entryType);
            } catch (ClassNotFoundException ignored) {
                continue;
            }
            if (found != null) return found;
        }
        throw new IllegalStateException("Emi's Kiln: no vanilla registry for " + entryType.getName());
    }

    /** Registry holder classes (only checked if Registry itself has none). */
    private static final String[] REGISTRY_HOLDERS = {
        "net.minecraft.core.registries.BuiltInRegistries",
        "net.minecraft.class_7923",                        // intermediary name
    };

    /**
     * The static Registry field whose generic entry type has the raw type
     * {@code entryType}, or null if there is none.
     */
    private static Object registryFieldIn(Class<?> holder, Class<?> entryType) {
        for (Field f : holder.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) continue;
            if (!Registry.class.isAssignableFrom(f.getType())) continue;
            Type generic = f.getGenericType();
            if (!(generic instanceof ParameterizedType pt)) continue;
            // Example: a field typed Registry<BlockEntityType<?>> gives BlockEntityType<?>, whose
            // raw type BlockEntityType is compared.
            Type arg = pt.getActualTypeArguments()[0];
            Type raw = arg instanceof ParameterizedType apt ? apt.getRawType() : arg;
            // The first matching field is returned; a second match is never looked at.
            if (raw != entryType) continue;
            try {
                return f.get(null);
            } catch (IllegalAccessException e) {
                // unreadable field; keep looking
            }
        }
        return null;
    }

    /**
     * Sets the kiln's creative tab through the reflectively loaded KilnCreativeTab
     * helper when exactly one {@code Properties} setter taking a CreativeModeTab is
     * present. With zero or many such setters it leaves properties untouched.
     */
    static Item.Properties withCreativeTab(Item.Properties properties) {
        // Counts every one-argument method taking CreativeModeTab, whatever it returns.
        int matches = 0;
        for (Method m : Item.Properties.class.getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (p.length == 1 && p[0] == CreativeModeTab.class) matches++;
        }
        if (matches != 1) return properties; // signature changed: skip the tab rather than break
        try {
            // Loaded by name, so KilnCompat has no direct reference to it; a missing class or
            // method, or an exception from apply, leaves properties unchanged.
            Class<?> helper = Class.forName("dev.daldatia.emiskilnlegacy.KilnCreativeTab");
            return (Item.Properties) helper.getDeclaredMethod("apply", Item.Properties.class)
                .invoke(null, properties);
        } catch (ReflectiveOperationException e) {
            return properties;
        }
    }
}
