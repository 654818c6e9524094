/*
 * Builds and runs the modal dialog where the user pairs revised projects with original projects or
 * baselines, picks a report format and output file, and starts a comparison for each pair. One
 * ComparisonOptions object is the state everything shares. It is loaded from the per-user settings
 * file when the dialog is created, and the format radios, delimiter and qualifier combos, output
 * field, view checkbox and advanced-options dialog all write into it. Compare checks the table
 * rows, then the output file, copies the on-screen choices into the options and hands each
 * complete row to a ComparisonRunner. Closing by button or window frame saves the options back to
 * the same path, logs the session out and ends the JVM.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.common.gui.BevelButton;
import com.pelsavia.integration.app.common.gui.ButtonPanel;
import com.pelsavia.integration.app.common.gui.ErrorDialog;
import com.pelsavia.integration.app.schedcomp.ComparisonOptions;
import com.pelsavia.integration.app.schedcomp.ComparisonRunner;
import com.pelsavia.integration.app.schedcomp.diff.report.ReportSettings;
import com.pelsavia.integration.app.schedcomp.hierarchy.EpsHierarchyCache;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.filechooser.FileFilter;

/**
 * The constructor builds every control once through buildFrame. The inner listener classes read
 * and write the fields below when their events fire, so each field they touch must be assigned by
 * the time the dialog can receive input.
 */
public class CompareDialog extends JDialog {
	private Container                           contentPane;
	private JPanel                              mainPanel;
	private Box                                 centerBox;
	private JPanel                              sendPanel;
	private BusinessObjectTable                 projectTable;
	private ProjectTableModel                   projectModel;
	private JRadioButton                        htmlRadio;
	private JRadioButton                        csvRadio;
	private JRadioButton                        asciiRadio;
	private JComboBox                           delimiterCombo;
	private JComboBox                           qualifierCombo;
	private JTextField                          outputField;
	private JCheckBox                           viewWhenDoneBox;
	private CompareOptionsDialog                advancedDialog;
	/**
	 * Initialised by a field initializer, so it is loaded from the settings file after the JDialog
	 * superclass constructor and before the constructor body runs. That is why the constructor can
	 * already pass it to the advanced-options dialog, and why the builders can preset the radios,
	 * output field and checkbox from it.
	 */
	private ComparisonOptions                   reportSettings = 
		new ComparisonOptions(getSettingsPath()); 
	private String                              sourceId;

	/**
	 * Static, so a single preferences dialog is created when the class loads and is shared by
	 * every CompareDialog, including the fresh one that showPreferences opens after a confirmed
	 * change.
	 */
	private static GuiOptionsDialog   guiOptionsDialog = new GuiOptionsDialog();

	/**
	 * sourceId is assigned before buildFrame because buildSelectionPanel passes it to
	 * ProjectTableModel. setSize(700, 400) also precedes buildFrame because buildButtons sizes the
	 * button column from getHeight(), which is 400 at that point. Being modal, a later
	 * setVisible(true) blocks its caller until the dialog is hidden or disposed.
	 */
	public CompareDialog(String sourceId) throws HeadlessException {

		super(AppContextHolder.getInstance().getApplicationFrame());
		AppContextHolder.getInstance().setApplicationDialog(this);
		advancedDialog = new CompareOptionsDialog(reportSettings);
		this.sourceId = sourceId;

		this.setSize(700, 400);
		this.setModal(true);
		this.setResizable(false);
		this.setTitle(AppContextHolder.getInstance().getLocalizer().getLocalString(
				"title.compareprjs", "Primavera Claim Digger"));
		this.setLocationRelativeTo(null);

		buildFrame();
		addWindowListener(new WindowCloseListener());
	}

	/**
	 * buildContent must come first: it creates contentPane and the field mainPanel, which
	 * buildButtons and buildCenterBox add to.
	 */
	private void buildFrame() {
		buildContent();
		buildButtons();
		buildMainPanel();
	}

