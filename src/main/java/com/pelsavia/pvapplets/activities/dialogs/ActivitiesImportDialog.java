/*
 * Adds a project picker to the inherited import dialog and refuses to import until a project is
 * chosen. `init` adds a row to the inherited file panel with a read-only text field and an icon
 * button. The project comes from one of two sources. If a default project was passed to the
 * constructor, it is filled in at once and the button is disabled. Otherwise the button opens a
 * `PickDialog`, which reports the choice back through `assignObject`. `assignObject` stores the id
 * under "ProjectWbsId" in `m_properties`, and `importExcel` checks that key before delegating to
 * the superclass. `assignObject` needs `init` to have run first, because the text field it writes
 * is created there.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.jgoodies.forms.layout.CellConstraints;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.common.gantt.SingleAssignmentListener;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialogFactory;
import com.pelsavia.pvapplets.gantt.widgets.dialogs.ImportDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

public class ActivitiesImportDialog extends ImportDialog implements SingleAssignmentListener
{

    private static final long serialVersionUID = -1236677309115211422L;
    /**
     * Source of the localizer, gantt properties and data store that the project picker is built
     * from.
     */
    private ActivitiesContainer m_container;
    private JTextField m_selectedProject;
    /**
     * When non-null, this project is assigned during `init` and the user cannot change it.
     */
    private Projwbs m_defaultProject;
    

    public ActivitiesImportDialog(Frame owner,ActivitiesContainer container,FileFilter fileFilter,Projwbs defaultProject)
    {
        super(owner,container.getLocalizer(),fileFilter);
        m_container= container;
        m_defaultProject = defaultProject;
    }


    @Override
    public void init()
    {
        super.init();
        setTitle(m_localizer.getLocalString("gantt.import.title"));
        CellConstraints cc = new CellConstraints();
        JLabel label=new JLabel( m_localizer.getLocalString("importProject.selectProject") );
        m_selectedProject = new JTextField(20);
        label.setLabelFor(m_selectedProject);
        // The field is read-only and only displays the name set by `assignObject`, so typing can
        // never change the stored project id.
        m_selectedProject.setEditable(false);
        m_selectedProject.setBackground(Color.white);

        final JButton selectBtn = (JButton) ButtonFactory.getButton();
        selectBtn.setText("");
        //TODO may be we need a button not an icon.
        ImageIcon icon = (ImageIcon) ImageIconFactory.getInstance()
        .getImageIcon("AssignIcon.gif");
        selectBtn.setIcon(icon);
        // Sizes the select button exactly to its icon and gives the inherited browse button the
        // same size so the two buttons line up.
        Dimension d = new Dimension(icon.getIconWidth(), icon
                .getIconHeight());
        resizeButton(d, selectBtn);
        selectBtn.setContentAreaFilled(false);
        
        resizeButton(d, m_browseButton);
        
        selectBtn.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // The picker is given this dialog as its single-assignment listener, so the user's
                // pick returns through `assignObject`.
                PickDialog pd =  PickDialogFactory.getDialogForType(getRootPane(),
                  ProjwbsDef.FLD_ShortName,"",m_container.getGanttProperties(),m_container.getDataStore(),m_container.getLocalizer(),null);
                pd.addSingleAssignmentListener(ActivitiesImportDialog.this);
                pd.setVisible(true);   
            }
        });
        
        // With a default project the choice is fixed: the field is filled immediately and the
        // picker button is disabled.
        if(m_defaultProject != null)
        {
            setDefaultSelectedProject();
            selectBtn.setEnabled(false);
        }
        // Places label, field and button in row 4, columns 2, 4 and 6 of the inherited form panel.
        m_filePanel.add(label,cc.xy(2,4)); 
        m_filePanel.add(m_selectedProject,cc.xy(4,4));
        m_filePanel.add(selectBtn,cc.xy(6,4));  
       	
        m_importPanel.add(createTextAreaPanel("gantt.import.msg"),
				BorderLayout.NORTH);
        validate();
    }


    /**
     * Sets all four size properties because different layout managers read different ones, then
     * applies a 2-pixel margin on every side.
     */
    private void resizeButton(Dimension d, JButton btn)
    {
        btn.setSize(d);
        btn.setPreferredSize(d);
        btn.setMaximumSize(d);
        btn.setMinimumSize(d);
        btn.setMargin(new Insets(2,2,2,2));
    }


    /**
     * Routes the default project through the same `assignObject` path as a manual pick, using its
     * WBS id and name. If this throws, no project id is stored, so `importExcel` will later reject
     * the import.
     */
    private void setDefaultSelectedProject()
    {
        try{
            ObjectIdType type = new ObjectIdType(m_defaultProject.getWbsId(),m_defaultProject.getName());
            assignObject(type,null);
        }catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }
        
    }


    /**
     * The `properties` argument is ignored. A later pick overwrites both the stored id and the
     * displayed name.
     */
    public void assignObject(ObjectIdType objIdType, Map<String, Serializable> properties)
    {
        m_properties.put("ProjectWbsId", objIdType.getId());
        m_selectedProject.setText(objIdType.getValue());      
    }
	
	
	
	/**
	 * `labelText` is a localizer key, not literal text. The resulting read-only, transparent text
	 * area becomes the message at the top of the import panel.
	 */
	protected JPanel createTextAreaPanel(String labelText)
    {
		JPanel msgPanel = new JPanel(new BorderLayout(20, 20));

		JTextArea txtArea = new JTextArea();
		txtArea.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		txtArea.setText(m_localizer.getLocalString(labelText));
		txtArea.setEditable(false);
		txtArea.setOpaque(false);
		msgPanel.add(txtArea, BorderLayout.CENTER);

		return msgPanel;
	}


	/**
	 * Fails with a localized `PhoenixException` before any import work when "ProjectWbsId" was
	 * never stored, for example when no pick was made.
	 */
	@Override
    protected void importExcel() throws PhoenixException
    {
        String projId = (String) m_properties.get("ProjectWbsId");
        if(projId == null)
            throw new PhoenixException(m_localizer.getLocalString("gantt.import.project.error"));
        
        super.importExcel();
    }
    
}
