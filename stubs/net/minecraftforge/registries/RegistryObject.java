// Stand-in for Forge's registry entry handle: null until the entry is registered.
package net.minecraftforge.registries;

import java.util.Map;

public class RegistryObject<T> {
    private final Map<String, T> registry;
    private final String id;

    RegistryObject(Map<String, T> registry, String id) {
        this.registry = registry;
        this.id = id;
    }

    public T get() {
        return registry.get(id);
    }
}
