package com.pelsavia.integration.app.updatebaseline.util;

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

import com.pelsavia.integration.app.common.ApplicationContextHolder;

public class LogFileViewer extends JDialog
{
    /** The content type string
     */
    static public final String CONTENT_TYPE = "text/html";

    /** The text area to display the log file.
     */
    static private TextArea textArea;

    static private JEditorPane editorPane;


    /**
    ** Constructor
    */
    private LogFileViewer(JDialog dialog, boolean modal, final int width, final int height)
    {
        super(dialog, modal);
        setSize(width, height);
        setTitle(ApplicationContextHolder.getContext().getLocalizer().getLocalString("application.title", "Project Baseline Tool"));
        setLocationRelativeTo(ApplicationContextHolder.getContext().getApplicationFrame());
        
        addWindowListener(
            new WindowAdapter()
            {
                public void windowClosed(WindowEvent windowEvent)
                {
                    // Closing only disposes the dialog; the static text area or editor pane keeps
                    // its content until the next viewer replaces it.
                    onWindowClosed(windowEvent);
                }
            });
    }

    /**
    ** Method to handle the window closing event.
    ** @param windowEvent the window event
    */
    protected void onWindowClosed(WindowEvent windowEvent)
    {   
        this.dispose();
    }

    /**
     * @param dialog   parent dialog
     * @param file     the file to show
     * @param width    the width
     * @param height   the height
     */
    static public void showLogFile(JDialog dialog, File file, final int width, final int height)
    {
        // A file that does not exist is skipped silently, and no dialog is shown.
        try
        {
            // make sure the file exists before trying to do anything
            if(file.exists())
            {
                // create an input stream to the file so that we can get its bytes
                FileInputStream fis = new FileInputStream(file);

                // get the number of bytes in the file
                int numberOfBytes = fis.available();

                // read the bytes from the file
                byte[] buffer = new byte[256];
                int bytesRead = fis.read(buffer);

                StringBuffer bufferText = new StringBuffer();
                // An empty file returns -1 here, so the loop below is skipped and the viewer opens
                // with an empty text area.
                if(bytesRead > 0)
                {
                    // Each 256-byte chunk is decoded separately with the platform default charset,
                    // so a multi-byte character split across two chunks is decoded as two broken
                    // pieces.
                    bufferText.append(new String(buffer, 0, bytesRead));
                }
                // keep reading until all the available bytes have been read
                while(bytesRead > 0 && bytesRead < numberOfBytes)
                {
                    // Copying stops at the first read that returns zero or less, and also once the
                    // running total reaches the size available() reported at open time, so bytes
                    // added to the file after opening are not shown.
                    int count = fis.read(buffer); // read more bytes
                    if(count <= 0)
                    {
                        break;
                    }
                    bytesRead += count;
                    bufferText.append(new String(buffer, 0, count));
                }
                fis.close();

                // initialize and display a log file viewer
                LogFileViewer lfv = new LogFileViewer(dialog, true, width, height);
                // Each call replaces the shared static field, so it always refers to the area in
                // the most recently opened viewer.
                textArea = new TextArea();
                textArea.setEditable(false);
                textArea.setBackground(Color.WHITE);
                lfv.getContentPane().add(textArea);
                textArea.setText(bufferText.toString());
                // The dialog is modal, so this call does not return until the user closes the
                // viewer.
                lfv.show();
            }
        }
        catch(IOException ioException)
        {
            ApplicationContextHolder.getContext().log(ioException);
        }
    }



    /**
     * Transforms an XML report with the XSL template and shows the resulting HTML using a JEditorPane.
     *
     * @param   dialog    parent dialog
     * @param   fromFile  reader of the XML report to transform
     * @param   width     the width
     * @param   height    the height
     */
    static public void showTransformedReport(JDialog dialog, FileReader fromFile, final int width, final int height)
    {
        try
        {
            
            XslTransformer transformerHelper = new XslTransformer();
            String fileSeparator = System.getProperty("file.separator");
            // The XSL path is the log directory joined with the configured file name,
            // using the platform separator.
            String xslFileName = ApplicationContextHolder.getContext().getLogLocation() + fileSeparator  + XslLogFormatter.getStylesheetName();
            FileReader xslFile = new FileReader(xslFileName);
            // create the empty string obj and get its writer
            StringWriter contents = new StringWriter();                    


            // transform from the xsl file to the string writer obj
            transformerHelper.transform(fromFile, xslFile, contents);

            
            // initialize and display a log file viewer
            LogFileViewer lfv = new LogFileViewer(dialog, true, width, height);
            editorPane = new JEditorPane();
            editorPane.setContentType(CONTENT_TYPE);
            editorPane.setEditable(false);
            // The content type must be set before the text, so the transformed output is rendered
            // as HTML and not as plain text.
            editorPane.setText(contents.toString());
            // Moving the caret to offset 0 keeps the scroll pane at the top of the report rather
            // than wherever setText left the caret.
            editorPane.setCaretPosition(0);
            
            JPanel contentPane = new JPanel();

            JScrollPane editorPaneScrollPane = new JScrollPane(editorPane);                     
                                                                 
            contentPane.add(editorPaneScrollPane);        
            // The scroll pane was first added to contentPane and is now added to the dialog; a
            // Swing component has only one parent, so it moves here and contentPane is left empty
            // and is never shown.
            lfv.getContentPane().add(editorPaneScrollPane, BorderLayout.CENTER);
            lfv.show();
        }
        catch(IOException ioException)
        {
            ApplicationContextHolder.getContext().log(ioException);
        }
        catch(TransformerException transformerException)
        {
            ApplicationContextHolder.getContext().log(transformerException);
        }
    }


}
