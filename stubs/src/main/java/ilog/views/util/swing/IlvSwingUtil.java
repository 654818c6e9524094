// Stand-in for ILOG JViews (not served by any registry): Swing helpers.
package ilog.views.util.swing;

public final class IlvSwingUtil {
    private IlvSwingUtil() {}
    /** An HTML tooltip with one line per string; the given number of lines, from the top, is shown in bold. */
    public static String createMultiLineToolTipText(String[] lines, int boldLines) {
        StringBuilder sb = new StringBuilder("<html>");
        for (int i = 0; i < lines.length; i++) {
            String s = lines[i] == null ? "" : lines[i].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            if (i > 0) sb.append("<br>");
            sb.append(i < boldLines ? "<b>" + s + "</b>" : s);
        }
        return sb.append("</html>").toString();
    }
}