	/**
	 * Each of the four buttons is 114 by 28 pixels and sits in a column 135 wide that spans the
	 * dialog height. The order of the specs list is the top-to-bottom order: Close, Compare,
	 * Advanced, Help.
	 */
	private void buildButtons() {
		List buttonSpecs = new ArrayList();
		buttonSpecs.add(ButtonPanel.createSpec(AppContextHolder.getInstance().getLocalizer().getLocalString("button.close", "Close"),  
							AppContextHolder.getInstance().getImagesLocation()
									+ "/close.gif", 114, 28, new CloseAction()));
		buttonSpecs.add(ButtonPanel.createSpec(AppContextHolder.getInstance().getLocalizer().getLocalString("button.compare", "Compare"),
				AppContextHolder.getInstance().getImagesLocation()
						+ "/compare.gif", 114, 28, new CompareAction()));
		buttonSpecs.add(ButtonPanel.createSpec(AppContextHolder.getInstance().getLocalizer().getLocalString("button.advanced", "Advanced") + "...", 
				AppContextHolder.getInstance().getImagesLocation()
						+ "/Advanced.gif", 114, 28, new AdvancedAction()));
		buttonSpecs.add(ButtonPanel.createSpec(AppContextHolder.getInstance().getLocalizer().getLocalString("button.help", "Help"), 
				AppContextHolder.getInstance().getImagesLocation()
						+ "/help.gif", 114, 28, new HelpAction()));
		JPanel buttonPanel = ButtonPanel.createPanel(
				buttonSpecs, 135, getHeight(), new Color(169, 168, 161), true);
		
		// Clicking the top-left corner of the button column opens the look-and-feel and language
		// preferences (see CornerClickListener).
		buttonPanel.addMouseListener( new CornerClickListener() );
		contentPane.add(buttonPanel, BorderLayout.EAST);
	}

private void buildSideButtons() {
	JPanel btnPanel = new JPanel();
	btnPanel.setBackground(new Color(169, 168, 161));
	btnPanel.setBorder(new EmptyBorder(3, 5, 5, 0));
	btnPanel.setLayout(new GridLayout(9, 1, 5, 5));
	
	SansSerifButton closeBtn = new SansSerifButton(AppContextHolder.getInstance().getLocalizer().getLocalString(
	"button.close", "Close"), new ImageIcon(AppContextHolder.getInstance().getImagesLocation()
					+ "/close.gif"));
	closeBtn.setHorizontalAlignment(SwingConstants.LEFT);
	closeBtn.setIconTextGap(5);
	btnPanel.add(closeBtn);
	
	SansSerifButton compareBtn = new SansSerifButton(AppContextHolder.getInstance().getLocalizer()
	.getLocalString("button.compare", "Compare"), new ImageIcon(AppContextHolder.getInstance()
			.getImagesLocation() + "/compare.gif"));
	compareBtn.setHorizontalAlignment(SwingConstants.LEFT);
	compareBtn.setIconTextGap(5);
	btnPanel.add(compareBtn);
	
	SansSerifButton advancedBtn = new SansSerifButton(AppContextHolder.getInstance().getLocalizer()
	.getLocalString("button.advanced", "Advanced"), new ImageIcon(AppContextHolder.getInstance()
			.getImagesLocation() + "/advanced.gif"));
	advancedBtn.setHorizontalAlignment(SwingConstants.LEFT);
	advancedBtn.setIconTextGap(5);
	btnPanel.add(advancedBtn);
	
	SansSerifButton helpBtn = new SansSerifButton(AppContextHolder.getInstance().getLocalizer().getLocalString(
	"button.help", "Help"), new ImageIcon(AppContextHolder.getInstance().getImagesLocation() + "/help.gif"));
	helpBtn.setHorizontalAlignment(SwingConstants.LEFT);
	helpBtn.setIconTextGap(5);
	btnPanel.add(helpBtn);	
	
	
	
	mainPanel.add(btnPanel, BorderLayout.EAST);
	
	closeBtn.addActionListener(new CloseAction());
	compareBtn.addActionListener(new CompareAction());
	advancedBtn.addActionListener(new AdvancedAction());
	helpBtn.addActionListener(new HelpAction());
}

	/**
	 * buildCenterBox has to run before the other two calls, because buildSelectionPanel and
	 * buildSendPanel both add their panels to centerBox.
	 */
	private void buildMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setBackground(new Color(169, 168, 161));
		mainPanel.setLayout(new GridLayout(2, 1, 5, 5));

