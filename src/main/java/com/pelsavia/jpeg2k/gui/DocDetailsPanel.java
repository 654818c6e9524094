package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.controls.table.ServiceLocator;
import com.pelsavia.jpeg2k.gui.tabs.ActivityDetailsWPsDocsTab;
import com.pelsavia.jpeg2k.support.DateFormatter;
import com.pelsavia.jpeg2k.support.HelpLinks;
import com.pelsavia.jpeg2k.support.MessageFormatter;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.jpeg2k.support.PMDialogPanel;
import com.pelsavia.pr.common.DataSourceException;
import com.pelsavia.pr.common.datarec.DrDocumentDetail;
import com.pelsavia.pr.common.datarec.DrDocumentStatusCode;
import com.pelsavia.pr.common.datarec.DrDocumentSummary;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.Document;

/**
 * Document info dialog box.
 * 
 */
public final class DocDetailsPanel  extends PMDialogPanel
{
	private static final long serialVersionUID = 8787441087887945807L;

	DrDocumentDetail docDetail; // Detailed doc data
	private DrDocumentSummary docSummary;

	// layout
	private JPanel
		buttonPanel = new JPanel();
	JButton
		helpButton = new JButton(),
		closeButton = new JButton();
	private JLabel
		descriptionLabel = new JLabel();
	JEditorPane
		contentEditor = new JEditorPane();
	private JTextField
		titleField = new JTextField(22);
	private JLabel
		titleLabel = new JLabel();
	private JTextField
		refNoField = new JTextField(9);
	private JLabel
		refNoLabel = new JLabel();
	private JLabel
		locationLabel = new JLabel();
	JTextField
		locationField = new JTextField(30);
	JButton
		launchButton = new JButton();
	JButton
		revDateButton = new JButton();
	JTextField
		revDateField = new JTextField(15);
	private JLabel
		revDateLabel = new JLabel();
	private JTextField
		versionField = new JTextField(16);
	private JLabel
		versionLabel = new JLabel();
	private JLabel
		authorLabel = new JLabel();
	private JTextField
		authorField = new JTextField(15);
	private JLabel
		statusLabel = new JLabel();
	private JComboBox<String>
		statusComboBox = new JComboBox<>();
	private JCheckBox
		deliverableCheckBox = new JCheckBox();

	/**
	 * tabs to be notified when a document is updated
	 */
	List<ActivityDetailsWPsDocsTab> documentListeners = new ArrayList<>();

	private JScrollPane
		contentScrollPane;

