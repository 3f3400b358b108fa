// Stand-in for Minecraft's attributes: armor and attack damage.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22284_ = new Attribute(0);
    public static final Attribute f_22281_ = new Attribute(1);
}
