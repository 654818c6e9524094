/*
 * Base renderer for one bar slot of an activity Gantt row, turning an activity or group node into
 * a bar, a band or a milestone mark, with a tooltip and a text description. getBounds maps the
 * subclass's start and finish dates through the row's time converter into a rectangle, and draw,
 * drawNormalBar, drawBand and getBarInfo reuse those bounds. The slot index picks this bar's
 * display type, color, necking switch and activity-code color mapping out of the shared
 * ActivitiesBarOptions. Subclasses supply getStartDate and getFinishDate and may override isShown
 * and the two necking support checks.
 */
package com.pelsavia.pvapplets.activities.barrenderer;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.GanttBarDisplayType;
import com.pelsavia.guisupport.util.ColorByActivityCodeHelper;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvTimeConverter;
import ilog.views.gantt.graphic.renderer.IlvActivityBar;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class AbstractActivitiesBar extends IlvActivityBar implements PrmInspectableBar {

	/**
	 * Holds the text forms of the start and finish milestone activity types, filled once by the
	 * static block.
	 */
	protected static final Set<String> milestoneTypes = new HashSet<String>();
	protected final static float RELATION_HANDLE_OFFSET = 8;

	protected enum Handle {
		LeftResize, RightResize, LeftRelationship, RightRelationship
	}

	static {
		milestoneTypes.add(ActivityType.MILESTONE.toString());
		milestoneTypes.add(ActivityType.FINISH_MILESTONE.toString());
	}

	protected ActivitiesBarOptions m_options;
	protected GanttContext m_ganttContext;
	/**
	 * Index into the options' bar type and bar color arrays and, as text, the key into their
	 * per-slot maps; it must lie within those arrays.
	 */
	protected int m_barSlot;

	AbstractActivitiesBar(ActivitiesBarOptions options, GanttContext ganttContext, int barSlot) {
		m_options = options;
		m_ganttContext = ganttContext;
		this.m_barSlot = barSlot;
		this.setDisplayedProperty(null);
	}

	/**
	 * When the mouse is hovered over the activity bar, a tooltip is displayed on the screen showing the Activity ID, start/finish date, and the bar display type.
	 *
	 * @param ag
	 *        the graphic under the mouse
	 */
	public String getToolTipText(IlvActivityGraphic ag, IlvPoint p, IlvTransformer t) {
		try {
			StringLocalizer localizer = m_ganttContext.getLocalizer();
			// The graphic's activity must be an ActivityGanttTreeNode; the pattern key ends in
			// group or activity to match the node.
			ActivityGanttTreeNode node = (ActivityGanttTreeNode) ag.getActivity();
			String scope = (node.isGroup()) ? "group" : "activity";
			String fmt = localizer.getLocalString("gantt.bar.tooltip." + scope);
			GanttBarDisplayType barType = m_options.getBarTypes()[m_barSlot];

			if (!node.isGroup()) {
				// Activity patterns get five arguments: display type description, activity code,
				// name, start and finish; group patterns below get four, without the code.
				return MessageFormat.format(fmt, barType.getDescription(localizer), node.getBO().getRawString(ActivityDef.FLD_ActivityCode), node.getName(), getStartDate(ag),
						getFinishDate(ag));
			} else {
				return MessageFormat.format(fmt, barType.getDescription(localizer), node.getName(), getStartDate(ag), getFinishDate(ag));
			}

		} catch (PhoenixException pe) {
			// Any PhoenixException while gathering values yields an empty tooltip.
			return "";
		}
	}

	/**
	 * Obtain the bounds for the bar object.
	 */
	@Override
	public IlvRect getBounds(IlvActivityGraphic ag, IlvTransformer t) {
		// Example: a definition rectangle with y=0 and height=20, top margin 0.2 and bottom margin
		// 0.3 gives y=4 and height 20*(1-0.5)=10.
		IlvRect bounds = ag.getDefinitionRect();

		float topMargin = this.getTopMargin();
		bounds.y += (bounds.height * topMargin);

		float bottomMargin = this.getBottomMargin();
		bounds.height *= (1 - (topMargin + bottomMargin));

		boolean isMilestone = false;

		try {
			IlvActivity ilogActivity = ag.getActivity();

			if (ilogActivity instanceof ActivityGanttTreeNode) {
				ActivityGanttTreeNode node = (ActivityGanttTreeNode) ag.getActivity();

				if (node.isGroup()) {
					// Groups use the base class bounds, discarding the margins applied above.
					return super.getBounds(ag, t);
				}

				Date startDate = this.getStartDate(ag);
				Date finishDate = this.getFinishDate(ag);

				BusinessObject bo = node.getBO();
				String type = bo.getRawString(ActivityDef.FLD_ActivityType);

				IlvTimeConverter converter = ag.getGanttRow().getTimeConverter();

				if (ActivityType.MILESTONE.toString().equals(type)) {
					isMilestone = true;
					if (startDate != null) {
						// A start milestone is pinned to its start date with zero width; with no
						// start date it keeps the definition x and width but is still squared
						// below as a milestone.
						bounds.x = (float) converter.getUnits(startDate);
						bounds.width = 0;
					}
				} else if (ActivityType.FINISH_MILESTONE.toString().equals(type)) {
					isMilestone = true;
					if (finishDate != null) {
						bounds.x = (float) converter.getUnits(finishDate);
						bounds.width = 0;
					}
				} else if (startDate != null && finishDate != null) {
					double startX = converter.getUnits(startDate);
					double finishX = converter.getUnits(finishDate);

					bounds.x = (float) startX;
					bounds.width = (float) (finishX - startX);
				} else {
					//   If the activity has no early dates, don't draw anything
					// - set the width to zero to insure that nothing is drawn.
					bounds.width = 0;
				}
			}
		} catch (PhoenixException pe) {
			// On failure, the rectangle computed so far, with margins applied, is still
			// transformed and returned.
			pe.printStackTrace();
		}

		if (t != null) {
			// The converter gives untransformed units, so the transformer is applied only after x
			// and width are set.
			t.apply(bounds);
		}

		if (isMilestone) {
			// Milestones become a square as wide as the transformed height, centred on the date:
			// height 10 at x=100 gives width 10 and x=95.
			bounds.width = bounds.height;
			bounds.x = (float) (bounds.x - (bounds.width / 2.0));
		}

		return bounds;
	}

	/**
	 * Draw the graphic.
	 */
	@Override
	public void draw(Graphics g, IlvActivityGraphic ag, IlvTransformer t) {
		try {
			IlvActivity ilogActivity = ag.getActivity();
			if (ilogActivity instanceof ActivityGanttTreeNode) {
				ActivityGanttTreeNode node = (ActivityGanttTreeNode) ilogActivity;
				if (node.isGroup()) {
					// Draw the band bar
					this.setBackground(m_options.getBandBarColor());
					this.drawBand(g, ag, t);
				} else {
					// Draw the actual activity bar
					Activity a = (Activity) node.getBO();
					// The two milestone types are drawn by ActivitiesTypeRenderer at a single
					// date; every other type goes to drawNormalBar with the slot color as
					// background.
					String type = (String) a.getRawValue(ActivityDef.FLD_ActivityType);

					if (ActivityType.MILESTONE.toString().equals(type)) {
						// Draw a start milestone
						if (m_options.isUseGradients()) {
							ActivitiesTypeRenderer.drawGradientMilestone(this, this.getStartDate(ag), g, getBarColor(ag), ag, t);
						} else {
							ActivitiesTypeRenderer.drawSolidMilestone(this, this.getStartDate(ag), g, getBarColor(ag), ag, t);
						}
					} else if (ActivityType.FINISH_MILESTONE.toString().equals(type)) {
						// Draw a finish milestone
						if (m_options.isUseGradients()) {
							ActivitiesTypeRenderer.drawGradientMilestone(this, this.getFinishDate(ag), g, getBarColor(ag), ag, t);
						} else {
							ActivitiesTypeRenderer.drawSolidMilestone(this, this.getFinishDate(ag), g, getBarColor(ag), ag, t);
						}
					} else {
						// Let the subclass draw the bar
						this.setBackground(getBarColor(ag));
						// drawNormalBar reads the color set just before through getBackground.
						this.drawNormalBar(g, ag, t);
					}
				}
			}
		} catch (PhoenixException pe) {
			pe.printStackTrace();
			// After a lookup failure, the base renderer draws the bar in white instead.
			this.setBackground(Color.white);
			super.draw(g, ag, t);
		}
	}

	protected void drawNormalBar(Graphics g, IlvActivityGraphic ag, IlvTransformer t) {

		try {
			// Subclasses can hide the bar through isShown.
			if (!this.isShown(ag)) {
				return;
			}

			// Stays null, giving a plain bar, unless necking is on for this slot and at least one
			// of the activity or calendar modes is both supported by the bar and selected in the
			// options.
			Polygon neckPoly = null;

			boolean barSupportsActivityNecking = this.barSupportsActivityNecking();
			boolean barSupportsCalendarNecking = this.barSupportsCalendarNecking();

			// Prepare the necking polygon if required
			if (isNeckingTurnedOn())
				if ((barSupportsActivityNecking && m_options.isNeckByActivity()) || ((barSupportsCalendarNecking && m_options.isNeckByCalendar()))) {

					ActivityGanttTreeNode node = (ActivityGanttTreeNode) ag.getActivity();
					BusinessObject bo = node.getBO();

					Date dataDate;
					// The domain's data date goes to NeckGenerator together with the bar dates and
					// both necking flags.
					dataDate = m_ganttContext.getGanttContainer().getGanttDomain().getDataDate();

					// The BO is not checked for being an Activity; bars that
					// support necking are expected to carry one
					neckPoly = NeckGenerator.generateNeckPoly(m_ganttContext, this, ag, (Activity) bo, t, this.getStartDate(ag), this.getFinishDate(ag), m_options.isNeckByCalendar(),
							barSupportsActivityNecking && m_options.isNeckByActivity(), dataDate);
				}

			IlvRect bounds = this.getBounds(ag, t);

			// Draw the bar, possible with necking polygon
			if (m_options.isUseGradients()) {
				ActivitiesTypeRenderer.drawGradientBar(g, bounds, neckPoly, this.getBackground(), false, true, true);
			} else {
				ActivitiesTypeRenderer.drawSolidBar(g, bounds, neckPoly, this.getBackground(), false, true, true);
			}

		} catch (Exception pe) {

		}
	}

	protected boolean isNeckingTurnedOn() {
		// Settings are keyed by the slot index as text, so slot 2 reads key "2"; a missing key
		// means off, and only a value equal to true, ignoring case, turns necking on.
		String neckSetting = m_options.getBarToNeckSettingMap().get(String.valueOf(m_barSlot));
		return neckSetting != null ? Boolean.parseBoolean(neckSetting) : false;
	}

	/**
	 * Both necking modes are allowed by default; subclasses override either check to refuse one.
	 */
	protected boolean barSupportsCalendarNecking() {
		return true;
	}

	protected boolean barSupportsActivityNecking() throws PhoenixException {
		return true;
	}

	protected void drawBand(Graphics g, IlvActivityGraphic ag, IlvTransformer t) {
		try {
			if (!this.isShown(ag)) {
				return;
			}
		} catch (PhoenixException pe) {
			// Ignored; the band is drawn anyway
		}

		IlvRect bounds = this.getBounds(ag, t);

		// Bands less than 0.5 tall after transformation are skipped.
		if (bounds.height < 0.5) {
			return;
		}

		if (m_options.isUseGradients()) {
			ActivitiesTypeRenderer.drawGradientBand(g, bounds);
		} else {
			ActivitiesTypeRenderer.drawSolidBand(g, bounds);
		}
	}

	/**
	 * Returns a string with the following values about the bar:
	 * - BarClass - The bar display type
	 * - BarType - The activity type, or Band for group bars
	 * - StartDate - For finish milestones, this will be the finish date
	 * - FinishDate - For start milestones, this will be the start date
	 * - Colors - The bar color
	 * - Bounds - The bar bounds as x,y,width,height
	 */

	@Override
	public String getBarInfo(IlvActivityGraphic ag) {

		// Appends Key='value'; pairs in a fixed order; a PhoenixException stops appending and
		// whatever was built so far is returned.
		StringBuilder sb = new StringBuilder(200);

		try {
			GanttBarDisplayType barType = m_options.getBarTypes()[m_barSlot];

			sb.append("BarClass='");
			sb.append(barType.name());
			sb.append("';");

			IlvActivity ilogActivity = ag.getActivity();
			if (ilogActivity instanceof ActivityGanttTreeNode) {
				ActivityGanttTreeNode node = (ActivityGanttTreeNode) ilogActivity;

				// The BO is read as an Activity even for groups, so the date choices below follow
				// its activity type in both cases.
				Activity act = (Activity) node.getBO();
				String type = act.getActivityType();

				if (node.isGroup()) {
					sb.append("BarType='Band';");
				} else {
					// Get the original activity type
					sb.append("BarType='").append(type).append("';");
				}

				// For finish milestones, this is the finish date
				if (ActivityType.FINISH_MILESTONE.toString().equals(type)) {
					sb.append("StartDate='").append(this.getFinishDate(ag)).append("';");
				} else {
					sb.append("StartDate='").append(this.getStartDate(ag)).append("';");
				}

				// For start milestones, this is the start date
				if (ActivityType.MILESTONE.toString().equals(type)) {
					sb.append("FinishDate='").append(this.getStartDate(ag)).append("';");
				} else {
					sb.append("FinishDate='").append(this.getFinishDate(ag)).append("';");
				}

				// Add the bar color
				sb.append("Colors='{");
				if (node.isGroup()) {
					sb.append(ActivitiesBarOptions.colorToHexString(m_options.getBandBarColor()));
				} else {
					sb.append(ActivitiesBarOptions.colorToHexString(getBarColor(ag)));
				}
				sb.append("}';");

				// Get the bounds
				IlvTransformer t = new IlvTransformer();
				// Bounds are taken with a new default transformer rather than the one used for
				// drawing.
				IlvRect bounds = this.getBounds(ag, t);
				sb.append("Bounds='");
				sb.append(bounds.x).append(",");
				sb.append(bounds.y).append(",");
				sb.append(bounds.width).append(",");
				sb.append(bounds.height).append("';");
			}

		} catch (PhoenixException pe) {
		}
		return sb.toString();
	}

	protected Color getBarColor(IlvActivityGraphic ag) throws PhoenixException {
		// The casts are unchecked, so the graphic must hold an ActivityGanttTreeNode whose BO is
		// an Activity.
		Activity act = (Activity) ((ActivityGanttTreeNode) ag.getActivity()).getBO();

		Map<String, String> barToCodeMap = m_options.getBarToCodeMap();
		if (barToCodeMap != null) {
			// An activity code mapped to this slot wins when it yields a color; with no map, no
			// mapping or no color, the slot's fixed color from the options is used.
			String codeId = barToCodeMap.get(String.valueOf(this.m_barSlot));

			if (codeId != null) {
				Color c = ColorByActivityCodeHelper.getActivityCodeBarColor(act, codeId, m_ganttContext.getRemoteDataStore());

				if (c != null) {
					return c;
				}
			}
		}

		return m_options.getBarColors()[m_barSlot];
	}

	/**
	 * Every bar is shown by default; subclasses override this to hide some.
	 */
	protected boolean isShown(IlvActivityGraphic ag) throws PhoenixException {
		return true;
	}

	/**
	 * These dates position and label the bar; a bar that is not a milestone and lacks either date
	 * gets zero width.
	 */
	protected abstract Date getStartDate(IlvActivityGraphic ag) throws PhoenixException;

	protected abstract Date getFinishDate(IlvActivityGraphic ag) throws PhoenixException;
}
