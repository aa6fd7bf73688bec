// Stand-in for DataFixerUpper's MapCodec (a marker here: nothing is serialized through it); written for this project, not part of the mod.
package com.mojang.serialization;

import java.util.function.Function;

public class MapCodec<A> {
    private final Function<?, A> factory;

    public MapCodec(Function<?, A> factory) { this.factory = factory; }

    public Function<?, A> factory() { return factory; }
}