    /**
     * Constructor 
     */
    public DocDetailsPanel(Component dialogOwner,
    					   String title,
    					   boolean isModal)
    {
    	// The private constructor builds the layout and listeners before the dialog is created
    	// around this panel.
    	this();

        initDialog(dialogOwner, title, isModal);
        setResizable(true);
    }
    
            
    private DocDetailsPanel()
    {
        localizeText();
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        add(buttonPanel, BorderLayout.SOUTH);
        helpButton.setHorizontalAlignment(SwingConstants.LEFT);
        helpButton.setAlignmentY(0.5F);
        helpButton.setActionCommand("jbutton");
        buttonPanel.add(helpButton);
        helpButton.setBounds(26, 5, 104, 24);
        closeButton.setHorizontalAlignment(SwingConstants.LEFT);
        closeButton.setAlignmentY(0.5F);
        closeButton.setActionCommand("Close");
        buttonPanel.add(closeButton);
        closeButton.setBounds(140, 5, 104, 24);

        JPanel tmpPanel1 = new JPanel(new BorderLayout(10,10));
        add(tmpPanel1, BorderLayout.CENTER);
        contentScrollPane = new JScrollPane(contentEditor);
        contentScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        contentScrollPane.setOpaque(true);
        JPanel attrPanel = new JPanel(new GridLayout(4,1,0,10));

		JPanel leftRightPanel = new JPanel(new BorderLayout(10, 0));
		JPanel northPanel = createLabeledRow(titleLabel, titleField, null);
		leftRightPanel.add(northPanel, BorderLayout.CENTER);
		JPanel eastPanel = createLabeledRow(refNoLabel, refNoField, null);
		leftRightPanel.add(eastPanel, BorderLayout.EAST);
		attrPanel.add(leftRightPanel);

        attrPanel.add(createLabeledRow(locationLabel, locationField, launchButton), BorderLayout.CENTER);

        leftRightPanel = new JPanel(new BorderLayout(10, 0));
        JPanel westPanel = createLabeledRow(versionLabel, versionField, null);
        leftRightPanel.add(westPanel, BorderLayout.WEST);
        eastPanel = createLabeledRow(authorLabel, authorField, null);
        leftRightPanel.add(eastPanel, BorderLayout.CENTER);
        attrPanel.add(leftRightPanel);

        leftRightPanel = new JPanel(new BorderLayout(10, 0));
        northPanel = createLabeledRow(revDateLabel, revDateField, revDateButton);
        leftRightPanel.add(northPanel, BorderLayout.CENTER);
        eastPanel = createLabeledRow(statusLabel, statusComboBox, null);
        leftRightPanel.add(eastPanel, BorderLayout.EAST);
        attrPanel.add(leftRightPanel);

        tmpPanel1.add(attrPanel, BorderLayout.NORTH);
		JPanel descrPanel = new JPanel(new BorderLayout(0, 2));
		descrPanel.add(descriptionLabel, BorderLayout.NORTH);
		descrPanel.add(contentScrollPane, BorderLayout.CENTER);
		// The description area is as wide as the attribute rows and four text-field heights tall:
		// height<<2 is height*4, so a 20-pixel field gives an 80-pixel area.
		contentScrollPane.setPreferredSize(new Dimension(attrPanel.getPreferredSize().width,
                                                         authorField.getPreferredSize().height<<2));

        tmpPanel1.add(descrPanel, BorderLayout.CENTER);
        revDateButton.setMargin(new Insets(2,6,2,4));

        // Add listener for hyperlinks
        DescriptionHyperlinkListener hlistener = new DescriptionHyperlinkListener(this);
        contentEditor.addHyperlinkListener(hlistener);

        // Set up button listeners
        PanelActionListener alistener = new PanelActionListener(this);
        closeButton.addActionListener(alistener);
        launchButton.addActionListener(alistener);
        revDateButton.addActionListener(alistener);

        HelpLinks helpLinks = new HelpLinks();
        helpLinks.attach(helpButton, "activities/window_doc_details.htm");        

        // Set up focus listeners
        // for date field
        RevisionDateFocusListener dflistener = new RevisionDateFocusListener(this);
        revDateField.addFocusListener(dflistener);

        FieldFocusListener fflistener = new FieldFocusListener();
        titleField.addFocusListener(fflistener);
        refNoField.addFocusListener(fflistener);
        locationField.addFocusListener(fflistener);
        versionField.addFocusListener(fflistener);
        authorField.addFocusListener(fflistener);
        revDateField.addFocusListener(fflistener);
        statusComboBox.addFocusListener(fflistener);

        // for editor panel
        fflistener = new FieldFocusListener(contentScrollPane);
        contentEditor.addFocusListener(fflistener);


        //disable launch button if there is no document to launch
        Document doc = locationField.getDocument();//retrieve the document
        // The launch button follows the location text while it is being edited.
        doc.addDocumentListener(new EditorEnableListener(this)); //add a doc listener to keep track of changes
    }

	/**
	 * add the specified component to the list of components that will be
	 * notified when a document is updated.
	 * 
	 * @param tab
	 *            the tab to add to our notify list
	 */
	public final void addDocumentListener(ActivityDetailsWPsDocsTab tab)
	{
		documentListeners.add(tab);
	}

	/**
	 * remove the specified component from the list of components that will be
	 * notified when a document is updated.
	 * 
	 * @param tab
	 *            the tab to remove from our notify list
	 */
	public final void removeDocumentListener(ActivityDetailsWPsDocsTab tab)
	{
		documentListeners.remove(tab);
	}
	
	/**
	 * Notify all registered listeners that the document has been updated.
	 */
	private void fireDocumentUpdated()
	{
		// The list is iterated directly, so a tab that removes itself inside documentUpdated would
		// cause a ConcurrentModificationException.
		for (ActivityDetailsWPsDocsTab tab : documentListeners)
		{
			tab.documentUpdated();
		}
	}
	
