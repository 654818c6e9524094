// Stands in for the Sferyx HTML editor component, which no registry serves.
package sferyx.administration.editors;

import java.awt.BorderLayout;
import java.awt.Color;
import javax.swing.*;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.html.HTMLEditorKit;

/** A WYSIWYG HTML editor: menu, toolbars, editing pane, HTML source and preview tabs, status bar. */
public class HTMLEditor extends JPanel {
    private final JEditorPane editor = new JEditorPane();
    private final JTextArea source = new JTextArea();
    private final JEditorPane preview = new JEditorPane();
    private final JTabbedPane tabs = new JTabbedPane(JTabbedPane.BOTTOM);
    private final JScrollPane sourceView = new JScrollPane(source), previewView = new JScrollPane(preview);
    private JScrollPane shownBefore;
    private final JMenuBar mainMenu = new JMenuBar();
    private final JToolBar shortcutBar = new JToolBar();
    private final JToolBar formattingBar = new JToolBar();
    private final JLabel statusBar = new JLabel(" ");

    public HTMLEditor() {
        super(new BorderLayout());
        editor.setEditorKit(new HTMLEditorKit());
        preview.setEditorKit(new HTMLEditorKit());
        preview.setEditable(false);
        tabs.addTab("Edit", new JScrollPane(editor));
        tabs.addTab("Source", sourceView);
        tabs.addTab("Preview", previewView);
        tabs.addChangeListener(e -> syncTabs());
        JMenu edit = new JMenu("Edit");
        edit.add(new JMenuItem(new javax.swing.text.DefaultEditorKit.CutAction()));
        edit.add(new JMenuItem(new javax.swing.text.DefaultEditorKit.CopyAction()));
        edit.add(new JMenuItem(new javax.swing.text.DefaultEditorKit.PasteAction()));
        mainMenu.add(edit);
        for (JMenuItem i : new JMenuItem[] { edit.getItem(0), edit.getItem(1), edit.getItem(2) })
            shortcutBar.add(i.getAction());
        buildFormattingBar();
        JPanel north = new JPanel(new BorderLayout());
        north.add(mainMenu, BorderLayout.NORTH);
        north.add(shortcutBar, BorderLayout.CENTER);
        north.add(formattingBar, BorderLayout.SOUTH);
        add(north, BorderLayout.NORTH);
        add(tabs, BorderLayout.CENTER);
        add(statusBar, BorderLayout.SOUTH);
        editor.addCaretListener(e -> statusBar.setText("Position " + e.getDot()));
    }

    private void buildFormattingBar() {
        String[] fonts = { "SansSerif", "Serif", "Monospaced" };
        JComboBox<String> family = new JComboBox<>(fonts);
        family.addActionListener(e -> new StyledEditorKit.FontFamilyAction("", (String) family.getSelectedItem()).actionPerformed(e));
        JComboBox<Integer> size = new JComboBox<>(new Integer[] { 8, 10, 12, 14, 18, 24, 36 });
        size.addActionListener(e -> new StyledEditorKit.FontSizeAction("", (Integer) size.getSelectedItem()).actionPerformed(e));
        formattingBar.add(family);
        formattingBar.add(size);
        formattingBar.addSeparator();
        button("B", new StyledEditorKit.BoldAction());
        button("I", new StyledEditorKit.ItalicAction());
        button("U", new StyledEditorKit.UnderlineAction());
        formattingBar.addSeparator();
        button("Left", new StyledEditorKit.AlignmentAction("", 0));
        button("Center", new StyledEditorKit.AlignmentAction("", 1));
        button("Right", new StyledEditorKit.AlignmentAction("", 2));
        button("Justify", new StyledEditorKit.AlignmentAction("", 3));
        formattingBar.addSeparator();
        button("Bullets", new HTMLEditorKit.InsertHTMLTextAction("", "<ul><li></li></ul>", javax.swing.text.html.HTML.Tag.BODY, javax.swing.text.html.HTML.Tag.UL));
        button("Numbering", new HTMLEditorKit.InsertHTMLTextAction("", "<ol><li></li></ol>", javax.swing.text.html.HTML.Tag.BODY, javax.swing.text.html.HTML.Tag.OL));
        button("Rule", new HTMLEditorKit.InsertHTMLTextAction("", "<hr>", javax.swing.text.html.HTML.Tag.BODY, javax.swing.text.html.HTML.Tag.HR));
        formattingBar.addSeparator();
        button("Black", new StyledEditorKit.ForegroundAction("", Color.BLACK));
        button("Red", new StyledEditorKit.ForegroundAction("", Color.RED));
        button("Blue", new StyledEditorKit.ForegroundAction("", Color.BLUE));
        button("Green", new StyledEditorKit.ForegroundAction("", new Color(0, 128, 0)));
        formattingBar.addSeparator();
        button("Clear", new StyledEditorKit.ForegroundAction("", Color.BLACK));
    }

    private void button(String label, Action a) {
        a.putValue(Action.NAME, label);
        formattingBar.add(a).setFocusable(false);
    }

    private void syncTabs() {
        if (shownBefore == sourceView) editor.setText(source.getText());
        shownBefore = (JScrollPane) tabs.getSelectedComponent();
        if (shownBefore == sourceView) source.setText(editor.getText());
        if (shownBefore == previewView) preview.setText(editor.getText());
    }

    public void setContent(String html) { editor.setText(html); source.setText(html); }

    public String getContent() {
        if (tabs.getSelectedComponent() == sourceView) editor.setText(source.getText());
        return editor.getText();
    }

    public JToolBar getFormattingToolBar() { return formattingBar; }
    public void setStatusBarVisible(boolean v) { statusBar.setVisible(v); }
    public void setMainMenuVisible(boolean v) { mainMenu.setVisible(v); }
    public void setShortcutToolbarVisible(boolean v) { shortcutBar.setVisible(v); }
    public void setPreviewVisible(boolean v) { setTab("Preview", previewView, v); }
    public void setSourceEditorVisible(boolean v) { setTab("Source", sourceView, v); }

    private void setTab(String title, JScrollPane view, boolean v) {
        int at = tabs.indexOfComponent(view);
        if (!v && at >= 0) tabs.removeTabAt(at);
        else if (v && at < 0) tabs.insertTab(title, null, view, null, view == sourceView ? 1 : tabs.getTabCount());
    }
}
