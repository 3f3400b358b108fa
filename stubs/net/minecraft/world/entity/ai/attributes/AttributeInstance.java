// Stand-in for Minecraft's attribute of one entity: its base and modifiers, one per UUID.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final double base;
    private final Map<UUID, AttributeModifier> modifiers = new HashMap<>();

    public AttributeInstance(Attribute attribute) {
        base = attribute.base();
    }

    public void m_22118_(AttributeModifier modifier) {
        modifiers.put(modifier.id(), modifier);
    }

    public AttributeModifier m_22111_(UUID id) {
        return modifiers.get(id);
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public double getValue() {
        double added = base;
        double multiplier = 1;
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.operation() == AttributeModifier.Operation.ADDITION) added += modifier.amount();
            else multiplier += modifier.amount();
        }
        // The result is not clamped, unlike Minecraft, which clamps a ranged attribute to its
        // bounds.
        return added * multiplier;
    }
}
