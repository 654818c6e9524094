/*
 * Converts Calendar objects between XML nodes and business objects, and adds work-hour handling on
 * top of the plain-field handling inherited from DefaultConverter. On read, each day-of-week entry
 * and each dated exception entry has its WorkTime children folded into one DetailedWorkHours,
 * built from a string like "08:00-12:00;13:00-17:00". On write, the reverse happens:
 * addWorkTimeNode splits that string at ';' and '-' into WorkTime children. trimWorkTime drops the
 * seconds on the way in, and addWorkTimeNode appends ":00" on the way out, so "08:00:00" comes
 * back as "08:00:00".
 */
package com.pelsavia.integration.client.xml.io.converter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.DetailedWorkHours;
import com.pelsavia.common.value.ValueObjectException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.DayOfWeekHelper;
import com.pelsavia.integration.util.XSDHelper;

import java.sql.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Logger;

public class CalendarConverter extends DefaultConverter
{
    protected CalendarConverter(Logger logger)
    {
        super(logger);
    }

    @Override
    public BusinessObject toBusinessObject(Session session, Node node, boolean create, boolean ignoreNullComplexFields) throws XMLProcessingException, BusinessObjectException
    {
        // The superclass creates the object and copies the plain fields first. The cast relies on
        // the node name resolving to the Calendar helper.
        Calendar cal = (Calendar)super.toBusinessObject(session, node, create, ignoreNullComplexFields);

        try
        {
            // parse and process Standard work week information
            Iterator<Node> iter = node.getDetailIterator("StandardWorkWeek");

            // If the section is absent, the standard week stays as the superclass left it.
            if (iter != null)
            {
                while (iter.hasNext())
                {
                    Node codeNode = iter.next();
                    String sDayOfWeek = codeNode.getValue("DayOfWeek");
                    int iDayOfWeek = DayOfWeekHelper.toInt(sDayOfWeek);
                    Iterator<Node> iterWorkTime = codeNode.getChildrenIterator("WorkTime");
                    DetailedWorkHours dwh = toDetailedWorkHours(iterWorkTime);

                    cal.setStandardDetailedWorkHours(iDayOfWeek, dwh);
                } // while
            } // if

            // parse and process Holiday or Exception hours data
            iter = node.getDetailIterator("HolidayOrExceptions");

            // The same null check applies here, so a node with no exception section sets no dated
            // hours.
            if (iter != null)
            {
                while (iter.hasNext())
                {
                    Node codeNode = iter.next();
                    // The date is normalised through processDate before XSDHelper parses it into a
                    // java.sql.Date. A null or empty value passes through processDate unchanged.
                    String sDate = processDate(codeNode.getValue("Date"));
                    Date date = XSDHelper.getDateFromString(sDate);
                    Iterator<Node> iterWorkTime = codeNode.getChildrenIterator("WorkTime");
                    DetailedWorkHours dwh = toDetailedWorkHours(iterWorkTime);

                    cal.setDetailedWorkHours(date, dwh);
                } // while
            } // if

            return cal;
        }
        catch (ValueObjectException e)
        {
            // Only ValueObjectException is wrapped here; XMLProcessingException from processDate
            // propagates as is.
            throw new XMLProcessingException("Unable to parse Calendar data for Calendar .", e);
        }
    }

    /**
     * Convert an Iterator of 'WorkTime' nodes to a DetailedWorkHours object
     *
     * @param iterWorkTime Iterator containing Nodes with name 'WorkTime'
     * @return converted object
     * @throws ValueObjectException if an error is encountered while creating
     * the DetailedWorkHours object
     */
    private DetailedWorkHours toDetailedWorkHours(Iterator<Node> iterWorkTime) throws ValueObjectException
    {
        // A null iterator, or one with no WorkTime nodes, falls through to the long constructor
        // with 0L instead of the string constructor.
        if (iterWorkTime != null && iterWorkTime.hasNext())
        {
            StringBuilder sb = new StringBuilder();

            while (iterWorkTime.hasNext())
            {
                Node workTimeNode = iterWorkTime.next();
                String sStart = workTimeNode.getValue("Start");
                String sFinish = workTimeNode.getValue("Finish");

                // A WorkTime with a blank Start or Finish is skipped with no error. If every entry
                // is skipped, the string constructor receives an empty string.
                if (sStart == null || sStart.trim().length() == 0 ||
                        sFinish == null || sFinish.trim().length() == 0)
                    continue;

                // ';' goes only between periods, so two entries give "08:00-12:00;13:00-17:00"
                // with no leading or trailing separator.
                if (sb.length() > 0)
                    sb.append(';');

                sb.append(trimWorkTime(sStart));
                sb.append('-');
                sb.append(trimWorkTime(sFinish));
            } // while

            return new DetailedWorkHours(sb.toString());
        }

        return new DetailedWorkHours(0L);
    }

