// Stands in for the JDK's removed com.sun.image.codec.jpeg codec; encodes through javax.imageio.
package com.sun.image.codec.jpeg;

import java.io.IOException;
import java.io.OutputStream;
import javax.imageio.ImageIO;

public final class JPEGCodec {
    private JPEGCodec() { }

    public static JPEGImageEncoder createJPEGEncoder(final OutputStream out) {
        return image -> {
            if (!ImageIO.write(image, "jpeg", out)) throw new IOException("No JPEG writer for this image");
        };
    }
}
