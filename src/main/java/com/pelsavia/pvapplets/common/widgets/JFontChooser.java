/*
 * Provides a font chooser panel and modal dialog: the user picks a family, size, bold/italic style
 * and color, and a preview label shows the result. Every list, checkbox and combo-box change calls
 * updatePreview, which rebuilds the preview font and color. The chosen values are read back from
 * the preview label, not from the controls. showDialog opens the dialog and blocks until
 * closePanel disposes it; closePanel records whether OK was pressed. OK closes the dialog only
 * when the chosen size lies within the configured minimum and maximum.
 */
package com.pelsavia.pvapplets.common.widgets;

import com.pelsavia.common.i18n.StringLocalizer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Font Chooser Panel.
 * 
 */
public class JFontChooser extends JPanel
{
	private static final long serialVersionUID = 42342342343L;

	/**
	 * Constructor
	 * 
	 */
	public JFontChooser(StringLocalizer sL)
	{
		// With this range the OK check accepts any size of 1 or more.
		this(sL, 1, Integer.MAX_VALUE);
		m_stringLocalizer = sL;
		init();
	}

	public JFontChooser(StringLocalizer sL, int minFontSize, int maxFontSize)
	{
		m_stringLocalizer = sL;
		m_minFontSize = minFontSize;
		m_maxFontSize = maxFontSize;
		init();
	}

	protected final void init()
	{
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		// Font family names are localized to the localizer's locale, and these names fill the name
		// list.
		m_fontNames = ge.getAvailableFontFamilyNames(m_stringLocalizer.getLocale());
		m_previewText = m_stringLocalizer.getLocalString("applet.font.preview") + " AaBbCc123";
		initGUI();
	}

	protected void initGUI()
	{
		setLayout(new BorderLayout(4, 10));
		setBorder(BorderFactory.createEmptyBorder(8, 4, 8, 4));
		add(createNorthPanel(), BorderLayout.NORTH);
		add(createCenterPanel(), BorderLayout.CENTER);
		add(createBottomPanel(), BorderLayout.SOUTH);
	}

	/**
	 * Set the initial font displayed by the font chooser.
	 * 
	 */
	public void setInitFont(Font font)
	{
		// The family must appear in the name list to become selected there; the style and color
		// controls are then synchronized and the preview refreshed.
		String name = font.getName();
		int size = font.getSize();
		m_fontNameInputList.setSelected(name);
		m_fontSizeInputList.setSelectedInt(size);
		m_boldCheckBox.setSelected(font.isBold());
		m_italicCheckBox.setSelected(font.isItalic());
		updatePreview();
	}

	/**
	 * Set the initial color displayed by the font chooser.
	 * 
	 */
	public void setInitColor(Color color)
	{
		m_colorComboBox.setSelectedItem(color);
		updatePreview();
	}

	/**
	 * Returns the new selected font.
	 * 
	 */
	public Font getNewFont()
	{
		// This is the font from the last successful updatePreview. If the size was not positive at
		// that point, it is still the font from before.
		return previewLabel.getFont();
	}

	/**
	 * Returns the new selected color.
	 * 
	 */
	public Color getNewColor()
	{
		return previewLabel.getForeground();
	}

	/**
	 * Returns the font currently selected in the dialog box.
	 */
	protected Font createNewFont()
	{
		// Font.PLAIN is 0, BOLD 1 and ITALIC 2, so adding them builds the style bit mask. For
		// example, bold and italic give 0 + 1 + 2 = 3, which equals BOLD | ITALIC.
		int style = Font.PLAIN;
		if (m_boldCheckBox.isSelected())
		{
			style += Font.BOLD;
		}
		if (m_italicCheckBox.isSelected())
		{
			style += Font.ITALIC;
		}
		Font newFont = new Font(m_fontNameInputList.getSelected(), style, m_fontSizeInputList
				.getSelectedInt());
		return newFont;
	}

