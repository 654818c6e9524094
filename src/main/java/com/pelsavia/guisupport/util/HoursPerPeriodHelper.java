package com.pelsavia.guisupport.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.CalendarAwareFormatter;
import com.pelsavia.bo.common.UserFormatter;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.bo.HoursPerPeriod;
import com.pelsavia.common.bo.HoursPerPeriodImpl;

import java.util.HashSet;
import java.util.Set;

/**
 * Builds formatters that convert durations using the hours-per-period values of a calendar,
 * usually the one flagged as default.
 */
public class HoursPerPeriodHelper
{

    /**
     * Lists the calendar fields that getHoursPerPeriod reads, plus the default flag used by the
     * filter. Any field added to getHoursPerPeriod must also be added here, or it will not be
     * loaded.
     */
    private static final Set<String> requiredFields = new HashSet<>();
    static
    {
        requiredFields.add(BOCalendarDef.FLD_HoursPerDay);
        requiredFields.add(BOCalendarDef.FLD_HoursPerWeek);
        requiredFields.add(BOCalendarDef.FLD_HoursPerMonth);
        requiredFields.add(BOCalendarDef.FLD_HoursPerYear);
        requiredFields.add(BOCalendarDef.FLD_DefaultFlag);
    }

    public static HoursPerPeriod getHoursPerPeriod(BOCalendar calendar) throws PhoenixException
    {
        return new HoursPerPeriodImpl(calendar.getRawDouble(BOCalendarDef.FLD_HoursPerDay),
                        calendar.getRawDouble(BOCalendarDef.FLD_HoursPerWeek),
                        calendar.getRawDouble(BOCalendarDef.FLD_HoursPerMonth),
                        calendar.getRawDouble(BOCalendarDef.FLD_HoursPerYear));
    }

    public static Set<String> getRequiredCalendarFields()
    {
        // Returns the shared mutable set, so a caller that changes it alters every later load.
        return requiredFields;
    }

    /**
     * Convenience method that adjusts the given reference formatter to use time
     * per time unit settings from the given HoursPerPeriod object, if the given
     * formatter is an instance of UserFormatter. Otherwise returns the given
     * formatter.
     *
     * @param hrs The HoursPerPeriod object to use to configure the returned
     *            formatter.
     * @param referenceFormatter The formatter to use as a basis for configuring
     *            the returned formatter. Can be null.
     * @param u The User used in constructing the returned formatter.
     * @return A calendar aware formatter, or the given reference formatter.
     */
    public static Formatter createCalendarAwareFormatter(final HoursPerPeriod hrs, Formatter referenceFormatter, User u)
    {
        // Only a UserFormatter carries the global preferences, currency and locale needed to build
        // the calendar-aware one. For any other type, including null, the input is returned
        // unchanged.
        if (referenceFormatter instanceof UserFormatter)
        {
            UserFormatter uf = (UserFormatter) referenceFormatter;
            CalendarAwareFormatter calFormatter = new CalendarAwareFormatter(uf.getGlobalPref(), u, uf.getCurrency(), hrs);
            calFormatter.setLocale(uf.getLocale());
            return calFormatter;
        }
        return referenceFormatter;
    }

    public static Formatter createCalendarAwareFormatter(final BOCalendar calendar, Formatter referenceFormatter, User u)
                    throws PhoenixException
    {
        HoursPerPeriod hrs = getHoursPerPeriod(calendar);
        return createCalendarAwareFormatter(hrs, referenceFormatter, u);
    }

    public static Formatter createGlobalCalendarFormatter(final PSessionCommands commands)
    {
        Formatter formatter = null;
        try
        {
            // Loads only the required fields of calendars whose default flag is 'Y'. If several
            // match, the first one returned is used.
            BOCalendar[] calendars = ClientDAOFactory.getInstance().getDAO(BOCalendar.class).load(commands, 
                            StrUtil.collectionToCSV(getRequiredCalendarFields()), getGlobalCalendarFilter());
            if (calendars != null && calendars.length > 0)
            {
                formatter = createCalendarAwareFormatter(calendars[0], commands.getFormatter(), commands.getUserObject());
            }
        }
        catch (PhoenixException e)
        {
            // ignore
        }
        return formatter;
    }

    public static String getGlobalCalendarFilter()
    {
        return BOCalendarDef.FLD_DefaultFlag + " = 'Y'";
    }

}
