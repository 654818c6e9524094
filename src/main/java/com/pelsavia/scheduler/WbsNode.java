/*
 * Rolls task dates and status up a WBS tree and writes the rolled-up values onto a task.
 * linkToParent wires each node under its parent, looked up in the scheduler's WBS map. The first
 * applyToTask call triggers rollUp, which folds in every non-TT_WBS task of this WBS from the
 * scheduler's task map, then recurses into children and folds in those holding tasks, keeping
 * earliest starts, latest finishes and a merged status. The node's fields then feed the task's
 * dates, durations and status.
 */
package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.value.Duration;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.scheduler.inf.Project2;
import com.pelsavia.scheduler.inf.ProjWbs;

import java.sql.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
* Wbs Node.
* 
*/

public class WbsNode implements SchedulerConstants
{

    /**
     * Holds the latest actual end of the tasks and children folded in, or null once any of them
     * has none.
     */
    private Date actualStart;
    /**
     * Earliest actual start of the tasks and children folded in.
     */
    private Date plannedStart;
    private Date earlyFinish;
    private Date earlyStart;
    private Date lateFinish;
    private Date lateStart;
    private Date remainingFinish;
    /**
     * Latest remaining late end of unfinished tasks and children; passed to
     * updateRemainingResourceDates.
     */
    private Date actualFinish;
    private Date remainingStart;
    private Date baselineStart;
    private Date suspendDate;
    private Date finishDate;
    private Date startDate;
    private WbsNode parent;
    private ProjWbs wbsData;
    /**
     * Source of the task, WBS node and project maps read during rollup.
     */
    private Scheduler2 scheduler;
    /**
     * Created by addChild on first use, so null means no child has linked to this node.
     */
    private Set<WbsNode> children;
    /**
     * Null until a status is merged; rollUp leaves it as TK_NotStart, TK_Active or TK_Complete.
     */
    private String status;
    /**
     * Set at the end of rollUp so a node is folded only once, even when reached both directly and
     * from its parent.
     */
    private boolean calculated;
    private boolean hasTasks;
    
    public WbsNode(Scheduler2 schedulerInfo, ProjWbs projWbsData)
    {
        scheduler        = schedulerInfo;
        wbsData                = projWbsData;
    status = null;
    earlyStart = null;
    earlyFinish = null;
    lateStart = null;
    lateFinish = null;
    plannedStart = null;
    // A non-null start is what lets accumulateTask and accumulateChild track the latest actual
    // end: their branch runs only while actualStart is non-null, so a null here would keep it
    // null. The epoch is earlier than any real end, so the first maxDate replaces it.
    actualStart = new Date(0);    // DO NOT set it to null
    baselineStart = null;
    remainingFinish = null;
    remainingStart = null;
    actualFinish = null;
    startDate = null;
    finishDate = null;
    suspendDate = null;
    
    calculated = false;
    hasTasks = false;
    }
    
    /**
     * rollUp only descends into children registered here, so every child must call this before its
     * parent rolls up. A parent id missing from the map leaves this node a root. WbsNode keeps
     * identity equality, so calling this twice adds the child to the set only once.
     */
    public void linkToParent()
    {
        Integer parentWbsId = wbsData.getParentWbsId();
        if (parentWbsId != null)
        {
            parent = (scheduler.getWbsNodes().get(parentWbsId));
            if (parent != null)
                parent.addChild(this);
        }
    }
    
    private void addChild(WbsNode child)
    {
        if (children == null)
            children = new HashSet<WbsNode>();
        children.add(child);
    }
    
    public boolean isIncluded()
    {
        return hasTasks;
    }
    
