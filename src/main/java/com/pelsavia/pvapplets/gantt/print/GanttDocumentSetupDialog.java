package com.pelsavia.pvapplets.gantt.print;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.widgets.MouseEnterExitListener;
import com.pelsavia.pvapplets.common.widgets.PFlatButton;
import com.pelsavia.pvapplets.common.widgets.PrimaveraTabbedPaneUI;
import com.pelsavia.pvapplets.common.widgets.editors.PDateTimePopup;
import com.pelsavia.pvapplets.gantt.GanttContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.gantt.print.IlvGanttDocumentSetupDialog;
import ilog.views.gantt.print.IlvGanttPrintingController;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Paper;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * One of <b>Primavera Applets for Java<b/> classes. Extends 
 * the Elixir IlvGanttDocumentSetupDialog  class to adapt
 * its UI to a <b>Primavera Applets for Java<b/> style.
 * <p>
 * <b>Note:</b> Any modifications in this class depends on 
 * Elixir ilv.jar JGoodies forms builder.
 */
public class GanttDocumentSetupDialog extends IlvGanttDocumentSetupDialog
{
	private static final long serialVersionUID = 44803567356456541L;

	/**
	 * Listener to be used with this dialog components.
	 */
	protected transient MouseEnterExitListener m_mouseEnterExitListener;

	/**
	 * the active context for this dialog
	 */
	protected final GanttContext m_context;

	/**
	 * The printing controller of this dialog.
	 */
	protected IlvGanttPrintingController m_printingController;

	/**
	 * Combo box for choosing the paper size and orientation 
	 */
	protected JComboBox m_PagerComboBox;

	/**
	 * Label of the finish date.
	 */
	protected JLabel m_finishLabel;

	/**
	 * Label of the start date.
	 */
	protected JLabel m_startLabel;

	/**
	 * JRadioButton for choosing to print all.
	 */
	protected JRadioButton m_allRadioButton;

	/**
	 * Radio button for choosing to print from start and finish date
	 */
	protected JRadioButton m_selectDatesRadioButton;

	/**
	 * Text field to enter the start date 
	 */
	protected JTextField m_fromDateTextField;

	/**
	 * Text field to enter the finish date 
	 */
	protected JTextField m_toDateTextField;

	/**
	 * Date time popup used to pick the dates
	 */
	protected PDateTimePopup m_dateTimePopup;

	/**
	 * Button to open up the date time popup for the from date 
	 */
	protected PFlatButton m_fromDateButton;

	/**
	 * Button to invoke the date time popup for the to date
	 */
	protected PFlatButton m_toDateButton;

	/**
	 * Date format to be used for displaying Date values
	 */
	protected DateFormat m_dateFormat;

	/**
	 * Text field for the number of pages per band
	 */
	protected JTextField m_fitToTextField;


	/**
	 * Create a modal <code>GanttDocumentSetupDialog</code> associated with the
	 * specified document setup object.
	 *
	 * @param parent the parent dialog of the Gantt container
	 * @param controller the specified document setup object
	 * @param replaceDefaultOkButton specifies whether the default OK button
	 * should be replaced with a PRINT button
	 * @param withPrintPreviewButton if true a PRINT PREVIEW button is included
	 * in the panel
	 *
	 */
	public GanttDocumentSetupDialog(Dialog parent, IlvGanttPrintingController controller, boolean replaceDefaultOkButton, boolean withPrintPreviewButton, GanttContext context)
	{
		super(parent, controller, replaceDefaultOkButton, withPrintPreviewButton);
		m_context = context;
		initDialog(controller);
	}

	/**
	 * Create a modal <code>GanttDocumentSetupDialog</code> associated with the
	 * specified document setup object.
	 *
	 * @param parent the parent frame of the Gantt container
	 * @param controller the specified document setup object
	 * @param replaceDefaultOkButton specifies whether the default OK button
	 * should be replaced with a PRINT button
	 * @param withPrintPreviewButton if true a PRINT PREVIEW button is included
	 * in the panel
	 */
	public GanttDocumentSetupDialog(Frame parent, IlvGanttPrintingController controller, boolean replaceDefaultOkButton, boolean withPrintPreviewButton, GanttContext context)
	{
		super(parent, controller, replaceDefaultOkButton, withPrintPreviewButton);
		m_context = context;
		initDialog(controller);
	}