	/**
	 * Create a panel with the label above the component and an optional
	 * component to the right of it.
	 * 
	 * @param label
	 *            the label to place above the component
	 * @param comp
	 *            the component to place in the middle of the panel
	 * @param below
	 *            an optional component placed to the right, may be null
	 * @return the JPanel created
	 */
	static private JPanel createLabeledRow(JComponent label, JComponent comp, 
										   JComponent below)
	{
		// The label goes above the component; the optional extra goes to its right, in the EAST
		// slot.
		JPanel panel = new JPanel(new BorderLayout(2, 2));
		panel.add(comp, BorderLayout.CENTER);
		panel.add(label, BorderLayout.NORTH);
		if (null != below)
			panel.add(below, BorderLayout.EAST);
		return panel;
	}
	
	private void initLayout()
	{
        localizeText();
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        add(buttonPanel, BorderLayout.SOUTH);
        helpButton.setHorizontalAlignment(SwingConstants.LEFT);
        helpButton.setAlignmentY(0.5F);
        helpButton.setActionCommand("jbutton");
        buttonPanel.add(helpButton);
        helpButton.setBounds(26, 5, 104, 24);
        closeButton.setHorizontalAlignment(SwingConstants.LEFT);
        closeButton.setAlignmentY(0.5F);
        closeButton.setActionCommand("Close");
        buttonPanel.add(closeButton);
        closeButton.setBounds(140, 5, 104, 24);

        JPanel tmpPanel1 = new JPanel(new BorderLayout(10,10));
        add(tmpPanel1, BorderLayout.CENTER);
        contentScrollPane = new JScrollPane(contentEditor);
        contentScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        contentScrollPane.setOpaque(true);
        JPanel attrPanel = new JPanel(new GridLayout(4,1,0,10));

		JPanel leftRightPanel = new JPanel(new BorderLayout(10, 0));
		JPanel northPanel = createLabeledRow(titleLabel, titleField, null);
		leftRightPanel.add(northPanel, BorderLayout.CENTER);
		JPanel eastPanel = createLabeledRow(refNoLabel, refNoField, null);
		leftRightPanel.add(eastPanel, BorderLayout.EAST);
		attrPanel.add(leftRightPanel);

        attrPanel.add(createLabeledRow(locationLabel, locationField, launchButton), BorderLayout.CENTER);

        leftRightPanel = new JPanel(new BorderLayout(10, 0));
        JPanel westPanel = createLabeledRow(versionLabel, versionField, null);
        leftRightPanel.add(westPanel, BorderLayout.WEST);
        eastPanel = createLabeledRow(authorLabel, authorField, null);
        leftRightPanel.add(eastPanel, BorderLayout.CENTER);
        attrPanel.add(leftRightPanel);

        leftRightPanel = new JPanel(new BorderLayout(10, 0));
        northPanel = createLabeledRow(revDateLabel, revDateField, revDateButton);
        leftRightPanel.add(northPanel, BorderLayout.CENTER);
        eastPanel = createLabeledRow(statusLabel, statusComboBox, null);
        leftRightPanel.add(eastPanel, BorderLayout.EAST);
        attrPanel.add(leftRightPanel);

        tmpPanel1.add(attrPanel, BorderLayout.NORTH);
		JPanel descrPanel = new JPanel(new BorderLayout(0, 2));
		descrPanel.add(descriptionLabel, BorderLayout.NORTH);
		descrPanel.add(contentScrollPane, BorderLayout.CENTER);
		contentScrollPane.setPreferredSize(new Dimension(attrPanel.getPreferredSize().width,
                                                         authorField.getPreferredSize().height<<2));

        tmpPanel1.add(descrPanel, BorderLayout.CENTER);
        revDateButton.setMargin(new Insets(2,6,2,4));

        // Add listener for hyperlinks
        DescriptionHyperlinkListener hlistener = new DescriptionHyperlinkListener(this);
        contentEditor.addHyperlinkListener(hlistener);

        // Set up button listeners
        PanelActionListener alistener = new PanelActionListener(this);
        closeButton.addActionListener(alistener);
        launchButton.addActionListener(alistener);
        revDateButton.addActionListener(alistener);

        HelpLinks helpLinks = new HelpLinks();
        helpLinks.attach(helpButton, "activities/window_doc_details.htm");        

        // Set up focus listeners
        // for date field
        RevisionDateFocusListener dflistener = new RevisionDateFocusListener(this);
        revDateField.addFocusListener(dflistener);

        FieldFocusListener fflistener = new FieldFocusListener();
        titleField.addFocusListener(fflistener);
        refNoField.addFocusListener(fflistener);
        locationField.addFocusListener(fflistener);
        versionField.addFocusListener(fflistener);
        authorField.addFocusListener(fflistener);
        revDateField.addFocusListener(fflistener);
        statusComboBox.addFocusListener(fflistener);

        // for editor panel
        fflistener = new FieldFocusListener(contentScrollPane);
        contentEditor.addFocusListener(fflistener);


        //disable launch button if there is no document to launch
        Document doc = locationField.getDocument();//retrieve the document
        doc.addDocumentListener(new EditorEnableListener(this)); //add a doc listener to keep track of changes
	}

