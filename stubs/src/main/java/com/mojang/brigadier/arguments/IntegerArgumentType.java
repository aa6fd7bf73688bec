// Stand-in for Brigadier (com.mojang.brigadier), written for this project; not part of the mod.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * An out-of-range error here points after the number and leaves the cursor there; Brigadier resets
 * the cursor to the number's start before throwing.
 */
public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min, max;

    private IntegerArgumentType(int min, int max) { this.min = min; this.max = max; }
    public static IntegerArgumentType integer() { return integer(Integer.MIN_VALUE); }
    public static IntegerArgumentType integer(int min) { return integer(min, Integer.MAX_VALUE); }
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }

    public Integer parse(StringReader reader) throws CommandSyntaxException {
        int value = reader.readInt();
        String bound = value < min ? "less than " + min : value > max ? "more than " + max : null;
        if (bound == null) return value;
        throw new CommandSyntaxException("Integer must not be " + bound + ", found " + value, reader.getString(), reader.getCursor());
    }
}
