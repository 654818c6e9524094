/*
 * A press records the x position, drags are only consumed, and the release turns the horizontal
 * distance into a time span through the row's time converter. moveForecast shifts both forecast
 * dates by that span, snapping the start when the sheet's select interactor carries financial
 * periods, then asks the enclosing container to respread and repaints the sheet.
 */
package com.pelsavia.pvapplets.staffinganalysis.scorecard.staffinganalysis.interactor;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.staffinganalysis.scorecard.staffinganalysis.StaffingAnalysisScorecardGanttContainer;

import ilog.views.IlvGraphic;
import ilog.views.IlvObjectInteractor;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvPoint;
import ilog.views.IlvSelection;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.gantt.graphic.IlvTimeConverter;

import java.awt.AWTEvent;
import java.awt.event.MouseEvent;
import java.util.Date;

import javax.swing.SwingUtilities;

/**
 * Drags a selected project bar along the time axis: the forecast start and finish move by the
 * dragged time (the forecast start snapped to a financial period start in the Year/Period
 * timescale), and the chart respreads the project's allocation from the new forecast start.
 * Named by class in {@code StaffingAnalysisBarRenderer}, so it keeps a no-argument constructor.
 */
public class StaffingAnalysisBarReshapeInteractor extends IlvObjectInteractor
{
    private float m_pressX;

    @Override
    public boolean processEvent(IlvGraphic obj, AWTEvent event, IlvObjectInteractorContext context)
    {
        // A selected bar arrives wrapped in its selection object, so the wrapped graphic is used.
        IlvGraphic g = obj instanceof IlvSelection ? ((IlvSelection) obj).getObject() : obj;
        if (!(g instanceof IlvActivityGraphic) || !(event instanceof MouseEvent))
        {
            return false;
        }
        MouseEvent e = (MouseEvent) event;
        switch (e.getID())
        {
            case MouseEvent.MOUSE_PRESSED:
                m_pressX = e.getX();
                return true;
            case MouseEvent.MOUSE_DRAGGED:
                // Drags are consumed but move nothing; the bar changes only on release.
                return true;
            case MouseEvent.MOUSE_RELEASED:
                if (e.getX() != m_pressX)
                {
                    IlvActivityGraphic ag = (IlvActivityGraphic) g;
                    IlvPoint from = new IlvPoint(m_pressX, e.getY());
                    IlvPoint to = new IlvPoint(e.getX(), e.getY());
                    // Both points go back from view to manager coordinates before the time
                    // converter reads them, so the span depends on the drag, not on the current
                    // zoom or scroll.
                    context.getTransformer().inverse(from);
                    context.getTransformer().inverse(to);
                    IlvTimeConverter tc = ag.getGanttRow().getTimeConverter();
                    // The span is the time difference of the two x positions in milliseconds; a
                    // drag to the left gives a negative value and moves the dates earlier.
                    moveForecast(ag, tc.getTime(to.x).getTime() - tc.getTime(from.x).getTime());
                }
                return true;
            default:
                return false;
        }
    }

    private void moveForecast(IlvActivityGraphic ag, long delta)
    {
        // Group rows and activities that are not GanttTreeNode are left alone.
        if (!(ag.getActivity() instanceof GanttTreeNode) || ((GanttTreeNode) ag.getActivity()).isGroup())
        {
            return;
        }
        IlvGanttSheet sheet = ag.getGanttRow().getSheet();
        try
        {
            Projwbs projwbs = (Projwbs) (Object) ((GanttTreeNode) ag.getActivity()).getBO();
            Date start = (Date) projwbs.getRawValue(ProjwbsDef.FLD_ForecastStartDate);
            Date finish = (Date) projwbs.getRawValue(ProjwbsDef.FLD_ForecastFinishDate);
            if (start == null || finish == null)
            {
                return;
            }
            // Example: a start on day 0, finish on day 30 and a 12-day drag give day 12; if the
            // period helper returns day 10 for it, the start becomes day 10.
            Date newStart = new Date(start.getTime() + delta);
            if (sheet.getInteractor() instanceof StaffingAnalysisSelectInteractor)
            {
                FinancialPeriodHelper periods = ((StaffingAnalysisSelectInteractor) sheet.getInteractor()).getFinancialPeriodHelper();
                Date periodStart = periods == null ? null : periods.getFinancialPeriodStartDate(newStart);
                if (periodStart != null)
                {
                    newStart = periodStart;
                }
            }
            if (newStart.equals(start))
            {
                // A drag that snaps back to the current start changes nothing and skips the
                // respread.
                return;
            }
            projwbs.setRawValue(ProjwbsDef.FLD_ForecastStartDate, newStart);
            // The finish moves by the shift actually applied, not by the raw drag, so the length
            // is kept: in the example it becomes day 40.
            projwbs.setRawValue(ProjwbsDef.FLD_ForecastFinishDate, new Date(finish.getTime() + newStart.getTime() - start.getTime()));
            StaffingAnalysisScorecardGanttContainer container = (StaffingAnalysisScorecardGanttContainer) SwingUtilities
                    .getAncestorOfClass(StaffingAnalysisScorecardGanttContainer.class, sheet);
            if (container != null)
            {
                // Without an enclosing container the dates still change and the bar repaints, but
                // no respread is requested.
                container.forecastDateChanged(projwbs.getValue(ProjwbsDef.FLD_ProjectId), newStart);
            }
            sheet.repaint();
        }
        catch (PhoenixException ex)
        {
            ex.printStackTrace();
        }
    }
}
