/*
 * Per-applet holder for shared resource-planning grid state: the grid model, the grid date range,
 * a parents map, display flags, URLs and a cached financial-period helper. setInstance must run
 * before getInstance, and each call to it replaces every piece of state with a new context bound
 * to one Mode. The grid model is created lazily. Whichever typed getter runs first fixes whether
 * it is a project or a portfolio model, and the other getter then returns null. cleanup drops the
 * model, parents map and helper; getGridModel later rebuilds the model from the mode.
 */
package com.pelsavia.pvapplets.rsrcplanning;

import com.pelsavia.common.util.CalendarUtil;
import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.Mode;
import com.pelsavia.to.common.FinancialPeriodTO;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridPortfolio;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.TimescaleType;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final class with a private constructor, so instances come only from setInstance.
 */
public final class RsrcPlanContext
{

    //**********************************************************************
    // Static Fields
    //**********************************************************************

    private static RsrcPlanContext s_context = null;

    //**********************************************************************
    // Fields
    //**********************************************************************

    private RPGridModel                     s_gridModel;
    /**
     * The grid starts enabled until setGridEnabled(false) is called.
     */
    private boolean                         s_gridEnabled = true;
    private Calendar                        s_gridStartDate;
    private Calendar                        s_gridEndDate;
    private String                          s_servletUrl;
    private String                          s_imageUrlPrefix;
    /**
     * Null until first requested or set; getParentsMap creates an empty HashMap on demand.
     */
    private Map<String, AbstractTreeItem>   s_parents;
    private boolean                         s_hideOtherAssignments = false;
    private boolean                         s_hasMultipleReferencesForProject = false;
    private boolean                         s_hideEmptyWbs = false;
    private FinancialPeriodHelper           s_financialPeriodHelper;   
    /**
     * Fixed at construction; getGridModel uses it to choose which model type to create after
     * cleanup.
     */
    private Mode                            m_mode;
    
    //**********************************************************************
    // Constructors
    //**********************************************************************

    private RsrcPlanContext(Mode mode)
    {
        m_mode = mode;
    }

    //**********************************************************************
    // Public Methods
    //**********************************************************************

    public synchronized static void setInstance(Mode mode) 
    {
        // Synchronized on the class, but getInstance is not. A reader on another thread may still
        // see the old context or null.
        s_context = new RsrcPlanContext(mode);
    }
    
    public static RsrcPlanContext getInstance()
    {
        // Returns null until setInstance has been called at least once.
        return s_context;
    }

    public Mode getMode()
    {
        return m_mode;
    }
    
    public RPGridProject getGridTableInstance()
    {
        // Creates a project model only when no model exists. An existing portfolio model is left
        // in place, and null is returned for it.
        if (null == s_gridModel) {
            s_gridModel = new RPGridProject();
        }
        if (s_gridModel instanceof RPGridProject) {
            return (RPGridProject) s_gridModel;
        } else {
            return null;
        }
    }

    public Map<String, AbstractTreeItem> getParentsMap()
    {
        // A null map, either from cleanup or from setParentsMap(null), is replaced here by a fresh
        // empty map.
        if (null == s_parents) {
            s_parents = new HashMap<String, AbstractTreeItem>();
        }
        return s_parents;
    }

    public RPGridPortfolio getGridPortfolioInstance()
    {
        // Mirror of getGridTableInstance: it returns null, without replacing anything, when the
        // existing model is a project model.
        if (null == s_gridModel) {
            s_gridModel = new RPGridPortfolio();
        }
        if (s_gridModel instanceof RPGridPortfolio) {
            return (RPGridPortfolio) s_gridModel;
        } else {
            return null;
        }
    }

    public void setGridEnabled(boolean gridEnabled)
    {
        s_gridEnabled = gridEnabled;
    }

    public boolean isGridEnabled()
    {
        return s_gridEnabled;
    }

    public Calendar getGridStartDate()
    {
        return s_gridStartDate;
    }

    public void setGridStartDate(Calendar startDate)
    {
        s_gridStartDate = startDate;
    }

    /**
     * Both bounds are computed with the WEEK timescale, whatever timescale the grid model uses.
     * The end is derived from the caller's startDate, not from the adjusted start.
     */
    public void setGridDates(Calendar startDate)
    {
       
        s_gridEndDate = RPGridModel.calcGridEndDate(startDate, TimescaleType.WEEK);
        s_gridStartDate = RPGridModel.calcGridStartDate(startDate, TimescaleType.WEEK);
        
    }
    
    public Calendar getGridEndDate()
    {
        return s_gridEndDate;
    }

    public void setGridEndDate(Calendar gridEndDate)
    {
        this.s_gridEndDate = gridEndDate;
    }

