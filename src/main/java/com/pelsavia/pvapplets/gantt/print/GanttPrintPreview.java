package com.pelsavia.pvapplets.gantt.print;

import com.pelsavia.pvapplets.common.print.DefaultPrintPreview;
import com.pelsavia.pvapplets.gantt.GanttContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * An extended Primavera DefaultPrinterPreview class with an additional 
 * pageSetup support. 
 */
public class GanttPrintPreview extends DefaultPrintPreview
{

	private static final long serialVersionUID = 13213123123L;

	private static final String PAGE_SETUP_ICON = "printsetup.gif";

	/**
	 * Button to show the gantt PrintSetup dialog
	 */
	private JButton m_pageSetupButton ;

	/**
	 * the active context for this print preview
	 */
	private final GanttContext m_context;

	/**
	 * The initial page format comes from the container's printable document, so the preview and
	 * the print use the same format.
	 */
	public GanttPrintPreview(String title, Printable printable, URL imagesURL, GanttContext context)
	{	
		super(title, printable, context.getLocalizer(), imagesURL, context.getGanttContainer().getPrintableDocument().getPageFormat());
		m_context = context;

	}

	/**
	 * Includes an additional button into this print preview 
	 * toolbar for the page setup 
	 */
	protected  void addAdditionalToolbarOptions(JPanel tollbarMainPanel)
	{
		JToolBar toolBar = (JToolBar)tollbarMainPanel.getComponent(0);

		// create page setup button and then add it to this print preview toolbar
		createPageSetup();
		toolBar.add(m_pageSetupButton);

		// Move the page setup button to the second position of the toolbar
		toolBar.setComponentZOrder(m_pageSetupButton, 1);
	}

	/**
	 * Create page setup button.
	 */
	private void createPageSetup()
	{
		m_pageSetupButton = createButton(PAGE_SETUP_ICON, "applet.printpreview.pageSetup"); 

		final ActionListener pageSetupListener = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Modify the gantt page setup action 
				// to work with print preview model 
				GanttContainer gantt = m_context.getGanttContainer();
				// After the setup dialog closes, the printable and format are re-read, because the
				// dialog may have replaced the document. The preview is rebuilt only when the
				// container reports a changed setup.
				gantt.printSetupAction(GanttPrintPreview.this);

				m_printable = gantt.getPrintableDocument();
				m_pageFormat = gantt.getPrintableDocument().getPageFormat();


				if(gantt.isPageSetupChanged())
				{
					changePrintable();
				}
			}
		};

		m_pageSetupButton.addActionListener(pageSetupListener);
	}

	@Override
	protected void pageFormatChanged()
	{
		// The new format is pushed into the document before the controller is reset and the
		// listeners are notified.
		super.pageFormatChanged();
		// Update the printable document

		GanttContainer gc = m_context.getGanttContainer();

		gc.getPrintableDocument().setPageFormat(getPageFormat());

		// Update the printing controller
		gc.resetPrintingController();

		// Notify the print setup change
		gc.firePrintSetupChanged();

		try
		{
			// Called only for its side effect of rebuilding the controller. Its failures are
			// ignored on purpose.
			gc.getGanttPrintingController();
		}
		catch(Exception ex)
		{

		}

		// Update the Printable of this print preview
		m_printable = gc.getPrintableDocument();

		// Re-calculate the number of pages
		gc.getPrintableDocument().getNumberOfPages();

		// Update the page format of this preview
		m_pageFormat = gc.getPrintableDocument().getPageFormat();

	}
}
