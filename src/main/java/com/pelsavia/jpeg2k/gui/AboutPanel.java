/*
 * Builds a three-tab about panel: product name, version and an HTML legal notice on the first tab,
 * contact details with a launch button on the second, and system information with a copy button on
 * the third, plus a close button below the tabs. The constructor creates the tabs, adds them and
 * the close panel, fills texts, titles and icons, sizes the tab area from font metrics, and
 * registers listeners last. populateText sets tab titles by index, so it relies on all three tabs
 * already being added. Button clicks share one AboutActionListener, and the legal notice's
 * hyperlinks go to an AboutHyperlinkListener.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.jpeg2k.support.PMDialogPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;

/**
 * The three-argument constructor relies on initDialog and setResizable, which this class does not
 * define itself.
 */
public final class AboutPanel extends PMDialogPanel
{

    //-------------------------------------------------------------------------
    // Members
    //-------------------------------------------------------------------------

    // tabs
    private JTabbedPane tabs = new JTabbedPane();

    // about tab
    private JLabel productLabel = new JLabel();
    /**
     * Its text is copied to versionCopyLabel in populateText, so it must be filled before that
     * copy.
     */
    private JLabel versionLabel = new JLabel();
    /**
     * Wraps legalNoticeText with horizontal scrolling disabled, and is handed to that pane's
     * FieldFocusListener.
     */
    private JScrollPane legalScrollPane = new JScrollPane();
    private JTextPane legalNoticeText = new JTextPane();

    // contact tab
    private JLabel productCopyLabel = new JLabel();
    /**
     * Shows the same version text on the contact tab.
     */
    private JLabel versionCopyLabel = new JLabel();
    /**
     * websiteLink, launchButton, systemInfoText, copyButton and closeButton are package-private,
     * unlike the other components.
     */
    JLabel websiteLink = new JLabel();
    private JLabel websiteLabel = new JLabel();
    JButton launchButton = new JButton();

    // system tab
    private JScrollPane systemScrollPane = new JScrollPane();
    JTextPane systemInfoText = new JTextPane();
    JButton copyButton = new JButton();

    // close button panel
    JButton closeButton = new JButton();

    // serial version
    private static final long serialVersionUID = 1627532102824529787L;


    //-------------------------------------------------------------------------
    // Constructors
    //-------------------------------------------------------------------------
    public AboutPanel()
    {
        // call the base class to perform initializations
        super();

        // ensure the appropriate border
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // set our layout
        setLayout(new BorderLayout(5, 0));

        // perform the following in the correct order ...
        
        // 1. build the tabs
        buildAboutTab();
        // The add order fixes the tab indices: about is 0, contact 1 and system 2, which the
        // setTitleAt calls in populateText assume.
        buildContactTab();
        buildSystemTab();

        // 2. add the tabs to the panel
        this.add(this.tabs, BorderLayout.CENTER);

        // 3. build the close panel
        buildClosePanel();

        // 4. populate text
        populateText();

        // 5. set tabs size
        // The size is derived from the font metrics: 30 characters wide, 15 lines high.
        FontMetrics fm = tabs.getFontMetrics(tabs.getFont());
        // For example, a 'W' 11 pixels wide and a line height of 16 give a preferred size of 330
        // by 240 pixels.
        int width = fm.charWidth('W') * 30;
        int height =  fm.getHeight() * 15;
        tabs.setPreferredSize(new Dimension(width, height));
        // Runs after the tabs get their preferred size, so the panel's size includes both the tabs
        // and the close panel.
        setSize(getPreferredSize());

        // 6. set up listeners
        addListeners();
    }

    /**
     * Builds the full panel first, then passes the parent, title and modality to initDialog and
     * disables resizing.
     */
    public AboutPanel(Component parent, String title, boolean modal)
    {
        this();
        
        initDialog(parent, title, modal);

        // disallow resizing the form
        this.setResizable(false);
    }

    //-------------------------------------------------------------------------
    // Private Methods
    //-------------------------------------------------------------------------

