// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/** Holds what is registered under each id, and the values bound to each tag. */
public final class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public static <V, T extends V> T register(final Registry<V> registry, final String id, final T value) {
        final ResourceLocation location = ResourceLocation.parse(id);
        if (registry.byId.putIfAbsent(location, value) != null) {
            throw new IllegalStateException("Duplicate registration " + location);
        }
        registry.ids.put(value, location);
        return value;
    }

    public T getValue(final ResourceLocation id) {
        return byId.get(id);
    }

    public ResourceLocation getKey(final T value) {
        return ids.get(value);
    }

    /** Binds the tag to exactly these values, as a data reload does. */
    public void bindTag(final TagKey<T> tag, final Collection<? extends T> values) {
        tags.put(tag, Set.copyOf(values));
    }

    public boolean isInTag(final TagKey<T> tag, final T value) {
        return tags.getOrDefault(tag, Set.of()).contains(value);
    }
}
