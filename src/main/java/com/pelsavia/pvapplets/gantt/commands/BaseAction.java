/*
 * Gantt command action whose name, accelerator, short and long descriptions and mnemonic all come
 * from localized strings keyed by one prefix. For example, prefix "gantt.action.savegantt" reads
 * "gantt.action.savegantt.name". Subclasses set an icon from a classpath resource and override
 * actionPerformed, which does nothing here.
 */
package com.pelsavia.pvapplets.gantt.commands;

import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.gantt.action.IlvAction;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

public class BaseAction extends IlvAction
{
    protected final GanttContext m_context;

    public BaseAction(String prefix, GanttContext ganttContext)
    {
        // KeyStroke.getKeyStroke returns null for a null or malformed string, which leaves the
        // action without an accelerator.
        super(
                ganttContext.getLocalizer().getLocalString(prefix + ".name"),
                null,
                KeyStroke
                        .getKeyStroke(ganttContext.getLocalizer()
                                .getLocalString(prefix + ".accelerator")),
                ganttContext.getLocalizer().getLocalString(
                        prefix + ".shortdesc"), ganttContext.getLocalizer()
                        .getLocalString(prefix + ".longdesc"));

        m_context = ganttContext;

        String mnemonic =
                ganttContext.getLocalizer().getLocalString(
                        prefix + ".mnemonic");
        // Only the first non-blank character becomes the mnemonic, and a leading '?' means no
        // mnemonic is set.
        if (mnemonic != null)
        {
            mnemonic = mnemonic.trim();
            if (mnemonic.length() > 0)
            {
                char c = mnemonic.charAt(0);
                if (c != '?')
                {
                    this.setMnemonic(c);
                }
            }
        }
    }

    /**
     * Any exception while loading the resource, such as a path that does not resolve, is
     * swallowed, and the action keeps no icon.
     */
    protected void setIcon(String s)
    {
        try
        {
            Icon icon = new ImageIcon(BaseAction.class.getResource(s));
            this.setIcon(icon);
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
    }
}
