package com.pelsavia.pvapplets.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.preferences.AbstractPreferenceTab;
import com.pelsavia.pvapplets.common.preferences.PreferenceTab;

import java.awt.FlowLayout;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel for viewing and modifying the activity view's name.
 */
public class ViewNamePanel extends AbstractPreferenceTab implements
        PreferenceTab
{
    /**
     * Holds the properties changed.
     */
    private final Map<String, String> m_changedProperties = new HashMap<String, String>();

    /**
     * The ActivityView instance.
     */
    private final ActivityView m_view;
    
    /**
     * Names checked for duplicates in validateChanges, compared ignoring case.
     */
    private final String[] m_existingViewNames;

    /**
     * The UI.
     */
    private JPanel m_panel;

    /**
     * The UI: the view name field.
     */
    private JTextField m_name;

    /**
     * Constructor.
     *
     * @param localizer the localizer
     * @param view the current view.
     * @param existingViewNames the names of the existing views
     * @param canEdit whether the name may be edited
     */
    public ViewNamePanel(StringLocalizer localizer, ActivityView view, String[] existingViewNames, boolean canEdit)
    {
        super(localizer);

        m_view = view;
        m_existingViewNames = existingViewNames;

        // initGUI must run before the canEdit check, because m_name is created there.
        initGUI();

        if(!canEdit)
        {
        	m_name.setEnabled(false);
        }
    }

    /**
     * Initialize the GUI
     */
    private void initGUI()
    {
        JLabel label  = new JLabel(m_localizer.getLocalString("lbl.view_name")); 

        m_name = new JTextField(20);

        m_panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
        m_panel.add(label);
        m_panel.add(m_name);

        try
        {
            // A failure reading the name leaves the field empty, and the panel still builds.
            m_name.setText(m_view.getRawString(ActivityViewDef.FLD_ActivityViewName));
        }
        catch (Exception ex)
        {
            // ignore
        }
    }

    /**
     * {@inheritDoc}
     */
    public String getTitle()
    {
        // The empty string is the title this panel reports.
        return "";
    }

    /**
     * {@inheritDoc}
     */
    public JPanel getPanel()
    {
        return m_panel;
    }

    /**
     * {@inheritDoc}
     */
    public boolean validateChanges()
    {
        try
        {
            String newName = m_name.getText();
            
            // The name is trimmed only for these checks; getChangedProperties stores the untrimmed
            // text.
            if((newName == null) || ((newName = newName.trim()).length() == 0))
            {
            	// A Name is Required.
            	JOptionPane.showMessageDialog(null, m_localizer.getFormattedLocalString("required_field_missing",
            			new Object[] {m_localizer.getLocalString("lbl.view_name")}),
                        m_localizer.getLocalString("title.primavera"),
                        JOptionPane.ERROR_MESSAGE);
            	return false;
            }
            else if(!newName.equals(m_view.getActivityViewName())) // If they are not the same, check if it already exists.
            {
            	for(String existingName: m_existingViewNames)
            	{
            		if(newName.equalsIgnoreCase(existingName))
            		{
            		    // A View already exists with that name.
                        JOptionPane.showMessageDialog(null, m_localizer.getFormattedLocalString("gantt.duplicate_view_name", new Object[] {newName}),
                                m_localizer.getLocalString("title.primavera"), JOptionPane.ERROR_MESSAGE);
                        return false;
            		}
            	}
            	
            	// No match with existing name.
            	return true;
            }
            
            // Same as existing name.
        	return true;
            
        }
        catch (PhoenixException ex)
        {
        	// A failure reading the current name counts as invalid, so the change is refused.
        	ex.printStackTrace();
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    public void reload()
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, ? extends Serializable> getChangedProperties()
    {
        // The map is rebuilt on each call and the same instance is returned, so callers see it
        // change on the next call.
        m_changedProperties.clear();

        try
        {
            String name = m_view.getRawString(ActivityViewDef.FLD_ActivityViewName);

            // Compares exactly, without trimming, so added spaces count as a change.
            if (!name.equals(m_name.getText()))
                m_changedProperties.put(ActivityViewDef.FLD_ActivityViewName,
                                        m_name.getText());


        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return m_changedProperties;
    }
}
