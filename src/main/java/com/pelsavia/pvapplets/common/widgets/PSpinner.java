package com.pelsavia.pvapplets.common.widgets;

import com.pelsavia.pvapplets.common.preferences.ArrowIcon;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicSpinnerUI;

/**
 * JComponent similar to Spinner which consists of JButtons (for prev/next actions) on the East/West sides
 * center display as JLabel and supports a list of String values for sequential traversal.
 *  
 */
public class PSpinner extends JPanel implements ActionListener
{
    private static final long serialVersionUID = -3044185996939350778L;

    public static final Color DEFAULT_FILL_COLOR = new Color(244, 245, 248);
    /**
     * The default fill color darkened twice.
     */
    public static final Color DEFAULT_BUTTON_BORDER_COLOR = DEFAULT_FILL_COLOR.darker().darker();
    
    private JLabel m_text;
    private PFlatButton m_moveNext;
    private PFlatButton m_movePrev;

    /**
     * The model starts with a single "" item, so items added without resetItems come after it.
     */
    private SpinnerListModel m_SpinnerListModel = new SpinnerListModelWrapper();
    private SpinnerModel m_parentSpinnerModel;
    
    public PSpinner()
    {
        initGUI();
    }

    /**
     * Initializes the GUI
     */
    protected void initGUI()
    {
        setLayout(new BorderLayout());

        // Right-pointing arrow for next
        ArrowIcon icon = new ArrowIcon(ArrowIcon.RIGHT_KEY, 10, 1, 2);
        icon.setFillColors(DEFAULT_FILL_COLOR, DEFAULT_FILL_COLOR);
        m_moveNext = new PFlatButton("", icon);
        m_moveNext.setForeground(DEFAULT_BUTTON_BORDER_COLOR);
        m_moveNext.addActionListener(this);

        // Left-pointing arrow for previous
        icon = new ArrowIcon(ArrowIcon.LEFT_KEY, 10, 1, 2);
        icon.setFillColors(DEFAULT_FILL_COLOR, DEFAULT_FILL_COLOR);
        m_movePrev = new PFlatButton("", icon);
        m_movePrev.setForeground(DEFAULT_BUTTON_BORDER_COLOR);
        m_movePrev.addActionListener(this);

        m_text = new JLabel();
        m_text.setHorizontalAlignment(SwingConstants.CENTER);
        
        add(m_movePrev, BorderLayout.WEST);
        add(m_text, BorderLayout.CENTER);
        add(m_moveNext, BorderLayout.EAST);

        setOpaque(false);
    }

    /**
     * @see java.awt.Component#setOpaque(boolean)
     */
    public void setOpaque(boolean isOpaque)
    {
        super.setOpaque(isOpaque);
        // These are null until initGUI has created them.
        if(m_movePrev != null)
        {
            m_movePrev.setOpaque(isOpaque);
            m_moveNext.setOpaque(isOpaque);
            m_text.setOpaque(isOpaque);
        }
    }
    
    public void setParentSpinnerModel(SpinnerModel parentSpinnerModel)
    {
        m_parentSpinnerModel = parentSpinnerModel;
    }
    
    public JLabel getLabel()
    {
        return m_text;
    }
    
    /**
     * Sets the currently selected value in the spinner model
     * @param anIndex
     */
    public void setSelectedIndex(int anIndex)
    {
        // Get the object at the given index
        Object o = m_SpinnerListModel.getList().get(anIndex);
        // An index outside the list throws from List.get before the model changes.
        m_SpinnerListModel.setValue(o);
    }
    
    /**
     * Returns the currently selected item in the spinner
     * @return object
     */
    public Object getSelectedItem()
    {
       return m_SpinnerListModel.getValue();
    }
    
    /**
     * Returns the current index of the selected item
     * @return int index
     */
    public int getSelectedIndex()
    {
        // Find the index of the selected item
        return m_SpinnerListModel.getList().indexOf(m_SpinnerListModel.getValue());
    }
    
    /**
     * Adds the item to the model
     * @param object
     */
    public void addItem(String o)
    {
       List<Object> itemList = (List<Object>)m_SpinnerListModel.getList();
       itemList.add(o);
       // The first item after resetItems becomes the selection, so the model index is valid again.
       if(itemList.size() == 1)
           m_SpinnerListModel.setValue(o);
    }
    
    /**
     * Resets the model items
     */
    public void resetItems()
    {
       // After clearing, items must be added before an arrow is used, since wrapping reads the
       // first or last element.
       m_SpinnerListModel.getList().clear();        
    }
    
    /**
     * Returns the size of the list
     * @return int size
     */
    public int itemSize()
    {
        return m_SpinnerListModel.getList().size();
    }
    