	/**
	 * Show the dialog and return whether the settings were accepted.
	 * 
	 */
	public boolean showDialog(Component parent, String title)
	{
		JDialog dialog = getDialog(parent, title);
		// The dialog must be stored before it is shown so that closePanel can dispose it.
		setParentDialog(dialog);
		// The flag is reset before each showing. Closing the window by any way other than OK or
		// Cancel leaves it false.
		m_settingChanged = false;
		// A dialog made by JOptionPane.createDialog is modal, so this call returns only after the
		// dialog is hidden or disposed.
		dialog.setVisible(true);

		return m_settingChanged;
	}

	/**
	 * Create the dialog panel.
	 * 
	 */
	public JDialog getDialog(Component parent, String title)
	{
		JOptionPane pane = new JOptionPane(title);
		JDialog dialog = pane.createDialog(parent, title);
		// Replacing the content pane hides the option pane's own buttons, so the OK and Cancel
		// buttons from createBottomPanel are the only ones shown.
		dialog.setContentPane(this);
		dialog.setSize(450, 450);
		dialog.setLocationRelativeTo(dialog.getParent());
		dialog.setResizable(true);
		return dialog;
	}

	/**
	 * Set the dialog.
	 * 
	 */
	protected void setParentDialog(JDialog dialog)
	{
		m_dialog = dialog;
	}

	/**
	 * Update the font preview panel.
	 * 
	 */
	protected void updatePreview()
	{
		StringBuilder previewText = new StringBuilder(m_previewText);
		int size = m_fontSizeInputList.getSelectedInt();
		// A size of zero or less leaves the preview, and so getNewFont and getNewColor, unchanged.
		if (size <= 0)
		{
			return;
		}
		Font fn = createNewFont();
		previewLabel.setText(previewText.toString());
		previewLabel.setFont(fn);
		// The combo-box items are assumed to be Color objects; getNewColor returns whatever color
		// is set here.
		Color c = (Color) m_colorComboBox.getSelectedItem();
		previewLabel.setForeground(c);
	}

	/**
	 * Create the center panel.
	 */
	protected JPanel createCenterPanel()
	{
		JPanel reviewPanel = new JPanel(new BorderLayout(4, 4));
		reviewPanel.add(JComponentFactory.getSectionHeader(m_stringLocalizer
				.getLocalString("applet.font.preview")), BorderLayout.NORTH);
		// The preview label exists only after createCenterPanel runs; initGUI calls
		// createNorthPanel first, but no listener can fire before construction finishes.
		previewLabel = new FontLabel(m_previewText);
		reviewPanel.add(previewLabel, BorderLayout.CENTER);
		return reviewPanel;
	}

