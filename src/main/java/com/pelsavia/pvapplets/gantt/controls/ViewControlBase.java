/*
 * Shows a labelled drop-down of activity views arranged under group headers and reports which view
 * the user picks. setViewList fills the combo box with each group's header followed by its views.
 * The item listener steers any selection that lands on a header to the neighbouring view in the
 * direction of travel. The popup listener methods snapshot the selection on open, restore it on
 * cancel and report it on close, while changes made with the popup closed are reported at once.
 * m_disabledListener is raised around this class's own selection changes so the item listener
 * ignores them, and reports reach ViewChangedListeners later on the event thread through
 * invokeLater.
 */
package com.pelsavia.pvapplets.gantt.controls;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.util.PaintHelper;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.EventObject;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public abstract class ViewControlBase extends JPanel implements PopupMenuListener
{
    private static final long serialVersionUID = -1283367218813163384L;

    public ViewControlBase(List<ViewHolderGroup> views, StringLocalizer localizer, String selectedViewId)
    {
        super();

        setLayout(new BorderLayout(2, 2));

        m_changeListeners = new HashSet<ViewChangedListener>();

        m_editListeners = new HashSet<ViewEditListener>();

        m_disabledListener = false;

        m_localizer = localizer;

        // Must exist before setViewList below, which clears and refills it.
        m_viewGroups = new ArrayList<ViewHolderGroup>();

        m_label = new JLabel(localizer.getLocalString("gantt.view.control.name")); //$NON-NLS-1$

        add(m_label, BorderLayout.WEST);

        m_menu = new JComboBox();

        m_menu.setMaximumRowCount(20);

        // Runs before any item or popup listener is attached, so the initial selection is never
        // reported; if selectedViewId matches nothing, the combo keeps what its model selected on
        // the first add, which is the first group header.
        setViewList(views, selectedViewId);

        // getListCellRenderer is overridden by subclasses and runs here inside this constructor,
        // before the subclass's own field initializers have run, so it must not rely on them.
        m_menu.setRenderer(getListCellRenderer());

        m_menu.setEditable(false);

        m_menu.addPopupMenuListener(this);

        m_menu.addItemListener(new ItemListener()
        {
            @Override
            public void itemStateChanged(ItemEvent e)
            {
                // Ignore events caused by selection changes made internally
                //---------------------------------------------------------
                if (m_disabledListener)
                {
                    return;
                }

                // Only SELECTED matters; the DESELECTED event Swing sends for the previous item is
                // ignored.
                if (e.getStateChange() == ItemEvent.SELECTED)
                {
                    Object item = e.getItem();

                    // m_newSelectedItemIndex is the index last recorded here (0 before the first
                    // event), and comparing it with the new index tells adjustViewIndex which way
                    // the user moved.
                    int oldSelectedIndex = m_newSelectedItemIndex;

                    m_newSelectedItemIndex = m_menu.getSelectedIndex();

                    // A header is never left selected: with items [G0, V1, V2, G3, V4], moving
                    // down from V2 onto G3 selects V4, moving up from V4 onto G3 selects V2, and
                    // moving up from V1 onto G0 returns to V1.
                    if (item instanceof ViewHolderGroup)
                    {
                        // Raised so the setSelectedIndex below doesn't re-enter this listener.
                        m_disabledListener = true;

                        // Cleared first so nothing is reported when adjustViewIndex finds no view
                        // and returns -1.
                        m_newSelectedItem = null;

                        // As located on the View Group, we need to Pick Up the
                        // one item up or down depending on what the user has
                        // already selected
                        //-------------------------------------------------------
                        int nextViewIndex = adjustViewIndex(oldSelectedIndex);

                        if (nextViewIndex >= 0)
                        {
                            // Change Selected Index, otherwise, we do nothing.
                            //-------------------------------------------------
                            if (m_newSelectedItemIndex != nextViewIndex)
                            {
                                m_menu.setSelectedIndex(nextViewIndex);

                                m_newSelectedItemIndex = nextViewIndex;

                                m_newSelectedItem = m_menu.getSelectedItem();
                            }
                        }

                        m_disabledListener = false;
                    }
                    else
                    {
                        m_newSelectedItem = item;
                    }

                    // While the popup is open, reporting waits for popupMenuWillBecomeInvisible,
                    // so browsing rows with the arrow keys sends no events; with it closed the
                    // change is reported now.
                    if (!m_menu.isPopupVisible())
                    {
                        itemSelected();
                    }
                }
            }
        });

        add(m_menu, BorderLayout.CENTER);

        JComponent[] comps = new JComponent[] { m_label, m_menu };

        // Preferred width is the sum of the label and combo widths and height the taller of the
        // two, so 60x20 and 150x24 give 210x24; using it as the maximum keeps the panel from
        // stretching in layouts that honour maximum size.
        Dimension totalDim = new Dimension(0, 0);

        for (JComponent c : comps)
        {
            Dimension d = c.getPreferredSize();

            if (d.height > totalDim.height)
                totalDim.height = d.height;

            totalDim.width += d.width;
        }
        setPreferredSize(totalDim);
        setMaximumSize(totalDim);
    }

    protected void itemSelected()
    {
        // Fires only when a view was actually picked and it differs from the one last reported or
        // selected when the popup opened. Picking the same view again, or cancelling, sends nothing.
        if (m_newSelectedItem != null && m_currentItem != m_newSelectedItem)
        {
            // != compares references, so a different ViewHolder object for the same view still
            // counts as a change.
            m_currentItem = m_newSelectedItem;

            // The event firing is deferred so the drop list can finish its
            // UI cleanup before the user interface components are updated.
            //-----------------------------------------------------------------
            SwingUtilities.invokeLater(new Runnable()
            {
                @Override
                public void run()
                {
                    fireViewChanged();
                }
            });
        }
    }

    /**
     * Runs later on the event thread and reads m_newSelectedItem as it is then, not as it was when
     * scheduled; clearing it afterwards makes one pick report once.
     */
    protected void fireViewChanged()
    {
        // This checks on whether someone selects a view group.
        //---------------------------------------------------------------------
        if (m_newSelectedItem instanceof ViewHolder)
        {
            ViewHolder holder = (ViewHolder) m_newSelectedItem;

            ViewChangedEvent event = new ViewChangedEvent(this, holder.getView());

            // Listeners sit in a HashSet, so their call order is unspecified.
            for (ViewChangedListener l : m_changeListeners)
            {
                l.viewChanged(event);
            }
        }

        m_newSelectedItem = null;
    }

    /**
     * JPanel's own constructor can set the background while installing look-and-feel colours,
     * before m_menu is assigned, hence the null check.
     */
    @Override
    public void setBackground(Color bgColor)
    {
        super.setBackground(bgColor);

        if (m_menu != null)
            m_menu.setBackground(bgColor);
    }

    /**
     * Selects the first view whose object id string equals selectedViewId, with the listener
     * suppressed so no ViewChangedEvent fires and m_newSelectedItemIndex keeps its old value. A
     * view whose id can't be read is skipped; when nothing matches, the selection stays as it was.
     */
    public void reselect(String selectedViewId)
    {
        m_disabledListener = true;

        int count = m_menu.getItemCount();

        for (int i = 0; i < count; i++)
        {
            Object item = m_menu.getItemAt(i);

            if (item instanceof ViewHolder)
            {
                ViewHolder holder = (ViewHolder) item;

                try
                {
                    if (selectedViewId.equals(holder.getView().getObjectId().toString()))
                    {
                        m_menu.setSelectedIndex(i);

                        m_disabledListener = false;

                        return;
                    }
                }
                catch (PhoenixException e)
                {
                    // We can safely ignore it.
                    //---------------------------------------------------------
                }
            }
        }

        m_disabledListener = false;
    }

    /**
     * Rebuilds the combo as each group's header followed by its views, in list order; a group with
     * no views still shows its header. Every matching view is selected in turn, so the last match
     * wins. m_viewGroups is refilled with the same groups but stays its own list object.
     */
    public void setViewList(List<ViewHolderGroup> groups, String selectedViewId)
    {
        m_disabledListener = true;

        // removeAllItems and the selections below fire item events; the flag set above makes the
        // listener ignore them.
        m_menu.removeAllItems();

        m_viewGroups.clear();

        m_viewGroups.addAll(groups);

        for (ViewHolderGroup group : groups)
        {
            m_menu.addItem(group);

            List<ViewHolder> groupViews = group.getViewHolders();

            for (ViewHolder holder : groupViews)
            {
                m_menu.addItem(holder);

                try
                {
                    if (holder.getView().getObjectId().toString().equals(selectedViewId))
                        m_menu.setSelectedIndex(m_menu.getItemCount() - 1);
                }
                catch (PhoenixException pe)
                {
                    // This is safe to ignore.
                    //---------------------------------------------------------
                }
            }
        }

        m_disabledListener = false;
    }

    public void addViewChangedListener(ViewChangedListener listener)
    {
        m_changeListeners.add(listener);
    }

    public void addViewEditListener(ViewEditListener listener)
    {
        m_editListeners.add(listener);
    }

    /**
     * Disabling a JPanel doesn't disable its children, so the combo is switched along with it.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);

        m_menu.setEnabled(enabled);
    }

    public void editViewAction()
    {
        // Does nothing unless a view is selected. The event carries that view to every edit listener.
        if (!(m_menu.getSelectedItem() instanceof ViewHolder))
            return;

        ViewHolder holder = (ViewHolder) m_menu.getSelectedItem();

        ViewEditEvent event = new ViewEditEvent(this, holder.getView());

        for (ViewEditListener listener : m_editListeners)
        {
            listener.viewEdit(event);
        }
    }

    /**
     * Returns the first view after the selected entry, wrapping to the top, without changing the
     * selection. The wrap scan stops before the selected index, so the selected view itself is
     * never returned and a list with one view gives null. With [G0, V1, V2, G3, V4] and V4
     * selected, the forward scan from 5 finds nothing and the wrap scan returns V1.
     */
    public BusinessObject getNextView()
    {
        // Check to see if we only have one view
        //---------------------------------------------------------------------
        int count = m_menu.getItemCount();

        if (m_menu.getItemCount() < 2)
            return null;

        ViewHolder holder;

        int index = m_menu.getSelectedIndex() + 1;

        // Search forward from the selected item for the next view
        //---------------------------------------------------------------------
        for (int i = index; i < count; i++)
        {
            Object item = m_menu.getItemAt(i);

            if (item instanceof ViewHolder)
            {
                holder = (ViewHolder) m_menu.getItemAt(i);

                return holder.getView();
            }
        }

        // Wrap around to the beginning of the list
        //---------------------------------------------------------------------
        for (int i = 0; i < index - 1; i++)
        {
            Object item = m_menu.getItemAt(i);

            if (item instanceof ViewHolder)
            {
                holder = (ViewHolder) m_menu.getItemAt(i);

                return holder.getView();
            }
        }

        return null;
    }

    /**
     * Called by the item listener once the selection has landed on a header. Steps one entry at a
     * time from the selected index and returns the first view index met; running off either end
     * returns oldIndex so the previous view is selected again, and -1 means fewer than two
     * entries.
     */
    protected int adjustViewIndex(int oldIndex)
    {
        // Check to see if we only have one view
        //---------------------------------------------------------------------
        int count = m_menu.getItemCount();

        if (m_menu.getItemCount() < 2)
            return -1;

        int startIndex = m_menu.getSelectedIndex();

        // Equal indexes count as forward: with no prior event the old index is 0, so landing on
        // the first header moves down to its first view.
        boolean forward = (startIndex >= oldIndex);

        int index;

        // As located on the View Group, we need to Pick Up the
        // one item up or down depending on what the user has
        // already selected
        //---------------------------------------------------------------------
        for (int i = 0; i < count; i++)
        {
            if (forward)
            {
                index = startIndex + 1 + i;

                if (index >= count)
                {
                    // We reached the end, keep the previous index
                    //---------------------------------------------------------
                    return oldIndex;
                }
            }
            else
            {
                index = startIndex - 1 - i;

                if (index < 0)
                {
                    return oldIndex;
                }
            }

            Object item = m_menu.getItemAt(index);

            if (item instanceof ViewHolder)
            {
                return index;
            }
        }

        // This should never be returned
        //---------------------------------------------------------------------
        return -1;
    }

    public BusinessObject getCurrentView()
    {
        // Returns null when nothing, or a group header, is selected.
        ViewHolder holder = (m_menu.getSelectedItem() instanceof ViewHolder) ? (ViewHolder) m_menu.getSelectedItem() : null;

        if (holder != null)
        {
            return holder.getView();
        }

        return null;
    }

    /**
     * m_currentItem is what itemSelected compares against and what popupMenuCanceled restores; a
     * header selection leaves the earlier snapshot in place, and clearing m_newSelectedItem means
     * only picks made during this opening get reported.
     */
    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent e)
    {
        if (m_menu.getSelectedItem() instanceof ViewHolder)
            m_currentItem = m_menu.getSelectedItem();

        m_newSelectedItem = null;
    }

    /**
     * Reports the pick recorded by the item listener, if there is one and it differs from the
     * snapshot.
     */
    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
    {
        itemSelected();
    }

    /**
     * Drops the pending pick and puts back the view selected when the popup opened, with the item
     * listener suppressed.
     */
    @Override
    public void popupMenuCanceled(PopupMenuEvent e)
    {
        m_newSelectedItem = null;

        if (m_currentItem != null)
        {
            m_disabledListener = true;

            m_menu.setSelectedItem(m_currentItem);

            m_disabledListener = false;
        }
    }

    public abstract void addView(BusinessObject view, int index, boolean selected);

    /**
     * Supplies the combo's renderer; called once from the constructor, with the limits noted
     * there.
     */
    protected abstract ListCellRenderer getListCellRenderer();

    protected JComboBox m_menu;

    /**
     * True while this class changes the selection itself; the item listener returns at once while
     * it is set.
     */
    protected boolean m_disabledListener;

    /**
     * View picked since the popup opened or since the last report, or null; set by the item
     * listener and consumed by fireViewChanged.
     */
    protected Object m_newSelectedItem;

    /**
     * Last view reported, or the view selected when the popup last opened.
     */
    protected Object m_currentItem;

    protected StringLocalizer m_localizer;

    /**
     * Sets, so a listener added twice is kept once.
     */
    protected Set<ViewChangedListener> m_changeListeners;

    protected Set<ViewEditListener> m_editListeners;

    protected List<ViewHolderGroup> m_viewGroups;

    /**
     * Combo index last seen by the item listener; only the listener updates it.
     */
    protected int m_newSelectedItemIndex;

    protected JLabel m_label;

    /**
     * Draws each row as a gradient icon column on the left and a standard list cell on the right;
     * subclasses pick the icon for each view.
     */
    public abstract static class ViewListCellRender extends JPanel implements ListCellRenderer
    {
        private static final long serialVersionUID = 1875221296433195257L;

        public ViewListCellRender()
        {
            super();

            m_iconLabel = new JLabel();

            m_renderer = new DefaultListCellRenderer();

            m_iconPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

            setLayout(new BorderLayout(1, 0));

            setBorder(null);

            // Paints a vertical gradient behind its children before drawing them.
            m_iconPanel = new JPanel(new BorderLayout())
            {
                @Override
                public void paint(Graphics g)
                {
                    PaintHelper.paintGradientJComponent(g, this, PaintHelper.VERTICAL);

                    super.paint(g);
                }
            };

            m_iconPanel.setBackground(GanttContext.getDefaultBackground());

            add(m_iconPanel, BorderLayout.WEST);

            add(m_renderer, BorderLayout.CENTER);

            m_iconLabel.setOpaque(false);

            m_iconLabel.setHorizontalAlignment(JLabel.CENTER);

            m_iconPanel.setOpaque(false);

            m_iconPanel.add(m_iconLabel, BorderLayout.EAST);

            // Field initializers have already run here, so m_width starts at 150.
            resetPreferredSize();
        }

        /**
         * Each call adds 30 to m_width, so the constructor's call makes rows 180 wide; height
         * becomes the default renderer's preferred height plus 4, and the icon column gets that
         * height and a width of 30.
         */
        protected void resetPreferredSize()
        {
            int width = 30;

            m_width += width;

            m_height = m_renderer.getPreferredSize().height;

            Dimension rendererSize = m_renderer.getPreferredSize();

            m_height = (m_height < rendererSize.height) ? rendererSize.height : m_height;

            m_height += 4;

            m_iconPanel.setMinimumSize(new Dimension(width, m_height));

            m_iconLabel.setPreferredSize(new Dimension(width, m_height));
        }

        protected abstract Icon getIcon(BusinessObject bo);

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
        {
            // isSelected is passed only for views, so a group header never shows the selection
            // highlight.
            m_renderer.getListCellRendererComponent(list, value, index, (isSelected && (value instanceof ViewHolder)), cellHasFocus);

            // Copying the renderer's colours to this panel makes the whole row match the list
            // cell's selected or normal look.
            super.setBackground(m_renderer.getBackground());

            super.setForeground(m_renderer.getForeground());

            String valueText;

            if (value instanceof ViewHolder)
            {
                // Views get the plain font, their icon and a four-space indent under their bold
                // group header.
                m_renderer.setFont(m_normalFont);

                ViewHolder holder = (ViewHolder) value;

                m_iconLabel.setIcon(getIcon(holder.getView()));

                valueText = "    " + holder.toString(); //$NON-NLS-1$
            }
            else
            {
                m_renderer.setFont(m_boldFont);

                // Every other non-null value is treated as a group header.
                ViewHolderGroup group = (ViewHolderGroup) value;

                // A null value, such as the combo showing no selection, gives an empty bold row.
                valueText = (group != null) ? group.getName() : ""; //$NON-NLS-1$

                m_iconLabel.setIcon(null);
            }

            m_renderer.setText(valueText);

            // The full text goes into the tooltip because the fixed row width can cut long names
            // short.
            m_renderer.setToolTipText(valueText);

            m_iconLabel.setToolTipText(valueText);

            return this;
        }

        @Override
        public Dimension getPreferredSize()
        {
            // Fixed size from resetPreferredSize, whatever the text length.
            return new Dimension(m_width, m_height);
        }

        int m_height = 30;

        int m_width = 150;

        /**
         * Derived from this panel's font at construction, though the text itself is drawn by
         * m_renderer.
         */
        private final Font m_normalFont = getFont().deriveFont(Font.PLAIN);

        private final Font m_boldFont = getFont().deriveFont(Font.BOLD);

        JLabel m_iconLabel;

        DefaultListCellRenderer m_renderer;

        JPanel m_iconPanel;
    }

    /**
     * Keeps the caller's list object itself, so addViewHolder changes that list; the combo only
     * shows such additions after the next setViewList.
     */
    public static class ViewHolderGroup
    {
        public ViewHolderGroup(String name, List<ViewHolder> viewHolders)
        {
            super();

            m_name = name;

            m_viewHolders = viewHolders;
        }

        public String getName()
        {
            return m_name;
        }

        public List<ViewHolder> getViewHolders()
        {
            return m_viewHolders;
        }

        public void addViewHolder(ViewHolder holder)
        {
            m_viewHolders.add(holder);
        }

        private final String m_name;

        private final List<ViewHolder> m_viewHolders;
    }

    /**
     * Combo entry for one view; toString gives the view name shown in the row, or an empty string
     * when reading it throws PhoenixException. equals isn't overridden, so entries compare by
     * reference.
     */
    public static class ViewHolder
    {
        public ViewHolder(BusinessObject view)
        {
            m_view = view;
        }

        @Override
        public String toString()
        {
            try
            {
                return m_view.getRawString(ActivityViewDef.FLD_ActivityViewName);
            }
            catch (PhoenixException pe)
            {
                //Ignore.
            }

            return ""; //$NON-NLS-1$
        }

        public BusinessObject getView()
        {
            return m_view;
        }

        public BusinessObject m_view;
    }

    /**
     * Sent by fireViewChanged with the newly picked view, the control being its source.
     */
    public static class ViewChangedEvent extends EventObject
    {
        private final BusinessObject m_newView;

        public ViewChangedEvent(Object source, BusinessObject newView)
        {
            super(source);

            m_newView = newView;
        }

        public BusinessObject getNewView()
        {
            return m_newView;
        }
    }

    public interface ViewChangedListener extends EventListener
    {
        void viewChanged(ViewChangedEvent event);
    }

    /**
     * Sent by editViewAction with the view selected at that moment.
     */
    public static class ViewEditEvent extends EventObject
    {
        private static final long serialVersionUID = 8464655290148460409L;

        public ViewEditEvent(Object source, BusinessObject view)
        {
            super(source);

            m_view = view;
        }

        public BusinessObject getView()
        {
            return m_view;
        }

        private final BusinessObject m_view;
    }

    public interface ViewEditListener extends EventListener
    {
        void viewEdit(ViewEditEvent event);
    }
}
