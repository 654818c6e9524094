/*
 * Shows a task memo in a dialog and writes edits back to its TaskMemoHolder. In read-only mode the
 * memo is rendered in htmlPane as HTML or plain text. In editable mode it goes into textPane.
 * Saving checks the length and skips unchanged text. Otherwise it encodes the text, stores it in
 * the holder and updates the memo button icon on every registered MemoTab. The read-only flag
 * chooses the pane, so setReadOnly has to run before setMemoText or refreshData.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.constants.WindowId;
import com.pelsavia.jpeg2k.controls.table.ServiceLocator;
import com.pelsavia.jpeg2k.gui.model.TaskMemoHolder;
import com.pelsavia.jpeg2k.gui.tabs.MemoTab;
import com.pelsavia.jpeg2k.listeners.MemoEvent;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.jpeg2k.support.MessageFormatter;
import com.pelsavia.jpeg2k.support.PMDialogPanel;
import com.pelsavia.pr.common.datarec.DrTaskMemo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;

/**
 * Class defining the memo editor panel.
 *
 */
public final class MemoPanel extends PMDialogPanel {

    private static final long serialVersionUID = -6367794609635773884L;

    /**
     * Defaults to false. setMemoText and saveMemo both branch on it, but the viewport only changes
     * pane inside setReadOnly.
     */
    boolean readOnly;

    /**
     * Last text given to setMemoText, with null turned into "". saveMemo compares the editor
     * content against it to avoid storing an unchanged memo.
     */
    String memoText = "";

    /**
     * Both colours are read from Messages once, when the panel is built, and are used to format
     * HTML memos and the error page.
     */
    private String bgColorHex = Messages.backgroundColor;
    private String textColor = Messages.textColor;

    JButton okButton = new JButton();
    private  JButton cancelButton = new JButton();
    private  JScrollPane scrollPane = new JScrollPane();
    JEditorPane htmlPane = new JEditorPane();
    JTextPane textPane = new JTextPane();
    List memoListeners = new ArrayList<>();
    TaskMemoHolder dataSource;

    // Window id
    private WindowId windowId;

    /**
     * dataSource must not be null, because its cancelable flag is read straight away.
     */
    public MemoPanel(Component parent, TaskMemoHolder err, String title,
                     boolean modal, WindowId windowId) {
        this(windowId);
        dataSource = err;
        // hide Cancel when the memo holder does not allow cancelling
        if (!dataSource.cancelable)
            cancelButton.setVisible(false);
        // accessible name so screen readers read the content of the html area
        htmlPane.getAccessibleContext().setAccessibleName(title);
        // The dialog is initialised after the panel is fully built, and OK then becomes the
        // default button so that Enter confirms.
        initDialog(parent, title, modal);
        setDefaultButton(okButton);
    }

