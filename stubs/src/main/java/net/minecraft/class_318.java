// Stand-in for Minecraft 1.21.1 ScreenshotRecorder: writes the frame as PNG under screenshots/; written for this project, not part of the mod.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

public class class_318 {
    /** F2: the frame under a name from the current time, numbered when one of that second exists. */
    public static void saveScreenshot(File gameDirectory, Framebuffer framebuffer, Consumer<class_2561> messageReceiver) {
        String time = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd_HH.mm.ss"));
        String name = time + ".png";
        for (int i = 2; new File(new File(gameDirectory, "screenshots"), name).exists(); i++) name = time + "_" + i + ".png";
        method_22690(gameDirectory, name, framebuffer, messageReceiver);
    }

    public static void method_22690(File gameDirectory, String fileName, Framebuffer framebuffer, Consumer<class_2561> messageReceiver) {
        File file = new File(new File(gameDirectory, "screenshots"), fileName);
        file.getParentFile().mkdirs();
        BufferedImage rgb = new BufferedImage(framebuffer.field_1482, framebuffer.field_1481, BufferedImage.TYPE_INT_RGB);
        rgb.createGraphics().drawImage(framebuffer.image, 0, 0, null);
        try {
            ImageIO.write(rgb, "png", file);
            System.out.println("[SCREENSHOT] " + file);
            messageReceiver.accept(class_2561.method_43470("Saved screenshot as " + fileName));
        } catch (IOException e) {
            messageReceiver.accept(class_2561.method_43470("Couldn't save screenshot: " + e.getMessage()));
        }
    }
}
