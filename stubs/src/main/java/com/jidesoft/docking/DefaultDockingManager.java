// Stands in for the JIDE docking framework that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.docking;

import com.jidesoft.docking.event.DockableFrameEvent;
import java.awt.*;
import java.awt.event.*;
import java.io.IOException;
import java.io.InputStream;
import java.util.*;
import java.util.List;
import javax.swing.*;

/**
 * Docks frames as tabs of one frame container placed in the content container. When floating is
 * allowed, double-clicking a tab floats its frame (or, with float-all-tabs, every docked frame) in
 * its own window; closing that window docks the frame again.
 */
public class DefaultDockingManager implements DockingManager {
    private final RootPaneContainer rootContainer;
    private final Container contentContainer;
    private final Map<String, DockableFrame> frames = new LinkedHashMap<String, DockableFrame>();
    private final Map<DockableFrame, JDialog> floating = new HashMap<DockableFrame, JDialog>();
    private final Map<DockableFrame, JButton> autohidden = new HashMap<DockableFrame, JButton>();
    private final JPopupMenu autohidePopup = new JPopupMenu();
    private JToolBar sideBar;
    private List<String> restoreKeys;
    private FrameContainer container;
    private String activeKey;
    private boolean floatAllTabs, floatable, floatingFramesVisible, useFrameBounds;

    public DefaultDockingManager(RootPaneContainer rootContainer, Container contentContainer) {
        this.rootContainer = rootContainer;
        this.contentContainer = contentContainer;
    }

    public RootPaneContainer getRootPaneContainer() { return rootContainer; }

    public FrameContainer createFrameContainer() {
        FrameContainer c = new FrameContainer(this);
        customizeFrameContainer(c);
        return c;
    }

    /** Gives a new frame container this manager's look: tabs at the bottom. */
    protected void customizeFrameContainer(FrameContainer c) { c.setTabPlacement(JTabbedPane.BOTTOM); }