	/**
	 * Create the north panel.
	 * 
	 */
	protected JPanel createNorthPanel()
	{
		JPanel northPanel = new JPanel(new BorderLayout(4, 4));
		northPanel.add(JComponentFactory.getSectionHeader(m_stringLocalizer
				.getLocalString("applet.font.define")), BorderLayout.NORTH);
		// The one-row grid splits the space equally between the name list and a sub-grid that
		// holds the size list and the style checkboxes.
		JPanel definePanel = new JPanel(new GridLayout(1, 2, 10, 2));
		m_fontNameInputList = new InputList(m_fontNames, m_stringLocalizer
				.getLocalString("applet.font.name"));
		definePanel.add(m_fontNameInputList);
		northPanel.add(definePanel, BorderLayout.CENTER);
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT));
		p.setBorder(new TitledBorder(new EtchedBorder(), m_stringLocalizer
				.getLocalString("applet.font.style")));

		m_boldCheckBox = new JCheckBox(m_stringLocalizer.getLocalString("applet.font.style.bold"));
		m_boldCheckBox.setFont(m_boldCheckBox.getFont().deriveFont(Font.BOLD));
		p.add(m_boldCheckBox);

		m_italicCheckBox = new JCheckBox(m_stringLocalizer
				.getLocalString("applet.font.style.italic"));
		m_italicCheckBox.setFont(m_italicCheckBox.getFont().deriveFont(Font.ITALIC));
		p.add(m_italicCheckBox);
		JPanel subGrid = new JPanel(new GridLayout(1, 2, 10, 2));
		m_fontSizeInputList = new InputList(s_fontSizes, m_stringLocalizer
				.getLocalString("applet.font.size"));

		subGrid.add(m_fontSizeInputList);
		subGrid.add(p);
		definePanel.add(subGrid);
		// Event Handlers
		ListSelectionListener listSelectListener = new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				updatePreview();
			}
		};
		// The list listeners and the action listener below share updatePreview, so any change to
		// any control refreshes the preview.
		m_fontNameInputList.addListSelectionListener(listSelectListener);
		m_fontSizeInputList.addListSelectionListener(listSelectListener);
		JPanel colorPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 4));
		JLabel lbl = new JLabel(m_stringLocalizer.getLocalString("applet.font.color"));
		colorPanel.add(lbl);
		m_colorComboBox = new ColorComboBox();
		lbl.setLabelFor(m_colorComboBox);
		m_colorComboBox.setMaximumRowCount(16);
		// The width is fixed at 150 pixels while the combo box's own preferred height is kept.
		m_colorComboBox.setPreferredSize(new Dimension(150, m_colorComboBox.getPreferredSize().height));
		colorPanel.add(m_colorComboBox);
		northPanel.add(colorPanel, BorderLayout.SOUTH);
		// Event Handler
		ActionListener actionListener = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				updatePreview();
			}
		};
		m_boldCheckBox.addActionListener(actionListener);
		m_italicCheckBox.addActionListener(actionListener);
		m_colorComboBox.addActionListener(actionListener);
		return northPanel;
	}

	/**
	 * Create the bottom panel.
	 */
	protected JPanel createBottomPanel()
	{
		final JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
		bottomPanel.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
		m_okButton = ButtonFactory.getPrimaveraButton();
		m_okButton.setText(m_stringLocalizer.getLocalString("global.ok"));
		m_okButton.setOpaque(false);
		m_okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				int chosenFontSize = m_fontSizeInputList.getSelectedInt();
				// The range check is inclusive. For example, with a minimum of 6 and a maximum of
				// 72, a size of 72 closes the dialog and a size of 80 shows the error.
				if (chosenFontSize >= m_minFontSize // applet min size
						&& chosenFontSize <= m_maxFontSize) // applet max size
				{
					closePanel(true);
				}
				else
				{
					// The localized message is formatted with the minimum and maximum as its two
					// arguments. The dialog stays open, so the user can correct the size.
					JOptionPane.showMessageDialog(bottomPanel, MessageFormat.format(m_stringLocalizer
							.getLocalString("font.err_font_illegalsize"), m_minFontSize,
							m_maxFontSize));
					return;
				}
			}
		});
		m_cancelButton = ButtonFactory.getPrimaveraButton();
		m_cancelButton.setText(m_stringLocalizer.getLocalString("global.cancel"));
		m_cancelButton.setOpaque(false);
		m_cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				closePanel(false);
			}
		});

		bottomPanel.add(m_okButton);
		bottomPanel.add(m_cancelButton);
		return bottomPanel;
	}

	/**
	 * Close the panel.
	 * 
	 */
	protected void closePanel(boolean isOK)
	{
		if (m_dialog != null)
		{
			// Disposing the modal dialog lets the blocked setVisible call in showDialog return.
			m_dialog.dispose();
		}
		// showDialog reads this flag once the dialog has closed, so it must be set here before
		// control returns there.
		m_settingChanged = isOK;
		m_dialog = null;
	}

	protected ColorComboBox m_colorComboBox;
	protected FontLabel previewLabel;
	protected AbstractButton m_cancelButton;
	protected AbstractButton m_okButton;
	protected InputList m_fontNameInputList;
	protected InputList m_fontSizeInputList;
	protected JCheckBox m_boldCheckBox;
	protected JCheckBox m_italicCheckBox;
	protected JDialog m_dialog;
	protected String m_previewText;
	protected StringLocalizer m_stringLocalizer;
	protected int m_minFontSize;
	protected int m_maxFontSize;
	protected String[] m_fontNames;
	protected boolean m_settingChanged = false;
	/**
	 * The sizes are strings because InputList takes string items; getSelectedInt reads the
	 * selected size as an int.
	 */
	protected static String[] s_fontSizes =
	{ "8", "9", "10", "11", "12", "14", "16", "18", "20", "22", "24", "26", "28", "36", "48", "72" };
}
