/*
 * Shows an exception in a dialog with three tabs: the caller's type and description, the
 * exception's stack trace, and system information taken from Messages. handleException is the
 * entry point. A ConnectException only shows a lost-connection error and disables the application
 * frame. Any other exception builds this panel, fills the three tabs and shows it. The constructor
 * lays out tabs, buttons and listeners itself, with one listener instance shared by the Copy,
 * Ignore and Abort buttons. copyToClipboard joins all four sections into one text and copies it
 * through a hidden text pane. closeDialog and abort both dispose the dialog, and only abort also
 * raises a flag on Messages.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.JPegMain;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.jpeg2k.support.PMDialogPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ConnectException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

/**
 *  Displays an informative dialog describing an exception.
 *
 *  @see Messages
 */


public final class ExceptionPanel extends PMDialogPanel
{
	private static final long	serialVersionUID	= -4773305932520709634L;
	/**
	 * Holds the message, context and environment tabs at indices 0, 1 and 2, in the order the
	 * constructor adds them; the tab titles are set by those indices.
	 */
	private JTabbedPane			tabbedPane			= new JTabbedPane();

    private JPanel messagePanel;
    private JPanel titlePanel;
    private JLabel titleLabel;
    private JPanel headerPanel; 
    JTextField typeField;
    private JLabel typeLabel;
    private JLabel descriptionLabel;
    private JScrollPane descriptionScroll;
    JTextPane descriptionPane;
    private JPanel contextOuterPanel;
    private JPanel contextPanel;
    private JLabel contextLabel;
    private JScrollPane contextScroll;
    JTextPane contextPane; 
    private JPanel environmentOuterPanel;
    private JPanel environmentPanel;
    private JLabel environmentLabel;
    private JScrollPane environmentScroll;
    JTextPane environmentPane;
    private JPanel buttonSparePanel;
    JButton copyButton;
    private JPanel buttonSparePanel2;
    JButton ignoreButton;
    JButton abortButton;
    /**
     * Never shown; it only carries the combined report to the system clipboard.
     */
    JTextPane clipboardPane;