	/**
	 * Attach listeners to the components in this panel.
	 */
	private void attachListeners()
	{
        // Add listener for hyperlinks
        DescriptionHyperlinkListener hlistener = new DescriptionHyperlinkListener(this);
        contentEditor.addHyperlinkListener(hlistener);

        // Set up button listeners
        PanelActionListener alistener = new PanelActionListener(this);
        closeButton.addActionListener(alistener);
        launchButton.addActionListener(alistener);
        revDateButton.addActionListener(alistener);

        HelpLinks helpLinks = new HelpLinks();
        helpLinks.attach(helpButton, "activities/window_doc_details.htm");        

        // Set up focus listeners
        // for date field
        RevisionDateFocusListener dflistener = new RevisionDateFocusListener(this);
        revDateField.addFocusListener(dflistener);

        FieldFocusListener fflistener = new FieldFocusListener();
        titleField.addFocusListener(fflistener);
        refNoField.addFocusListener(fflistener);
        locationField.addFocusListener(fflistener);
        versionField.addFocusListener(fflistener);
        authorField.addFocusListener(fflistener);
        revDateField.addFocusListener(fflistener);
        statusComboBox.addFocusListener(fflistener);

        // for editor panel
        fflistener = new FieldFocusListener(contentScrollPane);
        contentEditor.addFocusListener(fflistener);

        //disable launch button if there is no document to launch
        Document doc = locationField.getDocument();//retrieve the document
        doc.addDocumentListener(new EditorEnableListener(this)); //add a doc listener to keep track of changes
	}


   /**
     * Enable the launch button only if there is a document name in the text field
     */
    void updateLaunchEnabled()
    {
        // Text made only of spaces does not count as a location.
        launchButton.setEnabled(null != locationField.getText() &&
                                        locationField.getText().trim().length() > 0);

    }
 
	/**
     * Set up the panel bottom panel with "Close" and "Help" buttons.
     */
    private void layoutButtons()
    {
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        add(buttonPanel, BorderLayout.SOUTH);
        helpButton.setHorizontalAlignment(SwingConstants.LEFT);
        helpButton.setAlignmentY(0.5F);
        helpButton.setActionCommand("jbutton");
        buttonPanel.add(helpButton);
        helpButton.setBounds(26, 5, 104, 24);
        closeButton.setHorizontalAlignment(SwingConstants.LEFT);
        closeButton.setAlignmentY(0.5F);
        closeButton.setActionCommand("Close");
        buttonPanel.add(closeButton);
        closeButton.setBounds(140, 5, 104, 24);
    }
    
