package com.pelsavia.pvapplets.activities.model;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.calendar.CalendarFacadeFactory;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.BandDisplayType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.activities.rules.ActivityRules;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import ilog.views.gantt.IlvTimeInterval;
import ilog.views.gantt.event.ActivityTimeIntervalEvent;

import java.lang.ref.SoftReference;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.tree.MutableTreeNode;

/**
 * Primary Object used by Activities Applet
 */

public class ActivityGanttTreeNode extends GanttTreeNode {
    private static final long serialVersionUID = -7717945009193994316L;
    static final Set<String> milestoneTypes = new HashSet<>();

    static {
        milestoneTypes.add(ActivityType.MILESTONE.toString());
        milestoneTypes.add(ActivityType.FINISH_MILESTONE.toString());
    }

    static final FieldDef wbsNameField = ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_Name);
    static final FieldDef wbsShortNameField = ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ShortName);


    // provide a cached calendar for helping with dates
    protected Calendar m_cal = new GregorianCalendar();

    protected ActivityCode m_actcode = null;

    private SoftReference<CalendarFacade> m_facadeReference = null;

    private boolean m_selecting = false;
    private boolean m_dragging = false;
    private boolean m_auxInfoChanged = false;

    /**
     * Construction
     * @param ganttContext
     */
    public ActivityGanttTreeNode(GanttContext ganttContext) {
        super(ganttContext);
    }

    /**
     * Name of the field that identifies this node
     */
	protected String getIdFieldName() {
        return "ActivityId";
    }

    /**
     * overridden here to do extra work for add node
     */
    @Override
	public void add(MutableTreeNode newChild) {
        super.add(newChild);
        // cause the gantt model to update for parent node
        ActivityGanttTreeNode newChildParent = (ActivityGanttTreeNode) newChild.getParent();

        if (newChildParent != null)
            newChildParent.recalcDates(false, true, true);
    }

    /**
     * overridden here to do extra work for insert()
     */
    @Override
	public void insert(MutableTreeNode newChild, int childIndex) {
        super.insert(newChild, childIndex);

        // cause the gantt model to update for parent node
        ActivityGanttTreeNode newChildParent = (ActivityGanttTreeNode) newChild.getParent();

        if (newChildParent != null)
            newChildParent.recalcDates(false, true, true);
    }

    /**
     * overridden here to do extra work for remove()
     */
    @Override
	public void remove(MutableTreeNode removedNode) {
        // find the parent before removing child
        ActivityGanttTreeNode removedNodeParent = (ActivityGanttTreeNode) removedNode.getParent();
        super.remove(removedNode);

        // cause the gantt model to update for parent node
        if (removedNodeParent != null)
            removedNodeParent.recalcDates(false, true, true);
    }

    public void setSelecting(boolean onOff) {
        m_selecting = onOff;
    }

    public boolean isSelecting() {
        return m_selecting;
    }

    public void setDragging(boolean onOff) {
        m_dragging = onOff;
    }

    public boolean isDragging() {
        return m_dragging;
    }

    /**
     * Mark this node as changed even when its BO fields are unchanged, so isChanged() below returns true.
     */
    public void setAuxInfoChanged() {
        m_auxInfoChanged = true;
        m_context.getGanttContainer().addToModifiedNodes(this);
    }

    /**
     * Clear the aux info changed flag and all modified flags of the BO
     */
	public void clearModifiedState() {
        m_auxInfoChanged = false;
        m_context.getGanttContainer().removeFromModifiedNodes(this);
        getBO().clearAllModifiedFlags();
    }

    /**
     * Return true if the aux info of this node or the node itself has been changed.
     */
    @Override
	public boolean isChanged() {
        return m_auxInfoChanged || super.isChanged();
    }

    /**
     * Is this node in error ?
     */
	public boolean isError() {
        if (isGroup())
            return false;

        try {
            // look for objectIDs
            Map<String, Set<Integer>> errorIds = (Map<String, Set<Integer>>) m_context.getRemoteDataStore().getProperty(
                    "error_ids");
            if (errorIds == null)
                return false;

            Set<Integer> actErrIds = errorIds.get(ActivityDef.ACTIVITY_BO_NAME);
            if (actErrIds == null)
                return false;

            // check node ID against ids in list
            int id = getBO().getRawInt(ActivityDef.FLD_ActivityId);
            return actErrIds.contains(id);
        } catch (PhoenixException pe) {
            return false;
        }
    }

    /**
     * Recalc and reset the dates of this group node from its children. If recurse is true, child groups are
     * recalculated first; otherwise the parent group is recalculated afterwards. Called when activity dates change or
     * a child is added, inserted or removed.
     */
    public void recalcDates(boolean recurse, boolean recalcStart, boolean recalcFinish) {
        // Only group nodes compute dates. Their start and finish span the earliest child start and
        // the latest child finish.
        try {
            if (!isGroup()) // activity node has no children
                return;

            Activity activity = (Activity) getUserObject();
            if (activity == null)
                return;

            // no gantt model: clear the dates
            if (m_ganttModel == null) {
                // Without a gantt model there is nothing to display, so the group dates are
                // nulled.
                activity.setRawValue(ActivityDef.FLD_StartDate, null);
                activity.setRawValue(ActivityDef.FLD_FinishDate, null);
                return;
            }

            Date start = null;
            Date finish = null;

            // only recalc the dates if value passed in.
            List<MutableTreeNode> chileNodes = getChildren();
            int startTimeColIndex = 0;
            int endTimeColIndex = 0;
            boolean colIndexCached = false;

            // first cycle thru children to get their dates
            Iterator<MutableTreeNode> iter = chileNodes.iterator();
            while (iter.hasNext()) {
                MutableTreeNode child = iter.next();

                // do recursion on the node
                if (recurse && ((ActivityGanttTreeNode) child).isGroup())
                    ((ActivityGanttTreeNode) child).recalcDates(recurse, recalcStart, recalcFinish);
                else // get col info if recurse not done by child.
                if (!colIndexCached) {
                    startTimeColIndex = ((ActivityGanttTreeNode) child).getStartTimeColIndex();
                    endTimeColIndex = ((ActivityGanttTreeNode) child).getEndTimeColIndex();
                    colIndexCached = true;
                }

                // get dates
                if (recalcStart) {
                    Date childStart = null;

                    // do not convert dates for group nodes
                    if (!isGroup())
                        childStart = ((ActivityGanttTreeNode) child).getStartTime(startTimeColIndex);
                    else
                        childStart = ((ActivityGanttTreeNode) child).getStartTime();

                    // A child with a null date would throw here; earliest start and latest finish
                    // win. For child starts of 3 May and 1 May, start becomes 1 May.
                    if (start == null || childStart.before(start))
                        start = childStart;
                }

                if (recalcFinish) {
                    Date childFinish = null;

                    // do not convert dates for group nodes.
                    if (!isGroup())
                        childFinish = ((ActivityGanttTreeNode) child).getEndTime(endTimeColIndex);
                    else
                        childFinish = ((ActivityGanttTreeNode) child).getEndTime();

                    if (finish == null || childFinish.after(finish))
                        finish = childFinish;
                }
            }

            // With no children, nothing is computed and the stored dates are kept.
            if (start != null)
                activity.setRawValue(ActivityDef.FLD_StartDate, start);
            else
                start = (Date) activity.getRawValue(ActivityDef.FLD_StartDate);

            if (finish != null)
                activity.setRawValue(ActivityDef.FLD_FinishDate, finish);
            else
                finish = (Date) activity.getRawValue(ActivityDef.FLD_FinishDate);

            // These are read after the writes above, so the old and new intervals in the event
            // usually match; the event serves as a repaint notice.
            Date oldStart = (Date) activity.getRawValue(ActivityDef.FLD_StartDate);
            Date oldFinish = (Date) activity.getRawValue(ActivityDef.FLD_FinishDate);

            if (m_ganttModel != null) {

                Date dataDate = m_context.getGanttContainer().getGanttDomain().getDataDate();

                // if any of the dates are null, set them to dataDate
                if (oldStart == null)
                    oldStart = dataDate;
                if (oldFinish == null)
                    oldFinish = dataDate;
                if (start == null)
                    start = dataDate;
                if (finish == null)
                    finish = dataDate;

                // inform the gantt model of the change
                ActivityTimeIntervalEvent event = new ActivityTimeIntervalEvent(this, new IlvTimeInterval(oldStart,
                        oldFinish), new IlvTimeInterval(start, finish), false);
                m_ganttModel.fireActivityEvent(event);
            }

            // recalc dates for parent nodes
            ActivityGanttTreeNode par = (ActivityGanttTreeNode) getParent();
            // Without recursion, the change is propagated upward one level at a time. With
            // recursion, the caller is already walking downward, so the upward walk is skipped.
            if (par != null && !recurse)
                par.recalcDates(recurse, recalcStart, recalcFinish);
        } catch (com.pelsavia.PhoenixException pe) {
            pe.printStackTrace();
        }
    }

    /**
     * Fetch the associated calendar facade for this activity
     */
    public CalendarFacade getCalendarFacade() throws PhoenixException {

        CalendarFacade facade = null;

        if (m_facadeReference != null)
            facade = m_facadeReference.get();

        if (facade == null) {
            facade = CalendarFacadeFactory.createCalendarFacade(m_context.getGanttContainer()
                    .getDataStore()
                    .getBusinessObject(BOCalendar.class,
                            new ObjectId(getBO().getRawInt(ActivityDef.FLD_CalendarId))));

            m_facadeReference = new SoftReference<>(facade);
        }

        return facade;
    }

    /**
     * Return the name of the start date attribute
     */
	protected String getStartDateField() {
        return ActivityDef.FLD_StartDate;
    }

    /**
     * Return the name of the end date attribute
     */
	protected String getFinishDateField() {
        return ActivityDef.FLD_FinishDate;
    }

    /**
     * Set the activity's start time, snapped to the half hour, and sync the remaining dates and duration.
     */
	public void setStartTime(Date start) {
        try {
            if (isGroup())
                return;

            Activity activity = (Activity) getUserObject();
            Date oldStart = (Date) activity.getRawValue(ActivityDef.FLD_StartDate);
            Date end = (Date) activity.getRawValue(ActivityDef.FLD_FinishDate);

            start = snapDateToHalfHour(start);

            IlvTimeInterval oldInterval = new IlvTimeInterval(oldStart, end);
            IlvTimeInterval newInterval = new IlvTimeInterval(start, end);

            // Fired with the veto flag on so that listeners can cancel the move before anything is
            // modified.
            ActivityTimeIntervalEvent event = new ActivityTimeIntervalEvent(this, oldInterval, newInterval, true);
            m_ganttModel.fireActivityEvent(event);

            if (event.isVetoed())
                return;

            // if start is before actual start, return
            Date actualStart = (Date) activity.getRawValue(ActivityDef.FLD_ActualStart);
            String type = activity.getRawString(ActivityDef.FLD_ActivityType);
            boolean isMilestone = milestoneTypes.contains(type);

            String status = activity.getRawString(ActivityDef.FLD_ActivityStatus);
            if (ActivityStatus.NOT_STARTED.toString().equals(status)) {
                activity.setRawValue(ActivityDef.FLD_RemainingStart, start);
                if (isMilestone)
                    activity.setRawValue(ActivityDef.FLD_RemainingFinish, start);
                else
                    setRemainingDuration(activity, start, end);
            } else if (ActivityStatus.IN_PROGRESS.toString().equals(status)) {
                // An in-progress activity may only move its start if the new start is not before
                // its actual start; otherwise the edit is dropped with no change.
                if (actualStart == null || !actualStart.after(start)) {
                    activity.setRawValue(ActivityDef.FLD_RemainingStart, start);
                    if (isMilestone)
                        activity.setRawValue(ActivityDef.FLD_RemainingFinish, start);
                    else
                        setRemainingDuration(activity, start, end);
                } else {
                    return;
                }
            } else {
                // Completed activities, and any other status, ignore start edits entirely, so the
                // container is not marked dirty either.
                return;
            }

            m_context.getGanttContainer().setDirty(true);
            // is actual start before start date ?
            if (actualStart != null && actualStart.before(start))
                start = actualStart;

            activity.setRawValue(ActivityDef.FLD_StartDate, start);
            // Milestones keep start equal to finish, so the finish moves along with the new start.
            if (isMilestone) {
                activity.setRawValue(ActivityDef.FLD_FinishDate, start);
                newInterval.setEnd(start);
            } else {
                setRemainingDuration(activity, start, end);
            }

            // inform Gantt of dates changes
            event = new ActivityTimeIntervalEvent(this, oldInterval, newInterval, false);
            m_ganttModel.fireActivityEvent(event);

            // recalc dates for parent nodes
            ActivityGanttTreeNode par = (ActivityGanttTreeNode) getParent();
            if (par != null)
                par.recalcDates(false, true, isMilestone);
        } catch (com.pelsavia.PhoenixException pe) {
            pe.printStackTrace();
        }
    }

    /**
     * Set the activity's end time, snapped to the half hour, and sync the remaining dates and duration.
     */
	public void setEndTime(Date end) {
        try {
            if (isGroup())
                return;

            Activity activity = (Activity) getUserObject();
            String type = activity.getRawString(ActivityDef.FLD_ActivityType);
            boolean isMilestone = milestoneTypes.contains(type);

            Date oldEnd = (Date) activity.getRawValue(ActivityDef.FLD_FinishDate);
            Date start = (Date) activity.getRawValue(ActivityDef.FLD_StartDate);

            end = snapDateToHalfHour(end);

            IlvTimeInterval oldInterval = new IlvTimeInterval(start, oldEnd);
            IlvTimeInterval newInterval = new IlvTimeInterval(start, end);

            ActivityTimeIntervalEvent event = new ActivityTimeIntervalEvent(this, oldInterval, newInterval, true);
            m_ganttModel.fireActivityEvent(event);

            // As in setStartTime, a vetoed end edit returns without changing any date.
            if (!event.isVetoed()) {
                // update the remaining dates according to the status
                String status = activity.getRawString(ActivityDef.FLD_ActivityStatus);
                if (ActivityStatus.NOT_STARTED.toString().equals(status)) {
                    // does end date occur before remaining start ?
                    Date remainingStart = (Date) activity.getRawValue(ActivityDef.FLD_RemainingStart);
                    // The remaining finish may not precede the remaining start; the snapped end is
                    // raised to it.
                    if (remainingStart != null && end.before(remainingStart))
                        end = remainingStart;

                    activity.setRawValue(ActivityDef.FLD_RemainingFinish, end);
                    if (isMilestone)
                        activity.setRawValue(ActivityDef.FLD_RemainingStart, end);
                    else
                        setRemainingDuration(activity, start, end);
                } else if (ActivityStatus.IN_PROGRESS.toString().equals(status)) {
                    // does end date occur before actual start ?
                    Date actualStart = (Date) activity.getRawValue(ActivityDef.FLD_ActualStart);
                    // For in-progress activities, the end is first clamped to the actual start and
                    // then to the remaining start, so it ends up no earlier than either.
                    if (actualStart != null && end.before(actualStart))
                        end = actualStart;
                    // does end date occur before remaining start ?
                    Date remainingStart = (Date) activity.getRawValue(ActivityDef.FLD_RemainingStart);
                    if (remainingStart != null && end.before(remainingStart))
                        end = remainingStart;
                    activity.setRawValue(ActivityDef.FLD_RemainingFinish, end);

                    if (isMilestone)
                        activity.setRawValue(ActivityDef.FLD_RemainingStart, end);
                    else
                        setRemainingDuration(activity, start, end);
                } else {
                    // Completed activities and other statuses do not take end edits.
                    return;
                }

                m_context.getGanttContainer().setDirty(true);
            } else {
                return;
            }

            // update the finish date
            activity.setRawValue(ActivityDef.FLD_FinishDate, end);

            // Milestones keep start equal to finish, so the start follows the new end.
            if (isMilestone) {
                activity.setRawValue(ActivityDef.FLD_StartDate, end);
                newInterval.setStart(end);
            } else {
                setRemainingDuration(activity, start, end);
            }

            // inform Gantt of dates changes
            event = new ActivityTimeIntervalEvent(this, oldInterval, newInterval, false);
            m_ganttModel.fireActivityEvent(event);

            // recalc dates for parent nodes
            ActivityGanttTreeNode par = (ActivityGanttTreeNode) getParent();
            if (par != null)
                par.recalcDates(false, isMilestone, true);
        } catch (com.pelsavia.PhoenixException pe) {
            pe.printStackTrace();
        }
    }

    /**
     * Set the activity's time interval, snapped to the half hour, and sync the remaining dates that depend on it.
     */
	public void setTimeInterval(IlvTimeInterval newInterval) {
        try {
            Activity activity = (Activity) getUserObject();
            Date oldEnd = (Date) activity.getRawValue(ActivityDef.FLD_FinishDate);
            Date oldStart = (Date) activity.getRawValue(ActivityDef.FLD_StartDate);
            IlvTimeInterval oldInterval = new IlvTimeInterval(oldStart, oldEnd);

            newInterval.setStart(snapDateToHalfHour(newInterval.getStart()));
            newInterval.setEnd(snapDateToHalfHour(newInterval.getEnd()));

            // The first event is fired with the veto flag set so listeners can reject the change
            // before any field is written. The second event, fired afterwards, only reports the
            // change.
            ActivityTimeIntervalEvent event = new ActivityTimeIntervalEvent(this, oldInterval, newInterval, true);
            m_ganttModel.fireActivityEvent(event);

            // Group nodes skip the status branch below, but they still get their start and finish
            // written from the interval.
            if (event.isVetoed())
                return;

            Date actualStart = (Date) activity.getRawValue(ActivityDef.FLD_ActualStart);

            if (!isGroup()) {
                String status = activity.getRawString(ActivityDef.FLD_ActivityStatus);
                if (ActivityStatus.NOT_STARTED.toString().equals(status)) {
                    activity.setRawValue(ActivityDef.FLD_RemainingStart, newInterval.getStart());
                    activity.setRawValue(ActivityDef.FLD_RemainingFinish, newInterval.getEnd());
                } else if (ActivityStatus.IN_PROGRESS.toString().equals(status)) {
                    Date remStart = (Date) activity.getRawValue(ActivityDef.FLD_RemainingStart);
                    // Shifts the remaining start by the same amount the bar's start moved. With a
                    // remaining start of 09:00 and a bar dragged from 08:00 to 10:00, it becomes
                    // 11:00.
                    remStart = new Date(remStart.getTime() + newInterval.getStart().getTime() - oldStart.getTime());

                    // The remaining start may not precede the actual start; when it is pulled
                    // forward, the end moves with it so the bar keeps its length.
                    if (actualStart != null && actualStart.after(remStart)) {
                        remStart = actualStart;
                        long dur = newInterval.getEnd().getTime() - newInterval.getStart().getTime();
                        newInterval.setEnd(new Date(remStart.getTime() + dur));
                    }

                    activity.setRawValue(ActivityDef.FLD_RemainingStart, remStart);
                    activity.setRawValue(ActivityDef.FLD_RemainingFinish, newInterval.getEnd());

                    // The drawn start of an in-progress activity is clamped to the actual start
                    // only after the remaining dates have been written.
                    if (actualStart != null && actualStart.after(newInterval.getStart()))
                        newInterval.setStart(actualStart);
                } else {
                    return;
                }
            }

            // is actual start before start date ?
            Date start = (actualStart != null && actualStart.before(newInterval.getStart())) ? actualStart : newInterval
                    .getStart();

            // modify the db values
            activity.setRawValue(ActivityDef.FLD_StartDate, start);
            activity.setRawValue(ActivityDef.FLD_FinishDate, newInterval.getEnd());

            // inform Gantt of dates changes
            event = new ActivityTimeIntervalEvent(this, oldInterval, newInterval, false);
            m_ganttModel.fireActivityEvent(event);

            // recalc dates for parent nodes
            ActivityGanttTreeNode par = (ActivityGanttTreeNode) getParent();
            // Parent groups are refreshed from the new child dates. Only after that is the
            // container marked dirty.
            if (par != null)
                par.recalcDates(false, true, true);

            // set dirty
            m_context.getGanttContainer().setDirty(true);
        } catch (com.pelsavia.PhoenixException pe) {
            pe.printStackTrace();
        }
    }

    /**
     * Set the remaining duration according to the start and finish date.
     */
    private void setRemainingDuration(Activity activity, Date start, Date end) throws PhoenixException {
        CalendarFacade facade = getCalendarFacade();
        Duration dur = CalendarUtil.getDuration(facade, start, end);
        // The duration is set through the parent class and then the modified flag is cleared, so
        // this derived value is not reported as a user edit.
        super.setValue(ActivityDef.FLD_RemainingDuration, activity.getFormatter().durationToString(dur));
        activity.clearModifiedField(ActivityDef.FLD_RemainingDuration);
    }

    /**
     * Get the end date calculated from the startDate + duration
     */
    private Date getEndDateFromDuration(Activity activity, Date start, int duration) throws PhoenixException {
        // Without a start date, no finish can be derived, so callers skip the update.
        if (start == null)
            return null;

        CalendarFacade facade = getCalendarFacade();
        return CalendarUtil.getFinishDate(facade, start, new Duration(duration));
    }

    /**
     * Snap edited dates to the half hour mark
     */
    private Date snapDateToHalfHour(Date d) {
        // Reuses the shared m_cal field, so calls are not reentrant; the returned Date is a fresh
        // snapshot taken by getTime().
        m_cal.setTime(d);
        m_cal.set(Calendar.SECOND, 0);
        m_cal.set(Calendar.MILLISECOND, 0);

        // Integer division buckets the minute into quarters: 0-14 goes to :00, 15-44 to :30, 45-59
        // to :00 of the next hour. For example 10:07 becomes 10:00, 10:38 becomes 10:30 and 10:52
        // becomes 11:00.
        switch (m_cal.get(Calendar.MINUTE) / 15) {
        case 0:
            m_cal.set(Calendar.MINUTE, 0);
            break;
        case 1:
        case 2:
            m_cal.set(Calendar.MINUTE, 30);
            break;
        case 3:
            m_cal.set(Calendar.MINUTE, 0);
            // Calendar.add carries into the day, month and year, so 23:50 on the last day of a
            // month rolls over to 00:00 of the next day.
            m_cal.add(Calendar.HOUR, 1);
            break;
        }

        return m_cal.getTime();
    }

    /*
     * WBS nodes return their values from the Projwbs object
     */
    @Override
	public Object getValue(String field) {
        if (isProjwbsNode())
            try {
                if (ActivityDef.FLD_WbsName.equals(field)) {
                    String value = getProjwbs().getRawString(ProjwbsDef.FLD_Name);
                    return new FieldValueInfo(field, value, wbsNameField);
                } else if (ProjwbsDef.FLD_ShortName.equals(field)) {
                    String value = getProjwbs().getRawString(ProjwbsDef.FLD_ShortName);
                    return new FieldValueInfo(field, value, wbsShortNameField);
                } else if (ProjwbsDef.FLD_Name.equals(field)) {
                    String value = getProjwbs().getRawString(ProjwbsDef.FLD_Name);
                    return new FieldValueInfo(field, value, wbsNameField);
                }
            } catch (Exception e) {
            }

        return super.getValue(field);
    }

    /**
     * Implement local meaning for when a BO field value is set.
     */
    @Override
	public void setValue(String field, Object realValue) throws com.pelsavia.PhoenixException {
        if (isProjwbsNode()) {
            // WBS name and short name edits go to the Projwbs object and return early, so the
            // activity BO field is never set for them.
            if (ActivityDef.FLD_WbsName.equals(field)) {
                Projwbs projwbs = getProjwbs();
                String oldValue = projwbs.getRawString(ProjwbsDef.FLD_Name);
                String realValueStr = realValue.toString();

                if (valueHasChanged(oldValue, realValueStr)) {
                    projwbs.setName(realValueStr);
                    m_context.getGanttContainer().setDirty(true);
                    // Children's WBS name is updated so their rows match the renamed band.
                    resetChildBOField(ActivityDef.FLD_WbsName, realValueStr);
                }

                return;
            } else if (ProjwbsDef.FLD_ShortName.equals(field)) {
                Projwbs projwbs = getProjwbs();
                String oldValue = projwbs.getRawString(ProjwbsDef.FLD_ShortName);
                String realValueStr = realValue.toString();

                if (valueHasChanged(oldValue, realValueStr)) {
                    projwbs.setShortName(realValueStr);
                    m_context.getGanttContainer().setDirty(true);
                    resetChildBOField(ActivityDef.FLD_WbsShortName, realValueStr);
                }

                return;
            } else if (ProjwbsDef.FLD_Name.equals(field)) {
                Projwbs projwbs = getProjwbs();
                String oldValue = projwbs.getRawString(ProjwbsDef.FLD_Name);
                String realValueStr = realValue.toString();
                if (valueHasChanged(oldValue, realValueStr)) {
                    projwbs.setName(realValueStr);
                    m_context.getGanttContainer().setDirty(true);
                    resetChildBOField(ActivityDef.FLD_WbsName, realValueStr);
                }

                return;
            }
        } else {
            // remove this activity's id from the server's error list if any
            Map<String, Set<Integer>> errorIds = (Map<String, Set<Integer>>) m_context.getRemoteDataStore().getProperty(
                    "error_ids");
            if (errorIds != null) {
                Set<Integer> actErrorIds = errorIds.get(ActivityDef.ACTIVITY_BO_NAME);
                if (actErrorIds != null) {
                    int id = getBO().getRawInt(ActivityDef.FLD_ActivityId);
                    actErrorIds.remove(id);
                }
            }

            // check to see if any of the date fields changed so that we can
            // recalc the dates of this activity.
            String newStartText = null;
            String newFinishText = null;

            // The branches below derive dependent fields first. The requested field itself is
            // always stored at the bottom by super.setValue, even when realValue was adjusted.
            if (ActivityDef.FLD_StartDate.equals(field)) {
                /**
                 * If the activity status is not started, ST => RS and the remaining duration is updated. If the
                 * activity status is other than not started, ST => AS.
                 */
                Activity activity = (Activity) getBO();
                String status = (String) activity.getRawValue(ActivityDef.FLD_ActivityStatus);

                if (ActivityStatus.NOT_STARTED.toString().equals(status))
                {
                    // not started: set the remaining start
                    super.setValue(ActivityDef.FLD_RemainingStart, realValue);

                    // Its time to set Remaining Duration
                    setRemainingDuration(activity, activity.getFormatter().stringToDate(realValue.toString()),
                            (Date) activity.getRawValue(ActivityDef.FLD_FinishDate));
                } else {
                    super.setValue(ActivityDef.FLD_ActualStart, realValue);
                }

                fireStartEndDatesChanged(realValue, null);

                ((ActivityGanttTreeNode) getParent()).recalcDates(false, true, false);

            } else if (ActivityDef.FLD_FinishDate.equals(field)) {
                /**
                 * If the activity is completed, FD => AF is set, else FD => RF and the remaining duration is updated
                 */
                Activity activity = (Activity) getBO();
                String status = (String) activity.getRawValue(ActivityDef.FLD_ActivityStatus);

                if (ActivityStatus.COMPLETED.toString().equals(status))// in
                    // completed
                    // status
                {
                    super.setValue(ActivityDef.FLD_ActualFinish, realValue);
                } else {
                    super.setValue(ActivityDef.FLD_RemainingFinish, realValue);
                    // now set remaning duration
                    setRemainingDuration(activity, (Date) activity.getRawValue(ActivityDef.FLD_StartDate),
                            activity.getFormatter().stringToDate(realValue.toString()));
                }
                fireStartEndDatesChanged(null, realValue);

                ((ActivityGanttTreeNode) getParent()).recalcDates(false, false, true);
            } else if (ActivityDef.FLD_RemainingStart.equals(field)) {
                /**
                 * If the activity is not started, change the start date also. Otherwise keep the remaining start
                 * from being before the actual start.
                 */
                String status = (String) getBO().getRawValue(ActivityDef.FLD_ActivityStatus);
                BusinessObject bo = getBO();
                Formatter formatter = bo.getFormatter();

                if (ActivityStatus.NOT_STARTED.toString().equals(status)) {
                    fireStartEndDatesChanged(realValue, null);

                    ((ActivityGanttTreeNode) getParent()).recalcDates(false, true, false);
                } else if (realValue != null) {
                    // Remaining start can not be sooner than actual start
                    Date actualDate = (Date) bo.getRawValue(ActivityDef.FLD_ActualStart);
                    Date remStart = formatter.stringToBeginDate(realValue.toString());

                    // This may throw if the activity has no actual start. The adjusted realValue
                    // is what gets stored at the end.
                    if (remStart.before(actualDate))
                        realValue = formatter.dateToString(actualDate);
                }
            } else if (ActivityDef.FLD_ActualStart.equals(field)) {
                /**
                 * If the value is not empty, set a not started activity in progress. Else set the activity status as
                 * not started and clear the actual finish.
                 */

                if (realValue == null || realValue.toString() == null || realValue.toString().length() == 0) {
                    super.setValue(ActivityDef.FLD_ActivityStatus, ActivityStatus.NOT_STARTED.toString());
                    super.setValue(ActivityDef.FLD_ActualFinish, null);
                } else {
                    String status = (String) getBO().getRawValue(ActivityDef.FLD_ActivityStatus);
                    if (ActivityStatus.NOT_STARTED.toString().equals(status))
                        super.setValue(ActivityDef.FLD_ActivityStatus, ActivityStatus.IN_PROGRESS.toString());

                    fireStartEndDatesChanged(realValue, null);
                }

                // update group dates
                ((ActivityGanttTreeNode) getParent()).recalcDates(false, true, false);
            } else if (ActivityDef.FLD_RemainingFinish.equals(field)) {
                String status = (String) getBO().getRawValue(ActivityDef.FLD_ActivityStatus);
                if (!ActivityStatus.COMPLETED.toString().equals(status)) {
                    fireStartEndDatesChanged(null, realValue);
                    ((ActivityGanttTreeNode) getParent()).recalcDates(false, false, true);
                }
            } else if (ActivityDef.FLD_ActualFinish.equals(field)) {
                Activity activity = (Activity) getBO();
                /**
                 * Multiple changes take place for activity status, PC, RS, RF and remaining duration
                 */
                if (realValue.toString() == null || realValue.toString().length() == 0) {
                    if (!ActivityStatus.NOT_STARTED.toString().equals(activity.getRawValue(ActivityDef.FLD_ActivityStatus)))
                        super.setValue(ActivityDef.FLD_ActivityStatus, ActivityStatus.IN_PROGRESS.toString());
                } else {
                    super.setValue(ActivityDef.FLD_RemainingStart, null);
                    super.setValue(ActivityDef.FLD_RemainingFinish, null);
                    super.setValue(ActivityDef.FLD_RemainingDuration, null);
                    if (((ActivityRules) m_context.getEditRules()).isPercentCompleteEditable((Activity) getBO()))
                        super.setValue(ActivityDef.FLD_PercentComplete, "100");

                    super.setValue(ActivityDef.FLD_ActivityStatus, ActivityStatus.COMPLETED.toString());

                    // if actual start is null, set it to be the finish date
                    if (activity.getRawValue(ActivityDef.FLD_ActualStart) == null)
                        super.setValue(ActivityDef.FLD_ActualStart, realValue);

                    fireStartEndDatesChanged(null, realValue);
                }

                // update groups
                ((ActivityGanttTreeNode) getParent()).recalcDates(false, false, true);
            } else if (ActivityDef.FLD_RemainingDuration.equals(field)) {
                /**
                 * Set the finish date attributes from the new duration
                 */
                if (realValue == null || realValue.toString().trim().length() <= 0)
                    realValue = "0";

                BusinessObject bo = getBO();
                Duration dur = bo.getFormatter().stringToDuration(realValue.toString());
                Duration oldDur = bo.getFormatter().stringToDuration(
                        bo.getRawFormattedValue(ActivityDef.FLD_RemainingDuration));

                // only update when the duration really changes
                if (!dur.equals(oldDur)) {
                    // Set the planned dates if new.
                    if (bo.isNew()) {
                        bo.clearModifiedField(ActivityDef.FLD_RemainingFinish);
                        if (ActivityStatus.NOT_STARTED.toString().equals(
                                getBO().getRawValue(ActivityDef.FLD_ActivityStatus))) {
                            bo.clearModifiedField(ActivityDef.FLD_FinishDate);
                            bo.clearModifiedField(ActivityDef.FLD_PlannedFinish);

                            Object startDate = bo.getRawValue(ActivityDef.FLD_StartDate);
                            bo.setRawValue(ActivityDef.FLD_RemainingStart, startDate);
                            bo.setRawValue(ActivityDef.FLD_PlannedStart, startDate);
                            super.setValue(ActivityDef.FLD_PlannedDuration, realValue);
                        }
                    }

                    Date newEnd = getEndDateFromDuration((Activity) bo,
                            (Date) bo.getRawValue(ActivityDef.FLD_RemainingStart), dur.intValue());

                    if (newEnd != null) {
                        String endString = bo.getFormatter().dateToString(newEnd);
                        super.setValue(ActivityDef.FLD_RemainingFinish, endString);
                        fireStartEndDatesChanged(null, endString);
                        bo.clearModifiedField(ActivityDef.FLD_RemainingFinish);
                    }
                }
            } else if (ActivityDef.FLD_PlannedDuration.equals(field)) {
                /**
                 * Set the finish date attributes from the new duration
                 */
                if (realValue == null || realValue.toString().trim().length() <= 0)
                    realValue = "0";

                BusinessObject bo = getBO();
                Duration dur = bo.getFormatter().stringToDuration(realValue.toString());
                Duration oldDur = bo.getFormatter().stringToDuration(
                        bo.getRawFormattedValue(ActivityDef.FLD_PlannedDuration));

                // only update when the duration really changes
                if (!dur.equals(oldDur)) {
                    Date newEnd = getEndDateFromDuration((Activity) bo,
                            (Date) bo.getRawValue(ActivityDef.FLD_PlannedStart), dur.intValue());
                    if (newEnd != null) {
                        String endString = bo.getFormatter().dateToString(newEnd);

                        super.setValue(ActivityDef.FLD_PlannedFinish, endString);
                        fireStartEndDatesChanged(null, endString);
                        bo.clearModifiedField(ActivityDef.FLD_PlannedFinish);
                    }

                    // Set the remaining duration if its not started
                    if (ActivityStatus.NOT_STARTED.toString().equals(bo.getRawValue(ActivityDef.FLD_ActivityStatus)))
                        super.setValue(ActivityDef.FLD_RemainingDuration, realValue);
                }
            } else if (ActivityDef.FLD_ActivityStatus.equals(field)) {
                // activity set to "not started": clear the actual dates and the suspend/resume dates
                if (ActivityStatus.NOT_STARTED.toString().equals(realValue)) {
                    // copy the actual dates to the remaining dates only when changed from complete to not started
                    if (ActivityStatus.COMPLETED.toString().equals(getBO().getRawValue(ActivityDef.FLD_ActivityStatus))) {
                        super.setValue(ActivityDef.FLD_RemainingStart, ((Activity) getBO()).getActualStart());
                        super.setValue(ActivityDef.FLD_RemainingFinish, ((Activity) getBO()).getActualFinish());
                    }

                    super.setValue(ActivityDef.FLD_ActualStart, null);
                    super.setValue(ActivityDef.FLD_ActualFinish, null);
                    newStartText = ((Activity) getBO()).getRemainingStart();
                    newFinishText = ((Activity) getBO()).getRemainingFinish();
                    fireStartEndDatesChanged(newStartText, newFinishText);
                    super.setValue(ActivityDef.FLD_SuspendDate, null);
                    super.setValue(ActivityDef.FLD_ResumeDate, null);
                }
                // activity now in progress
                else if (ActivityStatus.IN_PROGRESS.toString().equals(realValue)) {
                    Activity act = (Activity) getBO();

                    // set actual start if not set
                    Date actStart = (Date) act.getRawValue(ActivityDef.FLD_ActualStart);
                    if (actStart == null) {
                        String remStartDate = act.getRemainingStart();
                        super.setValue(ActivityDef.FLD_ActualStart, remStartDate);
                        fireStartEndDatesChanged(remStartDate, null);
                    }

                    // if there is an actual finish, set the remaining dates to it
                    Date actFinish = (Date) act.getRawValue(ActivityDef.FLD_ActualFinish);
                    if (actFinish != null) {
                        String actualFinish = act.getActualFinish();

                        super.setValue(ActivityDef.FLD_RemainingFinish, actualFinish);
                        super.setValue(ActivityDef.FLD_RemainingStart, actualFinish);
                    }

                    // Clearing the actual finish should not mark it modified unless the user had
                    // already modified it.
                    boolean isActualFinishModified = act.isModified(ActivityDef.FLD_ActualFinish);
                    super.setValue(ActivityDef.FLD_ActualFinish, null);

                    if (!isActualFinishModified)
                        act.clearModifiedField(ActivityDef.FLD_ActualFinish);
                }
                // activity in complete now must clear the rem start and remfinish
                else if (ActivityStatus.COMPLETED.toString().equals(realValue)) {
                    // set actual dates if not set
                    Date actStart = (Date) getBO().getRawValue(ActivityDef.FLD_ActualStart);
                    if (actStart == null) {
                        String remStartDate = ((Activity) getBO()).getRemainingStart();
                        super.setValue(ActivityDef.FLD_ActualStart, remStartDate);
                        fireStartEndDatesChanged(remStartDate, null);
                    }

                    Date actFinish = (Date) getBO().getRawValue(ActivityDef.FLD_ActualFinish);
                    if (actFinish == null) {
                        String remFinishDate = ((Activity) getBO()).getRemainingFinish();
                        super.setValue(ActivityDef.FLD_ActualFinish, remFinishDate);
                        fireStartEndDatesChanged(null, remFinishDate);
                    }

                    // clear remaining
                    super.setValue(ActivityDef.FLD_RemainingStart, null);
                    super.setValue(ActivityDef.FLD_RemainingFinish, null);

                    if (((ActivityRules) m_context.getEditRules()).isPercentCompleteEditable((Activity) getBO()))
                        super.setValue(ActivityDef.FLD_PercentComplete, "100");
                }

                // update groups if status changes
                ((ActivityGanttTreeNode) getParent()).recalcDates(false, true, true);
            } else if (ActivityDef.FLD_ActivityType.equals(field)) {
                // if it's a milestone now, set remfinish and afinish from the start dates
                // if it's a finish milestone now, set remstart and astart from the finish dates
                if (ActivityType.MILESTONE.toString().equals(realValue)) {
                    super.setValue(ActivityDef.FLD_RemainingFinish, getBO().getFieldValue(
                            ActivityDef.FLD_RemainingStart));
                    super.setValue(ActivityDef.FLD_ActualFinish, getBO().getFieldValue(ActivityDef.FLD_ActualStart));
                } else if (ActivityType.FINISH_MILESTONE.toString().equals(realValue)) {
                    super.setValue(ActivityDef.FLD_RemainingStart, getBO().getFieldValue(
                            ActivityDef.FLD_RemainingFinish));
                    super.setValue(ActivityDef.FLD_ActualStart, getBO().getFieldValue(ActivityDef.FLD_ActualFinish));
                }

                // update groups if type changes
                ((ActivityGanttTreeNode) getParent()).recalcDates(false, true, true);
            } else if (ActivityDef.FLD_PercentComplete.equals(field)) {
                Activity act = (Activity) getBO();
                if (realValue == null || realValue.toString().trim().length() <= 0)
                    realValue = "0";

                String status = (String) act.getRawValue(ActivityDef.FLD_ActivityStatus);
                // A positive percent on a not-started or statusless activity starts it, and the
                // actual start is taken from the remaining start.
                if (status == null || ActivityStatus.NOT_STARTED.toString().equals(status)) {
                    Percent pc = act.getFormatter().stringToPercent(realValue.toString());
                    if (pc.doubleValue() > 0) {
                        super.setValue(ActivityDef.FLD_ActivityStatus, ActivityStatus.IN_PROGRESS.toString());
                        // set actual start if not set
                        if (act.getRawValue(ActivityDef.FLD_ActualStart) == null) {
                            act.setActualStart(act.getRemainingStart());
                            act.setRemainingDuration(null);
                            act.clearModifiedField(ActivityDef.FLD_RemainingDuration);
                        }
                    }
                }
            } else if (ActivityDef.FLD_CalendarId.equals(field)) {
                // if changing calendars, then lets make sure we clear the
                // local calendar.
                String calId = null;
                // The calendar id may arrive as a FieldValueInfo, an ObjectIdType or plain text.
                if (realValue instanceof FieldValueInfo) {
                    FieldValueInfo info = (FieldValueInfo) realValue;
                    calId = ((ObjectIdType) info.getObject()).getId();
                } else if (realValue instanceof ObjectIdType)
                    calId = ((ObjectIdType) realValue).getId();
                else
                    calId = realValue.toString();
                m_context.getGanttContainer().updateHoursPerPeriod(getBO(), getBO().getFormatter(), calId);
                // A calendar change drops the cached facade so the next duration calculation uses
                // the new calendar.
                m_facadeReference = null;
            }
        }

        super.setValue(field, realValue);
    }

    /**
     * Fire a start/end dates change on the graph with the activity's current start and finish dates
     */
    public void syncStartTimeEndTime() {
        try {
            BusinessObject bo = getBO();
            if (bo instanceof Activity) {
                Activity act = (Activity) bo;
                fireStartEndDatesChanged(act.getStartDate(), act.getFinishDate());
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Fire an activity time interval event on the graph
     */
    protected void fireStartEndDatesChanged(Object newStartDateObj, Object newFinishDateObj)
            throws com.pelsavia.PhoenixException {
        // Without a gantt model, nothing is fired and the dates are not written either.
        if (m_ganttModel != null) {
            BusinessObject bo = getBO();
            Date oldStart = (Date) bo.getRawValue(ActivityDef.FLD_StartDate);
            Date oldFinish = (Date) bo.getRawValue(ActivityDef.FLD_FinishDate);

            Date newStart = oldStart;
            Date newFinish = oldFinish;

            // A null argument keeps that end of the bar unchanged; non-null values are parsed with
            // the BO formatter and also stored.
            if (newStartDateObj != null) {
                newStart = bo.getFormatter().stringToDate(newStartDateObj.toString());
                super.setValue(ActivityDef.FLD_StartDate, newStartDateObj);
            }

            if (newFinishDateObj != null) {
                newFinish = bo.getFormatter().stringToDate(newFinishDateObj.toString());
                super.setValue(ActivityDef.FLD_FinishDate, newFinishDateObj);
            }

            ActivityTimeIntervalEvent event = new ActivityTimeIntervalEvent(this, new IlvTimeInterval(oldStart,
                    oldFinish), new IlvTimeInterval(newStart, newFinish), false);
            m_ganttModel.fireActivityEvent(event);
        }
    }

    /**
     * If any child is an activity node then reset its indicated column. Used when setting WBS stuff in a parent node.
     */
    protected void resetChildBOField(String fieldName, String newValue) throws com.pelsavia.PhoenixException {
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            ActivityGanttTreeNode child = (ActivityGanttTreeNode) getChildAt(i);

            if (!child.isGroup()) {
                // set the new value into the activity field
                Activity act = (Activity) child.getBO();
                act.setRawValue(fieldName, newValue);

                // clear the table node value to cause cache reset
                child.setNodeValue(null);

                // also clear cache value used in setting BO data
                child.getBOFieldValuesCache().removeValue(ActivityDef.FLD_WbsShortName);
            } else {
                child.setNodeValue(null); // clear it so WBS Node gets updated
            }
        }

        if (count > 0) // send repaint event
            m_context.repaintTables();
    }

    // compare two values for non equlity
    private boolean valueHasChanged(String oldValue, String newValue) {
        if (oldValue == null)
            oldValue = "";

        if (newValue == null)
            newValue = "";

        // Null counts as empty and surrounding whitespace is ignored, so "A " and "A" are treated
        // as equal.
        return !oldValue.trim().equals(newValue.trim());
    }

    /**
     * Get the activity code assigned object
     */
    public ActivityCode getActivityCode() {
        try {
            // The code is loaded once and cached. A failed load leaves it null, and it is retried
            // on the next call.
            if (m_actcode == null && isActivityCodeNode())
                m_actcode = m_context.getRemoteDataStore().getBusinessObject(ActivityCode.class,
                        ObjectId.fromString(m_idValue.toString()));
        } catch (Exception e) {
        }

        return m_actcode;
    }

    /**
     * Return the node value for editing. Implements any special handling needed for the get and set data by the GUI
     */
	public String getNodeValueForEditing() {
        boolean revert = false;
        try {
            // use the ID term only while getting the node value
            BandDisplayType bandDisplayType = m_context.getBandDisplayType();
            // The combined ID-and-name display is switched to ID only for editing. The finally
            // block restores it even if getNodeValue throws.
            if (bandDisplayType == BandDisplayType.IDANDNAME) {
                m_context.setBandDisplayType(BandDisplayType.ID);
                revert = true;
            }

            return getNodeValue();
        }
        // reset the band type to combined term
        finally {
            if (revert)
                m_context.setBandDisplayType(BandDisplayType.IDANDNAME);
        }
    }

    /**
     * Return the node value according to the band display type. Falls back to the super class value.
     */
    @Override
	public String getNodeValue() {
        if (isProjwbsNode())
            try {
                // if display type is only id or name only, needs to be changed
                BandDisplayType bandDisplayType = m_context.getBandDisplayType();
                Projwbs wbs = getProjwbs();

                if (bandDisplayType == BandDisplayType.ID)
                    m_nodeValue = wbs.getRawString(ProjwbsDef.FLD_ShortName);
                else if (bandDisplayType == BandDisplayType.NAME)
                    m_nodeValue = wbs.getRawString(ProjwbsDef.FLD_Name);
                else
                    m_nodeValue = wbs.getRawString(ProjwbsDef.FLD_ShortName) + "  "
                            + wbs.getRawString(ProjwbsDef.FLD_Name);

                return m_nodeValue;
            } catch (Exception e) {
            }
        else if (isActivityCodeNode())
            try {
                // if display type is only id or name only, needs to be changed
                BandDisplayType bandDisplayType = m_context.getBandDisplayType();
                ActivityCode actCode = getActivityCode();

                if (bandDisplayType == BandDisplayType.ID)
                    m_nodeValue = actCode.getRawString(ActivityCodeDef.FLD_ShortName);
                else if (bandDisplayType == BandDisplayType.NAME)
                    m_nodeValue = actCode.getRawString(ActivityCodeDef.FLD_ActivityCodeName);
                else
                    m_nodeValue = actCode.getRawString(ActivityCodeDef.FLD_ShortName)
                            + "  "
                            + actCode.getRawString(ActivityCodeDef.FLD_ActivityCodeName);

                return m_nodeValue;
            } catch (Exception e) {
            }
        else if (isPrimaryResourceNode())
            try {
                BandDisplayType bandDisplayType = m_context.getBandDisplayType();
                if (bandDisplayType == BandDisplayType.ID)
                    m_nodeValue = getBO().getRawString(ActivityDef.FLD_PrimaryResourceShortName);
                else if (bandDisplayType == BandDisplayType.NAME)
                    m_nodeValue = getBO().getRawString(ActivityDef.FLD_PrimaryResourceName);
                else
                    m_nodeValue = getBO().getRawString(ActivityDef.FLD_PrimaryResourceShortName)
							+ "  "
                            + getBO().getRawString(ActivityDef.FLD_PrimaryResourceName);

                return m_nodeValue;
            } catch (Exception e) {
                // fall back to the super class value
            }
        else if (isProjectGroupNode())
            try {
                BandDisplayType bandDisplayType = m_context.getBandDisplayType();
                if (bandDisplayType == BandDisplayType.ID)
                    m_nodeValue = getBO().getRawString(ActivityDef.FLD_ProjectIdName);
                else if (bandDisplayType == BandDisplayType.NAME)
                    m_nodeValue = getBO().getRawString(ActivityDef.FLD_ProjectName);
                else
                    m_nodeValue = getBO().getRawString(ActivityDef.FLD_ProjectIdName)
							+ "  "
                            + getBO().getRawString(ActivityDef.FLD_ProjectName);

                return m_nodeValue;
            } catch (Exception e) {
                // fall back to the super class value
            }

        return super.getNodeValue();
    }

    /**
     * WBS Node has special ID that needs to be different.
     */
    @Override
	public Object getIdValue() {
        if (isProjwbsNode())
            try {
                // WBS nodes use the Projwbs WbsId as their id and cache it in m_idValue.
                m_idValue = getProjwbs().getRawValue(ProjwbsDef.FLD_WbsId);
                return m_idValue;
            } catch (Exception e) {
            }

        return super.getIdValue();
    }

    /**
     * Return the next or previous node in the tree, cast to this node type.
     * 
     * @param searchDown
     *            boolean true = search to next node. If false = search to previous node.
     */
    public ActivityGanttTreeNode getNextNode(boolean searchDown) {
        if (searchDown)
            return (ActivityGanttTreeNode) getNextNode();
        else
            return (ActivityGanttTreeNode) getPreviousNode();
    }

    /**
     * Return false if the fill down action is denied for the field
     */
    public boolean allowFillDown(String fieldName) {
        return ActivitiesContainer.isFillDownAllowed(fieldName);
    }

    public String getFieldKeyName(String fieldName) {
        // Builds the resource key for an activity field, e.g. "fld.Activity.StartDate".
        return "fld.Activity." + fieldName;
    }
}
