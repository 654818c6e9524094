/*
 * Holds state shared by the Gantt view classes: display flags, edit rules and validators, docking
 * and toolbar handles, table font settings, and a GanttContainer through which several methods
 * reach the data store, tables and chart. A fixed set of nine activity cost field names, built
 * once in a static block, drives the two methods that reset those fields on an Activity. Methods
 * that read through m_ganttContainer treat null differently: isWbsGroupView and getRemoteDataStore
 * fall back to false and null, while getSendMailPanel and repaintTables read from it directly. So
 * setGanttContainer must come before those two calls.
 */
package com.pelsavia.pvapplets.gantt;

import com.jidesoft.docking.DockingManager;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.enm.BandDisplayType;
import com.pelsavia.pvapplets.common.AbstractContext;
import com.pelsavia.pvapplets.common.datatransfer.ProgressUpdatable;
import com.pelsavia.pvapplets.common.gantt.pmapp.rules.IPMUpdate;
import com.pelsavia.pvapplets.common.widgets.JComponentFactory;
import com.pelsavia.pvapplets.common.widgets.SendMailPanel;
import com.pelsavia.pvapplets.gantt.activities.DockingHelper;
import com.pelsavia.pvapplets.gantt.activities.RowSelectionMediator;
import com.pelsavia.pvapplets.gantt.rules.ValidatorFactory;

import java.awt.Color;
import java.awt.Font;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * The class contains data objects common to the Gantt classes.
 */
public class GanttContext extends AbstractContext
{
    /**
     * Names of the planned, actual and remaining labor, non-labor and material cost fields. Built
     * once when the class loads and iterated by both cost-field methods below, so adding a name
     * here changes what both of them touch.
     */
    private static final Set<String> s_activityAssignmentCostFields;
    static
    {
        s_activityAssignmentCostFields = new HashSet<String>();
        s_activityAssignmentCostFields.add(ActivityDef.FLD_PlannedLaborCost);
        s_activityAssignmentCostFields.add(ActivityDef.FLD_ActualLaborCost);
        s_activityAssignmentCostFields.add(ActivityDef.FLD_RemainingLaborCost);
        s_activityAssignmentCostFields.add(ActivityDef.FLD_PlannedNonLaborCost);
        s_activityAssignmentCostFields.add(ActivityDef.FLD_ActualNonLaborCost);
        s_activityAssignmentCostFields.add(ActivityDef.FLD_RemainingNonLaborCost);
        s_activityAssignmentCostFields.add(ActivityDef.FLD_PlannedMaterialCost);
        s_activityAssignmentCostFields.add(ActivityDef.FLD_ActualMaterialCost);
        s_activityAssignmentCostFields.add(ActivityDef.FLD_RemainingMaterialCost);
    }
    /**
     * Stays null until setJavascriptInvoker is called, which is why the getter documents a null
     * result.
     */
    private ExternalMethodInvoker m_javascriptInvoker;

    protected URL m_imagesPath;
    protected IPMUpdate m_editRules;
    protected boolean m_showTitle; // defaults to FALSE
    protected boolean m_showRollups; //defaults to FALSE
    protected BandDisplayType m_bandDisplayType;
    protected ValidatorFactory m_validatorFactory;
    protected SendMailPanel m_sendMailPanel;

    protected ProgressUpdatable m_ProgressUpdatable;
	
    protected int m_maxWbsLevels;
    protected boolean m_showSpotlight;
    protected GanttContainer m_ganttContainer;
    protected DockingManager m_dockManager;
    protected DockingHelper m_dockingHelper;

    private ActivitiesToolbar m_toolbar;
    private RowSelectionMediator m_rowMediator;
    private Font m_tableFont;
    private Color m_tableFontColor;

    protected boolean m_fillDownEnabled = false; // latch for copying text down selected rows
    protected boolean m_fillDownInActivityTable = false; // latch for copying text down selected rows in column across activity table

    /**
     * Get the JavaScript invoker.
     *
     * @return <code>null</code> if undefined.
     *
     */
    public ExternalMethodInvoker getJavascriptInvoker()
    {
        return this.m_javascriptInvoker;
    }


    /**
     * Set the JavaScript invoker.
     *
     */
    public void setJavascriptInvoker(ExternalMethodInvoker javascriptInvoker)
    {
        this.m_javascriptInvoker = javascriptInvoker;
    }


    /*
     * Unmodify all activity assignment (planned, actual, remaining) cost fields.
     */
    public void unmodifyActivityAssignmentCostFields(Activity act)
            throws PhoenixException
    {
        // Only the modified flag of each cost field is cleared. The values stay as they are, so
        // the fields simply stop counting as changes.
        for (String fieldName : s_activityAssignmentCostFields)
        {
            act.clearModifiedField(fieldName);
        }

    }


    /*
     * Clear the values of the activity assignment (planned, actual, remaining) cost fields
     * that exist but are not modified.
     */
    public void clearUnmodifiedActivityAssignmentCostFields(Activity act)
            throws PhoenixException
    {
        for (String fieldName : s_activityAssignmentCostFields)
        {
            // Fields that were edited, or that the activity lacks, are skipped. For example, with
            // only PlannedLaborCost modified and all nine fields present, the other eight are set
            // to null.
            if (!act.isModified(fieldName) && act.fieldExists(fieldName))
            {
                // The flag is cleared right after the null assignment, so each blanked field ends
                // unmodified whatever setRawValue records.
                act.setRawValue(fieldName, null);
                act.clearModifiedField(fieldName);
            }
        }
    }


