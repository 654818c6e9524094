/*
 * Sets up the data for a custom filter dialog: the constructor fills the shared operand labels
 * from the context's localizer, and load builds a new CustomFilterData, then has a subclass set up
 * its picker for the given location and then its data model. The constructor must run before the
 * operand labels are read, and load must run before getCustomFilterData returns anything but null.
 */
package com.pelsavia.pvapplets.activities.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.common.AbstractContext;

public abstract class CustomFilterDataLoader
{
    protected CustomFilterDataLoader(AbstractContext context)
    {
        m_context = context;
        // The localizer comes from the context stored just above, so that assignment has to come
        // first.
        StringLocalizer sl = m_context.getLocalizer();

        /*----- Filter operands -----*/
        OPERAND_EQUAL = sl.getLocalString("lbl.filterEqual");
        OPERAND_NOT_EQUAL = sl.getLocalString("lbl.filterNotEqual");

        OPERAND_GREATER = sl.getLocalString("lbl.filterGreaterThan");
        OPERAND_GREATER_EQUAL = sl.getLocalString("lbl.filterGreaterThanEquals");

        OPERAND_LESSER = sl.getLocalString("lbl.filterLessThan");
        OPERAND_LESS_EQUAL = sl.getLocalString("lbl.filterLessThanEquals");

        OPERAND_STARTS_WITH = sl.getLocalString("lbl.startswith");
        OPERAND_ENDS_WITH = sl.getLocalString("lbl.endswith");
        OPERAND_CONTAINS = sl.getLocalString("lbl.contains");
        OPERAND_NOT_CONTAINS = sl.getLocalString("lbl.doesnotcontains");

        OPERAND_NULL = sl.getLocalString("lbl.isNull");
        OPERAND_NOT_NULL = sl.getLocalString("lbl.isNotNull");
    }

    public CustomFilterData load(Item location) throws PhoenixException
    {
        // Each call replaces the previous result with a new CustomFilterData, so setPicker and
        // setDataModel always work on this fresh object.
        m_customFilterData = new CustomFilterData(m_context);
        setPicker(location);
        setDataModel();

        return m_customFilterData;
    }

    public abstract void setPicker(Item location) throws PhoenixException;

    public abstract void setDataModel();

    /**
     * Returns whatever the last load built, or null if load has not run yet.
     */
    synchronized CustomFilterData getCustomFilterData()
    {
        return m_customFilterData;
    }

    protected static final String DATES_ICON = "CalendarIcon_noborder.gif";
    protected static final String ASSIGN_ICON = "AssignIcon_noborder.gif";
    protected static final String CLEAR_ICON = "clear.gif";

    /**
     * These labels are static, so each new loader overwrites them for every subclass with its own
     * context's locale, and they stay null until the first loader is constructed.
     */
    protected static String OPERAND_EQUAL = null;
    protected static String OPERAND_NOT_EQUAL = null;

    protected static String OPERAND_GREATER = null;
    protected static String OPERAND_GREATER_EQUAL = null;

    protected static String OPERAND_LESSER = null;
    protected static String OPERAND_LESS_EQUAL = null;

    protected static String OPERAND_STARTS_WITH = null;
    protected static String OPERAND_ENDS_WITH = null;
    protected static String OPERAND_CONTAINS = null;
    protected static String OPERAND_NOT_CONTAINS = null;

    protected static String OPERAND_NULL = null;
    protected static String OPERAND_NOT_NULL = null;

    protected CustomFilterData m_customFilterData;

    /**
     * Never assigned here, so it is null unless a subclass sets it.
     */
    protected BusinessObjectDef m_boDef;

    protected AbstractContext m_context;
}
