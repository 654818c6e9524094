// Stands in for the JDK's removed com.sun.image.codec.jpeg codec.
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

public interface JPEGImageEncoder {
    /**
     * Only the plain encode is here; the JDK interface also had encode methods that took JPEG
     * parameters.
     */
    void encode(BufferedImage image) throws IOException;
}
