// Stand-in for Minecraft 1.21.1 ClientConnection: a netty handler; the integrated client's connection knows its client; written for this project, not part of the mod.
package net.minecraft;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public class class_2535 extends SimpleChannelInboundHandler<Object> {
    public class_310 client;

    public class_2535(class_2598 side) { }
    @Override protected void channelRead0(ChannelHandlerContext context, Object packet) { }
}
