// Stand-in for ILOG JViews (not served by any registry): keeps named popup menus and the context in which each was opened.
package ilog.views.swing;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class IlvPopupMenuManager {
    public static final String CONTEXT_KEY = "IlvPopupMenuContext";
    private static final Map<String, JPopupMenu> menus = new HashMap<>();
    public static JPopupMenu getRegisteredMenu(String name) { return name == null ? null : menus.get(name); }
    public static IlvPopupMenuContext getPopupMenuContext(JMenuItem item) {
        for (Component c = item; c != null; c = c instanceof JPopupMenu ? ((JPopupMenu) c).getInvoker() : c.getParent())
            if (c instanceof JPopupMenu && ((JPopupMenu) c).getClientProperty(CONTEXT_KEY) != null) return (IlvPopupMenuContext) ((JPopupMenu) c).getClientProperty(CONTEXT_KEY);
        return null;
    }
}