    private void localizeText()
    {
        // With no image set loaded, the panel is left without labels, icons, status items or the
        // read-only settings applied below.
        if (null == Messages.images)
        {
            return;
        }

        // Localize the text
        descriptionLabel.setLabelFor(contentEditor);
        titleLabel.setLabelFor(titleField);
        refNoLabel.setLabelFor(refNoField);
        locationLabel.setLabelFor(locationField);
        revDateLabel.setLabelFor(revDateField);
        versionLabel.setLabelFor(versionField);
        authorLabel.setLabelFor(authorField);
        statusLabel.setLabelFor(statusComboBox);
		
		// Hide the deliverable check box for this product type
		if (Messages.edition.code.equals("atP3e"))
		{
			deliverableCheckBox.setVisible(false);
		}
		
        // The list is rebuilt from scratch each time, so the "none" entry always sits at index 0
        // ahead of the codes. applyChanges and showDocDetails depend on that offset.
        statusComboBox.removeAllItems();
        statusComboBox.addItem(Messages.getString("CBO_DOC_STATUS_NONE"));
		// The unchecked cast assumes every element of CDocumentStatusCodes is a
		// DrDocumentStatusCode.
		for (DrDocumentStatusCode status : (List<DrDocumentStatusCode>) Messages.main.CDocumentStatusCodes)
		{
            statusComboBox.addItem(status.getDocStatusCode());
		}
        ImageIcon clappImage = Messages.images.getIcon("CLAPP");
        ImageIcon ccloseImage = Messages.images.getIcon("CCLOSE");
        ImageIcon chelpImage = Messages.images.getIcon("CHELP");
        closeButton.setIcon(ccloseImage);
        helpButton.setIcon(chelpImage);
        launchButton.setIcon(clappImage);
        helpButton.setText(Messages.getString("CMD_HELP"));
        helpButton.setMnemonic(Messages.getMnemonic("CMD_HELP_MNEMONIC"));
        closeButton.setText(Messages.getString("CMD_CLOSE"));
        closeButton.setMnemonic(Messages.getMnemonic("CMD_CLOSE_MNEMONIC"));
        launchButton.setText(Messages.getString("CMD_LAUNCH"));
        launchButton.setMnemonic(Messages.getMnemonic("CMD_LAUNCH_MNEMONIC"));
        revDateButton.setText("...");
        revDateButton.getAccessibleContext().setAccessibleName(Messages.getString("LBL_SET_REVISION_DATE"));
        descriptionLabel.setText(Messages.getString("LBL_DOC_DESC"));
        titleLabel.setText(Messages.getString("LBL_DOC_TITLE"));
        refNoLabel.setText(Messages.getString("LBL_DOC_REFNO"));
        refNoLabel.getAccessibleContext().setAccessibleName(Messages.getString("AD_REF_NUM"));
        locationLabel.setText(Messages.getString("LBL_DOC_LOC"));
        revDateLabel.setText(Messages.getString("LBL_DOC_REVDATE"));
        versionLabel.setText(Messages.getString("LBL_DOC_VERSION"));
        authorLabel.setText(Messages.getString("LBL_DOC_AUTHOR"));
        statusLabel.setText(Messages.getString("LBL_DOC_STATUS"));
        deliverableCheckBox.setText(Messages.getString("CHK_DOC_DELIVERABLE"));
        // HTML content type is set here, before any text is assigned to the editor. showDocDetails
        // always passes HTML markup.
        contentEditor.setContentType("text/html");
        titleField.setEditable(false);
        refNoField.setEditable(false);
        locationField.setEditable(false);
        launchButton.setHorizontalAlignment(SwingConstants.LEFT);
        launchButton.setActionCommand("Cancel");
        revDateButton.setActionCommand("...");
        revDateButton.setEnabled(false);
        revDateField.setEditable(false);
        versionField.setEditable(false);
        authorField.setEditable(false);
        deliverableCheckBox.setActionCommand("Deliverable");
        deliverableCheckBox.setEnabled(false);
        contentEditor.setEditable(false);
    }


