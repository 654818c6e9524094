/*
 * Drop-down selector for activity views, built on ViewControlBase's grouped view holders. Its
 * renderer marks each view with either a WBS icon or an activity icon. addView appends a view to a
 * group and inserts it into the flat menu list at the matching position. It can optionally select
 * the view while m_disabledListener is raised.
 */
package com.pelsavia.pvapplets.gantt.controls;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.gantt.GanttUtil;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;

import java.awt.Dimension;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ListCellRenderer;

public class ActivityViewControl extends ViewControlBase {

	public ActivityViewControl(List<ViewHolderGroup> viewGroups,
			StringLocalizer localizer, String selectedViewId) {
		super(viewGroups, localizer, selectedViewId);
		m_label.setText("");
	}
		
	protected ListCellRenderer getListCellRenderer() {
		return new ActivityViewListCellRender();
	}
	
	public void addView(BusinessObject newView, int groupIndex, boolean shouldSelect) {
		// The flat index counts one extra entry per group plus that group's holders, for every
		// group up to groupIndex. For example, with groups of 2 and 3 holders and groupIndex 1,
		// the index is (1+2)+(1+3)=7, just after the last existing item of group 1.
		int index = 0;
		for (int i = 0; i <= groupIndex; i++) {
			index += 1 + m_viewGroups.get(i).getViewHolders().size();
		}
		ViewHolder holder = new ViewHolder(newView);
		// The holder joins its group only after the index is computed, so it is not counted in
		// that group's size.
		m_viewGroups.get(groupIndex).addViewHolder(holder);
		m_menu.insertItemAt(holder, index);
		if (shouldSelect) {
			// The flag is raised only around this selection and lowered right after.
			m_disabledListener = true;
			m_menu.setSelectedItem(holder);
			m_disabledListener = false;
		}
	}
	
	public static class ActivityViewListCellRender extends ViewListCellRender {		
		Icon wbsIcon;
		Icon activityIcon;
		
		/**
		 * Width is the WBS icon width plus 10, or 10 when the icon is missing, and is added to
		 * m_width. Height is the larger of the renderer and icon heights plus 4. For example, a
		 * 16x16 icon with a 14-pixel renderer gives width 26 and height 20.
		 */
		protected void resetPreferredSize() {
			wbsIcon = ImageIconFactory.getInstance().getImageIcon("groupbywbs.gif");
			activityIcon = ImageIconFactory.getInstance().getImageIcon("activity_view.gif");
			
			int width = 10; //icon width and spacing 
			if (wbsIcon != null)
			{
				width = wbsIcon.getIconWidth() + 10;
			}
			m_width += width; 
			m_height = m_renderer.getPreferredSize().height;
			if (wbsIcon != null) {
				m_height = m_height < wbsIcon.getIconHeight() ? wbsIcon.getIconHeight() : m_height;
			}
			m_height += 4; //border
			m_iconPanel.setMinimumSize(new Dimension(width, m_height));
			m_iconLabel.setPreferredSize(new Dimension(width, m_height));
		}
		
		protected Icon getIcon(BusinessObject bo) {
			try {
				// The WBS icon is chosen when GanttUtil.isWbsGroup accepts the view's groups
				// string and hide-if-empty flag; otherwise the activity icon is used. If either
				// field read fails, null is returned.
				boolean hideIfEmpty = bo.getRawBoolean(ActivityViewDef.FLD_HideBandIfEmpty);
				if ( GanttUtil.isWbsGroup(bo.getRawString(ActivityViewDef.FLD_Groups),
						hideIfEmpty)) {
					return wbsIcon;
				} else {
					return activityIcon;
				}
			} catch( PhoenixException e) {
				return null;
			}
		}
	}
	
}
