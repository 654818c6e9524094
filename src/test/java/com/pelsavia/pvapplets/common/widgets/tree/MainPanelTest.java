/*
 * Builds a MainPanel on the event thread with two views, fixed and moving, of which only moving is
 * configured as movable, and shows it in a frame. After switching to moving, it checks that the
 * component at EAST in the panel's BorderLayout has a width above zero. The anonymous subclass
 * overrides tree loading, the tree component and search, so no tree data is needed.
 */
package com.pelsavia.pvapplets.common.widgets.tree;

import static org.junit.Assert.*;

import com.pelsavia.common.i18n.MockStringLocalizer;
import com.pelsavia.guisupport.tree.TreeConfigLoader;
import com.pelsavia.guisupport.tree.TreeViewConfig;
import com.pelsavia.pvapplets.common.widgets.tree.data.TreeContextImpl;
import com.pelsavia.pvapplets.common.widgets.tree.event.SearchEvent;
import com.pelsavia.pvapplets.common.widgets.tree.event.ViewEvent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class MainPanelTest {
    @Test
    public void switchingToAMovableViewLaysOutTheMoveBar() throws Exception {
        final TreeContextImpl context = new TreeContextImpl();
        context.setLocalizer(new MockStringLocalizer());
        context.setTreeConfigLoader(new TreeConfigLoader() {
            public TreeViewConfig loadView(String viewName) {
                TreeViewConfig config = new TreeViewConfig();
                // Only the view named moving is movable.
                config.setMovable("moving".equals(viewName));
                return config;
            }
        });
        final Properties props = new Properties();
        // Both keys list the same two names, giving two views with matching labels.
        props.setProperty(MainPanel.VIEW_CONFIGS, "fixed,moving");
        props.setProperty(MainPanel.VIEW_CONFIG_LABELS, "fixed,moving");
        final MainPanel[] panel = new MainPanel[1];
        final JFrame frame = new JFrame();
        try {
            // The panel is created, added and shown on the event thread, as Swing requires.
            SwingUtilities.invokeAndWait(() -> {
                panel[0] = new MainPanel(context, props) {
                    // Left empty, so a view change does not try to reload tree data.
                    protected void reloadTree() {
                    }

                    protected JComponent createTreeComponent() {
                        return new JLabel("tree");
                    }

                    public void search(SearchEvent evt) {
                    }
                };
                panel[0].initialize();
                frame.add(panel[0]);
                frame.pack();
                frame.setVisible(true);
            });
            // The view switch also runs on the event thread, and the call waits for it to finish.
            SwingUtilities.invokeAndWait(() -> panel[0].viewChanged(new ViewEvent("moving")));
            // This empty task runs only after any events that viewChanged queued ahead of it, so
            // the layout has settled before it is read.
            SwingUtilities.invokeAndWait(() -> { });
            Component bar = ((BorderLayout) panel[0].getLayout()).getLayoutComponent(BorderLayout.EAST);
            // A width above zero shows the bar was actually laid out, not just added.
            assertTrue(bar.getWidth() > 0);
        } finally {
            // The frame is disposed even when the assertion fails.
            frame.dispose();
        }
    }
}