    /**
     * Show the specified document in the dialog. Pending changes to the
     * previously shown document are stored first.
     *
     * @param docSum the document summary to show in the dialog. If
     *               one is not specified then the dialog will be
     *               empty.
     * @param allowEdit whether the fields may be edited
     */
    public final void showDocDetails(DrDocumentSummary docSum, boolean allowEdit)
    {
        // Pending edits to the previous document must be stored before docSummary and docDetail
        // are replaced. Once they are replaced, the edits can no longer be matched to their
        // record.
        applyChanges();

        // A cached detail belongs to one summary only. It is reused when the same summary object
        // is shown again, so the edits applied by applyChanges stay in place without another
        // fetch.
        if (docSummary != docSum)
        {
            // This is not the same doc summary, so don't use this doc detail!
            docDetail = null;
        }
        docSummary = docSum;

        // Leave launch button disabled until location is filled in
        launchButton.setEnabled(false);

        String docDesc;
        // A null summary clears every field and drops the cached detail. This makes
        // applyChanges return early on the next call, so nothing is saved for an empty dialog.
        if (docSum == null)
        {
            // Blank out all fields if no doc summary is specified
            titleField.setText("");
            refNoField.setText("");
            locationField.setText("");
            // The setter is used so lastValidDateText is cleared too. Otherwise a later invalid
            // entry would restore the old document's date.
            setRevisionDateText("");
            versionField.setText("");
            authorField.setText("");
            contentEditor.setText("<HTML><BODY> <P> </BODY></HTML>");
            deliverableCheckBox.setSelected(false);

            docDetail = null;

            setFieldsEditable(false);
            return;
        }

        if (docDetail == null)
        {
            // We need to retrieve the document details
            try
            {
                docDetail = ServiceLocator.getService().getDocumentDetail(docSum.getDocId());
            }
			catch (DataSourceException dse)
            {
                dse.printStackTrace();
                Messages.showError(dse);
                showDocDetails(null, false);
                return;
            }
        }
        
        // Set the fields appropiately
        titleField.setText(docSum.getDocName());
        refNoField.setText(docSum.getDocShortName());
        // A failed lookup has already blanked the dialog and returned above, so docDetail is set here.
        locationField.setText(docDetail.getPublicLoc());

        // Format the revision date
        if (docDetail.getDocDate() == null)
        {
            setRevisionDateText("");
        }
        else
        {
            setRevisionDateText(new DateFormatter(docDetail.getDocDate()).format());
        }

        versionField.setText(docDetail.getVersionName());
        authorField.setText(docDetail.getAuthorName());

        // *** Content Editor (doc description) ***
        // Check for malformed HTML before showing it.
        docDesc = docDetail.getDocContent();
        // Null content is treated as empty, so the HTML checks below always get a string.
        if (docDesc == null) docDesc = "";
        try
        {
            // Malformed HTML is repaired and framed in highlight colours instead of going to the
            // editor unchanged. Any exception from formatting is caught below and shown as an
            // error message.
            if (MessageFormatter.isMalformedHtml(docDesc))
            {
                // HTML is malformed!
                // Fix up HTML and enclose in a colored rectangle
                docDesc = MessageFormatter.repairHtml(docDesc, Messages.highlightColor, Messages.backgroundColor);
                contentEditor.setText(docDesc);
            }
            else
            {
                // HTML is fine.
                String txt = "<HTML><BODY> <P> </BODY></HTML>";
                // Empty content keeps the blank-page placeholder, the same one used when no
                // summary is given.
                if (!docDesc.equals(""))
                {
                    // Wrap the content
                    txt = MessageFormatter.wrapHtml(docDesc, Messages.backgroundColor);
                }
                contentEditor.setText(txt);
            }
            contentEditor.repaint();
        }
        catch (Exception e)
        {
            // Show an error message instead of the content
            contentEditor.setText("<HTML><BODY BGCOLOR=" + Messages.backgroundColor + ">" +
                                         Messages.getString("MSG_DOC_ERR_HTML") +
                                         "</BODY></HTML>");
            contentEditor.repaint();
            // The HTML error is already shown to the user, so the stack trace is printed only in
            // debug mode.
            if (Messages.debug)
            {
                e.printStackTrace();
            }
        }

        deliverableCheckBox.setSelected(docDetail.getDelivFlag());
        if (docDetail.getPublicLoc() != null &&
                    docDetail.getPublicLoc().trim().length() != 0)
        {
            launchButton.setEnabled(true);
        }

        // Find the doc status code and select the code in status combo box.
        for (int i = 0; i < Messages.main.CDocumentStatusCodes.size(); i++)
        {
            DrDocumentStatusCode docStatus = (DrDocumentStatusCode)Messages.main.CDocumentStatusCodes.get(i);

            if (docStatus.getDocStatusId() == docDetail.getDocStatusId())
            {
                String code = docStatus.getDocStatusCode();
                for (int cbIndex = 0; cbIndex < statusComboBox.getItemCount(); cbIndex++)
                {
                    String item = statusComboBox.getItemAt(cbIndex);
                    if (item.equals(code))
                    {
                        statusComboBox.setSelectedIndex(cbIndex);
                    }
                }
                // Stop at the first status whose id matches, even if no combo item carried its
                // code.
                break;
            }
            else if (i == Messages.main.CDocumentStatusCodes.size()-1)
            {
                // No matching code found
                statusComboBox.setSelectedIndex(-1);
            }
        }
        setFieldsEditable(allowEdit);
    }