	/**
	 * Runs after the superclass constructor has built the stock components. The date format must
	 * exist before modifyComponents, because the radio button clicks in modifySheetPanel format
	 * dates with it.
	 */
	private void initDialog(IlvGanttPrintingController controller)
	{
		m_printingController = controller;
		m_dateFormat = new SimpleDateFormat(m_context.getDateTimeFormat());
		modifyComponents();
		setLocalizer();
		// Runs last, so that modifyPageFormatPanel has already found the paper combo box.
		modifyPager();

	}

	/**
	 * Sets the localized strings to the dialog 
	 * components
	 */
	private void setLocalizer()
	{
		m_allRadioButton.setText(m_context.getLocalizer().getLocalString("gantt.print.entire_date_range"));

		m_selectDatesRadioButton.setText(m_context.getLocalizer().getLocalString("gantt.print.specific_date_range"));

		m_startLabel.setText(m_context.getLocalizer().getLocalString("txt.start"));

		m_finishLabel.setText(m_context.getLocalizer().getLocalString("txt.finish"));

		setLocale(m_context.getLocalizer().getLocale());

	}

	/**
	 * Modify the components to overrride the basic GanttDocSetupDialog 
	 * components
	 */
	protected void modifyComponents()
	{
		m_mouseEnterExitListener = new MouseEnterExitListener();

		ImageIcon icon = new ImageIcon(GanttDocumentSetupDialog.class.getResource("/icons/select_date.gif"));
		m_fromDateButton = new PFlatButton(icon);
		m_toDateButton = new PFlatButton(icon);

		m_mouseEnterExitListener.setMouseListener(m_fromDateButton);
		m_mouseEnterExitListener.setMouseListener(m_toDateButton);

		m_dateTimePopup = m_context.getPDateTimePopup();

		// Assumes the dialog holds at least one JTabbedPane; the first one found is taken as the
		// setup tabs.
		JTabbedPane tabPane = findComponentList(JTabbedPane.class, this).get(0);
		tabPane.setUI(new PrimaveraTabbedPaneUI());

		tabPane.setBorder(new EmptyBorder(10, 10, 0, 10));
		// Tab indices are fixed: 0 is page format, 1 is header/footer and 2 is the Gantt sheet.
		// These modifiers depend on that order and on the child order inside each tab.
		modifyPageFormatPanel(tabPane);
		modifyHeaderFooterPanel(tabPane);
		modifySheetPanel(tabPane);
		// Must run after modifySheetPanel, because the second button's listener and the later
		// dialog state rely on the sheet fields already being set.
		modifyButtonPanel();

	}

