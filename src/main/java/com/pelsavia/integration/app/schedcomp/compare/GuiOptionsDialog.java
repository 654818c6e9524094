/*
 * Builds a modal options dialog where the user picks a look-and-feel radio button, a locale and an
 * app-type code from two combo boxes, and a font face and size that are previewed on a label. The
 * constructor runs init, which must load the font lists before layoutPanels builds the font list
 * from them, and then sizes and titles the dialog. Each control is kept in a field so that, once
 * the modal dialog is closed, the caller can check isConfirmed and read the selections through the
 * getters. Two listeners keep the preview label's font in step with the list and the spinner, and
 * an activation listener resets the label's text.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.common.gui.ButtonPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class GuiOptionsDialog extends EscapeDialog {
	
	private Container contentPane;
	/**
	 * mainPanel fills CENTER and uses the GridBagLayout held in layout, which layoutPanels uses to
	 * set the constraints for its three sub-panels.
	 */
	private JPanel mainPanel;
	private GridBagLayout layout;
	
	/**
	 * Parallel lists filled by loadFonts: entry i of the JList, which is built from fontNames, is
	 * the Font at fonts index i, and getSelectedFont and both font listeners depend on this.
	 */
	private List fontNames = new ArrayList();
	private List fonts = new ArrayList();
	private JList fontList;
	private JSpinner fontSizeSpinner;
	private JLabel projectNameLabel;
	
	private JComboBox localeCombo;
	private JComboBox brandCombo;
	
	private JRadioButton metalRadio;
	private JRadioButton windowsRadio;
	private JRadioButton gtkRadio;

	/**
	 * Set true only by OkAction, before dispose; CancelAction leaves it false.
	 */
	private boolean confirmed = false;

	public GuiOptionsDialog() throws HeadlessException {
		super(AppContextHolder.getInstance().getApplicationFrame());
		init();

		setSize(620, 420);
		setResizable(false);
		setTitle(AppContextHolder.getInstance().getLocalizer().getLocalString("title.guioptions","Gui Options"));
		// Because the dialog is modal, setVisible(true) blocks the caller until the dialog is
		// closed, after which the getters can be read.
		setModal(true);
		addWindowListener(new ActivationListener());		
	}

	private void init() {
		initContentPane();
		// Order matters: loadFonts fills fontNames before layoutPanels calls createFontPanel,
		// which builds the JList from it.
		loadFonts();
		createButtonPanel();
		layoutPanels();
	}
  
  private void loadFonts() {
		// getAllFonts returns each face at size 1, so the display size always comes from the
		// spinner instead.
		Font[] fontList = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();

		for (int i = 0; i < fontList.length; i++) {
			String fontName = fontList[i].getFontName();
			fontNames.add(fontName);
			fonts.add(fontList[i]);
		}
	}

	private void initContentPane() {
		contentPane = getContentPane();
		// The same grey is used for mainPanel and for the button panel, so the areas blend.
		contentPane.setBackground(new Color(169, 168, 161));
		
		mainPanel = new JPanel();
		layout = new GridBagLayout();
		mainPanel.setLayout(layout);
		mainPanel.setBackground(new Color(169, 168, 161));
		
		Border raw = new EmptyBorder(5,5,5,5);
		Border etch = new BevelBorder(BevelBorder.LOWERED);
		// The empty outer border leaves a 5-pixel margin outside the lowered bevel.
		Border compound = new CompoundBorder(raw, etch);
		mainPanel.setBorder(compound);	
		contentPane.add(mainPanel, BorderLayout.CENTER);
	}

	private void createButtonPanel() {
		// Fetch labels from resource bundle
		String[] labels = new String[] {
			AppContextHolder.getInstance().getLocalizer().getLocalString("button.yup","Yup!!"),
			AppContextHolder.getInstance().getLocalizer().getLocalString("button.nope","Nope!!")
		};
		
		// Get corresponding icons
		String[] iconnames = new String[] {
			AppContextHolder.getInstance().getImagesLocation() + "/ok.gif",
			AppContextHolder.getInstance().getImagesLocation() + "/close.gif"
		};

		// Get associated actions
		AbstractAction[] actions = new AbstractAction[] {
			new OkAction(),
			new CancelAction()
		};

		// Uniform size for all buttons
		int buttonWidth = 105;
		int buttonHeight = 28;

		// Build specification list
		List specifications = new ArrayList();
		// labels, iconnames and actions are parallel arrays in which entry i makes one button, so
		// index 0 is the OK button and index 1 the cancel button.
		for (int i = 0; i < labels.length; i++) {
			String label = labels[i];
			String iconName = iconnames[i];
			AbstractAction action = actions[i];
			specifications.add(ButtonPanel.createSpec(label, iconName, buttonWidth, buttonHeight, action));
		}

		// Build panel
		ButtonPanel buttonPanel = (ButtonPanel)ButtonPanel.createPanel(specifications, 125, getHeight(), new Color(169, 168, 161), true);
		
		// EAST places the buttons to the right of mainPanel, which fills CENTER.
		contentPane.add(buttonPanel, BorderLayout.EAST);
	}

	private void layoutPanels() {
		
		// Look and Feel Panel
		JPanel lookAndFeelPanel = createLookAndFeelPanel();
		// Each sub-panel sits in column 0 on its own row (0, 1, 2), and with an equal weighty of
		// 1.0 the spare height is split evenly among them.
		GridBagConstraints c = new GridBagConstraints();
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.NORTHWEST;
		layout.setConstraints(lookAndFeelPanel, c);
		mainPanel.add(lookAndFeelPanel);
		
		// Locale Panel
		JPanel localePanel = createLocalePanel();
		c = new GridBagConstraints();
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 1;
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.NORTHWEST;
		layout.setConstraints(localePanel, c);
		mainPanel.add(localePanel);
		
		// Application Font Panel
		JPanel fontPanel = createFontPanel();
		c = new GridBagConstraints();
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 1;
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.NORTHWEST;
		layout.setConstraints(fontPanel, c);
		mainPanel.add(fontPanel);
	}
	
	private JPanel createLookAndFeelPanel() {
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createTitledBorder(
			new EtchedBorder(EtchedBorder.LOWERED),
				AppContextHolder.getInstance().getLocalizer().getLocalString("txt.lookandfeel","Look and Feel")));
		
		GridBagLayout layout = new GridBagLayout();
		panel.setLayout(layout);
		GridBagConstraints c = null;
		
		// Metal
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.NORTHWEST;		
		metalRadio = new JRadioButton("Metal", false);
		layout.setConstraints(metalRadio, c);
		panel.add(metalRadio);
		
		// Windows
		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 0;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.NORTHWEST;		
		windowsRadio = new JRadioButton("Windows", true);
		layout.setConstraints(windowsRadio, c);
		panel.add(windowsRadio);
		
		// GTK
		c = new GridBagConstraints();
		c.gridx = 2;
		c.gridy = 0;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.NORTHWEST;		
		gtkRadio = new JRadioButton("GTK", true);
		layout.setConstraints(gtkRadio, c);
		panel.add(gtkRadio);

		// ButtonGroup.add keeps the first selected button it receives and deselects later ones, so
		// Windows starts selected and GTK's initial true is cleared.
		ButtonGroup group = new ButtonGroup();
		group.add(metalRadio);
		group.add(windowsRadio);
		group.add(gtkRadio);
		
		return panel;
	}

	private JPanel createLocalePanel() {
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createTitledBorder(
			new EtchedBorder(EtchedBorder.LOWERED),
				AppContextHolder.getInstance().getLocalizer().getLocalString("txt.localetitle","Country and Language settings for the application")));
	
		GridBagLayout layout = new GridBagLayout();
		panel.setLayout(layout);
		GridBagConstraints c = null;
		
		JLabel descriptionLabel = new JLabel(
			AppContextHolder.getInstance().getLocalizer().getLocalString("txt.localeinfo","CD supported locales"));
		// Labels and combos form two columns, locale in column 0 and app type in column 1; the
		// labels on row 0 have weighty 0, so the combo row takes the spare height.
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.gridwidth = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.NORTHWEST;
		layout.setConstraints(descriptionLabel, c);
		panel.add(descriptionLabel);
		
		// Locale
		localeCombo = new JComboBox(new String[] { 
			"English (US)",
			"Simplified Chinese (CN)",
			"Traditional Chinese (TW)",
			"Russian (RU)",
			"Spanish (ES)",
			"Japanese (JP)" });
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.NORTHWEST;		
		layout.setConstraints(localeCombo, c);
		panel.add(localeCombo);
		
		JLabel descriptionLabel2 = new JLabel(
			AppContextHolder.getInstance().getLocalizer().getLocalString("txt.brands","App Type"));
		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 0;
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.gridwidth = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.NORTHWEST;
		layout.setConstraints(descriptionLabel2, c);
		panel.add(descriptionLabel2);
		
		// Brand
		brandCombo = new JComboBox(new String[] { 
			"ECE",
			"ECC",
			"ECO",
			"ECT",
			"MTE",
			"MTC",
			"MTO",
			"MTT",
			"ITE",
			"ITC",
			"ITO",
			"ITT",
			"PDE",
			"PDC",
			"PDO",
			"PDT" });
		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 1;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.NORTHWEST;		
		layout.setConstraints(brandCombo, c);
		panel.add(brandCombo);
		
		return panel;
	}
	
	private JPanel createFontPanel() {
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createTitledBorder(
			new EtchedBorder(EtchedBorder.LOWERED),
				AppContextHolder.getInstance().getLocalizer().getLocalString("txt.appfonts","Application Fonts")));
	
		GridBagLayout layout = new GridBagLayout();
		panel.setLayout(layout);
		GridBagConstraints c = null;
		
		fontList = new JList(fontNames.toArray());
		// Ctrl-click would otherwise clear the single selection and leave the index at -1.
		fontList.setSelectionModel(new DefaultListSelectionModel() {
			@Override
			public void removeSelectionInterval(int index0, int index1) {
			}
		});
		JScrollPane scrollPane = new JScrollPane(fontList);
		fontList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Together with SINGLE_SELECTION and the no-op removeSelectionInterval, this keeps one
		// index selected whenever the list holds at least one font, so the index read by
		// getSelectedFont and the listeners stays a valid position in fonts.
		fontList.setSelectedIndex(0);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 1.0;
		// A weighty of 50, against 1 for each of the two rows below, gives the list almost all the
		// spare height; gridwidth 2 lets it span the preview column too.
		c.weighty = 50.0;
		c.gridwidth = 2;
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.NORTHWEST;
		layout.setConstraints(scrollPane, c);
		panel.add(scrollPane);
		
		JLabel label = new JLabel(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.fontSize","Font Size"));
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.NORTHWEST;
		layout.setConstraints(label, c);
		panel.add(label);
		
		// Starts at 11 and steps by 1 within 8 to 20; because the text field below is read-only,
		// only the arrows change the value, so it stays an Integer in that range.
		fontSizeSpinner = new JSpinner(new SpinnerNumberModel(11, 8, 20, 1));
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 2;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.NORTHWEST;
		JFormattedTextField tf = ((JSpinner.DefaultEditor)fontSizeSpinner.getEditor()).getTextField();
		tf.setEditable(false);
		tf.setBackground(Color.WHITE);
		layout.setConstraints(fontSizeSpinner, c);
		panel.add(fontSizeSpinner);
		
		// This label is the font preview: its text is the localized project-name string, and the
		// listeners below replace its font.
		projectNameLabel = new JLabel(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.projectname","Project Name"));
		projectNameLabel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 1;
		// A weightx of 10, against 1 for the size column, gives the preview most of the row width,
		// and gridheight 2 spans both the label and spinner rows.
		c.weightx = 10.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.gridheight = 2;
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.NORTHWEST;
		layout.setConstraints(projectNameLabel, c);
		panel.add(projectNameLabel);
		
		// The listeners are attached after setSelectedIndex(0), so that first selection does not
		// fire them, and the preview keeps the label's default font until the user changes
		// something.
		fontList.addListSelectionListener(new FontSelectionListener());
		fontSizeSpinner.addChangeListener(new FontSizeListener());
		
		return panel;
	}
	
	public boolean isWindowsSelected() {
		return windowsRadio.isSelected();
	}
	
	public boolean isMetalSelected() {
		return metalRadio.isSelected();
	}
	
	public boolean isGtkSelected() {
		return gtkRadio.isSelected();
	}

	public Font getSelectedFont() {
		// Build the font from the selected face and size
		int selectedFontIndex = fontList.getSelectedIndex();
		// Example: with index 3 selected and the spinner at 14, this returns the face at fonts
		// index 3, in the same style, at size 14.
		Font font = (Font)fonts.get(selectedFontIndex);
		
		int fontSize = ((Integer)fontSizeSpinner.getValue()).intValue();
		return new Font(font.getName(), font.getStyle(), fontSize);
	}
	
	public String getSelectedBrand() {
		return (String)brandCombo.getSelectedItem();
	}
	
	public String getCountryCode() {
		// The cases follow the order of the localeCombo entries, so reordering those entries
		// changes these codes; index -1 (nothing selected) or any index past 5 falls to US.
		switch (localeCombo.getSelectedIndex()) {
			case 0 :
				return "US";
			case 1 :
				return "CN";
			case 2 :
				return "TW";
			case 3 :
				return "RU";
			case 4 :
				return "ES";
			case 5 :
				return "JP";
			default :
				return "US";
		
		}
	}
	
	public String getLanguageCode() {
		// Indexes 1 and 2 both give zh; the code from getCountryCode is what tells CN from TW.
		switch (localeCombo.getSelectedIndex()) {
			case 0 :
				return "en";
			case 1 :
				return "zh";
			case 2 :
				return "zh";
			case 3 :
				return "ru";
			case 4 :
				return "es";
			case 5 :
				return "ja";
			default :
				return "US";
		
		}
	}

	public boolean isConfirmed() {
		return confirmed;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	//	Inner Classes
	///////////////////////////////////////////////////////////////////////////////////////////////
	class ActivationListener extends WindowAdapter {
		@Override
		public void windowActivated(WindowEvent e) {
			// Runs on every activation, so the preview text is reloaded from the localizer each
			// time the dialog is activated; its font is left as it is.
			projectNameLabel
				.setText(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.projectname","Project Name"));
		}
	};
	
	class CancelAction extends AbstractAction {
		public void actionPerformed(ActionEvent ae) {
			dispose();
		}
	};
	
	class OkAction extends AbstractAction {
		public void actionPerformed(ActionEvent ae) {
			// confirmed is set before dispose, so a caller waiting on the modal dialog sees true
			// once it returns.
			confirmed = true;
			dispose();
		}
	};

	class FontSizeListener implements ChangeListener {
		/**
		 * Computes the same font as getSelectedFont and applies it to the preview label.
		 */
		public void stateChanged(ChangeEvent ce) {
			// Update project name label
			int selectedFontIndex = fontList.getSelectedIndex();
			Font font = (Font)fonts.get(selectedFontIndex);
			
			int fontSize = ((Integer)fontSizeSpinner.getValue()).intValue();
			Font newFont = new Font(font.getName(), font.getStyle(), fontSize);
			projectNameLabel.setFont(newFont);
		}
	}
	
	class FontSelectionListener implements ListSelectionListener {
		/**
		 * Mirrors FontSizeListener; here the trigger is a change of font face, with the size still
		 * read from the spinner.
		 */
		public void valueChanged(ListSelectionEvent e) {
			// Update project name label
			int selectedFontIndex = fontList.getSelectedIndex();
			Font font = (Font)fonts.get(selectedFontIndex);
			
			int fontSize = ((Integer)fontSizeSpinner.getValue()).intValue();
			Font newFont = new Font(font.getName(), font.getStyle(), fontSize);
			projectNameLabel.setFont(newFont);
		}
	}
}