    private void setFieldsEditable(boolean allowEdit)
    {
        locationField.setEditable(allowEdit);
        versionField.setEditable(allowEdit);
        authorField.setEditable(allowEdit);
        revDateField.setEditable(allowEdit);
        revDateButton.setEnabled(allowEdit);
        statusComboBox.setEnabled(allowEdit);
    }


	/**
	 * Compare the field values with those in the doc detail. If there are
	 * differences, apply the new values.
	 */
    void applyChanges()
    {
        if (docDetail == null)
        {
            // Nothing is shown, there's nothing to store.
            return;
        }

        // sPublicLoc of doc may be empty string at this point
        DrDocumentDetail newDocDetail = new DrDocumentDetail();
        newDocDetail.setPublicLoc(locationField.getText());
        newDocDetail.setDocDate(DateFormatter.parse(revDateField.getText()));
        newDocDetail.setVersionName(versionField.getText());
        newDocDetail.setAuthorName(authorField.getText());    
        // Combo index 0 is the "none" entry and index k maps to status code k-1. A blank selection
        // (-1), "none" (0) or an index past the code list is stored as -99.
        if (statusComboBox.getSelectedIndex() == -1 || statusComboBox.getSelectedIndex() == 0
            || statusComboBox.getSelectedIndex() > Messages.main.CDocumentStatusCodes.size())
        {
            newDocDetail.setDocStatusId(-99);        // If no status code selected
        }
        else
        {
            // The index is offset by one because localizeText adds the "none" entry ahead of the
            // codes. For example, index 3 reads element 2 of CDocumentStatusCodes.
            newDocDetail.setDocStatusId(((DrDocumentStatusCode)Messages.main.CDocumentStatusCodes.get(
                                statusComboBox.getSelectedIndex()-1)).getDocStatusId());
        }

        // An unchanged document returns here, so closing the dialog without edits sends nothing to
        // the data service.
        if (!detailsDiffer(docDetail, newDocDetail))
        {
            // No difference detected
            return;
        }

        // update the doc details
        docDetail.setDocId(docSummary.getDocId());
        docDetail.setPublicLoc(locationField.getText());
        docDetail.setDocDate(DateFormatter.parse(revDateField.getText()));
        docDetail.setVersionName(versionField.getText());
        docDetail.setAuthorName(authorField.getText());    
        docDetail.setDocStatusId(newDocDetail.getDocStatusId());    

        // Update the doc status record
        Vector vDocs = new Vector();
        vDocs.addElement(docDetail);

        try
        {
            ServiceLocator.getService().applyDocumentStatus(vDocs);
        }
        catch (Exception ex)
        {
            Messages.showError(ex);
        }				
    }


