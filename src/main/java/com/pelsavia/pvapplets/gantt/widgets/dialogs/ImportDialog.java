/*
 * Lets the user pick a file and hands its path to registered import listeners. init must run after
 * construction to build the form: a read-only path field filled through a browse button's file
 * chooser, plus Import and Cancel buttons. Import calls importExcel, which passes the path and the
 * shared property map to each listener and then closes the dialog. If importExcel throws a
 * PhoenixException, its message is shown in an error box and the dialog stays open.
 */
package com.pelsavia.pvapplets.gantt.widgets.dialogs;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.PhoenixException;
import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.ui.PrimaveraButtonUI;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.MouseEnterExitListener;
import com.pelsavia.pvapplets.common.widgets.tree.event.ExcelImportListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

public class ImportDialog extends JDialog
{

    private static final long serialVersionUID = 7369695006362706263L;
    
    /**
     * Null until the user approves a choice in the browse chooser; importExcel reports a null file
     * as an error.
     */
    protected File m_selectedFile;
    
    protected JPanel m_importPanel;
    
    protected StringLocalizer m_localizer;
    
    /**
     * Handed unchanged to each listener with the path; nothing in this class adds entries.
     */
    protected Map<String, Serializable> m_properties = new HashMap<String, Serializable>();
    
    /**
     * Because this is a set, a listener added twice is called once, and calls follow HashSet order
     * rather than the order of registration.
     */
    protected Set<ExcelImportListener> m_listeners = new HashSet<ExcelImportListener>();
    
    /**
     * May be null, in which case the browse chooser shows all files.
     */
    protected FileFilter m_fileFilter;
    
    protected JPanel m_filePanel;
    
    protected MouseEnterExitListener m_mouseEnterExitListener;
    
    protected JButton m_browseButton;
    
    public ImportDialog(Frame owner, StringLocalizer localizer, FileFilter fileFilter)
    {
        super(owner);
        m_localizer = localizer;
        m_fileFilter = fileFilter;
        m_mouseEnterExitListener = new MouseEnterExitListener();
    }
    
    public void init()
    {
        Container cp = getContentPane();
        cp.setLayout(new BorderLayout(4, 4));
        
        m_importPanel = new JPanel(new BorderLayout(5, 5));
        // Columns and rows alternate 3dlu gaps with preferred-size cells; the label, path field
        // and browse button fill columns 2, 4 and 6 of row 2.
        m_filePanel = new JPanel(new FormLayout("3dlu,pref,3dlu,pref,3dlu,pref,3dlu", "3dlu,pref,3dlu,pref")); //$NON-NLS-1$ //$NON-NLS-2$
        CellConstraints cc =  new CellConstraints();
        
        final JLabel importLabel = new JLabel(m_localizer.getLocalString("gantt.import.file")); //$NON-NLS-1$
        final JTextField filePath = new JTextField(20);
        filePath.setBackground(Color.WHITE);
        // Read-only so the shown path can change only through the chooser, which keeps it in step
        // with m_selectedFile.
        filePath.setEditable(false);
        
        importLabel.setLabelFor(filePath);
        
        m_browseButton = (JButton) ButtonFactory.getButton();
        m_browseButton.setText("..."); //$NON-NLS-1$
        m_browseButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                JFileChooser jfc = new JFileChooser();
                if(m_fileFilter != null)
                {
                    jfc.setFileFilter(m_fileFilter);
                }
                int returnValue = jfc.showOpenDialog(ImportDialog.this);
                // Cancelling or closing the chooser keeps the earlier selection and text.
                if(returnValue == JFileChooser.APPROVE_OPTION)
                {
                    m_selectedFile = jfc.getSelectedFile();
                    filePath.setText(m_selectedFile.getPath());
                }
            }
        });
        
        m_filePanel.add(importLabel, cc.xy(2, 2));
        m_filePanel.add(filePath, cc.xy(4, 2));
        m_filePanel.add(m_browseButton, cc.xy(6, 2));
        
        m_importPanel.add(m_filePanel, BorderLayout.CENTER);
        
        JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
        JButton importBtn = new JButton(m_localizer.getLocalString("importProjectcmd.import")); //$NON-NLS-1$
        importBtn.setUI(new PrimaveraButtonUI());
        importBtn.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    // dispose is reached only when importExcel returns normally, so after the
                    // error box the user can browse and press Import again.
                    importExcel();
                    dispose();
                }
                catch(PhoenixException pe)
                {
                    JOptionPane.showMessageDialog(ImportDialog.this, 
                            pe.getMessage(), m_localizer.getLocalString("title.primavera"), 
                            JOptionPane.ERROR_MESSAGE);
                }
            }
        });
        
        JButton cancel = new JButton(m_localizer.getLocalString("button.cancel")); //$NON-NLS-1$
        cancel.setUI(new PrimaveraButtonUI());
        cancel.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        });
        
        btnPanel.add(importBtn);
        btnPanel.add(cancel);
        
        PrmSwingUtils.sizeUniformly(new JComponent[]{importBtn, cancel});
        
        cp.add(m_importPanel, BorderLayout.CENTER);
        cp.add(btnPanel, BorderLayout.SOUTH);
        
        setLocationRelativeTo(null);
        
        m_mouseEnterExitListener.setMouseListenerForAll(m_importPanel);
        m_mouseEnterExitListener.setMouseListenerForAll(btnPanel);
    }
    
    /**
     * Adding a listener equal to one already registered has no effect.
     */
    public void addListener(ExcelImportListener listener)
    {
        if(!m_listeners.contains(listener))
        {
            m_listeners.add(listener);
        }
    }

    
    protected void importExcel() throws PhoenixException
    {
        // The null check is inside the loop: with no listeners nothing is thrown and the dialog
        // still closes, while with listeners and no file the first pass throws before any listener
        // runs.
        for(ExcelImportListener listener : m_listeners)
        {
            if(m_selectedFile != null)
                listener.importFromExcel(m_selectedFile.getPath(), m_properties);
            else
            {
                throw new PhoenixException(m_localizer.getLocalString("msg.file_path_empty")); //$NON-NLS-1$
            }
        }
    }

}
