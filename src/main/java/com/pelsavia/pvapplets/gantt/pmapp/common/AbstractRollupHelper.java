/*
 * Computes summary values for group rows in a tree of business-object nodes from the values of
 * their children. The constructor sorts the requested field names into plain rollup, average,
 * calculated and calculated-UDF sets according to their field definitions. rollup then walks the
 * tree depth first: it clears each group's fields, folds each child into the group with
 * rollupField, and afterwards fills calculated fields through the RollupEngine, averages over leaf
 * descendants, UDF calculations and UDF indicators. Subclasses supply an optional calendar helper
 * whose result becomes the group's calendar and the engine's default calendar. UDF work runs only
 * once a BODataProvider has been set.
 */
package com.pelsavia.pvapplets.gantt.pmapp.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.UDFCalculations;
import com.pelsavia.bo.common.BODataProvider;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractRollupHelper
{
    /**
     * Either "UDF_" or "UDF:" at the start of a name marks a user-defined field; calculated UDF
     * ids are always stored in the "UDF_" form.
     */
    public static final String UDF_PREFIX = "UDF_";

    protected BusinessObjectDef m_boDef;

    /**
     * Calculated rollup fields that are not UDFs; the RollupEngine recomputes them after all
     * children have been folded in.
     */
    protected List<String> m_rollupCalcFields = new ArrayList<String>();

    /**
     * Fields folded child by child in rollupOneRow; insertion order is kept, so they are processed
     * in the order they were requested.
     */
    protected Set<String> m_rollupFields = new LinkedHashSet<String>();

    /**
     * Rollup fields of type AVG, which calculateAverage averages over non-group descendants
     * instead of folding them per row.
     */
    protected List<String> m_averageFields = new ArrayList<String>();

    /**
     * Definitions of the requested UDF fields that resolve to a definition, used for indicator
     * updates whether or not they roll up.
     */
    protected Set<FieldDef> m_udfFields = new HashSet<FieldDef>();

    /**
     * Calculated UDF ids in "UDF_" form, passed to UDFCalculations for each group row.
     */
    protected Set<String> m_calcUDFIds = new HashSet<String>();

    /**
     * The caller's list itself, not a copy, including names that have no definition on this
     * object.
     */
    protected List<String> m_allFields = new ArrayList<String>();

    protected RollupEngine m_rollupEngine;

    protected BODataProvider m_boDataProvider = null;

    /**
     * Per-type calculation info for UDFs; it can be replaced through setUDFTypeCalcInfoMap, and a
     * null map turns calculated-UDF rollup off.
     */
    protected Map<String, UDFCalculations.UDFTypeCalcInfo> m_udfTypeCalcInfoMap =
        new HashMap<String, UDFCalculations.UDFTypeCalcInfo>();


    public AbstractRollupHelper(List<String> fields,
                                BusinessObjectDef boDef,
                                RollupEngine rollupEngine)
    {
        m_boDef = boDef;
        m_rollupEngine = rollupEngine;
        // Fields are classified once here, before any rollup can run.
        storeRollupFields(fields);
    }

    /**
     * Puts each known name into at most one category. Calculated fields go to m_rollupCalcFields,
     * or to m_calcUDFIds for UDFs. Other rollup fields go to m_averageFields when their type is
     * AVG and to m_rollupFields otherwise. Fields that are neither get no rollup, though UDFs
     * among them still land in m_udfFields.
     */
    private void storeRollupFields(List<String> fields)
    {
        m_allFields = fields;

        for (String fieldName : fields)
        {
            FieldDef fieldDef = getFieldDef(fieldName);
            boolean isUDF = false;

            if (fieldDef == null)
            {
                continue; // fields unknown to this object are ignored
            }

            if (fieldName.startsWith(UDF_PREFIX) ||
                fieldName.startsWith("UDF:"))
            {
                m_udfFields.add(fieldDef);
                isUDF = true;
            }

            if (fieldDef.isRollupCalc())
            {
                if (!isUDF)
                {
                    m_rollupCalcFields.add(fieldName);
                }
                else
                {
                    // Normalises the prefix by replacing the first four characters: "UDF:Cost" and
                    // "UDF_Cost" both become "UDF_Cost".
                    m_calcUDFIds.add(
                        UDF_PREFIX + fieldName.substring(UDF_PREFIX.length()));
                }
            }
            else if (fieldDef.isRollup())
            {
                FieldRollupType rollupType = fieldDef.getFieldRollupType();

                if (rollupType == FieldRollupType.AVG)
                {
                    m_averageFields.add(fieldName);
                }
                else
                {
                    m_rollupFields.add(fieldName);
                }
            }
        }

        // When ProjectScore is requested, SelectedCodesAssigned is rolled up as well even if it
        // was not requested; rollupOneRow skips it if the object has no such field.
        if (m_allFields.contains(ProjwbsDef.FLD_ProjectScore))
        {
            m_rollupFields.add(ProjwbsDef.FLD_SelectedCodesAssigned);
        }
    }

    /**
     * Rolls up the whole tree under root in place. Nothing happens when there are no plain,
     * average or calc fields, so a helper asked only for calculated UDFs does no work here.
     */
    public void rollup(PmAppTreeNode root)
        throws PhoenixException
    {
        if (root == null ||
            (m_rollupFields.isEmpty() && m_rollupCalcFields.isEmpty() &&
             m_averageFields.isEmpty()))
        {
            return;
        }

        doRollup(root);
    }

    /**
     * Post-order walk. The group's fields are reset to null first. Child groups are finished
     * before being folded into their parent, so each child carries its final values when rollUpRow
     * reads them. Calculated, average and UDF values are computed only after every child has been
     * folded in, because they build on those results.
     */
    private void doRollup(PmAppTreeNode parent)
        throws PhoenixException
    {
        if (parent == null)
        {
            return;
        }
        else
        {
            initializeParent(parent);
        }

        if (parent.isLeaf())
        {
            return;
        }

        // One helper, or null, serves all children of this group; setRollupCalendar then applies
        // its result.
        RollupCalendarHelper rollupCalHelper = getRollupCalendarHelper(parent);

        for (int i = 0; i < parent.getChildCount(); i++)
        {
            PmAppTreeNode node = (PmAppTreeNode)parent.getChildAt(i);

            if (node.isGroup())
            {
                doRollup(node);
            }

            rollUpRow(parent, rollupCalHelper, i, node);
        }

        setRollupCalendar(parent, rollupCalHelper);

        /*
         * for Group Rollup, rollup the normal fields manually after all
         * children are rolled up. Also, calculate and rollup the average fields
         * and UDF fields manually after the children rollup.
         */
        rollupCalcNormalFields(parent);
        calculateAverage(parent);

        // Rollup UDFs manually
        calcRollupUDFs(parent);

        // Calc Indicators manually
        calcIndicators(parent);
    }

    /**
     * Stores the helper's calendar id on the group, reads it back, and makes the matching calendar
     * the engine's default for later duration conversions. A null or empty id sets the default to
     * null. Without a helper nothing changes.
     */
    protected void setRollupCalendar(PmAppTreeNode parent,
                                     RollupCalendarHelper rollupCalHelper)
        throws PhoenixException
    {
        if (rollupCalHelper != null)
        {
            /*
             * Set the calendar id. If the group cannot roll up a calendar then
             * the calendar id will be null.
             */
            parent.getBO().setValue(BOCalendarDef.FLD_CalendarId,
                                    rollupCalHelper.getRollupCalendar());

            // initialize default calendar used for converting duration
            String calendarId =
                parent.getBO().getRawString(BOCalendarDef.FLD_CalendarId);
            CalendarFacade calendar = null;

            if (calendarId != null && calendarId.length() > 0)
            {
                calendar = m_rollupEngine.getCalendar(calendarId);
            }

            m_rollupEngine.setDefaultCalendar(calendar);
        }
    }

    /**
     * For each child, the calendar is folded before the field values.
     */
    protected void rollUpRow(PmAppTreeNode parent,
                             RollupCalendarHelper rollupCalHelper,
                             int i, PmAppTreeNode node)
        throws PhoenixException
    {
        if (rollupCalHelper != null)
        {
            rollupCalHelper.rollupCalendarForOneRow(node, i, parent);
        }

        rollupOneRow(parent, node);
    }

    /**
     * Returns the RollupCalendarHelper, if calendar rollup is used, else null.
     */
    protected abstract RollupCalendarHelper getRollupCalendarHelper(
        PmAppTreeNode parent);

    /**
     * Averages each AVG field over every non-group descendant at any depth, not only direct
     * children, because the breadth-first enumeration covers the whole subtree; it starts with the
     * parent itself, which includeInAverage skips. Missing and invalid values are left out of both
     * the sum and the count. Example: leaves with 2, 4 and null give a sum of 6.0 and a count of
     * 2, so 3.0, or 3 for an INT field.
     */
    private void calculateAverage(PmAppTreeNode parent)
        throws PhoenixException
    {
        if (parent == null || parent.isLeaf())
        {
            return;
        }

        for (String fieldName : m_averageFields)
        {
            int count = 0;
            Object parentValue = null;
            Enumeration<?> enu = parent.breadthFirstEnumeration();

            while (enu.hasMoreElements())
            {
                PmAppTreeNode node = (PmAppTreeNode)enu.nextElement();

                if (!includeInAverage(parent, node))
                {
                    continue;
                }

                Object nodeValue = getRawValue(node, fieldName);

                if (!hasNoValue(nodeValue))
                {
                    count++;
                }

                // rollupField returns the first present value itself and a Double after that,
                // hence the cast to Number below rather than to a concrete type.
                parentValue =
                        rollupField(parentValue, nodeValue, FieldRollupType.SUM);
            }

            if (!hasNoValue(parentValue))
            {
                int iFieldType = m_boDef.getFieldType(fieldName);
                // integer fields keep a rounded integer average
                if (iFieldType == FieldType.INT)
                {
                    parentValue =
                            (int)Math.round(((Number)parentValue).doubleValue() / count);
                }
                else
                {
                    parentValue = ((Number)parentValue).doubleValue() / count;
                }
            }

            parent.getBO().setRawValue(fieldName, parentValue);
        }
    }

    /**
     * Hook for subclasses; by default only non-group nodes other than the parent are counted.
     */
    protected boolean includeInAverage(PmAppTreeNode parent, PmAppTreeNode node)
    {
        return !(node.isGroup() || node.equals(parent));
    }

    /**
     * Any failure while reading counts as no value and yields null.
     */
    private Object getRawValue(PmAppTreeNode node, String fieldName)
    {
        Object value = null;

        try
        {
            value = node.getBO().getRawValue(fieldName);
        }
        catch (Exception e)
        {
        }

        return value;
    }

    /**
     * Resets all rollup, average and calc fields on the group to null so that folding starts
     * empty; because rollupField takes the child's value when the parent is null, the first child
     * seeds each result. Also sets the node's has-leaf-children flag to false.
     */
    public void initializeParent(PmAppTreeNode parent)
        throws PhoenixException
    {
        List<String> fields = new ArrayList<String>(m_rollupFields);
        fields.addAll(m_averageFields);
        fields.addAll(m_rollupCalcFields);

        parent.setHasLeafChildren(false);

        for (String fieldName : fields)
        {
            FieldDef fieldDef = getFieldDef(fieldName);

            if (fieldDef != null)
            {
                parent.getBO().setRawValue(fieldName, null);
            }
        }
    }

    /**
     * The calc fields each field depends on are rolled up through the engine first, in dependency
     * order, and then the field itself.
     */
    private void rollupCalcNormalFields(PmAppTreeNode parent)
    {
        for (String fieldName : m_rollupCalcFields)
        {
            rollupRequiredFields(fieldName, parent);
            m_rollupEngine.rollup(parent, fieldName);
        }
    }

    /**
     * Recalculates the calculated UDFs on the group's own row. It is skipped when there is no data
     * provider, no type map or no calc UDF, and any exception is swallowed.
     */
    private void calcRollupUDFs(PmAppTreeNode parent)
    {
        if (m_boDataProvider == null || m_udfTypeCalcInfoMap == null ||
            m_calcUDFIds.size() <= 0)
        {
            return;
        }

        PrmRowSet rowset = parent.getBO().getPrmRowSet();
        m_boDataProvider.setPrmRowSet(rowset);
        int iIndex = parent.getBO().getPrmRowSetIndex();

        try
        {
            // Moves the row set's cursor to the group's row before calculating on it.
            rowset.absolute(iIndex);
            UDFCalculations.calcAllUDFsInOneRow(rowset, m_calcUDFIds,
                                                m_udfTypeCalcInfoMap, true);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Updates indicator expressions on the group's row for UDF fields flagged to show an
     * indicator. It needs only a data provider; an exception ends the loop silently.
     */
    private void calcIndicators(PmAppTreeNode parent)
    {
        if (m_boDataProvider == null)
        {
            return;
        }

        PrmRowSet rowset = parent.getBO().getPrmRowSet();
        m_boDataProvider.setPrmRowSet(rowset);
        int iIndex = parent.getBO().getPrmRowSetIndex();
        try
        {
            rowset.absolute(iIndex);
            for (FieldDef fieldDef : m_udfFields)
            {
                if (fieldDef.getDisplayIndicatorFlag())
                {
                    UDFCalculations.updateOneUDFIndicatorExpression(
                        fieldDef, rowset, m_boDataProvider, true);
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    private void rollupRequiredFields(String fieldName, PmAppTreeNode parent)
    {
        List<String> requiredFields = getRequiredFields(fieldName);

        for (String requiredField : requiredFields)
        {
            m_rollupEngine.rollup(parent, requiredField);
        }
    }

    /**
     * Lists the calc fields that fieldName depends on, directly or indirectly, each once, with
     * dependencies ahead of the fields that need them. Example: if A lists "B, C", B lists "C",
     * and all three are calc fields, the result is [C, B].
     */
    public List<String> getRequiredFields(String fieldName)
    {
        List<String> requiredFields = new ArrayList<String>();
        loadRequiredFields(fieldName, requiredFields);
        return requiredFields;
    }

    /**
     * Depth first: a dependency's own dependencies are added before it. Names are split on commas
     * and trimmed; names with no definition, or that are not calc fields, are left out.
     */
    private void loadRequiredFields(String fieldName,
                                    List<String> requiredFields)
    {
        FieldDef fieldDef = getFieldDef(fieldName);
        String requiredFieldNamesCSV = fieldDef.getRollupDependentFieldNames();

        if (requiredFieldNamesCSV != null)
        {
            String[] requiredFieldNames = requiredFieldNamesCSV.split(",");

            for (String requiredFieldName : requiredFieldNames)
            {
                String requiredField = requiredFieldName.trim();
                fieldDef = getFieldDef(requiredField);

                if (fieldDef != null && fieldDef.isRollupCalc())
                {
                    loadRequiredFields(requiredField, requiredFields);

                    if (!requiredFields.contains(requiredField))
                    {
                        requiredFields.add(requiredField);
                    }
                }
            }
        }
    }

    /**
     * Colons become underscores, so "UDF:x" names resolve to the "UDF_x" field.
     */
    protected FieldDef getFieldDef(String fieldName)
    {
        return m_boDef.findField(fieldName.replace(':', '_'));
    }

    /**
     * Rollup all fields <code>parent</code> for one row, i.e. for one child.
     */
    public void rollupOneRow(PmAppTreeNode parent, PmAppTreeNode node)
        throws PhoenixException
    {
        for (String fieldName : m_rollupFields)
        {
            FieldDef fieldDef = getFieldDef(fieldName);

            if (fieldDef == null)
            {
                continue;
            }

            Object parentValue = getRawValue(parent, fieldName);
            Object nodeValue = getRawValue(node, fieldName);

            FieldRollupType rollupType = fieldDef.getFieldRollupType();

            // for MAXNULL, set to null if any of the child rows has null value
            if (rollupType == FieldRollupType.MAXNULL)
            {
                // With MAXNULL, one null child makes the group null, and the group stays null. A
                // null parent after the first child can only come from an earlier null child,
                // while at index 0 it is just the reset value. Example: children 5, null, 7 give
                // 5, then null, then null.
                if (nodeValue == null ||
                    (node.getParent().getIndex(node) > 0 && parentValue == null))
                {
                    parent.getBO().setRawValue(fieldName, null);
                    continue;
                }
            }

            Object value = rollupField(parentValue, nodeValue, rollupType);

            parent.getBO().setRawValue(fieldName, value);
        }
    }

    /**
     * Null, NaN or Integer.MIN_VALUE all count as no value.
     */
    private static boolean hasNoValue(Object objectValue)
    {
        return objectValue == null || isInvalidValue(objectValue);
    }

    /**
     * A NaN in any Number, or Integer.MIN_VALUE in an Integer, makes the value invalid.
     */
    private static boolean isInvalidValue(Object objectValue)
    {
        return (objectValue instanceof Number &&
            Double.isNaN(((Number)objectValue).doubleValue())) ||
            objectValue instanceof Integer &&
            ((Integer)objectValue).intValue() == Integer.MIN_VALUE;
    }

    /**
     * Folds one child value into the running parent value. NONE always yields null, and a missing
     * or invalid side yields the other side. MIN and MAX keep the parent on ties, SUM returns a
     * Double (3 and 4 give 7.0), and AND combines Booleans. Values of the wrong type, and rollup
     * types not handled here, keep the parent value.
     */
    public static Object rollupField(Object parentValue, Object nodeValue,
                                     FieldRollupType rollupType)
    {
        if (rollupType == FieldRollupType.NONE)
        {
            return null;
        }
        else if (parentValue == null || isInvalidValue(parentValue))
        {
            return nodeValue;
        }
        else if ((nodeValue == null || isInvalidValue(nodeValue)))
        {
            return parentValue;
        }
        else if (rollupType == FieldRollupType.MIN)
        {
            try
            {
                Comparable comparable = (Comparable)parentValue;
                return (comparable.compareTo(nodeValue) <= 0) ?
                       parentValue :
                       nodeValue;
            }
            catch (ClassCastException cce)
            {
                return parentValue;
            }

        }
        else if (rollupType == FieldRollupType.MAX ||
                 rollupType == FieldRollupType.MAXNULL)
        {
            try
            {
                Comparable comparable = (Comparable)parentValue;

                return (comparable.compareTo(nodeValue) >= 0) ?
                       parentValue :
                       nodeValue;
            }
            catch (ClassCastException cce)
            {
                return parentValue;
            }
        }
        else if (rollupType == FieldRollupType.SUM)
        {
            try
            {
                Number first = (Number)parentValue;
                Number second = (Number)nodeValue;

                return first.doubleValue() + second.doubleValue();
            }
            catch (ClassCastException cce)
            {
                return parentValue;
            }
        }
        else if (rollupType == FieldRollupType.AND)
        {
            try
            {
                Boolean first = (Boolean)parentValue;
                Boolean second = (Boolean)nodeValue;

                return first && second;
            }
            catch (ClassCastException cce)
            {
                return parentValue;
            }
        }
        else
        {
            return parentValue;
        }
    }

    public BODataProvider getBODataProvider()
    {
        return m_boDataProvider;
    }

    public void setBODataProvider(BODataProvider boDataProvider)
    {
        m_boDataProvider = boDataProvider;
    }

    public Map<String, UDFCalculations.UDFTypeCalcInfo> getUDFTypeCalcInfoMap()
    {
        return m_udfTypeCalcInfoMap;
    }

    public void setUDFTypeCalcInfoMap(Map<String, UDFCalculations.UDFTypeCalcInfo> typeCalcInfoMap)
    {
        m_udfTypeCalcInfoMap = typeCalcInfoMap;
    }

    /**
     * Returns one field's value on the group, recomputing it first unless it is a plain rollup
     * field, whose value rollupOneRow has already set. Each recompute covers a whole category, for
     * example all average fields. The UDF check replaces the first four characters, so "UDF:Cost"
     * is looked up as "UDF_Cost".
     */
    public Number calculateFieldValue(PmAppTreeNode parent, String fieldName) throws PhoenixException
    {
        if (!m_rollupFields.contains(fieldName))
        {
            if (m_averageFields.contains(fieldName))
            {
                calculateAverage(parent);
            }

            if (m_calcUDFIds.contains(AbstractRollupHelper.UDF_PREFIX + fieldName.substring(4)))
            {
                calcRollupUDFs(parent);
            }

            if (m_rollupCalcFields.contains(fieldName))
            {
                rollupCalcNormalFields(parent);
            }
        }

        return (Number)parent.getBO().getRawValue(fieldName);
    }
}
