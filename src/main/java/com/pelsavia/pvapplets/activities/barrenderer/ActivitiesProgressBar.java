package com.pelsavia.pvapplets.activities.barrenderer;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;

import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvTimeConverter;
import ilog.views.gantt.graphic.renderer.IlvActivityBar;
import ilog.views.gantt.model.general.ActivityUserPropertyEvent;

import java.awt.Graphics;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * <P>
 * Used to render just the progress portion of the Activity; i.e. ActualStart,
 * to the ActualFinish or RemainingStart dates, if there is no Actual Finish.
 * When there are Actuals, it is drawn as a 1/3rd height solid colored bar, that
 * is centered vertically on the Activity bar.
 * 
 */
public class ActivitiesProgressBar extends IlvActivityBar implements
		PrmInspectableBar {
	/**
	 * Fraction of the height the ProgressBar should be (compared to the parent
	 * activity bar)
	 */
	private static final double PERCENT_BAR_HEIGHT = 0.3333333432674408;

	/**
	 * Field names whose change makes isRedrawNeeded report true for a user property event; every
	 * other user property change is ignored by this bar.
	 */
	private static final Set<String> redrawFields = new HashSet<>();
	static {
		redrawFields.add(ActivityDef.FLD_ActualStart);
		redrawFields.add(ActivityDef.FLD_ActualFinish);
		redrawFields.add(ActivityDef.FLD_RemainingStart);
	}

	// options for bar rendering
	ActivitiesBarOptions options;

	/**
	 * Constructor
	 * 
	 * @param options
	 *            Options that tell what fields to use, and colors, etc...
	 */
	public ActivitiesProgressBar(ActivitiesBarOptions options) {
		// No label is displayed on the progress bar
		this.options = options;
		// A null displayed property means the base bar draws no label text over the progress fill.
		setDisplayedProperty(null);
	}

	/**
	 * Overridden method of the base class IlvActivityBar. Used to return a
	 * copy of the bounds for this Activity that reflects a shorter, vertically
	 * centered version of the base rectangle that is ultimately drawn,
	 * representing Actual Start and/or Finish on the bar. This rectangle will
	 * be sized/located relative to the current time scale. This is so other
	 * methods can quickly query for where the progress bar will be at, without
	 * requiring overhead of replicating this logic.
	 * 
	 * @param ag
	 *            ActivityGraphic for this Activity bar
	 * 
	 * @return The rectangle to render the ProgressBar into
	 */
	@Override
	public IlvRect getBounds(IlvActivityGraphic ag, IlvTransformer t) {
		// Every step below mutates this rectangle in place, so any later caller sees only the
		// shrunk, time-scaled result.
		IlvRect bounds = ag.getDefinitionRect();
		
		// Get the rectangle for the entire Activity bar
		float topMargin = getTopMargin();
		// Margins are fractions of the full row height, e.g. height 30 with top 0.1 and bottom 0.2
		// gives y+3 and height 21.
		bounds.y += bounds.height * topMargin;
		float bottomMargin = getBottomMargin();
		bounds.height *= 1.0F - (topMargin + bottomMargin);
		
		try {
			// Assumes every activity in this chart is an ActivityGanttTreeNode; any other type
			// throws ClassCastException here.
			ActivityGanttTreeNode node = (ActivityGanttTreeNode) ag
					.getActivity();
			Activity activity = (Activity) node.getBO();

			// Shrink the 'bounds' rectangle to be PERCENT_BAR_HEIGHT relative
			// to the parent bar, and centered vertically on the parent's bounds
			double height = bounds.height * PERCENT_BAR_HEIGHT;
			// Centres the thinner bar, e.g. height 21 gives a new height of about 7 and y moves
			// down by about 7.
			bounds.y += (bounds.height - height) / 2.0;
			bounds.height = (float) height;

			Date start = (Date) activity
					.getRawValue(ActivityDef.FLD_ActualStart);
			// A zero width is the signal draw() uses to skip painting, so every no-progress path
			// must end with width 0.
			if (start == null) { // no Actuals yet, so width 0
				bounds.width = 0;
			} else {
				Date finish = (Date) activity
						.getRawValue(ActivityDef.FLD_ActualFinish);
				// An unfinished activity falls back to Remaining Start, so its bar ends where the
				// remaining work begins.
				if (finish == null)
					finish = (Date) activity
							.getRawValue(ActivityDef.FLD_RemainingStart);

				if (finish == null) { // weird case, no Actual finish and no
										// remaining start
					bounds.width = 0;
				} else { // Size the rectangle to fit the current time scale
					// Positions are in time-converter units before the transformer is applied, so
					// zoom is handled only by t below.
					IlvTimeConverter converter = ag.getGanttRow()
							.getTimeConverter();
					double startX = converter.getUnits(start);
					double finishX = converter.getUnits(finish);
					bounds.x = (float) startX;
					bounds.width = (float) (finishX - startX);
				}
			}
		} catch (PhoenixException pe) {
			// When a field read fails, the bar is treated as having no progress and is not drawn.
			bounds.width = 0;
		}

		// A null transformer leaves the rectangle in definition coordinates.
		if (t != null) {
			t.apply(bounds);
		}

		return bounds;
	}

	/**
	 * Overridden method of the base class IlvActivityBar. Draws the progress
	 * bar portion of the Activity composite graphic concept (progress bar, bar
	 * and overall end bands). The bar is drawn with Actual Start the the Finish
	 * dates (if they are populated, otherwise, draw just from Act Start to
	 * Remaining Start).
	 * 
	 * @param ag
	 *            ActivityGraphic for this Activity bar
	 */
	@Override
	public void draw(Graphics g, IlvActivityGraphic ag, IlvTransformer t) {
		try {
			ActivityGanttTreeNode node = (ActivityGanttTreeNode) ag
					.getActivity();
			// Group rows get no progress bar.
			if (node.isGroup()) { // We do not render progress bar for groups
				return;
			}

			BusinessObject bo = node.getBO();
			String type = bo.getRawString(ActivityDef.FLD_ActivityType);
			// A milestone has no duration, so it gets no progress bar.
			if (ActivityType.MILESTONE.toString().equals(type)) {
				return; // no progress bar drawn for milestones
			}

			IlvRect bounds = getBounds(ag, t);
			// A width of exactly 0 means getBounds found no actuals; a negative width, from a
			// finish before the start, is still passed to the renderer.
			if (bounds.width == 0) // no bar drawn, as not actuals present
				return;

			if (options.isUseGradients()) {
				ActivitiesTypeRenderer.drawGradientBar(g, bounds, null, options
						.getProgressBarColor(), false, true, true);
			} else {
				ActivitiesTypeRenderer.drawSolidBar(g, bounds, null, options
						.getProgressBarColor(), false, true, true);
			}
		} catch (PhoenixException pe) {
			// A failed read only logs the trace, and the bar is left undrawn for this paint.
			pe.printStackTrace();
		}
	}

	/**
	 * Overridden method of the base class. Override this method to just return
	 * true if one of the redrawFields property has changed. In this way we can
	 * immediately get feedback of changed Activity data.
	 */
	@Override
	public boolean isRedrawNeeded(ActivityEvent activityEvent) {
		if (activityEvent instanceof ActivityUserPropertyEvent) {
			final String field = ((ActivityUserPropertyEvent) activityEvent)
					.getPropertyName();
			// Any user property outside redrawFields returns false without asking the base class.
			return redrawFields.contains(field);
		}
		return super.isRedrawNeeded(activityEvent);
	}

	/**
	 * Implements com.pelsavia.pvapplets.activities.barrenderer.PrmInspectableBar
	 * method.
	 * 
	 * @return Representative string for this Bar.
	 */
	@Override
	public String getBarInfo(IlvActivityGraphic ag) {
		StringBuilder sb = new StringBuilder(200);
		try {
			sb.append("BarClass='PROGRESS_BAR';");

			IlvActivity ilogActivity = ag.getActivity();
			// Non-tree-node activities produce only the BarClass entry.
			if (ilogActivity instanceof ActivityGanttTreeNode) {
				ActivityGanttTreeNode node = (ActivityGanttTreeNode) ilogActivity;
				Activity act = (Activity) node.getBO();

				String type = act.getActivityType();
				sb.append("BarType='").append(type).append("';");

				sb.append("StartDate='").append(act.getStartDate()).append("';");
				sb.append("FinishDate='").append(act.getFinishDate())
						.append("';");
				// The closing quote is placed after the semicolon here, unlike the other entries.
				sb.append("Colors='{").append(
						ActivitiesBarOptions.colorToHexString(options
								.getProgressBarColor())).append("};'");

				// Get the rectangle for this instance, and dump the drawn
				// Progress bounds.
				IlvTransformer t = new IlvTransformer();
				// An identity transformer reports the bounds in untransformed definition
				// coordinates.
				IlvRect bounds = getBounds(ag, t);
				sb.append("Bounds='").append(bounds.x).append(",").append(
						bounds.y).append(",").append(bounds.width).append(",")
						.append(bounds.height).append("';");
			}
		} catch (PhoenixException pe) {
		}

		return sb.toString();
	}
}
