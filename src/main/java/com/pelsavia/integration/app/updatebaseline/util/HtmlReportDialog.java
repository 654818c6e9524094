/*
 * Shows a log as an HTML report in a dialog: showReport reads the stylesheet named by
 * XslLogFormatter.getStylesheetName from the application's log location and runs XslTransformer
 * over the given XML reader. It then puts the resulting HTML in a read-only editor pane inside a
 * modal dialog. Read or transform failures are logged through the application context, and no
 * dialog is shown.
 */
package com.pelsavia.integration.app.updatebaseline.util;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringWriter;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.xml.transform.TransformerException;

import com.pelsavia.integration.app.common.ApplicationContextHolder;

public class HtmlReportDialog extends JDialog 
{
	/**
	 * Static, so each showReport call replaces it with the pane of the latest report.
	 */
	private static JEditorPane editorPane;
	
	private HtmlReportDialog(JDialog frame, boolean modal, int width, int height) 
	{
		super(frame, modal);		
		
		setSize(width, height);		
		setTitle(ApplicationContextHolder.getContext().getLocalizer().getLocalString("application.title", "Primavera Update Baseline"));
        // Centers the dialog on the application frame, not on the parent dialog passed in.
        setLocationRelativeTo(ApplicationContextHolder.getContext().getApplicationFrame());
        this.addWindowListener(new WindowAdapter() 
        {
        	public void windowClosed(WindowEvent evt)
        	{
        		handleWindowClosed(evt);
        	}
        });		
	}

	/**
	 * Destroy the dialog on close.
	 * 
	 * @param evt the window event.
	 */
	protected void handleWindowClosed(WindowEvent evt) 
	{	
		dispose();
	}
	
	/**
	 * Display log entry information in HTML format.
	 */
	public static void showReport
	(
		JDialog parentFrame,
		FileReader xmlReader, 
		int width,
		int height
	)
	{
		try 
		{
			// Path is log location, platform separator, then stylesheet name; a missing file
			// throws IOException here.
			FileReader xslReader = new FileReader(
					ApplicationContextHolder.getContext().getLogLocation() + 
					System.getProperty("file.separator") +					
					XslLogFormatter.getStylesheetName());
			
			StringWriter strWriter = new StringWriter();
			XslTransformer transformer = new XslTransformer();
			// The transform runs before the dialog exists, so a failure leaves nothing open.
			transformer.transform(xmlReader, xslReader, strWriter);										
			
			HtmlReportDialog dialog = new HtmlReportDialog(parentFrame, true, width, height);
			editorPane = new JEditorPane();				
			editorPane.setContentType("text/html");
			editorPane.setEditable(false);			
			editorPane.setText(strWriter.toString());					
			// Moves the caret to the start so the view opens at the top of the report.
			editorPane.setCaretPosition(0);								
			javax.swing.JPanel panel = new javax.swing.JPanel();
			JScrollPane scrollPane = new JScrollPane(editorPane);						
			panel.add(scrollPane);					
			dialog.getContentPane().add(scrollPane, BorderLayout.CENTER);					
			// The dialog is modal, so this call blocks until the user closes it.
			dialog.show();				
		}
		catch (IOException ioEx) 
		{
			ApplicationContextHolder.getContext().log(ioEx);
		} 
		catch (TransformerException ioEx) 
		{
			ApplicationContextHolder.getContext().log(ioEx);
		} 
	}

}
