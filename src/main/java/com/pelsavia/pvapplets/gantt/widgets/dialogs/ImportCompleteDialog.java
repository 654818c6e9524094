/*
 * Shows the outcome of an import: a message chosen by whether the error log has entries, an OK
 * button, and a View Log button enabled only for a non-empty log. The constructor only stores the
 * log and localizer, so init must run afterwards to build the content, and the caller then shows
 * the dialog. View Log opens a separate window that renders each entry as an HTML list item in a
 * read-only pane. That window's toolbar button saves the HTML as UTF-8 to a file picked in a save
 * chooser, which CustomFileFilter limits to html files.
 */
package com.pelsavia.pvapplets.gantt.widgets.dialogs;

import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.ui.PrimaveraButtonUI;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.filechooser.FileFilter;

public class ImportCompleteDialog extends JDialog
{
    private static final long serialVersionUID = 7322953656516747301L;
    /**
     * An empty list means a successful import: it selects the success message and disables View
     * Log.
     */
    private List<String> m_log;
    private StringLocalizer m_localizer;
    /**
     * Preselected name in the save chooser; m_fileType below is the one extension that chooser's
     * filter accepts, in lowercase to match CustomFileFilter.
     */
    private String m_defaultFileName = "log.html"; //$NON-NLS-1$
    private String m_fileType = "html"; //$NON-NLS-1$
    
    public ImportCompleteDialog(List<String> errorLog, StringLocalizer localizer)
    {
        m_log = errorLog;
        m_localizer = localizer;
    }
    
    public void init()
    {
        setLayout(new BorderLayout(0, 0));
        JPanel mainPanel = new JPanel(new BorderLayout(5, 5));
        mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        mainPanel.add(createMessagePanel(), BorderLayout.CENTER);
        mainPanel.add(createButtonPanel(), BorderLayout.SOUTH);
        add(mainPanel, BorderLayout.CENTER);
        setTitle(m_localizer.getLocalString("title.primavera")); //$NON-NLS-1$
        setMinimumSize(new Dimension(300, 100));
        // Passing null centres the dialog on the screen.
        setLocationRelativeTo(null);
    }
    
    private JPanel createMessagePanel()
    {
        JPanel msgPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        final JLabel lbl = new JLabel();
        lbl.setText(getMessageText(m_log.size() > 0));
        msgPanel.add(lbl);
        return msgPanel;
    }
    
    private JPanel createButtonPanel()
    {
        JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 4));
        final JButton ok = new JButton(m_localizer.getLocalString("global.ok")); //$NON-NLS-1$
        ok.setUI(new PrimaveraButtonUI());
        ok.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        });
        
        final JButton viewLog = new JButton(m_localizer.getLocalString("cmd.viewlog")); //$NON-NLS-1$
        viewLog.setUI(new PrimaveraButtonUI());
        viewLog.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // The log window is modeless, so viewErrorLog returns as soon as it is shown and
                // this dialog is then disposed while the log stays open.
                viewErrorLog();
                dispose();
            }
        });
        
        viewLog.setEnabled(m_log.size() > 0);
        
        btnPanel.add(ok);
        btnPanel.add(viewLog);
        PrmSwingUtils.sizeUniformly(new JComponent[]{ok, viewLog});
        
        return btnPanel;
    }
    
    /**
     * Protected so a subclass can change the text; the flag is true when the log has at least one
     * entry.
     */
    protected String getMessageText(boolean hasErrors)
    {
        return m_localizer.getLocalString( hasErrors ? "lbl.import.error" : "lbl.import.successful");
    }
    
    protected void viewErrorLog()
    {
        final JDialog dialog = new JDialog();
        dialog.setTitle(m_localizer.getLocalString("cmd.viewlog"));
        JPanel panel = new JPanel(new BorderLayout(0, 0));
        
        JScrollPane pane = new JScrollPane();
        pane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        pane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
        final JTextPane textPane = new JTextPane();
        textPane.setEditable(false);
        
        GradientToolbar toolbar = new GradientToolbar(UIConstants.TOOLBAR_GRADIENT_START_COLOR, 
                UIConstants.TOOLBAR_GRADIENT_END_COLOR);
        final JButton button = new JButton();
        button.setIcon(new ImageIcon(ImportCompleteDialog.class.getResource("/icons/save.gif")));
        button.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // The chooser adds no extension itself, so the file is written under exactly the
                // name accepted, starting from log.html.
                JFileChooser jfc = new JFileChooser();
                jfc.setDialogType(JFileChooser.SAVE_DIALOG);
                jfc.setSelectedFile(new File(m_defaultFileName));
                jfc.setFileFilter(getFileFilter());
                
                int returnValue = jfc.showSaveDialog(dialog);
                if(returnValue == JFileChooser.APPROVE_OPTION)
                {
                    File f = jfc.getSelectedFile();
                    try
                    {
                        // For an HTML pane getText returns the document as HTML markup, so the
                        // saved file is an HTML page encoded as UTF-8.
                        BufferedWriter bf = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f), "UTF8")); //$NON-NLS-1$
                        bf.write(textPane.getText());
                        bf.close();
                    }
                    catch(Exception fnf)
                    {
                        // Any failure, such as an unwritable location, prints the trace and shows
                        // its localized message in an error box over the log window.
                        fnf.printStackTrace();
                        JOptionPane.showMessageDialog(dialog, fnf.getLocalizedMessage(),
                                m_localizer.getLocalString("title.primavera"), JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$
                    }
                }
            }
        });
        toolbar.add(button);
        UIConstants.adjustToolbarMargin(toolbar);
        
        panel.add(toolbar, BorderLayout.NORTH);
        
        // Setting the content type before setText makes the pane parse the string as HTML instead
        // of showing the tags as text.
        textPane.setContentType("text/html;charset=utf-8"); //$NON-NLS-1$
        StringBuilder builder = new StringBuilder();
        builder.append("<ul>"); //$NON-NLS-1$
        // Two entries A and B give a ul element holding an li item for A and then one for B.
        for(String s : m_log)
            builder.append("<li>").append(s).append("</li>"); //$NON-NLS-1$ //$NON-NLS-2$
        builder.append("</ul>"); //$NON-NLS-1$
        textPane.setText(builder.toString());
        pane.setViewportView(textPane);
        pane.setVisible(true);
        
        panel.add(pane, BorderLayout.CENTER);
        dialog.add(panel);
        dialog.setSize(new Dimension(600, 800));
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }
    
    /**
     * Builds a new filter on each call that accepts directories and files with the html extension,
     * labelled with the localized HTML document type.
     */
    protected FileFilter getFileFilter()
    {
        Set<String> fileFormat = new HashSet<String>();
        fileFormat.add(m_fileType);
        return new CustomFileFilter(fileFormat, m_localizer.getLocalString("cr.document.filetype.html")); //$NON-NLS-1$
    }
}
