// Stand-in for Minecraft's AbstractContainerScreen: draws a menu's panel, slots, labels and cursor, and sends slot clicks.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_ = 8;
    protected int f_97729_ = 6;
    protected int f_97730_ = 8;
    protected int f_97731_ = f_97727_ - 94;
    protected final T f_97732_;
    protected final Component f_169604_;
    protected int f_97735_;
    protected int f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_169604_ = inventory.getDisplayName();
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(guiGraphics, partialTick, mouseX, mouseY);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(f_97735_, f_97736_, 0);
        for (Slot slot : f_97732_.f_38839_) {
            guiGraphics.m_280480_(slot.m_7993_(), slot.x, slot.y);
        }
        m_280003_(guiGraphics, mouseX, mouseY);
        guiGraphics.m_280168_().m_85849_();
        guiGraphics.m_280480_(f_97732_.m_142621_(), mouseX - 8, mouseY - 8);
    }

    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.m_280614_(f_96547_, title, f_97728_, f_97729_, 4210752, false);
        guiGraphics.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, 4210752, false);
    }

    /** The name of the stack under the mouse, when nothing is on the cursor. */
    protected void m_280072_(GuiGraphics guiGraphics, int x, int y) {
        Slot slot = slotAt(x, y);
        if (f_97732_.m_142621_().m_41619_() && slot != null && slot.m_6657_()) {
            // Only the hover name is shown; the game's tooltip lists all of the stack's tooltip
            // lines.
            guiGraphics.m_280557_(f_96547_, slot.m_7993_().m_41786_(), x, y);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        Slot slot = slotAt(mouseX, mouseY);
        if (slot != null) {
            // The mouse button is ignored and only PICKUP or QUICK_MOVE is sent; the game also
            // passes the button and handles drags and double-clicks.
            f_96541_.slotClicked(slot.index, m_96638_() ? ClickType.QUICK_MOVE : ClickType.PICKUP);
        }
        // A click outside every slot does nothing here, while the game sends slot -999 to drop the
        // cursor's stack when outside the panel.
        return slot != null;
    }

    private Slot slotAt(double x, double y) {
        for (Slot slot : f_97732_.f_38839_) {
            if (x >= f_97735_ + slot.x && x < f_97735_ + slot.x + 16 && y >= f_97736_ + slot.y && y < f_97736_ + slot.y + 16) {
                return slot;
            }
        }
        return null;
    }
}