	/**
	 * Rearranges the dialog buttons and applies the 
	 * flat button style to them
	 */
	private void modifyButtonPanel()
	{
		// Assumes child 1 of the content pane is the button row. All buttons found are moved into
		// the parent of the first button, so the first two end up separated by a "|" label.
		JPanel buttonsPanel = (JPanel)getContentPane().getComponent(1);

		List<JButton> buttonList = findComponentList(JButton.class, buttonsPanel);

		JPanel p = (JPanel)buttonList.get(0).getParent();
		p.removeAll();
		p.setLayout(new FlowLayout(FlowLayout.LEFT));
		p.add(buttonList.get(0));
		p.add(new JLabel("|"));
		p.add(buttonList.get(1));
		// The second button in the row tells the Gantt container that the page setup was left
		// unchanged. GanttPrintPreview reads isPageSetupChanged to decide whether to rebuild.
		buttonList.get(1).addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent ae)
			{
				GanttContainer gc = ((GanttPrintingController)m_printingController).getGanttContainer();
				gc.pageSetupNotChanged();
			}
		});


		// The value is computed but never read. It still throws if tab 2 is not a JPanel.
		int customizeFooterPanelIndex = ((JPanel)findComponentList(JTabbedPane.class, this).get(0).getComponentAt(2)).getComponentCount();

		// Customize the button UI to use custom flat button UI
		for (JButton button : buttonList)
		{
			button.setUI(new PFlatButton.FlatBasicButtonUI());
			button.setOpaque(false);
			button.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
			button.setForeground(UIConstants.HOVER_COLOR);
			button.setFont(getFont().deriveFont(Font.BOLD));

			m_mouseEnterExitListener.setMouseListener(button);
		}

	}

	/**
	 * Modify the print page format tab
	 */
	private void modifyPageFormatPanel(JTabbedPane tabPane)
	{
		JPanel pageEditorPanel = (JPanel)tabPane.getComponentAt(0);

		List<JComboBox> pagerList = GanttDocumentSetupDialog.findComponentList(JComboBox.class, pageEditorPanel);
		// The pager stays null when the page format tab has no combo box. modifyPager then does
		// nothing.
		if(pagerList.size()>0)
		m_PagerComboBox = pagerList.get(0);
	}

	/**
	 * When the first paper entry is selected, selects one of the
	 * last entries of the combo box if the document paper matches
	 * its size.
	 */
	protected final void modifyPager()
	{
		if(m_PagerComboBox!=null)
		{
			if(m_PagerComboBox.getSelectedIndex()==0)
			{
				Paper paper = m_printingController.getDocument().getPageFormat().getPaper();

				if((int)paper.getWidth()==552 && (int)paper.getHeight()==756)
				{
					m_PagerComboBox.setSelectedIndex(m_PagerComboBox.getItemCount()-1);
				}
				else if((int)paper.getWidth()==756 && (int)paper.getHeight()==1105)
				{
					m_PagerComboBox.setSelectedIndex(m_PagerComboBox.getItemCount()-2);
				}
			}
		}
	}

	/**
	 * Applies the print range, the dates and the pages per band
	 * to the printable document 
	 */
	protected void setUpDocument()
	{
		super.setUpDocument();
		GanttContainer gc = ((GanttPrintingController)m_printingController).getGanttContainer();
		GanttPrintableDocument doc = (GanttPrintableDocument)getDocument();

		try
		{	
			if(m_allRadioButton.isSelected())
			{
				gc.setPrintRange(0);
			}
			else if(m_selectDatesRadioButton.isSelected())
			{
				gc.setPrintRange(1);
				doc.setSpecifiedStartDate(m_dateFormat.parse(m_fromDateTextField.getText()));
				doc.setSpecifiedFinishDate(m_dateFormat.parse(m_toDateTextField.getText()));	
			}

			// Start and end come from the text fields in both modes. In "all" mode the fields hold
			// the container's minimum start and maximum finish dates.
			doc.setStart(m_dateFormat.parse(m_fromDateTextField.getText()));
			doc.setEnd(m_dateFormat.parse(m_toDateTextField.getText()));

			// Throws NumberFormatException on empty or non-numeric text, which the catch swallows.
			// Values that are zero or negative are passed on unchecked.
			doc.setPagesPerBand(Integer.parseInt(m_fitToTextField.getText())); 
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		gc.firePrintSetupChanged();

	}

	/**
	 * Change the border layout and buttons 
	 */
	protected void modifySheetPanel(JTabbedPane tabPane)
	{
		JPanel ganttPageEditoPanel = (JPanel)tabPane.getComponentAt(2);

		JPanel bodyPanel = (JPanel)ganttPageEditoPanel.getComponent(0);
		JPanel printRangePanel = (JPanel)bodyPanel.getComponent(0);
		JPanel printDatePanel = (JPanel)printRangePanel.getComponent(0);
		m_allRadioButton = (JRadioButton)printDatePanel.getComponent(0);
		m_selectDatesRadioButton = (JRadioButton)printDatePanel.getComponent(1);
		JPanel fromToPanel = (JPanel)printDatePanel.getComponent(2);

		printDatePanel.removeAll();
		printDatePanel.setLayout(new BorderLayout(4, 4));
		printDatePanel.add(m_allRadioButton, BorderLayout.NORTH);
		printDatePanel.add(m_selectDatesRadioButton, BorderLayout.CENTER);
		printDatePanel.add(fromToPanel, BorderLayout.SOUTH);

		JPanel fitPagePanel = (JPanel)printRangePanel.getComponent(1);

		printRangePanel.removeAll();
		printRangePanel.setLayout(new BorderLayout(4, 4));
		printRangePanel.add(printDatePanel, BorderLayout.NORTH);
		printRangePanel.add(fitPagePanel, BorderLayout.SOUTH);

		m_startLabel = (JLabel) fromToPanel.getComponent(0);
		m_finishLabel = (JLabel) fromToPanel.getComponent(2);

		m_fromDateTextField = (JTextField) fromToPanel.getComponent(1);
		m_fromDateTextField.setColumns(22);
		m_fromDateTextField.setHorizontalAlignment(JTextField.LEFT);
		// Dates are entered only through the popup buttons, so the fields must stay in
		// m_dateFormat's pattern for setUpDocument to parse them.
		m_fromDateTextField.setEditable(false);
		m_fromDateTextField.setBackground(UIConstants.DISABLED_BACKGROUND);

		m_toDateTextField = (JTextField) fromToPanel.getComponent(3);
		m_toDateTextField.setColumns(22);
		m_toDateTextField.setHorizontalAlignment(JTextField.LEFT);
		m_toDateTextField.setEditable(false);
		m_toDateTextField.setBackground(UIConstants.DISABLED_BACKGROUND);

		// Make grid layout adjustment
		Component[] fromtoChildren = fromToPanel.getComponents();
		// The children are saved before removeAll so they can be re-added in a two-row grid.
		// Column 4 holds the popup buttons.
		fromToPanel.removeAll();
		fromToPanel.setLayout(new FormLayout("right:30dlu, 5px,fill:pref:grow, left:30dlu",
				"pref, 5px, pref"));


		// After the rebuild above, child 1 of printRangePanel is fitPagePanel. The text field is
		// its child 1.
		JPanel fitToPanel = (JPanel)printRangePanel.getComponent(1);
		m_fitToTextField = (JTextField)fitToPanel.getComponent(1);


		CellConstraints cc = new CellConstraints();

		fromToPanel.add(fromtoChildren[0], cc.xy(1, 1));
		fromToPanel.add(fromtoChildren[1], cc.xy(3, 1));
		fromToPanel.add(m_fromDateButton, cc.xy(4, 1));

		fromToPanel.add(fromtoChildren[2], cc.xy(1, 3));
		fromToPanel.add(fromtoChildren[3], cc.xy(3, 3));
		fromToPanel.add(m_toDateButton, cc.xy(4, 3));


		// Add action listeners 
		m_fromDateButton.addActionListener(new  DateButtonActionListener(m_fromDateTextField));
		m_toDateButton.addActionListener(new  DateButtonActionListener(m_toDateTextField));

		m_allRadioButton.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent ae)
			{
				GanttContainer gc = m_context.getGanttContainer();
				m_fromDateTextField.setText(m_dateFormat.format(gc.getMinStartDate()));

				m_toDateTextField.setText(m_dateFormat.format(gc.getMaxFinishDate()));
			}
		});

		m_selectDatesRadioButton.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent ae)
			{
				GanttPrintableDocument printableDoc = (GanttPrintableDocument)getDocument();
				m_fromDateTextField.setText(m_dateFormat.format(printableDoc.getSpecifiedStartDate()));		
				m_toDateTextField.setText(m_dateFormat.format(printableDoc.getSpecifiedFinishDate()));
			}
		});


		// doClick fires the listeners above, so the text fields fill with dates matching the
		// stored range. This has to happen after the listeners are attached.
		GanttContainer gc = m_context.getGanttContainer();
		if(gc.getPrintRange()==1)
		{
			// Select the radio
			m_selectDatesRadioButton.doClick();

		}
		else
		{
			// invoke with doclick to apply the action listener
			m_allRadioButton.doClick();
		}

		// Hide unsupported feature
		Component compo = bodyPanel.getComponent(1);
		// Child 1 of the body panel is hidden, not removed, so the tree indices stay stable.
		compo.setVisible(false);

	}

	/**
	 * Modify the header/footer tab by re-arranging the items 
	 */
	private void modifyHeaderFooterPanel(JTabbedPane tabPane)
	{

		JPanel headerFooterEditorPanel = (JPanel)tabPane.getComponentAt(1);	

		headerFooterEditorPanel = (JPanel)headerFooterEditorPanel.getComponent(0);

		// Child 3 is assumed to hold the customize footer button at index 1. The button is moved
		// to its own right-aligned row at the bottom.
		JPanel bottonPanel = (JPanel)headerFooterEditorPanel.getComponent(3);
		JButton customizefooter = (JButton)bottonPanel.getComponent(1);
		bottonPanel.remove(customizefooter);
		bottonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

		Component[] childComp = headerFooterEditorPanel.getComponents();


		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.ipady = 2;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.fill = GridBagConstraints.HORIZONTAL;

		// The source order differs from the target order. Each header item and each footer item is
		// listed explicitly, and all of them are stacked one per row in column 0.
		Component headerlabel = childComp[1];
		Component headertext = childComp[0];
		Component headercombo = childComp[2];
		Component headerbut = childComp[3];
		Component footertext = childComp[6];
		Component footerlabel = childComp[4];
		Component footercombo = childComp[5];


		headerFooterEditorPanel.removeAll();

		headerFooterEditorPanel.add(headerlabel, gbc);
		gbc.gridy++;

		headerFooterEditorPanel.add(headertext, gbc);
		gbc.gridy++;

		headerFooterEditorPanel.add(headercombo, gbc);
		gbc.gridy++;

		headerFooterEditorPanel.add(headerbut, gbc);
		gbc.gridy++;

		headerFooterEditorPanel.add(footerlabel, gbc);
		gbc.gridy++;

		headerFooterEditorPanel.add(footertext, gbc);
		gbc.gridy++;

		headerFooterEditorPanel.add(footercombo, gbc);
		gbc.gridy++;

		JPanel newPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		newPanel.add(customizefooter);

		headerFooterEditorPanel.add(newPanel, gbc);



	}

	/**
	 * Accepts the dialog values without further checks
	 */
	protected boolean checkDialog()
	{
		return true;
	}

	/** 
	 * Search the dialog container for all available instances
	 * of the request component class 
	 */
	public static <T> List<T> findComponentList(Class<T> cls, Container container)
	{
		List<T> list = new ArrayList<T>();

		findComponent(cls, container, list);

		return list;
	}

	@SuppressWarnings("unchecked")
	public static <T> void findComponent(Class<T> cls, Container container, List<T> list)
	{
		if(container==null)
		{
			return;
		}

		Component[] comp = container.getComponents();

		for (Component c : comp)
		{
			if(cls.isAssignableFrom(c.getClass()))
			{
				list.add((T)c);
			}

			if(c instanceof Container)
			{
				findComponent(cls, (Container)c, list);
			}
		}

	}


	/**
	 * Popup the data time popup by adding this object to the
	 * popup listener. The popup will get removed after the user
	 * closes it..
	 */

	public class DateButtonActionListener implements ActionListener
	{
		JTextField dateTextField;

		public DateButtonActionListener(JTextField dateTextField)
		{
			this.dateTextField = dateTextField;
		}

		public void actionPerformed(ActionEvent e)
		{
			Object src = e.getSource();
			if(src instanceof JButton)
			{
				try
				{
					// Choosing a date switches to the specific range first. That click also
					// reloads both fields with the stored specific dates before the popup reads
					// this field.
					if(m_allRadioButton.isSelected())
					{
						m_selectDatesRadioButton.doClick();
					}

					// If parsing fails, the popup keeps its previous date but still opens.
					m_dateTimePopup.setDate(m_dateFormat.parse(dateTextField.getText()));
				}
				catch(ParseException ex)
				{
					ex.printStackTrace();
				}

				m_dateTimePopup.addActionListener(this);
				m_dateTimePopup.showPopup((JButton)src);

			}
			else if(src instanceof PDateTimePopup)
			{
				dateTextField.setText(m_dateFormat.format(((PDateTimePopup)src).getDate()));
				((PDateTimePopup)src).removeActionListener(this);
			}
		}
	}
}
