// Stand-in for Minecraft's EntityType: factory, category, size; vanilla types.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = new EntityType<>((t, l) -> null, MobCategory.MISC, 0.6F, 1.8F, 20);
    public static final EntityType<Mob> f_20501_ = mob(MobCategory.MONSTER, 0.6F, 1.95F, 20), f_20510_ = mob(MobCategory.CREATURE, 0.9F, 0.9F, 10),
            f_20549_ = mob(MobCategory.AMBIENT, 0.5F, 0.9F, 6), f_20480_ = mob(MobCategory.WATER_CREATURE, 0.8F, 0.8F, 10),
            f_20460_ = mob(MobCategory.MISC, 1.4F, 2.7F, 100), f_217015_ = mob(MobCategory.MONSTER, 0.9F, 2.9F, 500);
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width, height;
    /**
     * Max health is kept on the type in this stub; in Minecraft it comes from the entity's
     * attribute supplier, not from EntityType.
     */
    final double maxHealth;

    EntityType(EntityFactory<T> f, MobCategory c, float w, float h, double hp) { factory = f; category = c; width = w; height = h; maxHealth = hp; }

    private static EntityType<Mob> mob(MobCategory c, float w, float h, double hp) { return new EntityType<>((t, l) -> new Mob(t, l) {}, c, w, h, hp); }
    public MobCategory m_20674_() { return category; }
    public float m_20678_() { return width; }
    public float m_20679_() { return height; }
    public T m_20615_(Level l) { return factory.m_20721_(this, l); }
    public Component m_20676_() { ResourceLocation k = ForgeRegistries.ENTITY_TYPES.getKey(this); return Component.m_237115_(k == null ? "entity" : "entity." + k.m_135827_() + "." + k.m_135815_()); }

    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> f;
        private final MobCategory c;
        private float w = 0.6F, h = 1.8F;

        private Builder(EntityFactory<T> f, MobCategory c) { this.f = f; this.c = c; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> f, MobCategory c) { return new Builder<>(f, c); }
        public Builder<T> m_20699_(float w, float h) { this.w = w; this.h = h; return this; }
        /**
         * The argument is ignored in this stub, unlike Minecraft's builder, which keeps it on the
         * built type.
         */
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> m_20717_(int interval) { return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(f, c, w, h, 20); }
    }
}