    private FrameContainer container() {
        if (container == null) {
            container = createFrameContainer();
            container.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    int i = container.indexAtLocation(e.getX(), e.getY());
                    if (e.getClickCount() == 2 && i >= 0) floatFrame((DockableFrame) container.getComponentAt(i));
                }
            });
            contentContainer.add(container, BorderLayout.CENTER);
            contentContainer.validate();
        }
        return container;
    }

    public void addFrame(DockableFrame frame) {
        frames.put(frame.getKey(), frame);
        frame.dockingManager = this;
        frame.fire(DockableFrameEvent.DOCKABLE_FRAME_ADDED);
    }

    public void removeFrame(String key) { removeFrame(key, false); }

    public void removeFrame(String key, boolean keepLayout) {
        hideFrame(key);
        DockableFrame f = frames.remove(key);
        if (f != null) { f.dockingManager = null; f.fire(DockableFrameEvent.DOCKABLE_FRAME_REMOVED); }
    }

    public void removeAllFrames() { for (String k : getAllFrames()) removeFrame(k); }

    public DockableFrame getFrame(String key) { return frames.get(key); }
    public void showFrame(String key) { showFrame(key, true); }

    /**
     * Every shown frame is docked as a tab of the one container, and its tab position comes only
     * from its context's initIndex. JIDE's manager instead places a frame by its context's initial
     * side and mode, so frames can sit on different sides or start out floating or autohidden.
     */
    public void showFrame(String key, boolean activate) {
        DockableFrame f = frames.get(key);
        if (f == null) return;
        if (floating.containsKey(f)) { floating.get(f).setVisible(true); return; }
        if (autohidden.containsKey(f)) { showAutohide(f); return; }
        FrameContainer c = container();
        if (c.indexOfComponent(f) < 0) {
            int at = 0;
            while (at < c.getTabCount() && ((DockableFrame) c.getComponentAt(at)).getContext().initIndex <= f.getContext().initIndex) at++;
            if (at == c.getTabCount()) c.addTab(f); else c.insertTab(f.getTabTitle(), f.getFrameIcon(), f, null, at);
            f.fire(DockableFrameEvent.DOCKABLE_FRAME_SHOWN);
            f.fire(DockableFrameEvent.DOCKABLE_FRAME_DOCKED);
        }
        if (activate) activateFrame(key);
    }

    public void hideFrame(String key) {
        DockableFrame f = frames.get(key);
        if (f != null && floating.containsKey(f)) { floating.remove(f).dispose(); f.fire(DockableFrameEvent.DOCKABLE_FRAME_HIDDEN); return; }
        if (f != null && autohidden.containsKey(f)) {
            hideAutohideFrame(key);
            sideBar.remove(autohidden.remove(f));
            sideBar.setVisible(!autohidden.isEmpty());
            f.fire(DockableFrameEvent.DOCKABLE_FRAME_HIDDEN);
            return;
        }
        if (f == null || container == null || container.indexOfComponent(f) < 0) return;
        if (key.equals(activeKey)) { activeKey = null; f.fire(DockableFrameEvent.DOCKABLE_FRAME_DEACTIVATED); }
        container.remove(f);
        f.fire(DockableFrameEvent.DOCKABLE_FRAME_HIDDEN);
    }

    public void activateFrame(String key) {
        DockableFrame f = frames.get(key);
        if (f == null || container == null || container.indexOfComponent(f) < 0) return;
        container.setSelectedComponent(f);
        if (!key.equals(activeKey)) {
            DockableFrame old = activeKey == null ? null : frames.get(activeKey);
            if (old != null) old.fire(DockableFrameEvent.DOCKABLE_FRAME_DEACTIVATED);
            activeKey = key;
            f.fire(DockableFrameEvent.DOCKABLE_FRAME_ACTIVATED);
        }
    }

    public String getActiveFrameKey() { return activeKey; }
    public Collection<String> getAllFrames() { return new ArrayList<String>(frames.keySet()); }
    public Collection<String> getAllFrameNames() { return getAllFrames(); }

    private List<String> dockedKeys() {
        List<String> l = new ArrayList<String>();
        if (container != null) for (int i = 0; i < container.getTabCount(); i++) l.add(((DockableFrame) container.getComponentAt(i)).getKey());
        return l;
    }

    public String[] getAllVisibleFrameKeys() {
        List<String> l = dockedKeys();
        for (Map.Entry<DockableFrame, JDialog> e : floating.entrySet()) if (e.getValue().isVisible()) l.add(e.getKey().getKey());
        return l.toArray(new String[0]);
    }

    /**
     * Shows every added frame as a docked tab and activates the first one added when none is
     * active. JIDE lays frames out from their initial contexts instead.
     */
    public void loadLayoutData() {
        for (String k : getAllFrames()) showFrame(k, false);
        if (activeKey == null && !frames.isEmpty()) activateFrame(frames.keySet().iterator().next());
    }

    /**
     * Reads a properties text: a comma-separated key list under visible and one key under active.
     * Unreadable input counts as empty and falls back to loadLayoutData. JIDE instead reads the
     * layout format that its own saveLayoutTo writes.
     */
    public void loadLayoutFrom(InputStream in) {
        Properties p = new Properties();
        try {
            p.load(in);
        } catch (IOException | IllegalArgumentException e) {
            p.clear();
        }
        String visible = p.getProperty("visible");
        if (visible == null) { loadLayoutData(); return; }
        for (String k : getAllVisibleFrameKeys()) hideFrame(k);
        for (String k : visible.split(",")) showFrame(k.trim(), false);
        String active = p.getProperty("active");
        if (active != null) activateFrame(active);
    }

    public void toggleMaximizeFrame(String key) {
        if (!frames.containsKey(key)) return;
        if (restoreKeys == null) {
            restoreKeys = dockedKeys();
            for (String k : restoreKeys) if (!k.equals(key)) hideFrame(k);
            showFrame(key);
        } else {
            List<String> l = restoreKeys;
            restoreKeys = null;
            for (String k : l) showFrame(k, false);
            activateFrame(key);
        }
    }

    /**
     * Each autohidden frame gets a button in a single toolbar placed at the south of the content
     * container, whatever side the frame was docked on. JIDE instead puts it on the side pane of
     * the edge it was docked to.
     */
    public void toggleAutohideFrame(String key) {
        final DockableFrame f = frames.get(key);
        if (f == null) return;
        if (autohidden.containsKey(f)) { hideFrame(key); showFrame(key); return; }
        hideFrame(key);
        if (sideBar == null) {
            sideBar = new JToolBar();
            sideBar.setFloatable(false);
            contentContainer.add(sideBar, BorderLayout.SOUTH);
        }
        JButton b = new JButton(f.getTabTitle(), f.getFrameIcon());
        b.addActionListener(e -> showAutohide(f));
        autohidden.put(f, b);
        sideBar.add(b);
        sideBar.setVisible(true);
        contentContainer.validate();
    }

    private void showAutohide(DockableFrame f) {
        JButton b = autohidden.get(f);
        autohidePopup.removeAll();
        autohidePopup.setLayout(new BorderLayout());
        autohidePopup.add(f);
        int h = Math.max(f.getPreferredSize().height, contentContainer.getHeight() / 3);
        autohidePopup.setPopupSize(Math.max(f.getPreferredSize().width, contentContainer.getWidth() / 2), h);
        if (b.isShowing()) autohidePopup.show(b, 0, -h);
        f.fire(DockableFrameEvent.DOCKABLE_FRAME_SHOWN);
    }

    public void hideAutohideFrame(String key) {
        DockableFrame f = frames.get(key);
        if (f != null && f.getParent() == autohidePopup) { autohidePopup.setVisible(false); autohidePopup.remove(f); }
    }

    public void toggleFloatingFrame(String key) {
        DockableFrame f = frames.get(key);
        if (f == null) return;
        if (floating.containsKey(f)) dock(f);
        else if (container != null && container.indexOfComponent(f) >= 0) floatFrame(f);
    }

    private void floatFrame(DockableFrame f) {
        if (!floatable || !f.isFloatable()) return;
        List<DockableFrame> which = new ArrayList<DockableFrame>();
        if (floatAllTabs) for (int i = 0; i < container.getTabCount(); i++) which.add((DockableFrame) container.getComponentAt(i));
        else which.add(f);
        for (final DockableFrame d : which) {
            if (!d.isFloatable()) continue;
            Rectangle r = d.getBounds();
            Point at = d.isShowing() ? d.getLocationOnScreen() : new Point();
            container.remove(d);
            Window owner = rootContainer instanceof Window ? (Window) rootContainer : SwingUtilities.getWindowAncestor(contentContainer);
            final JDialog w = new JDialog(owner, d.getTitle());
            w.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            w.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) { dock(d); }
            });
            w.getContentPane().add(d);
            if (useFrameBounds) w.setBounds(at.x, at.y, r.width, r.height);
            else { w.pack(); w.setLocationRelativeTo(owner); }
            floating.put(d, w);
            w.setVisible(true);
            d.fire(DockableFrameEvent.DOCKABLE_FRAME_FLOATING);
        }
    }

    private void dock(DockableFrame d) {
        JDialog w = floating.remove(d);
        if (w == null) return;
        w.getContentPane().remove(d);
        w.dispose();
        showFrame(d.getKey(), true);
    }

    public void setFloatAllTabs(boolean b) { floatAllTabs = b; }
    public void setFloatable(boolean b) { floatable = b; }
    public void setFloatingFramesVisible(boolean b) {
        floatingFramesVisible = b;
        for (JDialog w : floating.values()) w.setVisible(b);
    }
    public void setUseFrameBounds(boolean b) { useFrameBounds = b; }
}
