/*
 * Abstract refresh action labelled from the global.action.refresh resource keys, showing the
 * toolbar refresh icon; subclasses supply behaviour.
 */
package com.pelsavia.pvapplets.common.widgets.action;

import com.pelsavia.common.i18n.StringLocalizer;

public abstract class RefreshAction extends BaseAction
{
    private static final long serialVersionUID = -6453841969251855L;

    public RefreshAction(StringLocalizer localizer)
    {
        super(localizer, "global.action.refresh");
        setIcon("toolbar_refresh.gif");
    }
}