    /**
     * Rolls up on first use, then copies the node's values onto the task; later calls reuse the
     * stored fields, including those this method overwrites.
     */
    public void applyToTask(TaskLogic task) throws PhoenixException
    {
        rollUp();
        
        // A node whose WBS holds no tasks takes its values from the task itself, with every early,
        // late, baseline and remaining date set to the project data date moved to the next working
        // start in the task's calendar.
        if (!hasTasks)
        {
            Project2 pr = (scheduler.getProjects().get(task.getTaskData().getProjectId()));
            Date dataDate = pr.getDataDate();
            dataDate = CalendarUtil.getNextWorkingStartDate(task.getEffectiveCalendar(), dataDate);
        
            status = task.getTaskData().getStatusCode();
            plannedStart = task.getTaskData().getActualStart();
        // Field naming is crossed: plannedStart receives the actual start and actualStart the
        // actual end.
        actualStart = task.getTaskData().getActualEnd();   // may be null
            baselineStart = dataDate;
            remainingFinish = dataDate;
            remainingStart = dataDate;
            actualFinish = dataDate;
            earlyStart = dataDate;
            earlyFinish = dataDate;
            lateStart = dataDate;
            lateFinish = dataDate;
            
            // Only a not-started task gets start and finish at the data date; otherwise they keep
            // their rolled-up values.
            if ("TK_NotStart".equals(status))
            {
                startDate = dataDate;
                finishDate = dataDate;
            }
        }
        
        // Runs whether or not the node has tasks: a completed status clears every planned and
        // forecast date written below.
        if ("TK_Complete".equals(status))
        {
            baselineStart = null;
            remainingFinish = null;
            remainingStart = null;
            actualFinish = null;
            earlyStart = null;
            earlyFinish = null;
            lateStart = null;
            lateFinish = null;
        }

        // The status returned by applyProgressUpdate replaces the node's own and is later written
        // to the task.
        status = task.applyProgressUpdate(status, 
            startDate, finishDate, plannedStart, actualStart, 
            baselineStart, remainingFinish);
        // Null dates leave the task's existing start and finish in place.
        if (startDate != null)
            task.getTaskData().setStartDate(startDate);
        if (finishDate != null)
            task.getTaskData().setFinishDate(finishDate);
        CalendarFacade cal = task.getEffectiveCalendar();
        Duration dur = CalendarUtil.getDuration(cal, startDate, finishDate);
        task.getTaskData().setDuration(Double.valueOf(dur.doubleValue()));
        
        // This reads the task's stored status code; the rolled-up status is written to the task
        // only at the end of this method.
        if (plannedStart != null || actualStart != null || 
            !task.getTaskData().getStatusCode().equals("TK_Active"))
        {
            // Write out planned and actual start dates unless both are null and the task is active
            task.getTaskData().setActualStart(plannedStart);
            task.getTaskData().setActualEnd(actualStart);
        }
        
        task.getTaskData().setBaselineStart(baselineStart);
        task.getTaskData().setRemainingFinish(remainingFinish);
        // Baseline duration spans baselineStart to remainingFinish in the task's effective
        // calendar.
        dur = CalendarUtil.getDuration(cal, baselineStart, remainingFinish);
        task.getTaskData().setBaselineDuration(Double.valueOf(dur.doubleValue()));
        
        task.getTaskData().setRemainingStart(remainingStart);
        
        task.getTaskData().setActualFinish(actualFinish);

        task.getTaskData().setEarlyStartDate(earlyStart);
        task.getTaskData().setEarlyEndDate(earlyFinish);
        task.getTaskData().setLateStart(lateStart);
        task.getTaskData().setLateFinish(lateFinish);
        task.getTaskData().setSuspendDate(suspendDate);
        task.getTaskData().setStatusCode(status);
        task.updateRemainingResourceDates(actualFinish);
    }
    
    private void rollUp()
    {
        if (calculated)
            return;
        // Scans all tasks of the scheduler, not only this node's, and keeps those with this WBS
        // id; TT_WBS tasks are skipped so summary tasks are not folded into their own rollup.
        Iterator<TaskLogic> it = scheduler.getTasksById().values().iterator();
        while (it.hasNext())
        {
            TaskLogic task = (it.next());
            if (!task.getTaskData().getWbsId().equals(wbsData.getWbsId()) ||
            task.getTaskData().getTaskType().equals("TT_WBS"))
                continue;
            accumulateTask(task);
            hasTasks = true;
        }
        
        // Children roll up first, depth-first; a child with no tasks anywhere below it is left out
        // of the accumulation.
        if (children != null)
        {
            Iterator<WbsNode> it1 = children.iterator();
            while (it1.hasNext())
            {
                WbsNode pw = (it1.next());
                pw.rollUp();
                if (pw.isIncluded())
                {
                    hasTasks = true;
                    accumulateChild(pw);
                }
            }
        }
        
        // Gives TK_NotStart when nothing was merged, for example an empty node or one whose items
        // carry only other codes.
        if (status == null)
            mergeStatus("TK_NotStart");
        
        calculated = true;
    }
    
