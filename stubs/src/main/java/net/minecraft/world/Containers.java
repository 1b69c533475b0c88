// Stand-in for Minecraft's Containers: spills a container's stacks into the world.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;

public class Containers {
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            if (!container.m_8020_(i).m_41619_()) {
                // Each non-empty slot becomes one entity at the centre, while Minecraft scatters
                // random-sized pieces.
                level.m_7967_(new ItemEntity(level, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5,
                        container.m_8020_(i).split(container.m_8020_(i).m_41613_())));
            }
        }
    }
}
