/*
 * Builds the users applet toolbar. Each button wraps a command action made with the localizer from
 * UsersContext, so UsersContext.init must run first, or getInstance throws while the fields are
 * set up. The constructor then lays out eleven of the thirteen buttons in groups split by
 * separators. The getters let other code reach every button, including the two that are never
 * added.
 */
package com.pelsavia.pvapplets.users;

import com.pelsavia.common.i18n.MockStringLocalizer;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.users.commands.UsersAddAction;
import com.pelsavia.pvapplets.users.commands.UsersAddColumnAction;
import com.pelsavia.pvapplets.users.commands.UsersCancelAction;
import com.pelsavia.pvapplets.users.commands.UsersChangePasswordAction;
import com.pelsavia.pvapplets.users.commands.UsersDeleteAction;
import com.pelsavia.pvapplets.users.commands.UsersFillDownAction;
import com.pelsavia.pvapplets.users.commands.UsersFindAction;
import com.pelsavia.pvapplets.users.commands.UsersFindNextAction;
import com.pelsavia.pvapplets.users.commands.UsersFullScreenAction;
import com.pelsavia.pvapplets.users.commands.UsersGroupByAction;
import com.pelsavia.pvapplets.users.commands.UsersLicenseTallyAction;
import com.pelsavia.pvapplets.users.commands.UsersNormalScreenAction;
import com.pelsavia.pvapplets.users.commands.UsersSaveAction;

import javax.swing.BorderFactory;
import javax.swing.JButton;

/**
 * The toolbar for the users applet
 * 
 */
public class UsersToolBar extends GradientToolbar
{

    /**
     * Generated serial version UID
     */
    private static final long serialVersionUID = -7083277005457480459L;

    /**
     * StringLocalizer instance to localize strings
     */
    private StringLocalizer m_localizer = UsersContext.getInstance().getLocalizer();

    /**
     * Field initializers run in this order, after the superclass constructor and before the
     * constructor body, so each action here gets the context localizer. Each action is built with
     * the same key that initToolBar later looks up for the button's name.
     */
    private final JButton m_saveButton = (JButton) ButtonFactory.getToolbarButton(new UsersSaveAction(m_localizer, "users.action.save"));
        
    private final JButton m_cancelButton = (JButton) ButtonFactory.getToolbarButton(new UsersCancelAction(m_localizer, "users.action.cancel"));
    
    private final JButton m_addButton = (JButton) ButtonFactory.getToolbarButton(new UsersAddAction(m_localizer, "users.action.adduser"));
    
    private final JButton m_deleteButton = (JButton) ButtonFactory.getToolbarButton(new UsersDeleteAction(m_localizer, "users.action.delete"));
    
    private final JButton m_changePasswordButton = (JButton) ButtonFactory.getToolbarButton(new UsersChangePasswordAction(m_localizer, "users.action.changepassword"));
    
    private final JButton m_fillDownButton = (JButton) ButtonFactory.getToolbarButton(new UsersFillDownAction(m_localizer, "users.action.filldown"));
    
    private final JButton m_groupByButton = (JButton) ButtonFactory.getToolbarButton(new UsersGroupByAction(m_localizer, "users.action.groupby"));
    
    private final JButton m_addColumnsButton = (JButton) ButtonFactory.getToolbarButton(new UsersAddColumnAction(m_localizer, "users.action.columns"));

    private final JButton m_findButton = (JButton) ButtonFactory.getToolbarButton(new UsersFindAction(m_localizer, "users.action.find"));

    /**
     * This button is created but never added to the toolbar in initToolBar, so it is reachable
     * only through getFindNextButton.
     */
    private final JButton m_findNextButton = (JButton) ButtonFactory.getToolbarButton(new UsersFindNextAction(m_localizer, "users.action.findnext"));
    
    private final JButton m_fullScreenButton = (JButton) ButtonFactory.getToolbarButton(new UsersFullScreenAction(m_localizer, "users.action.fullscreen"));
    
    /**
     * Like the find-next button, this is built but never added here and is exposed only through
     * getNormalScreenButton.
     */
    private final JButton m_normalScreenButton = (JButton) ButtonFactory.getToolbarButton(new UsersNormalScreenAction(m_localizer, "users.action.normalmode"));
    
    private final JButton m_licenseTallyButton = (JButton) ButtonFactory.getToolbarButton(new UsersLicenseTallyAction(m_localizer, "users.action.tallylicenses"));
    
