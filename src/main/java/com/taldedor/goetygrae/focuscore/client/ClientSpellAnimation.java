/*
 * On the client, advances the charge and spell-animation counters once per tick. Before each
 * player is drawn, it poses the model's arms for any player that ClientChargeHandler reports as
 * charging; other players keep their pose untouched.
 */
package com.taldedor.goetygrae.focuscore.client;

import com.Polarice3.Goety.utils.MathHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "goetygrae", value = Dist.CLIENT)
public class ClientSpellAnimation {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Handling only the END phase keeps each counter to one step per client tick; handling
        // both phases would halve every charge time.
        if (event.phase == TickEvent.Phase.END) {
            ClientChargeHandler.tick();
            SpellAnimationHandler.tick();
        }
    }

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Pre event) {
        AbstractClientPlayer player = (AbstractClientPlayer) event.getEntity();

        // 如果未处于充能状态，直接返回，不干扰原版动画
        if (!ClientChargeHandler.isCharging(player)) {
            return;
        }

        HumanoidModel<AbstractClientPlayer> model = event.getRenderer().m_7200_();
        float walkPos = player.f_267362_.m_267590_(Minecraft.m_91087_().getPartialTick());

        // The main arm is rotated by -105 model degrees and swayed with the walk cycle by
        // Mth.m_14089_ of walkPos × 0.6662, scaled by 0.25, with the sign flipped for a
        // left-handed player. The other arm gets 25 degrees the opposite way.
        if (player.m_5737_() == HumanoidArm.RIGHT) {
            // 右手蓄力
            model.f_102811_.f_104203_ -= MathHelper.modelDegrees(105);
            model.f_102811_.f_104205_ = Mth.m_14089_(walkPos * 0.6662F) * 0.25F;

            // 左手联动（双手魔法的效果）
            model.f_102812_.f_104203_ += MathHelper.modelDegrees(25);
        } else {
            // 左手蓄力
            model.f_102812_.f_104203_ -= MathHelper.modelDegrees(105);
            model.f_102812_.f_104205_ = -Mth.m_14089_(walkPos * 0.6662F) * 0.25F;
            //右手
            model.f_102811_.f_104203_ += MathHelper.modelDegrees(25);
        }
    }
}