    /**
     * register the action, focus and hyperlink listeners
     */
    private void addListeners()
    {
        // One listener instance, given this panel, serves all three buttons.
        AboutActionListener al = new AboutActionListener(this);

        this.launchButton.addActionListener(al);
        this.copyButton.addActionListener(al);
        this.closeButton.addActionListener(al);

        // The labels share one FieldFocusListener, while each text pane gets its own, built with
        // its scroll pane.
        FieldFocusListener flf = new FieldFocusListener();
        this.productLabel.addFocusListener(flf);
        this.versionLabel.addFocusListener(flf);
        this.productCopyLabel.addFocusListener(flf);
        this.versionCopyLabel.addFocusListener(flf);
        this.websiteLink.addFocusListener(flf);

        this.legalNoticeText.addHyperlinkListener(new AboutHyperlinkListener(this));
        this.legalNoticeText.addFocusListener(new FieldFocusListener(this.legalScrollPane));
        this.systemInfoText.addFocusListener(new FieldFocusListener(this.systemScrollPane));
    }
    
    /**
     * build the tab for legal notices and product version info
     */
    private void buildAboutTab()
    {
        // About tab: product and version labels stacked at the top, the scrolling legal notice
        // filling the rest.
        JPanel panel = new JPanel(new BorderLayout(5, 5));
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        this.legalScrollPane.setViewportView(this.legalNoticeText);
        this.legalScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        panel.add(this.legalScrollPane, BorderLayout.CENTER);

        JPanel headerPanel = new JPanel(new BorderLayout());
        headerPanel.add(this.productLabel,
                        BorderLayout.NORTH);
        headerPanel.add(this.versionLabel,
                        BorderLayout.CENTER);
        panel.add(headerPanel, BorderLayout.NORTH);
        
        // Added without a title; populateText sets it later as tab 0.
        this.tabs.add(panel);
    }
    
    /**
     * build the tab for contact info
     */
    private void buildContactTab()
    {
        // SpringLayout positions each component only through the constraints added below.
        JPanel panel = new JPanel();
        SpringLayout layout = new SpringLayout();

        panel.setLayout(layout);
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // add components to the panel
        panel.add(this.productCopyLabel);
        panel.add(this.versionCopyLabel);
        panel.add(this.websiteLabel);
        panel.add(this.websiteLink);
        panel.add(this.launchButton);

        // add constraints
        layout.putConstraint(SpringLayout.WEST, this.productCopyLabel,
                                0,
                                SpringLayout.WEST, panel);
        // Constraints chain the rows: product label at the top-left, each later row 5 pixels below
        // the one above, the link 5 pixels right of its label at the same top, and the launch
        // button 5 pixels below the link.
        layout.putConstraint(SpringLayout.NORTH, this.productCopyLabel,
                                0,
                                SpringLayout.NORTH, panel);
        layout.putConstraint(SpringLayout.WEST, this.versionCopyLabel,
                                0,
                                SpringLayout.WEST, this.productCopyLabel);
        layout.putConstraint(SpringLayout.NORTH, this.versionCopyLabel,
                                5,
                                SpringLayout.SOUTH, this.productCopyLabel);
        layout.putConstraint(SpringLayout.WEST, this.websiteLabel,
                                0,
                                SpringLayout.WEST, this.productCopyLabel);
        layout.putConstraint(SpringLayout.NORTH, this.websiteLabel,
                                5,
                                SpringLayout.SOUTH, this.versionCopyLabel);
        layout.putConstraint(SpringLayout.WEST, this.websiteLink,
                                5,
                                SpringLayout.EAST, this.websiteLabel);
        layout.putConstraint(SpringLayout.NORTH, this.websiteLink,
                                0,
                                SpringLayout.NORTH, this.websiteLabel);
        layout.putConstraint(SpringLayout.WEST, this.launchButton,
                                0,
                                SpringLayout.WEST, this.productCopyLabel);
        layout.putConstraint(SpringLayout.NORTH, this.launchButton,
                                5,
                                SpringLayout.SOUTH, this.websiteLink);

        // Becomes tab 1, the contact tab.
        this.tabs.add(panel);
    }
    
