package com.pelsavia.pvapplets.gantt.pmapp.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.Unit;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base class for rollup devices. "rollup" is when a value and/or a
 * value group of some descendants' properties is assigned to a parent node's
 * property. The parents then represent a roll-up or abstraction of their
 * descendants' values.
 * <p>
 * Methods supported by this rollup engine always require a "calculate on me"
 * node; then the params get optional (if null, the actual node is passed to
 * the rollup method), or the raw values of other (same node) properties
 * (which may be same as the "calculate on me" property).
 */
public abstract class RollupEngine {

    /**
     * Keyed by method name only, so among overloaded public methods the last one returned by
     * getMethods wins.
     */
    protected Map<String, Method> m_methodMap = new HashMap<String, Method>();
    /**
     * Each value is {methodName, String[] of raw field names or null}. A null array passes the
     * node itself as the only argument; a null entry passes null for that position.
     */
    protected Map<String, Object[]> m_fieldMap = new HashMap<String, Object[]>(); // fieldName
                                                                                  // ==>
                                                                                  // methodName
                                                                                  // +
                                                                                  // rawFieldNamesParams
    protected PSessionCommands m_session;
    protected CalendarCache m_calendarCache;
    protected CalendarFacade m_defaultCalendar;

    /**
     * Constructor
     * 
     * @param session the session used to obtain the calendar cache
     */
    protected RollupEngine(PSessionCommands session) {
        m_session = session;
        // Subclasses must be able to run initializeFieldMap during construction, before their own
        // fields are initialized.
        m_calendarCache = CalendarCacheFactory.getCalendarCache(m_session);
        initializeMethodMap();
        initializeFieldMap();
    }

    /**
     * Called by our constructor, this method populates the method map by name
     */
    private void initializeMethodMap() {
        Method[] methods = getClass().getMethods();
        for (Method method : methods) {
            m_methodMap.put(method.getName(), method);
        }
    }

