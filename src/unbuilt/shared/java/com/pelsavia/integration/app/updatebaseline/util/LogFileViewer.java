/*
 * Shows a log in a modal dialog, either as raw text read from a file or as HTML produced by
 * transforming an XML log with the update-baseline XSL from the application's log location. Both
 * static entry points build a private LogFileViewer, fill its content pane and call show, which on
 * a modal dialog blocks until the user closes it. Closing disposes the dialog. Read and transform
 * errors are logged, and no dialog appears.
 */
package com.pelsavia.integration.app.updatebaseline.util;

import com.pelsavia.integration.app.common.ApplicationContextFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringWriter;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.xml.transform.TransformerException;

/**
 * LogFileViewer shows a log file as plain text or an XML log
 * transformed to HTML in a modal dialog.
 */
public class LogFileViewer extends JDialog {
	
    public final static String HTML = "text/html";
    /**
     * Both components are static, so each call replaces the one left by the previous call.
     */
    private static TextArea txtArea;
    private static JEditorPane htmlPane;
    
    /**
     * Creates a new instance of LogFileViewer.
     */
    private LogFileViewer(JDialog frame, boolean modal, 
                        int width, int height)
    {
    	super(frame, modal);
    	this.setSize(width,height);
        setTitle(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("application.title", "Primavera Update Baseline"));
        this.setLocationRelativeTo(ApplicationContextFactory.getApplicationContext().getApplicationDialog());
    	this.addWindowListener(new WindowAdapter()
        {
            public void windowClosed (WindowEvent evt)
            {
                logViewerWindowClosed(evt);
            }
        });
    }

    protected void logViewerWindowClosed(WindowEvent evt)
    {
    	this.dispose();
    }
    
    public static void viewLog(
        JDialog parentFrame, 
        File file, 
        int width, 
        int height)
    {  	
        try
        {
        	// A missing file shows nothing and logs nothing.
        	if(file.exists())
        	{
        	   	FileInputStream fis = new FileInputStream(file);
            	
            	// available() is taken once before reading and serves as the target byte count for
            	// the loop below; for example, a 600-byte file is read as 256, 256 and 88 bytes.
            	int available = fis.available();
    
            	byte bytes[] = new byte[256];
            	
        	    // fill buffer
                int bytesRead = fis.read( bytes);
            
        	    // create a string buffer
        	    StringBuffer logFileData = new StringBuffer();
                // An empty file makes the first read return -1, so nothing is appended, the loop
                // is skipped and the dialog opens empty.
                if (bytesRead > 0)
                    logFileData.append(new String( bytes, 0, bytesRead));
            
                // the remaining of the file is read
                while( bytesRead > 0 && bytesRead < available) {
                    // A negative count means end of file, which ends reading even if fewer than
                    // the available bytes arrived.
                    int count = fis.read(bytes);
                    if (count < 0)
                        break;
                    bytesRead += count;
                    logFileData.append(new String( bytes, 0, count));
                }
                
            	fis.close();
            	
            	LogFileViewer lfv =
                  new LogFileViewer(
                    parentFrame, 
                    true,
                    width, 
                    height);
        
	            txtArea = new TextArea();
	            txtArea.setEditable(false);
	            txtArea.setBackground(Color.WHITE);
	            
	            lfv.getContentPane().add(txtArea);
	            
	            txtArea.setText(logFileData.toString());
	            lfv.show();
        	}
        }
        catch (IOException ioEx)
        {
        	ApplicationContextFactory.getApplicationContext().log(ioEx);
        }
    }

    public static void viewXMLLog(
            JDialog parentFrame, 
            FileReader xmlReader,
            int width, 
            int height) 
    {
        try {
            // The XSL is always read from the log location, matching the path getDefaultXSL uses
            // when the log is not in a network location.
            FileReader xslReader = new FileReader(ApplicationContextFactory.getApplicationContext().getLogLocation() +
                    System.getProperty("file.separator") +
                    UpdateBaselineXMLFormatter.getUpdateBaselineLoggerXSLFileName());
          
            StringWriter strWriter = new StringWriter();
            XSLTransformer transformer = new XSLTransformer();
            // The whole HTML result is buffered in memory before any dialog exists, so a failed
            // transform shows nothing.
            transformer.process(xmlReader, xslReader, strWriter);
             
            LogFileViewer lfv = new LogFileViewer(
                    parentFrame, 
                    true,
                    width, 
                    height);

            htmlPane = new JEditorPane();
            htmlPane.setContentType(HTML);
            htmlPane.setEditable(false);
            htmlPane.setText(strWriter.toString());
            // Moves the caret to the start so the pane opens scrolled to the top rather than at
            // the end of the inserted text.
            htmlPane.setCaretPosition(0);
            JPanel panel = new JPanel();

            JScrollPane scrollPane = new JScrollPane(htmlPane);
            panel.add(scrollPane);
            lfv.getContentPane().add(scrollPane, BorderLayout.CENTER);
            lfv.show();
        }
        catch (IOException ioEx)
        {
            // IO and transform failures are only logged, and the caller gets no signal.
            ApplicationContextFactory.getApplicationContext().log(ioEx);
        }
        catch (TransformerException ioEx)
        {
            ApplicationContextFactory.getApplicationContext().log(ioEx);
        }
    }

}
