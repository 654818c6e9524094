/*
 * Entry point for syncing projects: reports whether syncing is on and, if it is, sends project
 * sync requests.
 */
package com.pelsavia.infr.aia;

import com.pelsavia.common.value.ObjectId;

import java.util.Collection;

public interface AIAService
{
    public boolean isAIAEnabled();
    public void syncProjectsForAIA(Collection<ObjectId> projectIds, boolean syncProject, boolean syncBudget, boolean syncTimesheet, /*nullable*/ ObjectId timeSheetPeriodId) throws AIAException;
}