    public boolean isWbsGroupView()
    {
        // With no container set yet there is no view to ask, so the answer is false.
        if(m_ganttContainer != null)
            return m_ganttContainer.m_isWbsGroupView;

        return false;
    }

    public RemoteDataStore getRemoteDataStore()
    {
        // Returns null until setGanttContainer has been called, so callers must handle a missing
        // store.
        if(m_ganttContainer != null)
            return m_ganttContainer.m_dataStore;
			
        return null;
    }

    /**
     * Synchronized so the panel is built only once even if several threads ask at the same moment.
     * The first call reads the container's properties and localizer, so the container must already
     * be set.
     */
    public synchronized SendMailPanel getSendMailPanel()
    {
        if(m_sendMailPanel==null)
            m_sendMailPanel = JComponentFactory.getSendMailPanel(
                m_ganttContainer.m_ganttProperties, m_ganttContainer.m_localizer);

        return m_sendMailPanel;
    }
	
    public void setProgressUpdatable(ProgressUpdatable pu)
    {
        m_ProgressUpdatable = pu;
    }
    
    public ProgressUpdatable getProgressUpdatable()
    {
        return m_ProgressUpdatable;
    }
	

    public URL getImagesPath()
    {
        return m_imagesPath;
    }

    public void setImagesPath(URL imagesPath)
    {
        this.m_imagesPath = imagesPath;
    }
	

    public boolean isShowTitle()
    {
        return m_showTitle;
    }

    public void setShowTitle(boolean showTitle)
    {
        this.m_showTitle = showTitle;
    }


    public boolean isShowRollups()
    {
        return m_showRollups;
    }


    public void setShowRollups(boolean showRollups)
    {
        this.m_showRollups = showRollups;
    }
	
    public void setBandDisplayType(BandDisplayType bandDisplayType)
    {
    	this.m_bandDisplayType = bandDisplayType;
    }
    
    public BandDisplayType getBandDisplayType()
    {
    	return this.m_bandDisplayType;
    }
    
    
    public IPMUpdate getEditRules()
    {
        return m_editRules;
    }

    public void setEditRules( IPMUpdate rules)
    {
       m_editRules = rules;
    }

    public ValidatorFactory getValidatorFactory()
    {
    	return m_validatorFactory;
    }
    
    public void setValidatorFactory(ValidatorFactory validatorFac)
    {
    	m_validatorFactory = validatorFac;
    }
    
    public int getMaxWbsLevels()
    {
        return m_maxWbsLevels;
    }

    public void setMaxWbsLevels(int maxWbsLevels)
    {
        this.m_maxWbsLevels = maxWbsLevels;
    }

    public void setShowSpotlight(boolean showSpotlight)
    {
        this.m_showSpotlight = showSpotlight;
    }

    public boolean isShowSpotlight()
    {
        return m_showSpotlight;
    }

    /**
     * Repaints both the locked table and the chart's own table, so the two stay visually in step;
     * fails if no container has been set.
     */
    public void repaintTables()
    {
        m_ganttContainer.m_lockedTable.repaint();
        m_ganttContainer.m_chart.getTable().repaint();
    }

    /**
     * Other accessors read this container's fields directly rather than copies, so replacing it
     * changes what they return from then on.
     */
    public void setGanttContainer(GanttContainer ganttContainer)
    {
        m_ganttContainer = ganttContainer;
    }

    public GanttContainer getGanttContainer()
    {
        return m_ganttContainer;
    }

    public boolean isFillDownEnabled()
    {
        return m_fillDownEnabled;
    }
    public void setFillDownEnabled(boolean enabled)
    {
        m_fillDownEnabled = enabled;
    }

    public boolean isFillDownInActivityTable()
    {
        return m_fillDownInActivityTable;
    }
    public void setFillDownInActivityTable( boolean b)
    {
    	m_fillDownInActivityTable = b;
    }

    public void setDockingManager(DockingManager manager)
    {
        m_dockManager = manager;
    }

    public DockingManager getDockingManager()
    {
        return m_dockManager;
    }

    public DockingHelper getDockingHelper()
    {
        return m_dockingHelper;
    }

    public void setDockingHelper(DockingHelper dh)
    {
        m_dockingHelper = dh;
    }

    public void setActivitiesToolbar(ActivitiesToolbar toolbarPanel)
    {
        m_toolbar = toolbarPanel;
    }

    /**
     * When no toolbar was set, each call builds a new ActivitiesToolbar on this context without
     * storing it, so repeated calls return different instances.
     */
    public CompositeToolbar getActivitiesToolbar()
    {
        return m_toolbar != null ? m_toolbar : new ActivitiesToolbar(this);
    }

    public void setRowMediator(RowSelectionMediator rs)
    {
        m_rowMediator = rs;
    }

    public RowSelectionMediator getRowMediator()
    {
        return m_rowMediator;
    }

    /**
     * Font and colour are stored together, so the two table getters always reflect the same call.
     */
    public void setTableFont(Font f, Color fg)
    {
        m_tableFont = f;
        m_tableFontColor = fg;
    }

    public Font getTableFont()
    {
        return m_tableFont;
    }

    public Color getTableFontColor()
    {
        return m_tableFontColor;
    }
}
