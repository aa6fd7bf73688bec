// Stand-in for Brigadier (com.mojang.brigadier), written for this project; not part of the mod.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Function;

/**
 * Unquoted reads here run to the next space whatever the characters, whereas Brigadier's stop at
 * any character outside letters, digits and _ - . +.
 */
public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }
    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public void skip() { cursor++; }
    public String getRemaining() { return string.substring(cursor); }
    public void skipWhitespace() { while (canRead() && Character.isWhitespace(peek())) cursor++; }
    public int readInt() throws CommandSyntaxException { return number("integer", Integer::parseInt); }
    public double readDouble() throws CommandSyntaxException { return number("double", Double::parseDouble); }

    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && peek() != ' ') cursor++;
        return string.substring(start, cursor);
    }

    private <N> N number(String kind, Function<String, N> parser) throws CommandSyntaxException {
        int start = cursor;
        String text = readUnquotedString();
        if (text.isEmpty()) throw new CommandSyntaxException("Expected " + kind, string, start);
        try {
            if (text.matches("[-+]?[0-9.]+")) return parser.apply(text);
        } catch (NumberFormatException ignored) {
        }
        cursor = start;
        throw new CommandSyntaxException("Invalid " + kind + " '" + text + "'", string, start);
    }
}