    private void accumulateTask(TaskLogic t)
    {
        // Starts take the earliest and finishes the latest value across all tasks, finished or
        // not.
        startDate        = minDate(startDate,         (t.getTaskData().getStartDate()));
        plannedStart = minDate(plannedStart,    (t.getTaskData().getActualStart()));
        // Late, early, baseline and remaining dates are taken only from tasks without an actual
        // end, that is, work not finished.
        if (t.getTaskData().getActualEnd() == null)
        {
            lateStart            = minDate(lateStart,     (t.getTaskData().getLateStart()));
            earlyStart        = minDate(earlyStart,    (t.getTaskData().getEarlyStartDate()));
            baselineStart = minDate(baselineStart, (t.getTaskData().getBaselineStart()));
            remainingStart = minDate(remainingStart, (t.getTaskData().getRemainingStart()));
        }
        finishDate        = maxDate(finishDate,        (t.getTaskData().getTargetEnd()));
        // Once actualStart is null it stays null for this rollup; otherwise it keeps the latest
        // actual end seen.
        if (actualStart != null)
        {
            if (t.getTaskData().getActualEnd() == null)
            {
                // if any task has not actual start date, the rollup actual start date is null
                actualStart = null;
            }
            else
                actualStart = maxDate(actualStart, (t.getTaskData().getActualEnd()));
        }
        // Finish-side dates follow the same rule as the start side: only tasks without an actual
        // end contribute.
        if (t.getTaskData().getActualEnd() == null)
        {
            lateFinish        = maxDate(lateFinish,        (t.getTaskData().getLateFinish()));
            earlyFinish        = maxDate(earlyFinish,       (t.getTaskData().getEarlyEndDate()));
            remainingFinish = maxDate(remainingFinish, (t.getTaskData().getRemainingFinish()));
            actualFinish  = maxDate(actualFinish,  (t.getTaskData().getRemLateEndDate()));
        }
        // The latest suspend date of any task wins, finished or not.
        suspendDate        = maxDate(suspendDate,       (t.getTaskData().getSuspendDate()));
        mergeStatus(t.getTaskData().getStatusCode());
    }
    
    private void accumulateChild(WbsNode pw)
    {
        startDate        = minDate(startDate,         pw.startDate);
        plannedStart = minDate(plannedStart,    pw.plannedStart);
        // A child's null actualStart marks it unfinished, mirroring the task test on a missing
        // actual end.
        if (pw.actualStart == null)
        {
            lateStart            = minDate(lateStart,     pw.lateStart);
            earlyStart        = minDate(earlyStart,    pw.earlyStart);
            baselineStart = minDate(baselineStart, pw.baselineStart);
            remainingStart = minDate(remainingStart, pw.remainingStart);
        }
        finishDate        = maxDate(finishDate,        pw.finishDate);
        if (actualStart != null)
        {
            if (pw.actualStart == null)
            {
                // if any child has not actual start date, the rollup actual start date is null
                actualStart = null;
            }
            else
                actualStart = maxDate(actualStart, pw.actualStart);
        }
        if (pw.actualStart == null)
        {
            lateFinish        = maxDate(lateFinish,        pw.lateFinish);
            earlyFinish        = maxDate(earlyFinish,       pw.earlyFinish);
            remainingFinish = maxDate(remainingFinish, pw.remainingFinish);
            actualFinish  = maxDate(actualFinish,  pw.actualFinish);
        }
        suspendDate        = maxDate(suspendDate,       pw.suspendDate);
        mergeStatus(pw.status);
    }
    
    /**
     * Folds one code into status: all complete stays TK_Complete, all not-started stays
     * TK_NotStart, and any TK_Active or any mix gives TK_Active. For example, TK_Complete then
     * TK_NotStart yields TK_Active. Other codes leave status unchanged; a null code throws.
     */
    private void mergeStatus(String rollupStatusCode)
    {
        if (rollupStatusCode.equals("TK_Complete"))
        {
            if (status == null)
                status = "TK_Complete";
            else
            if (status.equals("TK_NotStart"))
                status = "TK_Active";
        }
        else if (rollupStatusCode.equals("TK_Active"))
        {
            status = "TK_Active";
        }
        else if (rollupStatusCode.equals("TK_NotStart"))
        {
            if (status == null)
                status = "TK_NotStart";
            else
                if (status.equals("TK_Complete"))
                    status = "TK_Active";
        }
    }
    
    /**
     * For example, day 5 and day 3 give day 3; equal dates return wbsDate.
     */
    private Date minDate(Date wbsDate, Date taskDate)
    {
        // earlier of the two dates; a null date yields the other one
        if (wbsDate != null && (taskDate == null || !taskDate.before(wbsDate)))
            return wbsDate;
        return taskDate;
    }
    
    /**
     * For example, day 5 and day 8 give day 8; a null wbsDate returns taskDate even when that is
     * also null.
     */
    private Date maxDate(Date wbsDate, Date taskDate)
    {
        // later of the two dates; a null date yields the other one
        if (wbsDate != null && (taskDate == null || !taskDate.after(wbsDate)))
             return wbsDate;
        return taskDate;        
    }
}