    /**
     * Builds the layout with htmlPane as the first viewport view, sizes the editor and attaches
     * listeners. Labels and icons are set only if Messages.images is already loaded.
     */
    private MemoPanel(WindowId windowId) {
        this.windowId = windowId;
        setLayout(new BorderLayout(5, 5));
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,
                    10, 0));

        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        okButton.setHorizontalAlignment(FlowLayout.RIGHT);
        cancelButton.setHorizontalAlignment(FlowLayout.RIGHT);
        add(buttonPanel, BorderLayout.SOUTH);

        scrollPane.setVerticalScrollBarPolicy(
            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setOpaque(true);
        add(scrollPane, BorderLayout.CENTER);
        scrollPane.setViewportView(htmlPane);
        FontMetrics m = htmlPane.getFontMetrics(htmlPane.getFont());

        // preferred size is 30 'W' characters wide, because W is wide enough,
        // and 15 lines high; the panel can still be resized
        int charHeightPortal = 15;
        int charWidthPortal = 30;
        // For example, if 'W' is 10 px wide and a line is 16 px high, the preferred size is 300 x
        // 240.
        int w = m.charWidth('W') * charWidthPortal;
        int h = m.getHeight() * charHeightPortal;
        htmlPane.setPreferredSize(new Dimension(w, h));

        if (Messages.images != null) {
            okButton.setText(Messages.getString("CMD_OK"));
            Image cCheck = Messages.images.getImage("COKDONE");
            okButton.setIcon(new ImageIcon(cCheck));
            okButton.setMnemonic(Messages.getMnemonic("CMD_OK_MNEMONIC"));

            cancelButton.setText(Messages.getString("CMD_CANCEL"));
            cancelButton.setMnemonic(Messages.getMnemonic("CMD_CANCEL_MNEMONIC"));
            cancelButton.setIcon(new ImageIcon(
                                     Messages.images.getImage("CCANCEL")));
            htmlPane.setBackground(AppSettings.getColors().getBackground());
        }

        ButtonActionListener2 buttonListener = new ButtonActionListener2(this);
        okButton.addActionListener(buttonListener);
        cancelButton.addActionListener(buttonListener);

        HyperlinkHandler2 linkHandler = new HyperlinkHandler2(this);
        htmlPane.addHyperlinkListener(linkHandler);

        FieldFocusListener focusListener = new FieldFocusListener(scrollPane);
        htmlPane.addFocusListener(focusListener);

        setSize(getPreferredSize());
    }

    /**
     * @inheritDoc
     */
    @Override
    public final WindowId getWindowId() {
        return windowId;
    }

    /**
     * Re-reads the holder's current memo. A missing memo or a missing description shows as an
     * empty memo.
     */
    public final void refreshData() {
        DrTaskMemo memo = dataSource.m_memo;
        setMemoText((memo != null && memo.getMemoDesc() != null) ? memo.getMemoDesc() : "");
    }

    /**
     * Register listeners
     */
    private void registerListeners() {
        ButtonActionListener2 buttonListener = new ButtonActionListener2(this);
        okButton.addActionListener(buttonListener);
        cancelButton.addActionListener(buttonListener);

        HyperlinkHandler2 linkHandler = new HyperlinkHandler2(this);
        htmlPane.addHyperlinkListener(linkHandler);

        FieldFocusListener focusListener = new FieldFocusListener(scrollPane);
        htmlPane.addFocusListener(focusListener);
    }

    /**
     * Apply button labels and the memo body background color if the images have been loaded.
     */
    private void applyButtonLabels() {

        if (Messages.images == null) {
            return;
        }

        okButton.setText(Messages.getString("CMD_OK"));
        Image cCheck = Messages.images.getImage("COKDONE");
        okButton.setIcon(new ImageIcon(cCheck));
        okButton.setMnemonic(Messages.getMnemonic("CMD_OK_MNEMONIC"));

        cancelButton.setText(Messages.getString("CMD_CANCEL"));
        cancelButton.setMnemonic(Messages.getMnemonic("CMD_CANCEL_MNEMONIC"));
        cancelButton.setIcon(new ImageIcon(Messages.images.getImage("CCANCEL")));
        htmlPane.setBackground(AppSettings.getColors().getBackground());
    }

    /**
     * Set if the memo is modifiable or only viewable.
     */
    public final void setReadOnly(boolean b) {
        // Swaps the viewport between the two panes. Read-only mode uses htmlPane with the
        // application background. Edit mode uses an editable textPane with the look-and-feel
        // "text" colour.
        readOnly = b;
        // if readonly display the html pane
        if (readOnly) {
            scrollPane.getViewport().remove(textPane);
            scrollPane.getViewport().add(htmlPane);
            scrollPane.validate();
            htmlPane.setEditable(false);
            htmlPane.setBackground(AppSettings.getColors().getBackground());
        } else {
            scrollPane.getViewport().remove(htmlPane);
            scrollPane.getViewport().add(textPane);
            scrollPane.validate();
            textPane.setEditable(true);
            textPane.setBackground(UIManager.getColor("text"));
        }
    }

    /**
     * Set the text for the memo.
     */
    public final void setMemoText(String memo) {
        if (readOnly) {
            try {
                // HTML memos are rendered through MessageFormatter with the panel colours.
                // IgnoreCharsetDirective stops a charset meta tag in the memo from disturbing the
                // already-loaded document.
                if (MessageFormatter.isHtml(memo)) {
                    htmlPane.setContentType("text/html");
                    htmlPane.getDocument().putProperty("IgnoreCharsetDirective",
                                                       Boolean.TRUE);
                    htmlPane.setText(MessageFormatter.formatHtml(memo, textColor, bgColorHex));
                } else {
                    htmlPane.setContentType("text/plain");
                    if (memo == null) {
                        memo = "";
                    }
                    htmlPane.setText(memo);
                }
                htmlPane.repaint();
            } catch (Exception e) {
                // Any failure while rendering replaces the content with the localised memo-error
                // page and logs the message. memoText is still set afterwards.
                htmlPane.setContentType("text/html");
                htmlPane.setText("<HTML><BODY BGCOLOR=" + bgColorHex + ">" +
                                 Messages.getString("TXT_MEMO_ERROR") + "</BODY></HTML>");
                htmlPane.repaint();
                Messages.logInfo(e.getMessage());
            }
        } else {
            if (memo == null) {
                memo = "";
            }
            textPane.setText(memo);
        }
        memoText = memo;
    }

    /**
     * Persist changes back to the data object
     */
    private void saveMemo() {
        // Only edit mode saves, so a read-only panel never changes the holder.
        if (!readOnly) {
            String text = textPane.getText();
            // memo text may not be longer than 20480 characters
            if (text.length() > 20480) {
                Messages.showWarning(Messages.getString("MSG_CANNOT_SAVE_MEMO"));
                return;
            }
            // The comparison uses the raw editor text, before encoding. Reopening and confirming
            // an unchanged memo therefore neither stores it nor notifies listeners.
            if (memoText == null || !memoText.equals(text)) {
                text = MessageFormatter.encodeText(text);
                dataSource.storeMemo(text);
                notifyMemoChanged(text);
            }
        }
    }

    /**
     * Handle a hyperlink activation.
     * @param evt the hyperlink event
     */
    final void handleHyperlink(HyperlinkEvent evt) {
        HyperlinkEvent.EventType eventType = evt.getEventType();
        // Only activation is handled; hover enter and exit events are ignored. A description
        // containing ##HIGHBANDWIDTH## reloads the memo, and if the link also has a URL, that URL
        // is opened as well.
        if (eventType == HyperlinkEvent.EventType.ACTIVATED) {
            // reload the memo when the high bandwidth link is activated
            String desc = evt.getDescription();
            int imagesOff = desc.length() > 0
                            ? desc.indexOf("##HIGHBANDWIDTH##")
                            : -1;
            if (imagesOff >= 0) {
                reloadMemo();
            }
            if (evt.getURL() != null) {
                String urlStr = evt.getURL().toString();
                if (urlStr.length() != 0) {
                    Messages.openUrl(urlStr);
                }
            }
        }
    }

    public final void reloadMemo() {
        // hide the panel while the memo is reloaded
        setVisible(false);
        // Caches are cleared while holding the service object's lock, so other code that
        // synchronises on it does not run in the middle. The memo is then re-read and re-rendered
        // while the panel is hidden.
        synchronized (ServiceLocator.getService()) {
            ServiceLocator.getService().clearCaches();
        }
        refreshData();
        setVisible(true);
        return;
    }

    /**
     * Register MemoTab as listener
     */
    public final void addMemoListener(MemoTab listener) {
        // Duplicates are detected with equals, so adding the same tab twice registers it once.
        if (!memoListeners.contains(listener)) {
            memoListeners.add(listener);
        }
    }

    /**
     * Unregister listener
     */
    public final void removeMemoListener(MemoTab listener) {
        memoListeners.remove(listener);
    }

    /**
     * Notify the listeners that memo has changed by updating their memo
     * button icons.
     */
    private void notifyMemoChanged(String memo) {
        MemoEvent memoEvent = new MemoEvent(this, memo);
        // If this panel is the tab's memoPanel, the first memo button is updated; otherwise the
        // second one is. Text that is only whitespace, such as "  ", counts as empty and gets the
        // MEMO icon. Any other text gets MEMOD.
        for (MemoTab tab : (List<MemoTab>) memoListeners) {
            boolean empty = memoEvent.memo == null
                            || memoEvent.memo.trim().length() == 0;
            ImageIcon filledIcon = new ImageIcon(Messages.images.getImage("MEMOD"));
            ImageIcon emptyIcon = new ImageIcon(Messages.images.getImage("MEMO"));
            JButton memoButton;
            if (memoEvent.getSource().equals(tab.memoPanel)) {
                memoButton = tab.memoButton;
            } else {
                memoButton = tab.secondMemoButton;
            }
            memoButton.setIcon(empty ? emptyIcon : filledIcon);
        }
    }

    /**
     * Saves the memo of the given panel.
     */
    static void saveMemo(MemoPanel panel) {
        // Lets code in the same package trigger the private save on a given panel.
        panel.saveMemo();
    }

}