    // Strips any date part and the seconds, leaving "hh:mm".
    private String trimWorkTime(String time)
    {
        // Example: "xT08:30:00" becomes "08:30:00" after the 'T' cut, and "08:30" after the
        // second-colon cut. A 'T' at index 0 is not treated as a date separator.
        int index = time.indexOf('T');

        if (index > 0)
            time = time.substring(index + 1);

        index = time.indexOf(':');

        // A string with no colon, or one starting with a colon, is returned unchanged, so odd
        // input reaches DetailedWorkHours as given.
        if (index <= 0) // unexpected data!
            return time;

        index = time.indexOf(':', index + 1);

        if (index > 0)
            return time.substring(0, index);

        // no second colon: nothing left to strip
        return time;
    }

    @Override
    public Node toNode(Session session, String objectName, BusinessObject bo, Set<String> plainFields, Set<String> compositeFields) throws BusinessObjectException, ServerException, NetworkException
    {
        // The superclass writes the plain fields; only the composite fields named in
        // compositeFields are added below.
        Node node = super.toNode(session, objectName, bo, plainFields, compositeFields);

        // plain fields processed in super class

        // composite fields
        if (compositeFields != null)
        {
            Calendar cal = (Calendar)bo;

            if (compositeFields.contains("StandardWorkWeek"))
            {
                Node swwNode = new NodeImpl("StandardWorkWeek");
                node.addChildNode(swwNode);
                DetailedWorkHours dwh;

                // Day indexes 1 to 7 are written in order, and days whose hours are null get no
                // StandardWorkHours node.
                for (int iDayOfWeek = 1; iDayOfWeek <= 7; ++iDayOfWeek)
                {
                    dwh = cal.getStandardDetailedWorkHours(iDayOfWeek);

                    if (dwh != null)
                    {
                        Node swhNode = new NodeImpl("StandardWorkHours");
                        swwNode.addChildNode(swhNode);

                        swhNode.setValue("DayOfWeek", DayOfWeekHelper.toString(iDayOfWeek));
                        addWorkTimeNode(swhNode, dwh.getTimeString());
                    } // if
                } // for
            } // if

            if (compositeFields.contains("HolidayOrExceptions"))
            {
                Node hoesNode = new NodeImpl("HolidayOrExceptions");
                node.addChildNode(hoesNode);

                // Each date returned by getHolidayExceptionDates is looked up again for its hours,
                // and null results are dropped.
                List<java.util.Date> dates = cal.getHolidayExceptionDates();
                DetailedWorkHours dwh;

                for (java.util.Date date : dates)
                {
                    dwh = cal.getDetailedWorkHours(date);

                    if (dwh != null)
                    {
                        Node hoeNode = new NodeImpl("HolidayOrException");
                        hoesNode.addChildNode(hoeNode);

                        hoeNode.setValue("Date", XSDHelper.getStringFromDate(date));
                        addWorkTimeNode(hoeNode, dwh.getTimeString());
                    } // if
                } // for
            } // if
        } // if

        return node;
    }

    private void addWorkTimeNode(Node parentNode, String workHours)
    {
        // StringTokenizer skips empty tokens, so ";;" or a trailing ';' yields no empty WorkTime
        // nodes.
        StringTokenizer st = new StringTokenizer(workHours, ";");
        String workPeriod;

        while (st.hasMoreTokens())
        {
            workPeriod = st.nextToken();

            if (workPeriod != null)
            {
                int dashIndex = workPeriod.indexOf('-');

                // A period is split at its first '-', and one with no dash or an empty start is
                // left out.
                if (dashIndex > 0)
                {
                    String startTime = workPeriod.substring(0, dashIndex);
                    String endTime = workPeriod.substring(dashIndex + 1);
                    Node wtNode = new NodeImpl("WorkTime");

                    parentNode.addChildNode(wtNode);
                    // Seconds were removed by trimWorkTime on input, so ":00" is appended here:
                    // "08:00-12:00" gives Start "08:00:00" and Finish "12:00:00".
                    wtNode.setValue("Start", startTime + ":00");
                    wtNode.setValue("Finish", endTime + ":00");
                } // if
            } // if
        } // while
    }

}
