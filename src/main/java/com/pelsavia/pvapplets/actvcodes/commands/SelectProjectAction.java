/*
 * Ends any cell edit, then opens the select-project popup. The current container is cast to
 * ProjectActivityCodesContainer, so this action works only in the project view; any other
 * container type throws ClassCastException.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ProjectActivityCodesContainer;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Class to handles actions specific to the Select Project on Project View.
 *
 */
public class SelectProjectAction extends BaseAction
{
    private static final long serialVersionUID = 1500438308066173575L;

    /**
     * Constructor.
     */
    public SelectProjectAction()
    {
        super(ActivityCodesContext.getInstance().getLocalizer(), "activitycodes.action.selectproject");
        setIcon("select_project.gif");
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The edit is cancelled before the popup opens, so no open cell edit remains behind it.
        ActivityCodesContext.getInstance().getContainer().cancelCellEditing();
        ((ProjectActivityCodesContainer)ActivityCodesContext.getInstance().getContainer()).showSelectProjectPopup();
    }

}
