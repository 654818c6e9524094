// Stands in for the JIDE docking framework that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.docking;

import com.jidesoft.docking.event.DockableFrameEvent;
import com.jidesoft.docking.event.DockableFrameListener;
import java.awt.*;
import javax.swing.*;

/** A panel with a key, a title bar and a content pane, shown and hidden by a docking manager. */
public class DockableFrame extends JPanel {
    private final String key;
    private final JPanel contentPane = new JPanel(new BorderLayout());
    private final JLabel titleBar;
    private final DockContext context = new DockContext();
    private boolean ready, dockable = true, floatable = true, hidable = true, showContextMenu = true, showGripper = true;

    public DockableFrame(String key) { this(key, null); }

    public DockableFrame(String key, Icon icon) {
        super(new BorderLayout());
        this.key = key;
        titleBar = new JLabel(key, icon, SwingConstants.LEADING);
        titleBar.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        super.addImpl(titleBar, BorderLayout.NORTH, -1);
        super.addImpl(contentPane, BorderLayout.CENTER, -1);
        ready = true;
    }

    /** Components added to the frame go into its content pane. */
    protected void addImpl(Component c, Object constraints, int index) {
        if (ready) contentPane.add(c, constraints, index); else super.addImpl(c, constraints, index);
    }

    public void remove(Component c) {
        if (c.getParent() == contentPane) contentPane.remove(c); else super.remove(c);
    }

    public void setLayout(LayoutManager m) {
        if (ready) contentPane.setLayout(m); else super.setLayout(m);
    }

    public String getKey() { return key; }
    public String getTitle() { return titleBar.getText(); }
    public void setTitle(String t) { titleBar.setText(t); }
    public Icon getFrameIcon() { return titleBar.getIcon(); }
    public Container getContentPane() { return contentPane; }
    public DockContext getContext() { return context; }
    public void setShowTitleBar(boolean b) { titleBar.setVisible(b); }
    public boolean isDockable() { return dockable; }
    public void setDockable(boolean b) { dockable = b; }
    public boolean isFloatable() { return floatable; }
    public void setFloatable(boolean b) { floatable = b; }
    public boolean isHidable() { return hidable; }
    public void setHidable(boolean b) { hidable = b; }
    public void setShowContextMenu(boolean b) { showContextMenu = b; }
    public void setShowGripper(boolean b) { showGripper = b; titleBar.setBorder(BorderFactory.createEmptyBorder(2, b ? 10 : 4, 2, 4)); }

    public void addDockableFrameListener(DockableFrameListener l) { listenerList.add(DockableFrameListener.class, l); }
    public void removeDockableFrameListener(DockableFrameListener l) { listenerList.remove(DockableFrameListener.class, l); }
    public DockableFrameListener[] getDockableFrameListeners() { return listenerList.getListeners(DockableFrameListener.class); }

    void fire(int id) {
        DockableFrameEvent e = new DockableFrameEvent(this, id);
        for (DockableFrameListener l : getDockableFrameListeners())
            switch (id) {
                case DockableFrameEvent.DOCKABLE_FRAME_ADDED: l.dockableFrameAdded(e); break;
                case DockableFrameEvent.DOCKABLE_FRAME_REMOVED: l.dockableFrameRemoved(e); break;
                case DockableFrameEvent.DOCKABLE_FRAME_SHOWN: l.dockableFrameShown(e); break;
                case DockableFrameEvent.DOCKABLE_FRAME_HIDDEN: l.dockableFrameHidden(e); break;
                case DockableFrameEvent.DOCKABLE_FRAME_DOCKED: l.dockableFrameDocked(e); break;
                case DockableFrameEvent.DOCKABLE_FRAME_FLOATING: l.dockableFrameFloating(e); break;
                case DockableFrameEvent.DOCKABLE_FRAME_TABSHOWN: l.dockableFrameTabShown(e); break;
                case DockableFrameEvent.DOCKABLE_FRAME_TABHIDDEN: l.dockableFrameTabHidden(e); break;
                case DockableFrameEvent.DOCKABLE_FRAME_ACTIVATED: l.dockableFrameActivated(e); break;
                case DockableFrameEvent.DOCKABLE_FRAME_DEACTIVATED: l.dockableFrameDeactivated(e); break;
                default: break;
            }
    }
}