    /**
     * Returns true when any editable field changed. The null checks come first so that the equals
     * calls below never run on a null old value when the new value is set. The status id is
     * compared last, as a plain int.
     */
    private static boolean detailsDiffer(DrDocumentDetail old, DrDocumentDetail updated)
    {
        if (old.getPublicLoc() == null && updated.getPublicLoc() != null)
        {
            return true;
        }
        else if (old.getAuthorName() == null && updated.getPublicLoc() != null)
        {
            return true;
        }
        else if (old.getVersionName() == null && updated.getVersionName() != null)
        {
            return true;
        }
        else if ((old.getDocDate() == null && updated.getDocDate() != null)
                         || (old.getDocDate() != null && updated.getDocDate() == null))
        {
            return true;
        }
        else if (!old.getPublicLoc().equals(updated.getPublicLoc()))
        {
            return true;
        }
        else if (!old.getAuthorName().equals(updated.getAuthorName()))
        {
            return true;
        }
        else if (!old.getVersionName().equals(updated.getVersionName()))
        {
            return true;
        }
        else if (old.getDocDate() != null && updated.getDocDate() != null
                         && !old.getDocDate().equals(updated.getDocDate()))
        {
            return true;
        }
        else if (old.getDocStatusId() != updated.getDocStatusId())
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    /**
     * Open the activated hyperlink.
     *
     * @param event the hyperlink event
     */
    static void openHyperlink(HyperlinkEvent event)
    {
        HyperlinkEvent.EventType eventType = event.getEventType();
        if (eventType == HyperlinkEvent.EventType.ACTIVATED)
        {
            String urlString = (event.getURL() != null) ? event.getURL().toString() : event.getDescription();
            if (urlString == null || urlString.length() == 0) return;
            if (event.getURL() == null && !urlString.startsWith("http://") && !urlString.startsWith("https://"))
            {
                // Prefix a missing web scheme with "http://"
                urlString = "http://" + urlString;
            }
            Messages.openUrl(urlString, "DOCWND");
        }
    }    


    /**
     * Close and release resources for the dialog.
     */
    void closeDialog()
    {
        // Edits are stored before listeners are told, so the tabs refresh from the saved state.
        // dispose comes last.
        applyChanges();   // Verify if changes have been made and save if necessary
		fireDocumentUpdated();
        dispose();
    }

    /**
     * Attempt to launch the document specified in the location field.
     */
    void openDocument()
    {
        // Documents whose management type starts with "DM_iM" are not launched; a message is shown
        // instead. This assumes a detail is loaded and sDocMgmtType is non-null.
        if (docDetail.getDocMgmtType().startsWith("DM_iM"))
        {
            String errMsg = Messages.getString("MSG_DOC_ERR_IMANAGE_DOC");
            Messages.showMessage(errMsg);
            return;
        }

        // The location is opened as it is typed, trimmed but with no scheme prefix added. The
        // hyperlink path differs here.
        String loc = locationField.getText().trim();
        if (loc.length() == 0)
        {
            return;
        }

        Messages.openUrl(loc, "DOCWND");
    }


    /**
     * Get the revision date using a calendar dialog.
     */
    void pickRevisionDate()
    {
        Date initdate = null;
        // An empty field opens the calendar with no initial date.
        if (!revDateField.getText().equals(""))
        {
            initdate = DateFormatter.parse(revDateField.getText());
        }

        // Show calendar dialog and get a date
        Date date = Messages.pickDate(initdate);
        if (date != null)
        {
            // Commit the formatted date to the text field
            setRevisionDateText(DateFormatter.normalize(DateFormatter.adjust(date)));
        }
    }


    /**
     * Show the on-line help for this panel
     */
    private static void showHelp(ActionEvent evt)
    {
        Messages.main.showHelp("activities/window_doc_details.htm", evt);
    }


    /**
     * Commit the change to the revision date. If the date is invalid, show
     * an error dialog, restore the last valid date and return the focus to
     * the revision date field.
     */
    void commitRevisionDate()
    {
        String date = revDateField.getText();
        // An invalid date puts back the last text set through setRevisionDateText and returns
        // focus to the field. The user cannot leave with bad input.
        if (!DateFormatter.isValid(date))
        {
            // user entered an invalid date, show error msg
            String msg = Messages.getString("MSG_DOC_INVALID_DATE");
            Messages.showMessage(msg);
            setRevisionDateText(lastValidDateText);
            revDateField.requestFocus();
        }
        else
        {
            // Fix the format
            setRevisionDateText(DateFormatter.normalize(date));
        }
    }


    // Class members
    String lastValidDateText = "";


    /**
     * Every programmatic write to the date field goes through here. That keeps lastValidDateText
     * equal to the last value known to be good, which commitRevisionDate restores on invalid
     * input.
     */
    void setRevisionDateText(String txt)
    {
        lastValidDateText = txt;
        revDateField.setText(txt);
    }
}
