// Stand-in for Minecraft 1.21.1 GameTest; written for this project, not part of the mod.
package net.minecraft;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface class_6302 {
    int method_35932() default 100;
    String method_35933() default "defaultBatch";
    String method_35936() default "";
}