	/**
	 * Constructor
	 */
	public ExceptionPanel()
	{
		messagePanel = new JPanel();
		titlePanel = new JPanel();
		titleLabel = new JLabel();
		headerPanel = new JPanel();
		typeField = new JTextField();
		typeLabel = new JLabel();
		descriptionLabel = new JLabel();
		descriptionScroll = new JScrollPane();
		descriptionPane = new JTextPane();
		contextOuterPanel = new JPanel();
		contextPanel = new JPanel();
		contextLabel = new JLabel();
		contextScroll = new JScrollPane();
		contextPane = new JTextPane();
		environmentOuterPanel = new JPanel();
		environmentPanel = new JPanel();
		environmentLabel = new JLabel();
		environmentScroll = new JScrollPane();
		environmentPane = new JTextPane();
		buttonSparePanel = new JPanel();
		copyButton = new JButton();
		buttonSparePanel2 = new JPanel();
		ignoreButton = new JButton();
		abortButton = new JButton();
		clipboardPane = new JTextPane();

		setLayout(new BorderLayout());

		messagePanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		messagePanel.setLayout(new BorderLayout(10, 10));

		///////////////// Message Panel ////////////////
		Box typeBox = new Box(BoxLayout.LINE_AXIS);
		// The type row puts the label, a 5-pixel gap and the read-only field side by side.
		typeBox.add(typeLabel);
		typeBox.add(Box.createHorizontalStrut(5));
		typeBox.add(typeField);

		messagePanel.add(typeBox, BorderLayout.NORTH);

		descriptionScroll.setViewportView(descriptionPane);

		Box descrBox = new Box(BoxLayout.LINE_AXIS);
		descrBox.add(descriptionLabel);
		descrBox.add(Box.createHorizontalStrut(5));
		descrBox.add(descriptionScroll);

		messagePanel.add(descrBox, BorderLayout.CENTER);
		// Added first, so the message panel becomes tab 0.
		tabbedPane.add(messagePanel);
		///// end Message Panel //////

		//////////////////////////////////////////////////////////
		//////////// Application Context Panel ////////////////////
		//////////////////////////////////////////////////////////
		contextScroll.setViewportView(contextPane);
		contextPanel.setLayout(new BorderLayout(5, 5));

		contextPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		contextPanel.add(contextLabel, BorderLayout.NORTH);
		contextPanel.add(contextScroll, BorderLayout.CENTER);
		
		// Added second, so the stack trace panel becomes tab 1.
		tabbedPane.add(contextPanel);
		//////// end Application Context Panel  ////////////////

		//////////////////////////////////////////////////////////
		//////////// Environment Info Panel ////////////////////
		//////////////////////////////////////////////////////////

		environmentScroll.setViewportView(environmentPane);
		
		environmentPanel.setLayout(new BorderLayout(5, 5));
		environmentPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		environmentPanel.add(environmentLabel, BorderLayout.NORTH);
		environmentPanel.add(environmentScroll, BorderLayout.CENTER);

		// Added third, so the system information panel becomes tab 2.
		tabbedPane.add(environmentPanel);
		/////// end Environment Info Panel ////////

		//////////// Button Panel //////////////
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		buttonPanel.add(copyButton);
		buttonPanel.add(ignoreButton);
		buttonPanel.add(abortButton);

		add(buttonPanel, BorderLayout.SOUTH);
		// The tabs fill the centre and the buttons sit right-aligned along the bottom.
		add(tabbedPane, BorderLayout.CENTER);

		/////// end Button Panel ////////

		/////////// Special Configuration /////////////
		descriptionPane.setEditable(false);
		typeField.setEditable(false);
		contextPane.setEditable(false);
		environmentPane.setEditable(false);
		// Hidden pane used only by copyToClipboard.
		clipboardPane.setVisible(false);

		// Button labels
		copyButton.setText(Messages.getString("CMD_COPY"));
		copyButton.setMnemonic(Messages.getMnemonic("CMD_COPY_MNEMONIC"));

		ignoreButton.setText(Messages.getString("CMD_IGNORE"));
		ignoreButton.setMnemonic(Messages.getMnemonic("CMD_IGNORE_MNEMONIC"));

		abortButton.setText(Messages.getString("CMD_ABORT"));
		abortButton.setMnemonic(Messages.getMnemonic("CMD_ABORT_MNEMONIC"));

		titleLabel.setText(Messages.getString("LBL_EXCEPTION_TITLE"));


		// Exception Field labels
		typeLabel.setText(Messages.getString("LBL_EXCEPT_TYPE"));
		descriptionLabel.setText(Messages.getString("LBL_EXCEPT_DESCR"));
		contextLabel.setText(Messages.getString("LBL_APP_CONTEXT"));
		environmentLabel.setText(Messages.getString("LBL_SYS_ENVIRONMENT"));

		// Tab labels
		tabbedPane.setTitleAt(0, Messages.getString("TAB_MESSAGE"));
		// setTitleAt works only on tabs that already exist, so these calls must stay after the
		// three tabbedPane.add calls; with fewer tabs they throw IndexOutOfBoundsException.
		tabbedPane.setTitleAt(1,Messages.getString("TAB_CONTEXT"));
		tabbedPane.setTitleAt(2,Messages.getString("TAB_ENVIRONMENT"));

		// setLabelFor ties each label to its field, so label mnemonics move focus to that field
		// and assistive tools pair them.
		typeLabel.setLabelFor(typeField);
		descriptionLabel.setLabelFor(descriptionPane);
		contextLabel.setLabelFor(contextPane);
		environmentLabel.setLabelFor(environmentPane);

		/* Set alignment properties */
		typeLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		descriptionLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		descriptionLabel.setAlignmentY(Component.TOP_ALIGNMENT);
		descriptionLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		descriptionScroll.setAlignmentX(Component.LEFT_ALIGNMENT);
		descriptionScroll.setAlignmentY(Component.TOP_ALIGNMENT);

		/* Set sizes */
		FontMetrics fMetrics = typeField.getFontMetrics(typeField.getFont());
		// The width of 'W' serves as the character unit. With W at 11 pixels and a 16-pixel line,
		// the labels get 110 by 32 and the two scroll panes 385 by 192.
		int width = fMetrics.charWidth('W');

		typeLabel.setPreferredSize(new Dimension(10 * width, 2 * fMetrics.getHeight()));

		descriptionLabel.setPreferredSize(new Dimension(10 * width, 2 * fMetrics.getHeight()));
		
		contextScroll.setPreferredSize(new Dimension(35 * width, 12 * fMetrics.getHeight()));
		environmentScroll.setPreferredSize(new Dimension(35 * width, 12 * fMetrics.getHeight()));
		
		///////////////// Add Listeners //////
		ExceptionButtonListener listener = new ExceptionButtonListener(this);
		// A single listener instance serves all three buttons.
		copyButton.addActionListener(listener);
		ignoreButton.addActionListener(listener);
		abortButton.addActionListener(listener);

		FieldFocusListener fieldFocusListener = new FieldFocusListener();
		typeField.addFocusListener(fieldFocusListener);
		descriptionPane.addFocusListener(fieldFocusListener);
		contextPane.addFocusListener(fieldFocusListener);
		environmentPane.addFocusListener(fieldFocusListener);
		/////// end Listeners ///////

		this.setSize(getPreferredSize());
	} // ctor
	