    /**
     * Creates the toolbar with the standard start and end gradient colors
     */
    public UsersToolBar()
    {
        super(UIConstants.TOOLBAR_GRADIENT_START_COLOR,
                UIConstants.TOOLBAR_GRADIENT_END_COLOR);
        // This runs after all the button fields above are set up, so the actions keep the context
        // localizer. Only the later name lookups in initToolBar use this localizer.
        m_localizer = new MockStringLocalizer();
        // The matte insets are top 0, left 0, bottom 1, right 0, so the border is a single-pixel
        // line along the bottom edge only.
        setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0,
                UIConstants.TOOLBAR_BORDER_COLOR));
        // Called last, so every button field and the border already exist when the buttons are
        // added.
        initToolBar();
    }

    /**
     * Initializes the toolbar
     */
    private void initToolBar()
    {
        //Save Button
        m_saveButton.setName(m_localizer.getLocalString("users.action.save"));
        // Clears any caption the button got from its action, so the localized string survives only
        // as the component name set just above. The same pattern repeats for each button that
        // follows.
        m_saveButton.setText("");  
        add(m_saveButton);
        //Cancel Button
        m_cancelButton.setName(m_localizer.getLocalString("users.action.cancel"));
        m_cancelButton.setText("");
        add(m_cancelButton);
        
        // Separators split the buttons into groups in this order: save and cancel, add and delete,
        // change password, then fill down, group by and columns, then find, full screen and
        // license tally.
        addSeparator();
        
        //Add User Button
        m_addButton.setName(m_localizer.getLocalString("users.action.adduser"));
        m_addButton.setText("");
        add(m_addButton);
        //Delete Button
        m_deleteButton.setName(m_localizer.getLocalString("users.action.delete"));
        m_deleteButton.setText("");
        add(m_deleteButton);
        
        addSeparator();

        //Change Password Button
        m_changePasswordButton.setName(m_localizer.getLocalString("users.action.changepassword"));
        m_changePasswordButton.setText("");
        add(m_changePasswordButton);
        
        addSeparator();
        //Fill Down Button
        m_fillDownButton.setName(m_localizer.getLocalString("users.action.filldown"));
        m_fillDownButton.setText("");
        add(m_fillDownButton);
        //Group by Button
        m_groupByButton.setName(m_localizer.getLocalString("users.action.groupby"));
        m_groupByButton.setText("");
        add(m_groupByButton);
        //Add Column Button
        m_addColumnsButton.setName(m_localizer.getLocalString("users.action.columns"));
        m_addColumnsButton.setText("");
        add(m_addColumnsButton);
        
        addSeparator();
        
        //Find Button
        m_findButton.setName(m_localizer.getLocalString("users.action.find"));
        m_findButton.setText("");
        add(m_findButton);
        
        addSeparator();
        
        //Full Screen Button
        m_fullScreenButton.setName(m_localizer.getLocalString("users.action.fullscreen"));
        m_fullScreenButton.setText("");
        add(m_fullScreenButton);
        
        addSeparator();
        //License Tally Button
        m_licenseTallyButton.setName(m_localizer.getLocalString("users.action.tallylicenses"));
        m_licenseTallyButton.setText("");
        add(m_licenseTallyButton);
        
        // Applied once, after every button and separator has been added, so the adjustment sees
        // the toolbar's final contents.
        UIConstants.adjustToolbarMargin(this, true);
    }

    

    /**
     * @return the saveButton
     */
    public JButton getSaveButton()
    {
        // Returns the same final instance that was added to the toolbar, so changing its enabled
        // state shows on the visible button.
        return m_saveButton;
    }

    /**
     * @return the cancelButton
     */
    public JButton getCancelButton()
    {
        return m_cancelButton;
    }

    /**
     * @return the addButton
     */
    public JButton getAddButton()
    {
        return m_addButton;
    }

    /**
     * @return the deleteButton
     */
    public JButton getDeleteButton()
    {
        return m_deleteButton;
    }
    
    /**
     * @return the changePasswordButton
     */
    public JButton getChangePasswordButton()
    {
        return m_changePasswordButton;
    }

    /**
     * @return the fillDownButton
     */
    public JButton getFillDownButton()
    {
        return m_fillDownButton;
    }

    /**
     * @return the groupByButton
     */
    public JButton getGroupByButton()
    {
        return m_groupByButton;
    }

    /**
     * @return the addColumnsButton
     */
    public JButton getAddColumnsButton()
    {
        return m_addColumnsButton;
    }

    /**
     * @return the findButton
     */
    public JButton getFindButton()
    {
        return m_findButton;
    }

    /**
     * @return the findNextbutton
     */
    public JButton getFindNextButton()
    {
        // The button returned here is not part of this toolbar's layout unless some other code
        // adds it.
        return m_findNextButton;
    }
    
    /**
     * @return the fullScreenButton
     */
    public JButton getFullScreenButton()
    {
        return m_fullScreenButton;
    }

    /**
     * @return the normalScreenButton
     */
    public JButton getNormalScreenButton()
    {
        // Like the find-next button, this one has no place in the layout built by initToolBar.
        return m_normalScreenButton;
    }
    
    /**
     * @return the licenseTallyButton
     */
    public JButton getLicenseTallyButton()
    {
        // The license tally button is the last one added, after the final separator.
        return m_licenseTallyButton;
    }

}