    /**
     * Reads s_gridModel directly, so a model must already exist; this method does not trigger lazy
     * creation. The clone keeps the caller's lastBucketStart unchanged.
     */
    public void calcGridEndDate(Calendar lastBucketStart)
    {
        TimescaleType timescaleType = s_gridModel.getTimescaleType();
        Calendar lastBucketClone = (Calendar) lastBucketStart.clone();
        if (timescaleType != TimescaleType.FINANCIAL_PERIOD) {
            // For non-financial timescales the end is whatever calcNextBucketStart returns for the
            // last bucket's start.
            s_gridEndDate = RPGridModel.calcNextBucketStart(lastBucketClone, timescaleType);
        }
        else {
            // Financial period buckets end at the defined financial period end date;
            // the bucket end date is rolled to the end of that day.
            s_gridEndDate = lastBucketClone;
            // The helper is non-null on this path, because getFinancialPeriodHelper returns null
            // only for non-financial timescales.
            Date financialPeriodEndDate = this.getFinancialPeriodHelper().getFinancialPeriodEndDate(lastBucketStart.getTime());
            // When no period end is found, the end stays at the last bucket's start day and is
            // then rolled to that day's end.
            if (financialPeriodEndDate !=null) {
                s_gridEndDate.setTime(financialPeriodEndDate);
            }
            CalendarUtil.rollToEndOfDay(s_gridEndDate);
        }
    }


    
    
    public void setServletURL(String url)
    {
        s_servletUrl = url;
    }

    public String getServletUrl()
    {
        return s_servletUrl;
    }

    public RPGridModel getGridModel()
    {
        // The grid model may have been reset by cleanup()
        if (null == s_gridModel) {
            
            // Neither branch runs for any other mode, so the method returns null in that case. The
            // typed getter already stores the new model, so this assignment stores the same object
            // again.
            if (Mode.PORTFOLIO == getMode()) {
                s_gridModel = getGridPortfolioInstance();
            }
            else if (Mode.PROJECT == getMode()) {
                s_gridModel = getGridTableInstance();
            }
            
        }
        

        return s_gridModel;
    }

    public FinancialPeriodHelper getFinancialPeriodHelper() {
        // Callers get null for every timescale except FINANCIAL_PERIOD and must check for it.
        if (getGridModel().getTimescaleType() != TimescaleType.FINANCIAL_PERIOD) {
            return null;
        }
        
        // The helper is rebuilt whenever its period list is not equal, by equals, to the model's
        // current list. A replaced model or changed periods therefore never use a stale helper.
        if (s_financialPeriodHelper==null || !s_financialPeriodHelper.getFinancialPeriods().equals(getGridModel().getFinancialPeriods())) {
            List<FinancialPeriodTO> financialPeriods = getGridModel().getFinancialPeriods();
            s_financialPeriodHelper = new FinancialPeriodHelper(
                    financialPeriods.toArray(new FinancialPeriodTO[financialPeriods.size()]));
        }
        return s_financialPeriodHelper;
    }

    
    /**
     * Replaces the model of either type. After this, the typed getter that does not match the new
     * model's class returns null.
     */
    public void setGridModel(RPGridModel gridModel)
    {
        s_gridModel = gridModel;
    }

    public void setImageUrlPrefix(String imageUrlPrefix)
    {
        s_imageUrlPrefix = imageUrlPrefix;
    }

    /**
     * Note the getter's spelling, getImagerUrlPrefix, when calling it.
     */
    public String getImagerUrlPrefix()
    {
        return s_imageUrlPrefix;
    }

    public void setParentsMap(Map<String,AbstractTreeItem> map) {
        s_parents = map;
    }

    public void setHideOtherAssignments(boolean hideOtherAssignments) {
        s_hideOtherAssignments = hideOtherAssignments;
    }

    public boolean getHideOtherAssignments() {
        return s_hideOtherAssignments;
    }
    public void setHasMultipleReferencesForProject(boolean hasMultipleProjectReference) {
        s_hasMultipleReferencesForProject = hasMultipleProjectReference;
    }

    public boolean getHasMultipleReferencesForProject() {
        return s_hasMultipleReferencesForProject;
    }
    
    public boolean getHideEmptyWbs() {
        return s_hideEmptyWbs;
    }
    
    public void setHideEmptyWbs(boolean emptyWbs) {
        s_hideEmptyWbs = emptyWbs;
    }
    
    public void cleanup()
    {
        // Only the model, parents map and helper are reset. Mode, URLs, dates and flags survive,
        // and each reset field is recreated lazily on next access.
        s_gridModel = null;
        s_parents = null;
        s_financialPeriodHelper = null;
    }

}
