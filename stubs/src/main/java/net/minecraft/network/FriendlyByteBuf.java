// Stand-in for Minecraft's FriendlyByteBuf, on a netty buffer: bytes written in order, then read back in the same order.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FriendlyByteBuf {
    private final ByteBuf buf = Unpooled.buffer();

    public FriendlyByteBuf writeInt(int value) {
        buf.writeInt(value);
        return this;
    }

    public int readInt() {
        return buf.readInt();
    }

    public FriendlyByteBuf m_130070_(String value) {
        return m_130087_(value.getBytes(StandardCharsets.UTF_8));
    }

    public String m_130277_() {
        return new String(m_130052_(), StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf m_130077_(UUID value) {
        buf.writeLong(value.getMostSignificantBits()).writeLong(value.getLeastSignificantBits());
        return this;
    }

    public UUID m_130259_() {
        return new UUID(buf.readLong(), buf.readLong());
    }

    /**
     * The length is a fixed four-byte int here, and strings have no length limit. Minecraft's
     * class writes VarInt lengths and caps string length.
     */
    public FriendlyByteBuf m_130087_(byte[] value) {
        buf.writeInt(value.length).writeBytes(value);
        return this;
    }

    public byte[] m_130052_() {
        byte[] value = new byte[buf.readInt()];
        buf.readBytes(value);
        return value;
    }

    /**
     * Minecraft's FriendlyByteBuf packs a position into one long, while this stub writes three
     * ints.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        return writeInt(pos.x()).writeInt(pos.y()).writeInt(pos.z());
    }

    public BlockPos m_130135_() {
        return new BlockPos(readInt(), readInt(), readInt());
    }
}
