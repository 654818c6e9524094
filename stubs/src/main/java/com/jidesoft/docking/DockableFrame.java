// Stands in for the JIDE docking framework that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.docking;

import com.jidesoft.docking.event.DockableFrameEvent;
import com.jidesoft.docking.event.DockableFrameListener;
import java.awt.*;
import java.awt.event.ActionEvent;
import javax.swing.*;

/** A panel with a key, a title bar and a content pane, shown and hidden by a docking manager. */
public class DockableFrame extends JPanel {
    private final String key;
    private final JPanel contentPane = new JPanel(new BorderLayout());
    private final JLabel titleBar;
    private final JPanel titlePanel = new JPanel(new BorderLayout()), buttonBar = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    private final DockContext context = new DockContext();
    private boolean ready, dockable = true, floatable = true, hidable = true, maximizable, showContextMenu = true, showGripper = true;
    private String tabTitle;
    /** Title bar actions: close, autohide, hide autohide, floating, maximize; bit i of availableButtons shows action i. */
    private final Action[] actions = new Action[5];
    private int availableButtons = -1;
    DockingManager dockingManager;

    public DockableFrame(String key) { this(key, null); }

    public DockableFrame(String key, Icon icon) {
        super(new BorderLayout());
        this.key = key;
        titleBar = new JLabel(key, icon, SwingConstants.LEADING);
        titleBar.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        titlePanel.add(titleBar);
        titlePanel.add(buttonBar, BorderLayout.EAST);
        titlePanel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent e) { menu(e); }
            public void mouseReleased(java.awt.event.MouseEvent e) { menu(e); }
        });
        super.addImpl(titlePanel, BorderLayout.NORTH, -1);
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
    public String getTabTitle() { return tabTitle == null ? getTitle() : tabTitle; }
    public void setTabTitle(String t) { tabTitle = t; }
    public void setShowTitleBar(boolean b) { titlePanel.setVisible(b); }
    public void setDockable(boolean b) { dockable = b; updateButtons(); }
    public boolean isFloatable() { return floatable; }
    public void setFloatable(boolean b) { floatable = b; updateButtons(); }
    public void setHidable(boolean b) { hidable = b; updateButtons(); }
    public void setMaximizable(boolean b) { maximizable = b; updateButtons(); }
    public void setAvailableButtons(int bits) { availableButtons = bits; updateButtons(); }
    public void setCloseAction(Action a) { actions[0] = a; updateButtons(); }
    public void setAutohideAction(Action a) { actions[1] = a; updateButtons(); }
    public void setHideAutohideAction(Action a) { actions[2] = a; updateButtons(); }
    public void setFloatingAction(Action a) { actions[3] = a; updateButtons(); }
    public void setMaximizeAction(Action a) { actions[4] = a; updateButtons(); }

    /** The actions the title bar offers now: those set and available, and allowed by the frame's settings. */
    private java.util.List<Action> shownActions() {
        java.util.List<Action> l = new java.util.ArrayList<Action>();
        boolean[] allowed = { hidable, dockable, dockable, floatable, maximizable };
        for (int i = 0; i < actions.length; i++) if (actions[i] != null && allowed[i] && (availableButtons & 1 << i) != 0) l.add(actions[i]);
        return l;
    }

    private void updateButtons() {
        buttonBar.removeAll();
        for (Action a : shownActions()) {
            JButton b = new JButton(a);
            b.setMargin(new Insets(0, 2, 0, 2));
            b.setFocusable(false);
            buttonBar.add(b);
        }
        buttonBar.revalidate();
        buttonBar.repaint();
    }

    private void menu(java.awt.event.MouseEvent e) {
        if (!e.isPopupTrigger() || !showContextMenu) return;
        JPopupMenu m = new JPopupMenu();
        for (Action a : shownActions()) m.add(a);
        m.show(e.getComponent(), e.getX(), e.getY());
    }

    /** An action on this frame done by its docking manager; nothing while the frame is in none. */
    abstract static class FrameAction extends AbstractAction {
        final DockableFrame frame;
        FrameAction(DockableFrame f, String name) { super(name); frame = f; }
        public void actionPerformed(ActionEvent e) { if (frame.dockingManager != null) perform(frame.dockingManager, frame.getKey()); }
        abstract void perform(DockingManager m, String key);
    }
    public static class CloseAction extends FrameAction {
        public CloseAction(DockableFrame f) { super(f, "x"); }
        void perform(DockingManager m, String key) { m.hideFrame(key); }
    }
    public static class AutohideAction extends FrameAction {
        public AutohideAction(DockableFrame f) { super(f, "_"); }
        void perform(DockingManager m, String key) { m.toggleAutohideFrame(key); }
    }
    public static class HideAutohideAction extends FrameAction {
        public HideAutohideAction(DockableFrame f) { super(f, "v"); }
        void perform(DockingManager m, String key) { m.hideAutohideFrame(key); }
    }
    public static class FloatingAction extends FrameAction {
        public FloatingAction(DockableFrame f) { super(f, "^"); }
        void perform(DockingManager m, String key) { m.toggleFloatingFrame(key); }
    }
    public static class MaximizeAction extends FrameAction {
        public MaximizeAction(DockableFrame f) { super(f, "[]"); }
        void perform(DockingManager m, String key) { m.toggleMaximizeFrame(key); }
    }
    public void setShowContextMenu(boolean b) { showContextMenu = b; }
    /**
     * The stub paints no gripper: showing one only widens the title label's left padding from 4 to
     * 10 pixels, whereas JIDE draws a grip handle on the title bar.
     */
    public void setShowGripper(boolean b) { showGripper = b; titleBar.setBorder(BorderFactory.createEmptyBorder(2, b ? 10 : 4, 2, 4)); }

    public void addDockableFrameListener(DockableFrameListener l) { listenerList.add(DockableFrameListener.class, l); }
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
                // The autohidden, maximized and restored ids land here, so fire passes them to no
                // listener and dockableFrameAutohidden, dockableFrameMaximized and
                // dockableFrameRestored are never reached through this method, while JIDE notifies
                // listeners of those changes.
                default: break;
            }
    }
}
