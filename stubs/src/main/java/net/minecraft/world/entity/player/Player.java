// Stand-in for Minecraft's Player: name, inventory, open menu; prints messages; melee.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inv = new Inventory(this);
    public AbstractContainerMenu f_36096_;

    public Player(Level level, UUID uuid, String name) { super(EntityType.f_20532_, level); m_20084_(uuid); this.name = name; setAttributeBase(Attributes.f_22281_, 1); }

    public Component m_7755_() { return Component.m_237113_(name); }
    public Inventory m_150109_() { return inv; }
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }
    public void m_6915_() { if (f_36096_ != null) f_36096_.m_6877_(this); f_36096_ = null; }
    /**
     * Printed to standard output here; Minecraft shows it in chat or the action bar.
     */
    public void m_5661_(Component c, boolean actionBar) { System.out.println((actionBar ? "[action bar " : "[chat ") + name + "] " + c.getString()); }
    /**
     * Deals bare attack damage here; Minecraft also applies cooldown, crits and enchantment
     * bonuses.
     */
    public void m_5706_(Entity e) { e.m_6469_(m_269291_().m_269075_(this), (float) m_21133_(Attributes.f_22281_)); }
    public ItemStack m_21120_(InteractionHand h) { return inv.m_8020_(inv.f_35977_); }
    public void m_21008_(InteractionHand h, ItemStack s) { inv.m_6836_(inv.f_35977_, s); }

    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(Phase.END, this));
    }
}
