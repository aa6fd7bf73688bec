// Stand-in for Brigadier (com.mojang.brigadier), written for this project; not part of the mod.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    /**
     * This stub never fills in a stack trace, whereas Brigadier fills one in by default.
     */
    public CommandSyntaxException(String message, String input, int cursor) { super(message, null, false, false); this.input = input; this.cursor = cursor; }
    public CommandSyntaxException(String message) { this(message, null, -1); }
    public String getRawMessage() { return super.getMessage(); }
    public String getInput() { return input; }
    public int getCursor() { return cursor; }

    public String getMessage() {
        if (input == null || cursor < 0) return getRawMessage();
        int end = Math.min(cursor, input.length());
        return getRawMessage() + " at position " + cursor + ": " + (end > 10 ? "..." : "") + input.substring(Math.max(0, end - 10), end) + "<--[HERE]";
    }
}