	public ExceptionPanel(Component component, String title)
	{
		this();
		
		// Builds every component first, then passes the parent component and title to initDialog,
		// with true as its last argument.
		initDialog(component, title, true);
	} // ctor
	
	/**
	 * Builds the same message tab as the constructor, which does not call it. Calling it
	 * afterwards would add a fourth tab, and Swing would move the shared label, field and scroll
	 * pane out of the constructor's panel into the new one.
	 */
	private void layoutMessageTab()
    {
        JPanel panel = new JPanel(new BorderLayout(10, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        Box typeBox = new Box(BoxLayout.LINE_AXIS);
        typeBox.add(typeLabel);
        typeBox.add(Box.createHorizontalStrut(5));
        typeBox.add(typeField);

        panel.add(typeBox, BorderLayout.NORTH);

        descriptionScroll.setViewportView(descriptionPane);

        Box descrBox = new Box(BoxLayout.LINE_AXIS);
        descrBox.add(descriptionLabel);
        descrBox.add(Box.createHorizontalStrut(5));
        descrBox.add(descriptionScroll);

        panel.add(descrBox, BorderLayout.CENTER);

        tabbedPane.add(panel);
    }


    /**
     * Mirrors the constructor's context tab; calling it as well would add another tab and move
     * contextLabel and contextScroll into it.
     */
    private void layoutContextTab()
    {
        contextScroll.setViewportView(contextPane);

        JPanel panel = new JPanel(new BorderLayout(5, 5));
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        panel.add(contextLabel, BorderLayout.NORTH);
        panel.add(contextScroll, BorderLayout.CENTER);

        tabbedPane.add(panel);
    }
    
    
    /**
     * Mirrors the constructor's environment tab, with the same duplication effect if called after
     * the constructor.
     */
    private void layoutEnvironmentTab()
    {
    	environmentScroll.setViewportView(environmentPane);
    	
    	JPanel panel = new JPanel(new BorderLayout(5, 5));
    	panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    	
    	panel.add(environmentLabel, BorderLayout.NORTH);
    	panel.add(environmentScroll, BorderLayout.CENTER);
    	
        tabbedPane.add(panel);
        
    }
    
    /**
     * Mirrors the constructor's button row; a second call would place a new row in
     * BorderLayout.SOUTH, replacing the first and taking the buttons with it.
     */
    private void layoutButtons() 
    {
    	JPanel buttonPanel;
    	buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
    	
    	buttonPanel.add(copyButton);
    	buttonPanel.add(ignoreButton);
    	buttonPanel.add(abortButton);
    	
    	add(buttonPanel, BorderLayout.SOUTH);
    } // layoutButtons
    
    /**
     * The constructor already registers these listeners, so calling this as well would register
     * each one twice and a single click would be handled twice.
     */
    private void addListeners()
    {
    	ExceptionButtonListener listener;
    	listener = new ExceptionButtonListener(this);
    	copyButton.addActionListener(listener);
    	ignoreButton.addActionListener(listener);
    	abortButton.addActionListener(listener);
    	
    	FieldFocusListener fieldFocusListener;
    	fieldFocusListener= new FieldFocusListener();
    	typeField.addFocusListener(fieldFocusListener);
    	descriptionPane.addFocusListener(fieldFocusListener);
    	contextPane.addFocusListener(fieldFocusListener);
    	environmentPane.addFocusListener(fieldFocusListener);
    	
    }
    
    /**
     * Repeats the constructor's configuration; its setTitleAt calls need all three tabs to exist
     * first.
     */
    private void configureComponents()
    {
    	descriptionPane.setEditable(false);
    	typeField.setEditable(false);
    	contextPane.setEditable(false);
    	environmentPane.setEditable(false);
    	clipboardPane.setVisible(false);
    	
    	copyButton.setText(Messages.getString("CMD_COPY"));
    	copyButton.setMnemonic(Messages.getMnemonic("CMD_COPY_MNEMONIC"));
    	
    	ignoreButton.setText(Messages.getString("CMD_IGNORE"));
    	ignoreButton.setMnemonic(Messages.getMnemonic("CMD_IGNORE_MNEMONIC"));
    	
    	abortButton.setText(Messages.getString("CMD_ABORT"));
    	abortButton.setMnemonic(Messages.getMnemonic("CMD_ABORT_MNEMONIC"));
    	
    	titleLabel.setText(Messages.getString("LBL_EXCEPTION_TITLE"));
    	typeLabel.setText(Messages.getString("LBL_EXCEPT_TYPE"));
    	descriptionLabel.setText(Messages.getString("LBL_EXCEPT_DESCR"));
    	contextLabel.setText(Messages.getString("LBL_APP_CONTEXT"));
    	environmentLabel.setText(Messages.getString("LBL_SYS_ENVIRONMENT"));
    	
    	tabbedPane.setTitleAt(0, Messages.getString("TAB_MESSAGE"));
    	tabbedPane.setTitleAt(1,Messages.getString("TAB_CONTEXT"));
    	tabbedPane.setTitleAt(2,Messages.getString("TAB_ENVIRONMENT"));
    	
    	typeLabel.setLabelFor(typeField);
    	descriptionLabel.setLabelFor(descriptionPane);
    	contextLabel.setLabelFor(contextPane);
    	environmentLabel.setLabelFor(environmentPane);
    	
    	typeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    	descriptionLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
    	descriptionLabel.setAlignmentY(Component.TOP_ALIGNMENT);
    	descriptionLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    	descriptionScroll.setAlignmentX(Component.LEFT_ALIGNMENT);
    	descriptionScroll.setAlignmentY(Component.TOP_ALIGNMENT);
    	
    	FontMetrics fMetrics;
    	fMetrics = typeField.getFontMetrics(typeField.getFont());
    	int width;
    	width = fMetrics.charWidth('W');
    	
    	typeLabel.setPreferredSize(new Dimension(10 * width, 2 * fMetrics.getHeight()));
    	descriptionLabel.setPreferredSize(new Dimension(10 * width, 2 * fMetrics.getHeight()));
    	contextScroll.setPreferredSize(new Dimension(35 * width, 12 * fMetrics.getHeight()));
        environmentScroll.setPreferredSize(new Dimension(35 * width, 12 * fMetrics.getHeight()));        
    }
    
	/**
	 * Static method to create exception dialogs.
	 * This is the one-stop shopping method to call
	 * when you want to trap an exception and alert
	 * the user to it
	 */
	public static void handleException(String type,
                                       String description,
                                       Exception exception)
	{
		/*
		 * If we're having network problems...
		 */
		if (exception instanceof ConnectException)
		{
			// Network failures get no detail dialog: the user sees a short message, the main frame
			// is disabled, and no ExceptionPanel is created.
			Messages.showError(Messages.getString("MSG_LOST_CONNECTION"));
			Messages.main.getApplicationFrame().setEnabled(false);
			return;
		} // if we're having network problems
		
		// Parented to JPegMain.parent and titled from the caller's type; for example, type "IO"
		// gives the title "Exception: IO".
		ExceptionPanel dialog = new ExceptionPanel(JPegMain.parent, "Exception: " + type);
        
        dialog.setResizable( true );
        
		dialog.centerDialog();
		// The details are filled before showDialog, so the tabs already hold text when the dialog
		// appears.
		dialog.fillDetails(type, description, exception);
		dialog.showDialog();
	}

	private void fillDetails(String type, String description, Exception e)
	{
		typeField.setText(type);
		// A null description leaves the description pane empty.
		if (description != null)
		{
			descriptionPane.setText(description);
		}

	    // get exception information
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		PrintStream p = new PrintStream(bo);
		// The exception must not be null, because printStackTrace is called on it directly;
		// instanceof is false for null, so a null exception passes the ConnectException check and
		// reaches this line.
		e.printStackTrace( p );
        contextPane.setText( bo.toString() );
        // Caret position 0 keeps the pane scrolled to the top of the trace instead of its end.
        contextPane.setCaretPosition( 0 );
        
        // get environment info
		environmentPane.setText(Messages.getSystemInfo());
		environmentPane.setCaretPosition( 0 );
	}

	final void copyToClipboard()
	{
		String newline = System.getProperty("line.separator");
        // Sections are separated by a line holding a single space. For example, type "IO" and
        // description "disk full" give the type header, IO, a space line, the description header
        // and disk full, followed by the context and environment sections.
        String paragraph = newline + " " + newline;

        String contents = "** EXCEPTION TYPE **" + newline
                            + typeField.getText() 
                            + paragraph
                            + "** DESCRIPTION **" + newline 
                            + descriptionPane.getText() 
                            + paragraph
                            + "** CONTEXT **" + newline
                            + contextPane.getText() 
                            + paragraph
                            + "** ENVIRONMENT **" + newline
                            + environmentPane.getText();

		clipboardPane.setText(contents);

		// JTextPane.copy copies only the selection to the system clipboard, so all text is
		// selected first and the selection is cleared afterwards.
		clipboardPane.selectAll();
		clipboardPane.copy();
		clipboardPane.select(0,0);
	}

	final void closeDialog()
	{
		// Only closes the dialog and leaves Messages.abortRequested unchanged.
		dispose();
	}

	final void abort()
	{
		dispose();
		// Closes the dialog, then sets the shared Messages.abortRequested flag; nothing in this
		// class acts on that flag.
		Messages.abortRequested = true;
	}
} // ExceptionPanel class