		buildCenterBox();
		buildSelectionPanel();
		buildSendPanel();
	}

	private void buildCenterBox() {
		// Vertical box that stacks the project table above the send-report panel, in the order
		// those two builders run.
		centerBox = new Box(BoxLayout.Y_AXIS);
		centerBox.setBackground(new Color(169, 168, 161));
		centerBox.setBorder(new EmptyBorder(0, 5, 5, 0));
		mainPanel.add(centerBox, BorderLayout.CENTER);
	}

	private void buildSelectionPanel() {
		JPanel selectionPanel = new JPanel();
		selectionPanel.setBackground(new Color(169, 168, 161));
		selectionPanel.setBorder(new EmptyBorder(2, 2, 2, 2));
		selectionPanel.setLayout(new BorderLayout());

		// Column 0 of the model holds the revised Project and column 1 holds the original Project
		// or BaselineProject. validateSelections and CompareAction read the columns by these
		// indexes, and the two header strings follow the same order.
		projectModel = new ProjectTableModel(sourceId);
		projectTable = new BusinessObjectTable(projectModel,
				new String[] {AppContextHolder.getInstance().getLocalizer().
						getLocalString("txt.SelectRevisedProject", "Select revised project"),
						AppContextHolder.getInstance().getLocalizer().
						getLocalString("txt.SelectBaselineRevisedProject", "Select original project or baseline"), });
		projectTable.setRowHeight(20);
		projectTable.getTableHeader().setReorderingAllowed(false);

		selectionPanel.add(new JScrollPane(projectTable),
				BorderLayout.CENTER);
		centerBox.add(selectionPanel);
	}
	
	/**
	 * Row 0 of the grid holds the bevel header. Row 1 holds the options panel that
	 * buildOptionsPanel adds.
	 */
	private void buildSendPanel() {
		sendPanel = new JPanel();
		sendPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		sendPanel.setLayout(new BorderLayout());

		GridBagLayout gridbag = new GridBagLayout();
		sendPanel.setLayout(gridbag);

		BevelButton bevelButton = new BevelButton("<HTML><BODY><B>" + AppContextHolder.getInstance()
				.getLocalizer().getLocalString("txt.sendreportto", "Send Report To") + "</B></BODY></HTML>");
		bevelButton.setHorizontalAlignment(SwingConstants.LEFT);
		bevelButton.setFocusable(false);

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gridbag.setConstraints(bevelButton, gbc);
		sendPanel.add(bevelButton);
		// Must run after sendPanel's GridBagLayout is installed, because buildOptionsPanel casts
		// sendPanel.getLayout() to GridBagLayout to place its panel in row 1.
		buildOptionsPanel();
		centerBox.add(sendPanel);
	}

	/**
	 * Fills a grid with the HTML radio in row 0, the CSV radio in row 1, the ASCII radio with its
	 * delimiter and qualifier combos in row 2, and the output file, browse button and view
	 * checkbox in row 4. The whole panel then goes into row 1 of sendPanel.
	 */
	private void buildOptionsPanel() {
		JPanel panel = new JPanel();
		panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		GridBagLayout gridbag = new GridBagLayout();
		panel.setLayout(gridbag);

		htmlRadio = new JRadioButton(AppContextHolder.getInstance().getLocalizer().getLocalString("button.htmlfile", "HTML File"));

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 3;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gridbag.setConstraints(htmlRadio, gbc);

		panel.add(htmlRadio);

		csvRadio = new JRadioButton(AppContextHolder.getInstance().getLocalizer().getLocalString("button.csv",
				"CSV File"));
		gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gridbag.setConstraints(csvRadio, gbc);

		panel.add(csvRadio);

		JPanel asciiPanel = new JPanel();
		asciiPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		asciiPanel.setLayout(new GridLayout(1, 3, 20, 20));

		asciiRadio = new JRadioButton(AppContextHolder.getInstance().getLocalizer().getLocalString("button.asciitextfile",
				"ASCII Text File"));
		// ASCII is the default. It stays selected when the saved format matches none of HTML, CSV
		// or TXT.
		asciiRadio.setSelected(true);

		asciiPanel.add(asciiRadio);

		// The group keeps exactly one of the three formats selected, so the checks in
		// CompareAction and the focus listener always find one radio on.
		ButtonGroup radioGroup = new ButtonGroup();
		radioGroup.add(htmlRadio);
		radioGroup.add(asciiRadio);
		radioGroup.add(csvRadio);

		// The saved format is compared without regard to case, so "html" and "HTML" both select
		// the HTML radio.
		String selectedFormat = reportSettings.getFormat();
		if (selectedFormat.equalsIgnoreCase("HTML"))
			htmlRadio.setSelected(true);
		else if (selectedFormat.equalsIgnoreCase("CSV"))
			csvRadio.setSelected(true);
		else if (selectedFormat.equalsIgnoreCase("TXT"))
			asciiRadio.setSelected(true);

		JPanel delimiterPanel = new JPanel();
		delimiterPanel.setLayout(new GridLayout(2, 1));
		delimiterPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		JLabel fdLabel = new JLabel(AppContextHolder.getInstance().getLocalizer().getLocalString(
				"txt.fielddelimiter", "Field Delimiter"));
		// Item order matters: CompareAction maps selected index 0, 1 and 2 to the separators ",",
		// "|" and ".". Reordering the items without changing that switch changes the delimiter
		// that is written.
		delimiterCombo = new JComboBox(new String[] {
				",            " + AppContextHolder.getInstance().getLocalizer().getLocalString("txt.comma", "Comma"),
				"|            " + AppContextHolder.getInstance().getLocalizer().getLocalString("txt.pipe", "Pipe"),
				".            " + AppContextHolder.getInstance().getLocalizer().getLocalString("txt.dot", "Dot") });

		delimiterPanel.add(fdLabel);
		delimiterPanel.add(delimiterCombo);
		asciiPanel.add(delimiterPanel);
		// The delimiter only applies to ASCII output, so it starts disabled when the saved format
		// chose HTML or CSV. The radio actions keep this in step later.
		if (!asciiRadio.isSelected())
			delimiterCombo.setEnabled(false);

		JPanel qualifierPanel = new JPanel();
		qualifierPanel.setLayout(new GridLayout(2, 1));
		qualifierPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		JLabel tqLabel = new JLabel(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.textqualifier",
				"Text Qualifier"));
		// Index 0 means no qualifier. Indexes 1 to 3 map in CompareAction to a double quote, a
		// single quote and a dollar sign, so the order must stay matched with that switch.
		qualifierCombo = new JComboBox(new String[] {
				AppContextHolder.getInstance().getLocalizer().getLocalString("txt.notextqualifier", "No text qualifier"),
				"\"            " + AppContextHolder.getInstance().getLocalizer().getLocalString("txt.double", "Double"),
				"'            " + AppContextHolder.getInstance().getLocalizer().getLocalString("txt.single", "Single"),
				"$            " + AppContextHolder.getInstance().getLocalizer().getLocalString("txt.dollar", "Dollar") });

		qualifierPanel.add(tqLabel);
		qualifierPanel.add(qualifierCombo);
		asciiPanel.add(qualifierPanel);
		if (!asciiRadio.isSelected())
			qualifierCombo.setEnabled(false);

		gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gridbag.setConstraints(asciiPanel, gbc);

		panel.add(asciiPanel);
		// These fire only on user clicks, not on the programmatic setSelected calls above. Each
		// one sets the format, enables or disables the combos and rewrites the output file's
		// extension.
		htmlRadio.addActionListener(new HtmlSelectAction());
		asciiRadio.addActionListener(new TxtSelectAction());
		csvRadio.addActionListener(new CsvSelectAction());

		JPanel outputPanel = new JPanel();
		outputPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		outputPanel.setLayout(new GridLayout(3, 1));
		JLabel outputLabel = new JLabel(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.outputfile",
				"Output File"));
		JPanel browsePanel = new JPanel();
		browsePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		outputField = new JTextField(40);
		// Preset from the saved options. When the field loses focus, OutputFileFocusListener
		// aligns its extension with the selected format.
		outputField.setText(reportSettings.getReportFileName());
		outputField.addFocusListener(new OutputFileFocusListener());
		BevelButton browseButton = new BevelButton("...");
		browseButton.setCompact(true);
	    browsePanel.add(outputField);
		browsePanel.add(browseButton);
		viewWhenDoneBox = new JCheckBox(AppContextHolder.getInstance().getLocalizer().getLocalString("button.viewfilewhendone", "View file when done"));
		// Starts from the saved flag. ViewWhenDoneAction writes each change straight back, so the
		// flag is saved on close even if no comparison runs.
		viewWhenDoneBox.setSelected(reportSettings.isViewOp());
		viewWhenDoneBox.addActionListener(new ViewWhenDoneAction());
		outputPanel.add(outputLabel);
		outputPanel.add(browsePanel);
		outputPanel.add(viewWhenDoneBox);

		browseButton.addActionListener(new BrowseAction());
		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridx = 0;
		gbc.gridy = 4;
		gbc.gridwidth = 3;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gridbag.setConstraints(outputPanel, gbc);
		panel.add(outputPanel);

		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		// Reuses the GridBagLayout that buildSendPanel installed, so the constraints are
		// registered with the layout that actually manages sendPanel.
		gridbag = (GridBagLayout) sendPanel.getLayout();
		gridbag.setConstraints(panel, gbc);
		sendPanel.add(panel);
	}

	/**
	 * Creates the content pane's centre panel, which the later builders fill; all panels share the
	 * same grey background.
	 */
	private void buildContent() {
		contentPane = getContentPane();
		contentPane.setBackground(new Color(169, 168, 161));
		mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		mainPanel.setBackground(new Color(169, 168, 161));
		mainPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.add(mainPanel, BorderLayout.CENTER);
	}

	
	/**
	 * Joins the application data location, a slash, the application name, a dot and the settings
	 * extension. For example, location C:/data, name App and extension ini give C:/data/App.ini.
	 * The same path is used to load in the field initializer and to save in savePreferences.
	 */
	private String getSettingsPath(){
		StringBuffer buffer = new StringBuffer();
		buffer.append(AppContextHolder.getInstance().getAppDataLocation());
		buffer.append("/");
		buffer.append(AppContextHolder.getInstance().getApplicationName());
		buffer.append(".");
		buffer.append(AppContextHolder.getInstance().getSettingsFileExtension());
		return buffer.toString();
	}
	
	/**
	 * Returns whatever save reports. The close paths only show a message on false and still exit.
	 */
	public boolean savePreferences()
	{	
		return reportSettings.save(getSettingsPath());		
	}
	
  /**
   * Coordinates are relative to the button column. A click at (5, 20) opens the preferences, while
   * one at (12, 20) or (5, 45) does nothing.
   */
  class CornerClickListener extends MouseAdapter{
		public void mouseClicked(MouseEvent mouseEvent){
			int x = mouseEvent.getX();
			int y = mouseEvent.getY();
			if(x<10 && y<40)
				showPreferences();
		}
	}
	
 /**
  * Replaces everything after the last dot, or appends when there is no dot. For example,
  * "report.txt" with "html" becomes "report.html", and "report" with "csv" becomes "report.csv".
  * An empty field is left as it is.
  */
 private void setOutputExtension(String ext){
	 String extension = ext;
	 String output = outputField.getText();
	 String finalOutput;
	 
	 if(output!=null && output.length() > 0){
		 int period = output.lastIndexOf('.');
		 	StringBuffer buffer;
		 	if(period != -1)
		 		buffer = new StringBuffer(output.substring(0,period));
		 	else
		 		buffer = new StringBuffer(output);
		 	buffer.append(".");
		 	buffer.append(extension);
		 finalOutput = buffer.toString();
		 outputField.setText(finalOutput);
	 }
 }
 
 /**
  * Shows the shared preferences dialog and only acts when it reports a confirmed choice.
  * Cancelling leaves this dialog open and untouched.
  */
 private void showPreferences(){		
		guiOptionsDialog.setLocationRelativeTo(AppContextHolder.getInstance().getApplicationFrame());
		guiOptionsDialog.setVisible(true);

		if (guiOptionsDialog.isConfirmed()) {			
			// This dialog is disposed before the new font, language and look and feel are applied
			// to the application context. The replacement dialog below is then built with those
			// settings and freshly localised strings.
			this.dispose();
			
			Font selectedFont = guiOptionsDialog.getSelectedFont();
			AppContextHolder.getInstance().setGuiFont(selectedFont);
			// apply brand to application context
			String selectedBrand = guiOptionsDialog.getSelectedBrand();
			String selectedCountry = guiOptionsDialog.getCountryCode();
			String selectedLanguage = guiOptionsDialog.getLanguageCode();
			AppContextHolder.getInstance().setLanguage(selectedLanguage, selectedCountry, selectedBrand);
			
			if (guiOptionsDialog.isWindowsSelected())
				AppContextHolder.getInstance().setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			else if (guiOptionsDialog.isMetalSelected())
				AppContextHolder.getInstance().setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
			else if (guiOptionsDialog.isMetalSelected())
				AppContextHolder.getInstance().setLookAndFeel("com.sun.java.swing.plaf.gtk.GTKLookAndFeel");

			// The new dialog gets the same sourceId, so its project table model is built from the
			// same source as this one.
			CompareDialog compareDialog = new CompareDialog(sourceId);
			compareDialog.setVisible(true);
		}
	}
	

	/**
	 * Lets the user pick the output file. The picked extension decides the report format, and a
	 * name with no recognised extension gets one added to match the selected radio.
	 */
	class BrowseAction extends AbstractAction {
		public void actionPerformed(ActionEvent ae) {
			JFileChooser fc = new JFileChooser();
			fc.setFileFilter(new FileFilter()
			{
				// Directories are always accepted so the user can navigate. Files match only when
				// the extension is all lower case or all upper case, so "Report.Txt" is hidden
				// while "report.txt" and "REPORT.TXT" are shown.
				public boolean accept(File file)
				{
					if (file.isDirectory())
						return true;
					if (file.getName().endsWith(".txt") ||
							file.getName().endsWith(".html") ||
							file.getName().endsWith(".htm") ||
							file.getName().endsWith(".csv"))
						return true;
					if (file.getName().endsWith(".TXT") ||
							file.getName().endsWith(".HTML") ||
							file.getName().endsWith(".HTM") ||
							file.getName().endsWith(".CSV"))
						return true;
					
					return false;
				}

				public java.lang.String getDescription(){
					return AppContextHolder.getInstance().getLocalizer().getLocalString(
							"txt.filetypes", "HTML,TXT & CSV Files");
				}
			}
			);

			// The chooser opens at the path currently in the output field.
			File junit = new File(outputField.getText());
			fc.setCurrentDirectory(junit);
			int returnVal = fc.showSaveDialog(CompareDialog. this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			// The path is rebuilt from the chooser's current directory, a slash and the selected
			// file's name.
			String dir = fc.getCurrentDirectory().getAbsolutePath();
			dir += "/";
			String attachmentPath = dir + fc.getSelectedFile().getName();

			if (!(attachmentPath.endsWith(".txt") ||
					attachmentPath.endsWith(".TXT")))
			{
				if (attachmentPath.endsWith(".html") ||
					attachmentPath.endsWith(".HTML"))
				{
					// setSelected does not fire the radio's ActionEvent, so the format and the
					// combo state that HtmlSelectAction would set are applied here directly.
					htmlRadio.setSelected(true);
					reportSettings.setFormat( "HTML" );
					qualifierCombo.setEnabled(false);
					delimiterCombo.setEnabled(false);
				}
				else if (attachmentPath.endsWith(".htm") ||
						attachmentPath.endsWith(".HTM"))
				{
					htmlRadio.setSelected(true);
					qualifierCombo.setEnabled(false);
					delimiterCombo.setEnabled(false);
				}
				else if (attachmentPath.endsWith(".csv") ||
						attachmentPath.endsWith(".CSV"))
				{
					csvRadio.setSelected(true);
					reportSettings.setFormat( "CSV" );
					qualifierCombo.setEnabled(false);
					delimiterCombo.setEnabled(false);
				}
				else
				{
					// With no recognised extension, one matching the selected radio is appended.
					// For example, "out" with CSV selected becomes "out.csv".
					if (htmlRadio.isSelected())
					{
						attachmentPath += ".html";
					}
					else if(asciiRadio.isSelected())
					{
						attachmentPath += ".txt";
					}
					else
					{
						attachmentPath += ".csv";
					}
				}
			}
			else {
				// A .txt or .TXT name switches to ASCII and enables both combos, since only ASCII
				// output uses them.
				asciiRadio.setSelected(true);
				reportSettings.setFormat( "TXT" );
				qualifierCombo.setEnabled(true);
				delimiterCombo.setEnabled(true);
			}
			// The final path goes to both the field and the options, so it is kept even if Compare
			// is never pressed.
			outputField.setText(attachmentPath);
			reportSettings.setReportFileName(attachmentPath);
		}
		}
	}

	class HtmlSelectAction extends AbstractAction {

		/**
		 * Applies HTML: neither combo applies, the format is set, and the field's extension
		 * becomes html through setOutputExtension.
		 */
		public void actionPerformed(ActionEvent ae) {
			qualifierCombo.setEnabled(false);
			delimiterCombo.setEnabled(false);
			reportSettings.setFormat( "HTML" );
			setOutputExtension("html");
		}

	}

	class TxtSelectAction extends AbstractAction {

		/**
		 * Applies ASCII: the delimiter and qualifier combos become usable, and the file name gets
		 * a txt extension.
		 */
		public void actionPerformed(ActionEvent ae) {
			qualifierCombo.setEnabled(true);
			delimiterCombo.setEnabled(true);
			reportSettings.setFormat( "TXT" );
			setOutputExtension("txt");
		}

	}

	class CsvSelectAction extends AbstractAction {

		/**
		 * Applies CSV: both combos are disabled and the file name gets a csv extension.
		 */
		public void actionPerformed(ActionEvent ae) {
			qualifierCombo.setEnabled(false);
			delimiterCombo.setEnabled(false);
			reportSettings.setFormat( "CSV" );
			setOutputExtension("csv");
		}

	}

	class AdvancedAction extends AbstractAction {

		/**
		 * refreshOptions is called on the dialog before each showing, and the dialog is centred
		 * over this one.
		 */
		public void actionPerformed(ActionEvent ae) {
			advancedDialog.refreshOptions();
			advancedDialog.setLocationRelativeTo(CompareDialog.this);
			advancedDialog.setVisible(true);
		}

	}

	class HelpAction extends AbstractAction {

		/**
		 * The application name is substituted for {0} in the localised help text.
		 */
		public void actionPerformed(ActionEvent ae) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(AppContextHolder.getInstance().getLocalizer().getFormattedLocalString(
			"txt.documentationhelp", "Please refer to the {0} Reference Manual" +
			" for more information.", AppContextHolder.getInstance().getApplicationName()));
			
			JOptionPane.showMessageDialog(CompareDialog.this,
					buffer.toString(), AppContextHolder.getInstance().getLocalizer().getLocalString(
							"title.help", "Primavera Claim Digger"),
							JOptionPane.INFORMATION_MESSAGE);
		}

	}

	  /**
	   * Runs a chain of checks and shows a message at the first failure. The output field must
	   * hold a non-blank path that is not a directory. An existing file must be writable and the
	   * user must agree to overwrite it. A new file must be creatable. On success the target
	   * exists as an empty file, whether it was created here or overwritten after confirmation.
	   */
	  private boolean validateOutputFile(){
		
		File outputFile;	

		/* An output file must be specified. */
		if(
				(outputField.getText() == null) 				
				|| outputField.getText().trim().equalsIgnoreCase("")        ){
			JOptionPane.showMessageDialog(CompareDialog.this, AppContextHolder.getInstance().getLocalizer().getLocalString(
					"txt.invalidreportfile", "Output file must be specified."),
					AppContextHolder.getInstance().getLocalizer().getLocalString(
					"title.filenotfound", "Primavera Claim Digger"),
					JOptionPane.ERROR_MESSAGE);				
			return false;
		}
		// A path naming an existing directory is rejected before any write is attempted.
		outputFile = new File(outputField.getText());
		if( outputFile.isDirectory() ){
			StringBuffer buffer = new StringBuffer(outputField.getText());
			buffer.append(" ");
			buffer.append(AppContextHolder.getInstance().getLocalizer().getLocalString(
			"txt.invalidfile", "\nis not a valid file. Please select" +
			" a different output file."));
			JOptionPane.showMessageDialog(AppContextHolder.getInstance().getApplicationFrame(),
					buffer,
					AppContextHolder.getInstance().getLocalizer().getLocalString(
							"title.invalidfile", "Primavera Claim Digger"),
							JOptionPane.ERROR_MESSAGE);				
			return false;
		}
		else{			
			// An existing file that cannot be written is rejected without asking about
			// overwriting.
			if( outputFile.isFile()  && outputFile.exists() && ! outputFile.canWrite()  ){
				StringBuffer buffer = new StringBuffer(AppContextHolder.getInstance().getLocalizer().getLocalString(
				"txt.fileexistsmessagepre", "The file"));
				buffer.append(" ");
				buffer.append(outputField.getText());
				buffer.append(" ");
				buffer.append(AppContextHolder.getInstance().getLocalizer().getLocalString(
				"txt.readonly", "\ncannot be written to. Please select" +
				" a different output file."));
				JOptionPane.showMessageDialog(AppContextHolder.getInstance().getApplicationFrame(),
						buffer,
						AppContextHolder.getInstance().getLocalizer().getLocalString(
						"title.readonly", "Primavera Claim Digger"),
						JOptionPane.ERROR_MESSAGE);
				return false;
			}
			else if( outputFile.isFile()  && outputFile.exists() && outputFile.canWrite()  ){
				StringBuffer buffer = new StringBuffer(AppContextHolder.getInstance().getLocalizer().getLocalString(
				       "txt.fileexistsmessagepre", "The file"));
				buffer.append(" ");
				buffer.append(outputField.getText());
				buffer.append(" ");
				buffer.append(AppContextHolder.getInstance().getLocalizer().getLocalString(
				     "txt.fileexistsmessagepost", "already exists. Do you want to overwrite?"));				
				int result = JOptionPane.showConfirmDialog(AppContextHolder.getInstance().getApplicationFrame(), buffer, 
						AppContextHolder.getInstance().getLocalizer().getLocalString(
								"title.fileexists", "Primavera Claim Digger"), 
								JOptionPane.YES_NO_OPTION );
				if( result == JOptionPane.YES_OPTION){
					// Deletes the old file and recreates it empty through FileWriter. An
					// IOException at this point is reported as the file being locked.
					new File(outputField.getText()).delete();
					try{
						FileWriter out = new FileWriter(outputFile);
						out.close();
					}
					catch(IOException e){
						StringBuffer error = new StringBuffer(outputField.getText() );
						error.append(" ");
						error.append(AppContextHolder.getInstance().getLocalizer().getLocalString(
						"txt.locked", "\nis not a accessible, the file may" +
						" be locked by another application.\nPlease select a different" +
						" output file."));
						JOptionPane.showMessageDialog(AppContextHolder.getInstance().getApplicationFrame(),
								error,
								AppContextHolder.getInstance().getLocalizer().getLocalString(
										"title.locked", "Primavera Claim Digger"),
										JOptionPane.ERROR_MESSAGE);
						return false;
					}
				}
				else{
					// Declining to overwrite returns focus to the path field so the user can type
					// another name.
					outputField.requestFocus();
					return false;
				}
			}
			else
			{
				// The file does not exist yet, so opening and closing a FileWriter checks that it
				// can be created. This leaves an empty file behind.
				try{
					FileWriter out = new FileWriter(outputFile);
					out.close();
				}
				catch(IOException e){
					StringBuffer buffer = new StringBuffer(outputField.getText() );
					buffer.append(" ");
					buffer.append(AppContextHolder.getInstance().getLocalizer().getLocalString(
					"txt.invalidfile", "is not a valid file. Please select" +
					" a different output file."));
					JOptionPane.showMessageDialog(AppContextHolder.getInstance().getApplicationFrame(),
							buffer,
							AppContextHolder.getInstance().getLocalizer().getLocalString(
									"title.invalidfile", "Primavera Claim Digger"),
									JOptionPane.ERROR_MESSAGE);
					return false;
				}
			}
		}
		// Reached only when every check above passed.
		return true;
	}
	
	class CloseAction extends AbstractAction {
		/**
		 * Preferences are saved first, and a failure only produces a message. Logout and
		 * System.exit then run regardless, so the button ends the whole application, not just this
		 * dialog.
		 */
		public void actionPerformed(ActionEvent ae) {
			if(!savePreferences())
				JOptionPane.showMessageDialog(CompareDialog.this,
						AppContextHolder.getInstance().getLocalizer().
						getLocalString("txt.optionssavefailed", "Failed to save user preferences"),
						AppContextHolder.getInstance().getLocalizer().
						getLocalString("title.saveoptionsfailed", "Primavera Claim Digger"),
						JOptionPane.ERROR_MESSAGE);
			AppContextHolder.getInstance().getSession().logout();
			System.exit(0);
		}
	}

	class ViewWhenDoneAction extends AbstractAction {
		public void actionPerformed(ActionEvent ae) {
			// Keeps the options in step with the checkbox at once, so a close without a comparison
			// still saves the choice.
			reportSettings.setViewOp(viewWhenDoneBox.isSelected()); 
		}
	}

	/**
	 * Runs when the output field loses focus. It either turns a known extension into the matching
	 * format, or adds the extension of the selected format.
	 */
	class OutputFileFocusListener extends FocusAdapter {
		
		/**
		 * Appends the selected format's extension and stores the result in the options. Only one
		 * radio in the group can be on, so exactly one extension is added. For example, "report"
		 * with CSV selected becomes "report.csv". An empty field returns straight away.
		 */
		private void updateOutputFile()
		{
			String output = outputField.getText();
			if (output == null || output.length() == 0)
			{
				return;
			}
			if (asciiRadio.isSelected())
				output += ".txt";
			if (csvRadio.isSelected())
				output += ".csv";
			if (htmlRadio.isSelected())
				output += ".html";
			outputField.setText(output);
			reportSettings.setReportFileName(output);
		}
			
		/**
		 * txt, csv and html match without regard to case and select the matching radio and format.
		 * Any other extension is kept and one is appended, so "report.xls" with HTML selected
		 * becomes "report.xls.html".
		 */
		private void applyExtension(String ext)
		{			
			if (ext.equalsIgnoreCase("txt"))
			{
				asciiRadio.setSelected(true);
				reportSettings.setFormat( "TXT" );
			}
			else if (ext.equalsIgnoreCase("csv"))
			{
				csvRadio.setSelected(true);
				reportSettings.setFormat( "CSV" );
			}
			else if (ext.equalsIgnoreCase("html"))
			{
				htmlRadio.setSelected(true);
				reportSettings.setFormat( "HTML" );
			}
			else
				updateOutputFile();
		}
		
		/**
		 * Text with no dot, including an empty field, goes to updateOutputFile. Otherwise the part
		 * after the last dot decides: "out.CSV" yields "CSV" and selects the CSV radio.
		 */
		public void focusLost(FocusEvent e) {
			String output = outputField.getText();
			int period = output.lastIndexOf('.');
			if (period == -1)
				updateOutputFile();
			else
				applyExtension(output.substring(period+1));
		}

	}

	class WindowCloseListener extends WindowAdapter {
		/**
		 * Closing the window frame behaves like the Close button: it saves preferences, logs out
		 * and ends the JVM.
		 */
		public void windowClosing(WindowEvent e) {
			if(!savePreferences())
				JOptionPane.showMessageDialog(CompareDialog.this,
						AppContextHolder.getInstance().getLocalizer().
						getLocalString("txt.optionssavefailed", "Failed to save user preferences"),
						AppContextHolder.getInstance().getLocalizer().
						getLocalString("title.saveoptionsfailed", "Primavera Claim Digger"),
						JOptionPane.ERROR_MESSAGE);
			AppContextHolder.getInstance().getSession().logout();
			System.exit(0);
		}
	}	
	
	  /**
	   * Checks table rows 0 to 4. A row without a project is skipped, even if a baseline is set. A
	   * row with a project but no baseline, or with a baseline for which EpsHierarchyCache.differs
	   * returns false, stops the scan with a message. At least one good row is required.
	   */
	  private boolean validateSelections(){
		
	    int numSelected = 0;
		for( int i=0; i< 5; i++){
			Project project = (Project) projectModel.getValueAt(i, 0);
			BusinessObject baseline = (BusinessObject) projectModel.getValueAt(i, 1);
			if( project != null ){
				if( baseline == null ){
					JOptionPane.showMessageDialog(CompareDialog.this,
							AppContextHolder.getInstance().getLocalizer().getLocalString(
							"txt.norevisedprojorbase", "Please select an" +
							" original project or baseline to continue."),
							AppContextHolder.getInstance().getLocalizer().getLocalString(
							"title.invalidselection", "Primavera Claim Digger"),
							JOptionPane.ERROR_MESSAGE);
					// Opens the editor on the empty baseline cell of the failing row so the user
					// can fix it right away.
					projectTable.editCellAt(i, 1);
					return false;
				}
				else { 
					// A pair is accepted only when differs returns true. Otherwise the baseline
					// cell is opened for editing.
					if( ! EpsHierarchyCache.differs(project, baseline) ){
						JOptionPane.showMessageDialog(CompareDialog.this,
								AppContextHolder.getInstance().getLocalizer().getLocalString(
								"txt.cannotcompareprojtoitself", "Cannot compare a" +
								" project to itself.\nPlease select a different original" +
								" project or baseline to continue."),
								AppContextHolder.getInstance().getLocalizer().getLocalString(
								"title.invalidselection", "Primavera Claim Digger"),
								JOptionPane.ERROR_MESSAGE);
						projectTable.editCellAt(i, 1);
						return false;
					}
					else{
						numSelected++;
					}
				}					
			}
		}
		// Reached when no row had a project, so there is nothing to compare.
		if( numSelected == 0 ){
			JOptionPane.showMessageDialog(CompareDialog.this,
					AppContextHolder.getInstance().getLocalizer().getLocalString(					
					"txt.noprojectsselected", "Select a project and" +
					" an original project or baseline to compare."),
					AppContextHolder.getInstance().getLocalizer().getLocalString(
					"title.invalidselection", "Primavera Claim Digger"),
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}					
	
	class CompareAction extends AbstractAction {   
		
		/**
		 * Runs the full comparison. Selections are checked first, then the output file, because
		 * validateOutputFile may create or overwrite a file. The screen state is then copied into
		 * the options, and each complete row is compared in table order.
		 */
		public void actionPerformed(ActionEvent ae) {
			Project project;
			BusinessObject baselineProject;
			boolean success = true;
			
			ComparisonRunner compareRun;
			
			if( ! validateSelections() ){
				return;
			}
			
			// A failed file check returns focus to the output field.
			if( ! validateOutputFile() ){
				outputField.requestFocus();
				return;
			}
			
			String fileName = outputField.getText();

			// If the options refuse the file name, the method stops without any message of its
			// own.
			if(!reportSettings.setReportFileName(fileName))
			{
				return;
			}

			reportSettings.setViewOp(viewWhenDoneBox.isSelected());
			 
			// The radios, not any earlier saved value, decide the format that is used. The
			// delimiter and qualifier are only copied for ASCII.
			if (htmlRadio.isSelected()) {
				reportSettings.setFormat("HTML");
			} else if (asciiRadio.isSelected()) {
				reportSettings.setFormat("TXT");
				// Index to separator: 0 gives ",", 1 gives "|" and 2 gives ".". Any other index
				// keeps the separator already in the options.
				switch (delimiterCombo.getSelectedIndex()) {
					case 0:
						reportSettings.setSeparator(",");
						break;
						
					case 1:
						reportSettings.setSeparator("|");
						break;
						
					case 2:
						reportSettings.setSeparator(".");
						break;
						
					default:
						break;
				}			
				
				// Index 0 sets an empty string, and 1 to 3 set a double quote, a single quote or a
				// dollar sign, through setOutputDir.
				switch (qualifierCombo.getSelectedIndex()) {
					case 0:
						reportSettings.setOutputDir("");
						break;
						
					case 1:
						reportSettings.setOutputDir("\"");
						break;
						
					case 2:
						reportSettings.setOutputDir("\'");
						break;
						
					case 3:
						reportSettings.setOutputDir("$");
						break;
						
					default:
						break;
				}
			} else {
				reportSettings.setFormat("CSV");
			}	
			
			// Rows missing either side are skipped here. validateSelections has already rejected
			// rows with a project but no baseline.
			for (int row = 0; row < 5; row++) {				
				project = (Project) projectModel.getValueAt(row, 0);
				baselineProject = (BusinessObject) projectModel.getValueAt(row, 1);

				if( project == null || baselineProject == null )
					continue;
								
				try {
					// The two project names go into static ReportSettings state before the
					// comparison runs. Any other baseline type than Project is cast to
					// BaselineProject, and a failed cast is caught below like any other error.
					ReportSettings.setFirstProject(project.getName());
					
					if(baselineProject instanceof Project)						
						ReportSettings.setSecondProject(((Project)baselineProject).getName());
					else
						ReportSettings.setSecondProject(((BaselineProject)baselineProject).getName());
					
					// Reload both objects through a refreshed session when the project is not current
					if( ! AppContextHolder.getInstance().verifyLogin(project) ){
						// After relogin both objects are reloaded with only the Id and Name
						// fields, keeping the baseline's type: BaselineProject.load for a baseline
						// and Project.load otherwise.
						AppContextHolder.getInstance().relogin();
						project = Project.load(AppContextHolder.getInstance().getSession(),
						new String[] {"Id", "Name"}, project.getObjectId());
						
						if(baselineProject instanceof BaselineProject)
							baselineProject = BaselineProject.load(AppContextHolder.getInstance().getSession(),
											   new String[] {"Id", "Name"}, baselineProject.getObjectId());
						else
							baselineProject = Project.load(AppContextHolder.getInstance().getSession(),
											   new String[] {"Id", "Name"}, baselineProject.getObjectId());
										
					}
					// Every row is run with the same options object, so every row uses the same
					// format, separator and file name.
					compareRun = new ComparisonRunner(project, baselineProject);
					compareRun.compare(reportSettings);
				}
				catch( Throwable exception ){					
					// Any Throwable marks the run as failed and shows an error dialog. The loop
					// then goes on with the next row, so one bad pair does not stop the others.
					success = false;
					ErrorDialog errDialog = new ErrorDialog();
					errDialog.setException(exception);
					errDialog.setLocationRelativeTo(null);
					errDialog.show();
				}
			}	
			
			// Tell the user where errors logged during execution were saved
			if( AppContextHolder.getInstance().getErrorMessages() )
			{
				// Shown whenever the context reports logged errors, whether or not success is
				// still true, and names the log file.
				StringBuffer logNotice = new StringBuffer(AppContextHolder.
					getInstance().getLocalizer().getLocalString("txt.logsgenerated", 
					"Errors reported during execution were saved to\n"));
				logNotice.append(" ");
				logNotice.append(AppContextHolder.getInstance().getLogFileName());
				JOptionPane.showMessageDialog(
						CompareDialog.this, logNotice, 
						AppContextHolder.getInstance().getLocalizer().getLocalString(
							"title.logsgenerated", "Primavera Claim Digger"), 
						JOptionPane.ERROR_MESSAGE);
			}
			
			// The saved-to message and the optional viewer launch happen only when no row threw.
			if (success)
			{
				JOptionPane.showMessageDialog(CompareDialog.this,
						AppContextHolder.getInstance().getLocalizer().
						getLocalString("txt.reportsavedto", "Report saved to\n") + 
								reportSettings.getReportFileName(),
						AppContextHolder.getInstance().getLocalizer().getLocalString(
								"title.schedcompapi", "Primavera Claim Digger"), 
								JOptionPane.INFORMATION_MESSAGE);
		
			try{
				// cmd.exe /C with the quoted file name lets the operating system open the report
				// with its associated application. Any exception from the launch is reported to
				// the user and logged.
				if (reportSettings.isViewOp())
					Runtime.getRuntime().exec("cmd.exe" + " /C " + "\"" + fileName + "\"" );
			}
			catch(Exception e){
				JOptionPane.showMessageDialog(CompareDialog.this, 
					        AppContextHolder.getInstance().getLocalizer().getLocalString(
					                "txt.unabletolaunch", "Unable to launch display application"), 
						    AppContextHolder.getInstance().getLocalizer().getLocalString(
						            "title.schedcompapi", "Primavera Claim Digger"), 
							JOptionPane.INFORMATION_MESSAGE);
				AppContextHolder.getInstance().log(e);				
			}
		} // if(success...)
	}
  }
}
