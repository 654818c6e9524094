/*
 * Print preview frame for a Printable given to its constructor, adding a page setup button when
 * that Printable is a PrintableDocument. Each constructor stores the Printable before calling
 * initFrame, because initFrame reads it through getPrintable.
 */
package com.pelsavia.pvapplets.common.print;

import com.pelsavia.common.i18n.StringLocalizer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * This class implements a print preview functionality.
 * The default preview currently shows as its own
 * frame on the desktop.
 */
public class DefaultPrintPreview
    extends AbstractPrintPreview
{
	private static final long serialVersionUID = 71242087742951502L;
	
	private static final String PAGE_SETUP_ICON = "printsetup.gif";

	protected Printable m_printable;

	private JButton m_printSetupButton;

    public DefaultPrintPreview(String title, Printable printable, StringLocalizer stringLocalizer, URL imagesURL)
    {
        super(title, stringLocalizer, imagesURL);
        this.m_printable = printable;
        initFrame();
    }

    public DefaultPrintPreview(String title, Printable printable, StringLocalizer stringLocalizer, URL imagesURL, int orientation)
    {
        super(title, stringLocalizer, imagesURL);
        // getPageFormat creates the default page here, before initFrame, so the orientation set on
        // it survives initPageSettings; a PrintableDocument's own format still replaces it in
        // initFrame.
        getPageFormat().setOrientation(orientation);
        this.m_printable = printable;
        initFrame();
    }

    public DefaultPrintPreview(String title, Printable printable, StringLocalizer stringLocalizer, URL imagesURL,
            PageFormat pageFormat)
    {
        super(title, stringLocalizer, imagesURL, pageFormat);
        this.m_printable = printable;
        initFrame();
    }

	/**
	 * Adds any additional toolbar options to the toolbar
	 * @param toolbarPanel the panel to which the toolbar has been appended.
	 * Any additional options should be added to subsequent rows
	 */
	protected void addAdditionalToolbarOptions(JPanel toolbarPanel)
	{
		Printable printable = getPrintable();
		if (printable instanceof PrintableDocument) {
			// The main toolbar is the panel's first component; z-order 1 places the button right
			// after the print button. Nothing else is added, so the panel drops to one row.
			JToolBar toolbar = (JToolBar)toolbarPanel.getComponent(0);
			createPageSetupButton();
			toolbar.add(m_printSetupButton);
			toolbar.setComponentZOrder(m_printSetupButton, 1);
		}
	}

	protected void createPageSetupButton()
	{
		m_printSetupButton = createButton(PAGE_SETUP_ICON, "applet.printpreview.pageSetup");
		ActionListener pageSetupListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openPageSetupDialog();
			}
		};
		m_printSetupButton.addActionListener(pageSetupListener);
	}

	protected void openPageSetupDialog()
	{
		// Edits the document's setup info in a dialog; on confirm it stores the info back, adopts
		// its page format, syncs the orientation toggles and re-renders from page 1.
		Printable printable = getPrintable();
		if (printable instanceof PrintableDocument) {
			PrintableDocument doc = (PrintableDocument)printable;
			PrintSetupPanel psPanel = new PrintSetupPanel(m_stringLocalizer, doc.getPredefinedFieldMap());
			PrintSetupInfo newPSI = doc.getPrintSetupInfo();
			psPanel.setPrintSetupInfo(newPSI);
			if (psPanel.showDialog(this, m_stringLocalizer.getLocalString("applet.printpreview.pageSetup"))) {
				psPanel.fillPrintSetupInfo(newPSI);
				doc.setPrintSetupInfo(newPSI);
				m_pageFormat = newPSI.getPageFormat();
				if (m_pageFormat.getOrientation() == PageFormat.PORTRAIT) {
					// The button group deselects the other toggle.
					m_portraitButton.setSelected(true);
				}
				else {
					m_landscapeButton.setSelected(true);
				}
				pageFormatChanged();
				changePrintable();
			}
		}
	}

    protected Printable getPrintable()
    {
        return m_printable;
    }

}
