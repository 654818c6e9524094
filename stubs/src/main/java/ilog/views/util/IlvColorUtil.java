// Stand-in for ILOG JViews (not served by any registry): colour helpers.
package ilog.views.util;

import java.awt.Color;

public final class IlvColorUtil {
    private IlvColorUtil() {}
    public static Color setAlpha(Color c, float alpha) { return new Color(c.getRed(), c.getGreen(), c.getBlue(), Math.round(Math.max(0, Math.min(1, alpha)) * 255)); }
}