    /**
     * Adds a change listener to the model
     * @param listener
     */
    public void addChangeListener(ChangeListener l)
    {
       m_SpinnerListModel.addChangeListener(l);    
    }
    
    /**
     * Removes the change listener from the model
     * @param listener
     */
    public void removeChangeListener(ChangeListener l)
    {
        m_SpinnerListModel.removeChangeListener(l);    
    }
    
    /*
     * Returns true if the given object is this spinner's list model otherwise returns false
     * @param Object
     * @return boolean
     */
    public boolean isSpinnerListModel(Object o)
    {
        // This is an identity test, so a ChangeEvent source can be checked against this spinner's
        // model.
        return m_SpinnerListModel == o;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();

        Object value = null;
        Object parentValue = null;
        
        // This works like an odometer: past the last item it wraps to the first and moves the
        // parent model one step. With [a, b, c] at c, next gives a and advances the parent.
        if(source == m_moveNext)
        {
            // Does not wrap around, so will return null if at end
            value = m_SpinnerListModel.getNextValue();
            if(value == null)
            {
                if(m_parentSpinnerModel != null)
                    parentValue = m_parentSpinnerModel.getNextValue();
                
                // Loop around to start
                value = m_SpinnerListModel.getList().get(0);

            }
        }
        else if(source == m_movePrev)
        {
            // Does not wrap around, so will return null if at end
            value = m_SpinnerListModel.getPreviousValue();

            if(value == null)
            {
                if(m_parentSpinnerModel != null)
                    parentValue = m_parentSpinnerModel.getPreviousValue();

                // The wrap reads the last element, so the list must not be empty here.
                List<?> itemList = m_SpinnerListModel.getList();

                // Loop around to end
                value = itemList.get(itemList.size() - 1);
            }
        }
        
        // The local value is set before the parent's, so parent listeners already see the wrapped
        // value.
        if(value != null)
            m_SpinnerListModel.setValue(value);

        // parentValue is null when there is no parent or the parent is at its bound; then only
        // this list wraps.
        if(parentValue != null)
            m_parentSpinnerModel.setValue(parentValue);
    }

    /**
     * 
     * UI Delegate for use with PSpinners.  Allows the use of additional focus ability for
     * the next and previous buttons.
     *
     */
    public static class PSpinnerUI extends BasicSpinnerUI
    {
        protected boolean m_arrowFocusable = true;
        
        /**
         * The flag applies to both arrow buttons created by this delegate.
         */
        public PSpinnerUI(boolean arrowFocusable)
        {
            m_arrowFocusable = arrowFocusable;
        }
        
        @Override
        protected Component createPreviousButton()
        {
            ArrowIcon icon = new ArrowIcon(ArrowIcon.DOWN_KEY, 10, 1, 2);
            icon.setFillColors(DEFAULT_FILL_COLOR, DEFAULT_FILL_COLOR);
            PFlatButton c = new PFlatButton("", icon);
            c.setMargin(new Insets(2, 2, 2, 2));
            c.setOpaque(false);
            c.setForeground(DEFAULT_BUTTON_BORDER_COLOR);
            // The custom button is hooked to the JSpinner's previous-value behavior.
            installPreviousButtonListeners(c);
            c.setFocusable(m_arrowFocusable);
            return c;
        }
        
        @Override
        protected Component createNextButton()
        {
            ArrowIcon icon = new ArrowIcon(ArrowIcon.UP_KEY, 10, 1, 2);
            icon.setFillColors(DEFAULT_FILL_COLOR, DEFAULT_FILL_COLOR);
            PFlatButton c = new PFlatButton("", icon);
            c.setMargin(new Insets(2, 2, 2, 2));
            c.setOpaque(false);
            c.setForeground(DEFAULT_BUTTON_BORDER_COLOR);
            installNextButtonListeners(c);
            c.setFocusable(m_arrowFocusable);
            return c;
        }
    }
    
    /**
     * Wrapper class for the spinner list model
     */
    protected class SpinnerListModelWrapper extends SpinnerListModel
    {
        static final long serialVersionUID = 8802828641390824625L;
        
        protected List<String> m_list = new ArrayList<String>();
        /**
         * Constructor
         */
        public SpinnerListModelWrapper()
        {
            m_list.add("");
            // The superclass setter is called directly because this class's setList ignores calls.
            super.setList(m_list);
        }
        
        @Override
        public List<String> getList()
        {
            return m_list;
        }
        
        /**
         * Calls are ignored so m_list stays the backing list that getList and addItem use.
         */
        @Override
        public void setList(List<?> list)
        {
        }
        
        @Override
        public void setValue(Object elt)
        {
            // A value not in the list throws here before the label changes. Otherwise the label
            // follows every accepted value.
            super.setValue(elt);
            if(getValue() != null)
                m_text.setText(getValue().toString());
            else
                m_text.setText("");
        }
    }
}