    /**
     * Use stuff in the field map to figure out how to roll-up a certain rolled
     * up field (such as recalcStartDate). Construct the params to pass to the
     * rollup method.
     * 
     * @param node the node to perform the rollup on.
     * @param rolledUpFieldName The name of the rolled-up (calced) field to
     *            calculate and store the value for.
     */
    public void rollup(PmAppTreeNode node, String rolledUpFieldName) {
        // Any failure, including a missing mapping, a wrong argument count or an exception in the
        // invoked method, is swallowed and leaves the target field untouched.
        try {
            // Get the method and all the rolledUpFieldName argument names out
            // of the fieldMap
            Object[] methodAndParams = m_fieldMap.get(rolledUpFieldName);
            if (methodAndParams == null) {
                return;
            }
            // get the method to call
            Method method = m_methodMap.get(methodAndParams[0].toString());
            if (method == null) {
                return;
            }
            // Go through the params.
            Object params[] = null;
            Object args[] = (Object[]) methodAndParams[1];
            if (args == null) {
                params = new Object[] { node };
            }
            else { // populate params
                params = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    String paramFieldName = (String) args[i];
                    if (paramFieldName == null) {
                        params[i] = null;
                    }
                    else {
                        // The raw value of the field is used as the argument, so its type must
                        // match the rollup method's parameter or the invoke fails silently.
                        params[i] = node.getBO().getRawValue(paramFieldName);
                    }
                }
            }
            // Now we have a method and args. Call the method and get the result
            Object result = method.invoke(this, params);
            // And set the result back into the actual field.
            node.getBO().setRawValue(rolledUpFieldName, result);
        }
        catch (Exception e) {
            // don't bother
        }
    }

    protected abstract void initializeFieldMap();

    // Code below here for utilities you can use on data accessible from the
    // business object node

    public CalendarFacade getDefaultCalendar() {
        // The cached default is read lazily once; later changes to the cache are not seen unless
        // setDefaultCalendar is called.
        if (m_defaultCalendar == null) {
            m_defaultCalendar = m_calendarCache.getDefaultCalendar();
        }
        return m_defaultCalendar;
    }

    public void setDefaultCalendar(CalendarFacade calendar) {
        // Passing null resets to the cache's current default rather than clearing it.
        if (calendar == null)
            m_defaultCalendar = m_calendarCache.getDefaultCalendar();
        else
            m_defaultCalendar = calendar;
    }

    /**
     * Returns calendar for the given calendar id.
     * 
     * @param calendarId calendar id
     * @return calendar
     */
    public CalendarFacade getCalendar(String calendarId) {
        return m_calendarCache.getCalendar(calendarId);
    }

    public Duration calcDurationDelta(CalendarFacade calendar,
            Date beforeDate,
            Date afterDate) throws PhoenixException {
        // A null calendar falls back to the default; if that is also null, or either date is null,
        // the delta is zero.
        if (calendar == null) {
            calendar = getDefaultCalendar();
        }
        if (calendar == null) {
            return com.pelsavia.common.value.Duration.ZERO_DURATION;
        }
        else if (beforeDate == null || afterDate == null) {
            return com.pelsavia.common.value.Duration.ZERO_DURATION;
        }
        return CalendarUtil.getDurationDelta(calendar, beforeDate, afterDate);
    }

    public Duration calcDuration(Date startDate,
            Date finishDate) throws PhoenixException {
        // Always uses the default calendar, never a per-node one.
        CalendarFacade cal = getDefaultCalendar();
        if (cal == null) {
            return com.pelsavia.common.value.Duration.ZERO_DURATION;
        }
        else if (startDate == null || finishDate == null) {
            return com.pelsavia.common.value.Duration.ZERO_DURATION;
        }
        return CalendarUtil.getDuration(cal, startDate, finishDate);
    }

    public Unit calcSumUnits(Number value1,
            Number value2) {
        Unit returnValue;
        // With one value null the other is used alone; with both null the Unit is built from null.
        if (value1 == null) {
            returnValue = new Unit(value2);
        }
        else if (value2 == null) {
            returnValue = new Unit(value1);
        }
        else {
            returnValue = new Unit(value1.doubleValue() + value2.doubleValue());
        }
        return returnValue;
    }

    public Double subtractFields(Number value1,
            Number value2) {
        // Any null input yields 0.0 rather than null.
        Double returnValue = Double.valueOf(0.0);
        if (value1 != null && value2 != null) {
            returnValue = Double.valueOf(value1.doubleValue() - value2.doubleValue());
        }
        return returnValue;
    }

    public Double calcSimpleDivision(Number value1,
            Number value2) {
        Double returnValue = null;
        // Zero, null or missing divisors all give 0.0, so a real zero quotient cannot be told
        // apart from a failed one.
        if (value1 != null && value2 != null && value2.doubleValue() != 0) {
            returnValue = Double.valueOf(value1.doubleValue() / value2.doubleValue());
        }
        if (returnValue == null)
            returnValue = Double.valueOf(0.0);
        return returnValue;
    }

    /**
     * returnValue = value1 / ( value1 + value2)
     * 
     * @return the quotient, or 0.0 if it cannot be calculated
     */
    public Double calcSimpleDivision1(Number value1,
            Number value2) {
        Double returnValue = null;
        // Example: 3 and 1 give 3 / 4 = 0.75.
        if (value1 != null && value2 != null && value1.doubleValue() + value2.doubleValue() != 0) {
            returnValue = Double.valueOf(value1.doubleValue() / (value1.doubleValue() + value2.doubleValue()));
        }
        if (returnValue == null)
            returnValue = Double.valueOf(0.0);
        return returnValue;
    }

    /**
     * returnValue = (value1 - value2) / (value1)
     * 
     * @return the quotient, or 0.0 if it cannot be calculated
     */
    public Double calcSimpleDivision2(Number value1, Number value2) {
        Double returnValue = null;
        // Example: 4 and 1 give (4 - 1) / 4 = 0.75.
        if (value1 != null && value2 != null && value1.doubleValue() != 0) {
            returnValue = Double.valueOf((value1.doubleValue() - value2.doubleValue()) / value1.doubleValue());
        }
        if (returnValue == null)
            returnValue = Double.valueOf(0.0);
        return returnValue;
    }

    /**
     * (value1 - value2) / (value2)
     * 
     * @return the quotient, or 0.0 if it cannot be calculated
     */
    public Double calcSimpleDivision3(Number value1, Number value2) {
        Double returnValue = null; // null means no calc
        // Example: 6 and 4 give (6 - 4) / 4 = 0.5.
        if (value1 != null && value2 != null && value2.doubleValue() != 0) {
            returnValue = Double.valueOf((value1.doubleValue() - value2.doubleValue()) / value2.doubleValue());
        }
        if (returnValue == null)
            returnValue = Double.valueOf(0.0);
        return returnValue;
    }

    /**
     * (value1 - value2) / (value3 - value4)
     * 
     * @return the quotient, or 0.0 if it cannot be calculated
     */
    public Double calcSimpleDivision4(Number value1,
            Number value2,
            Number value3,
            Number value4) {
        Double returnValue = null;
        // Example: 10, 4, 8, 5 give 6 / 3 = 2.0.
        if (value1 != null && value2 != null && value3 != null && value4 != null &&
                value3.doubleValue() - value4.doubleValue() != 0) {
            returnValue = Double.valueOf((value1.doubleValue() - value2.doubleValue()) /
                    (value3.doubleValue() - value4.doubleValue()));
        }
        if (returnValue == null)
            returnValue = Double.valueOf(0.0);
        return returnValue;
    }

    public Date calcEndDate(Date value1,
            Date value2) {
        Date returnValue;
        // A null date is ignored; both null returns null. Otherwise the later date wins, and equal
        // dates return value1.
        if (value1 == null || value2 == null) {
            returnValue = value1 == null ? value2 : value1;
        }
        else {
            returnValue = value2.after(value1) ? value2 : value1;
        }
        return returnValue;
    }

    public Date calcStartDate(Date value1,
            Date value2) {
        Date returnValue;
        // A null date is ignored; both null returns null. Otherwise the earlier date wins, and
        // equal dates return value2.
        if (value1 == null || value2 == null) {
            returnValue = value1 == null ? value2 : value1;
        }
        else {
            returnValue = value2.after(value1) ? value1 : value2;
        }
        return returnValue;
    }

    /**
     * Any exception reading the field produces null.
     */
    public String getValue(PmAppTreeNode node, String fieldName) {
        String value = null;
        try {
            value = node.getBO().getValue(fieldName);
        }
        catch (Exception exc) {
            // you get a null
        }
        return value;
    }

    public Object getRawValue(PmAppTreeNode node, String fieldName) {
        Object value = null;
        try {
            value = node.getBO().getRawValue(fieldName);
        }
        catch (Exception exc) {
            // you get a null
        }
        return value;
    }

    public Number calcSimpleMultiplication(Number value1, Number value2) {
        // Only both null gives null; a single null counts as zero, so the product is 0.0.
        if (value1 == null && value2 == null) {
            return null;
        }
        double v1 = (value1 == null) ? 0D : value1.doubleValue();
        double v2 = (value2 == null) ? 0D : value2.doubleValue();
        return v1 * v2;
    }
}
