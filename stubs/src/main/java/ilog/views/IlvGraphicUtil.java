// Stand-in for ILOG JViews (not served by any registry): graphics helpers.
package ilog.views;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;

public final class IlvGraphicUtil {
    private IlvGraphicUtil() {}
    /** Whether the graphics draws to a printer. */
    public static boolean isPrinting(Graphics g) {
        return g instanceof java.awt.PrintGraphics || g instanceof Graphics2D && ((Graphics2D) g).getDeviceConfiguration().getDevice().getType() == GraphicsDevice.TYPE_PRINTER;
    }
}
