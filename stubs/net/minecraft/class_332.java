// Stand-in for the game's draw context: it loads each texture from the class path and records what is drawn.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

public class class_332 {
    public final List<String> draws = new ArrayList<>();

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        // A resource pack resolves assets/<namespace>/<path>.
        String file = "assets/" + texture.namespace() + "/" + texture.path();
        BufferedImage image;
        try (InputStream in = class_332.class.getClassLoader().getResourceAsStream(file)) {
            image = in == null ? null : ImageIO.read(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (image == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        draws.add("texture " + texture + " (" + image.getWidth() + "x" + image.getHeight() + ") at " + x + "," + y
                + " from " + u + "," + v + " " + width + "x" + height);
    }
}
