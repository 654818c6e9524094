/*
 * Turns a collection of project ids and three sync flags into message text; the timesheet period
 * id may be null.
 */
package com.pelsavia.infr.aia;

import com.pelsavia.common.value.ObjectId;

import java.util.Collection;

public interface AIAMessageBuilder
{
    public String buildMessageXML(Collection<ObjectId> projectIds, boolean syncProject, boolean syncBudget, boolean syncTimesheet, /*nullable*/ ObjectId tsPeriodId) throws AIAException;
}
