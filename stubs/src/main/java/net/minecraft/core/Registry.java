// Stand-in for Minecraft's Registry: ids to entries and back, with a default entry where the game has one.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Registry<T> {
    private final Map<ResourceLocation, T> byKey = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();
    private final ResourceLocation defaultKey;

    public Registry(String defaultKey) {
        this.defaultKey = defaultKey == null ? null : new ResourceLocation(defaultKey);
    }

    /**
     * A repeated key silently replaces the entry here, while the game's registries reject
     * duplicates.
     */
    public <V extends T> V register(ResourceLocation key, V value) {
        byKey.put(key, value);
        keys.put(value, key);
        return value;
    }

    public ResourceLocation m_7981_(T value) {
        return keys.getOrDefault(value, defaultKey);
    }

    public T m_7745_(ResourceLocation key) {
        return byKey.containsKey(key) || defaultKey == null ? byKey.get(key) : byKey.get(defaultKey);
    }

    public boolean containsKey(ResourceLocation key) {
        return byKey.containsKey(key);
    }

    public Collection<T> values() {
        return byKey.values();
    }
}