    /**
     * build the tab for system info
     */
    private void buildSystemTab()
    {
        // System tab: the scrolling system text in the center and a right-aligned copy button
        // below it; the bottom border is 0, unlike the other tabs.
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
        this.systemScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        this.systemScrollPane.setViewportView(this.systemInfoText);
        panel.add(this.systemScrollPane,
                    BorderLayout.CENTER);

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,
                                                            5, 5));
        buttonPanel.add(this.copyButton);
        panel.add(buttonPanel, BorderLayout.SOUTH);
        // Becomes tab 2, the system tab.
        this.tabs.add(panel);
    }
    
    /**
     * build the close button panel
     */
    private void buildClosePanel()
    {
        // Places the close button at the right of a row added to the south of this panel, under
        // the tabs.
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        this.closeButton.setHorizontalAlignment(SwingConstants.LEFT);
        panel.add(this.closeButton);
        this.add(panel, BorderLayout.SOUTH);
    }

    /**
     * load the resources and populate the components
     */
    private void populateText()
    {
        // With no image resources the method stops here, so the tabs stay untitled, every label
        // and button stays empty, and the first-tab selection is skipped.
        if (Messages.images == null)
            return;
        else
            // display the first tab
            this.tabs.setSelectedIndex(0);
                    
        // about tab
        String productName = "Fabrikam P6 Progress Reporter";
        // Labels are made focusable so they can take focus and reach their FieldFocusListener.
        this.productLabel.setText(productName);
        this.productLabel.setFocusable(true);
        
        String version = Messages.getVersion();
        this.versionLabel.setText(version);
        this.versionLabel.setFocusable(true);

        // Copies the texts just set on the about tab, so these lines must stay after them.
        this.productCopyLabel.setText(this.productLabel.getText());
        this.productCopyLabel.setFocusable(true);
        this.versionCopyLabel.setText(this.versionLabel.getText());
        this.versionCopyLabel.setFocusable(true);
        this.websiteLabel.setText(Messages.getString("LBL_WEBSITE_LBL"));
        this.websiteLabel.setLabelFor(this.websiteLink);
        // The website label is tied to this link via setLabelFor.
        this.websiteLink.setText("http://www.contoso.example");
        this.websiteLink.setFocusable(true);

        // The content type must be set before setText so the notice is parsed as HTML and not
        // shown as raw tags.
        this.legalNoticeText.setContentType("text/html");
        this.legalNoticeText.setText(getLegalNoticeHtml());
        // Moves the caret to the start so the pane opens scrolled to the top.
        this.legalNoticeText.setCaretPosition(0);
        this.legalNoticeText.getAccessibleContext().setAccessibleName(Messages.getString("LBL_LEGAL_NOTICE"));

        // contact tab buttons
        this.copyButton.setText(Messages.getString("CMD_COPY"));
        // getMnemonic's result is cast to int to fit setMnemonic.
        this.copyButton.setMnemonic((int) Messages.getMnemonic("CMD_COPY_MNEMONIC"));

        this.launchButton.setText(Messages.getString("CMD_LAUNCH"));
        this.launchButton.setMnemonic((int) Messages.getMnemonic("CMD_LAUNCH_MNEMONIC"));

        // close button
        this.closeButton.setText(Messages.getString("CMD_CLOSE"));
        this.closeButton.setMnemonic((int) Messages.getMnemonic("CMD_CLOSE_MNEMONIC"));

        // tabs
        this.tabs.setTitleAt(0, Messages.getString("TAB_ABOUT"));
        // Indices 0 to 2 match the order in which the constructor built the tabs.
        this.tabs.setTitleAt(1, Messages.getString("TAB_CONTACT"));
        this.tabs.setTitleAt(2, Messages.getString("TAB_SYSTEM"));
        
        // system tab
        this.systemInfoText.setText(Messages.getSystemInfo());
        // Scrolls the system text back to its start after loading.
        this.systemInfoText.setCaretPosition(0);
        this.systemInfoText.getAccessibleContext().setAccessibleName(Messages.getString("LBL_SYSTEM_INFO"));

        // remaining properties
        this.systemInfoText.setEditable(false);
        // Both text panes are read-only; only their content can be selected.
        this.legalNoticeText.setEditable(false);

        // button icons
        ImageIcon closeIcon = new ImageIcon(Messages.images.getResource("CCLOSE"));
        // The three icons come from Messages.images under the keys given here.
        ImageIcon launchIcon = new ImageIcon(Messages.images.getResource("CLAPP"));
        ImageIcon copyIcon = new ImageIcon(Messages.images.getResource("COPY"));
        this.closeButton.setIcon(closeIcon);
        this.launchButton.setIcon(launchIcon);
        this.copyButton.setIcon(copyIcon);
    }
    
    /**
     * create HTML content for legal notices
     */
    private static String getLegalNoticeHtml()
    {
        // Builds a fixed HTML fragment, the notice set between two line breaks; it reads no state,
        // hence static.
        StringBuilder html = new StringBuilder();

        html.append("<BR>");
        html.append("Copyright &copy; 1999, 2010, Contoso. Contoso is a registered trademark of Contoso Corporation and/or its affiliates.  Other names may be trademarks of their respective owners.");
        html.append("<BR>");

        return html.toString();
    }
}
