package com.pelsavia.pvapplets.common.widgets.action;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;

import java.util.MissingResourceException;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

/**
 * Convenience base class for all the actions used by this applet.
 */
public abstract class BaseAction
    extends AbstractAction
{
    private static final long serialVersionUID = 709483788325629461L;
	protected transient StringLocalizer m_localizer = null;

    /**
     * Constructs the Action.
     *
     * @param localizer  the localizer, never null.
     * @param baseNameStr  the resource identifier.
     */
    public BaseAction(StringLocalizer localizer, String baseNameStr)
    {
        // The localizer is used at once below, so a null here fails with a NullPointerException
        // during construction.
        m_localizer = localizer;

        // convenient default values.
        String name = m_localizer.getLocalString(baseNameStr + ".name");
        putValue(AbstractAction.NAME, name);

        String shortDesc = m_localizer.getLocalString(baseNameStr + ".shortdesc");
        putValue(AbstractAction.SHORT_DESCRIPTION, shortDesc);

        String longDesc = m_localizer.getLocalString(baseNameStr + ".longdesc");
        putValue(AbstractAction.LONG_DESCRIPTION, longDesc);

        String acc = null;
        String mn = null;

        // Accelerator and mnemonic are optional: a missing key is swallowed, leaves the value null
        // and the action simply gets no key binding.
        try
        {
            acc = m_localizer.getResourceBundle().getString(baseNameStr + ".accelerator");
        }
        catch (MissingResourceException _mre)
        {
        }

        if (acc != null && acc.length() > 0)
        {
            // KeyStroke.getKeyStroke returns null for a string it cannot parse, which leaves the
            // accelerator unset.
            putValue(AbstractAction.ACCELERATOR_KEY, KeyStroke.getKeyStroke(acc));
        }

        try
        {
            mn = m_localizer.getResourceBundle().getString(baseNameStr + ".mnemonic");
        }
        catch (MissingResourceException _mre)
        {
        }

        if (mn != null && mn.trim().length() > 0)
        {
            // Only the first non-blank character is used, stored as its char code boxed in an
            // Integer; a value like " r" yields 'r'.
            putValue(AbstractAction.MNEMONIC_KEY, Integer.valueOf(mn.trim().charAt(0)));
        }
    }

    /**
     * Sets the small icon for the Action.
     *
     * @param iconNameStr  the image filename, never null.
     */
    public void setIcon(String iconNameStr)
    {
        putValue(AbstractAction.SMALL_ICON, ImageIconFactory.getInstance().getImageIcon(iconNameStr));
    }
}
