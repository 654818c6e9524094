package com.pelsavia.pvapplets.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.DateTimeFormatType;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.editors.PDateTimePopup;

import java.awt.Color;
import java.util.Locale;

import javax.swing.Icon;

public abstract class AbstractContext
{
  protected Locale              m_defaultLocale = Locale.getDefault();
  protected RemoteDataStore     m_dataStore;

  protected PSessionCommands  m_session;
  protected StringLocalizer  m_localizer;

  protected PDateTimePopup    m_dateTimePopup;

  protected boolean           m_isApplication;

  /**
   * Builds the shared popup once, on first use, and reuses it after that. The method is
   * synchronized so two callers cannot both see null and each build a popup.
   */
  public synchronized PDateTimePopup getPDateTimePopup()
  {
    if (m_dateTimePopup == null)
    {
      // If the two-argument constructor throws, including when the formatter cannot supply a week
      // start day, the popup falls back to the locale-only constructor.
      try
      {
        m_dateTimePopup = new PDateTimePopup(m_session.getRequestorLocale(), m_session.getFormatter().getWeekStartDay());
      }
      catch (Exception e)
      {
        m_dateTimePopup = new PDateTimePopup(m_session.getRequestorLocale());
      }
      // The select and cancel labels are blanked because those slots get the OK and cancel icons
      // below.
      m_dateTimePopup.setLabel(PDateTimePopup.SELECT_LABEL_TEXT, "");
      m_dateTimePopup.setLabel(PDateTimePopup.CANCEL_LABEL_TEXT, "");
      m_dateTimePopup.setLabel(PDateTimePopup.TIME_LABEL_TEXT, m_localizer.getLocalString("dateselecter.time"));
      Icon okIcon = ImageIconFactory.getInstance().getImageIcon("ok_icon.gif");
      m_dateTimePopup.setIcon(PDateTimePopup.SELECT_LABEL_TEXT, okIcon);
      Icon cancelIcon = ImageIconFactory.getInstance().getImageIcon("cancel_icon.gif");
      m_dateTimePopup.setIcon(PDateTimePopup.CANCEL_LABEL_TEXT, cancelIcon);
      User user = m_session.getUserObject();
      // If reading the user's time settings fails, the popup keeps whatever time display its
      // constructor set.
      try
      {
        DateTimeFormatType dateTimeFormat = DateTimeFormatType.getDateTimeFormatType(user.getRawString(UserDef.FLD_DateTimeFormatType));
        boolean showMinutes = user.getRawBoolean(UserDef.FLD_DateShowMinutes);
        switch(dateTimeFormat)
        {
          case TWENTY_FOUR_HOUR:
            m_dateTimePopup.setTimeFormat(true, showMinutes, false);
            break;
          case TWELVE_HOUR:
            m_dateTimePopup.setTimeFormat(true, showMinutes, true);
            break;
          // Any format other than 24-hour or 12-hour hides the time part of the popup.
          default:
            m_dateTimePopup.setShowTime(false);
            break;
        }
      }
      catch (PhoenixException pe)
      {
      }
    }
    return m_dateTimePopup;
  }
  /**
   * Get the instance of a <code>RemoteDataStore</code> tat has been created on the backend server,
   * containing information about the TableViews
   * @return The remote data store, containing TableViews
   */
  public RemoteDataStore getRemoteDataStore()
  {
    return m_dataStore;
  }

  /**
   * Set the <code>RemoteDataStore</code>, containing information about the TableViews
   * @param dataStore The remote data store
   */
  public void setRemoteDataStore(RemoteDataStore dataStore)
  {
    m_dataStore = dataStore;
  }

  public Locale getLocale()
  {
    return m_defaultLocale;
  }

  public void setLocale(Locale newLocale)
  {
    m_defaultLocale = newLocale;
  }

  public static Color getDefaultBackground()
  {
    return UIConstants.TOOLBAR_GRADIENT_START_COLOR;
  }

  public PSessionCommands getSession()
  {
    return m_session;
  }

  public void setSession(PSessionCommands session)
  {
    m_session = session;
  }

  /**
   * Sets the string localizer to to the specified string localizer.
   * @param localizer The string localizer.
   */
  public void setLocalizer(StringLocalizer localizer)
  {
    m_localizer = localizer;
  }


  /**
   * Returns the string localizer.
   * @return The string localizer.
   */
  public StringLocalizer getLocalizer()
  {
    return m_localizer;
  }

  /**
   * Indicates that our body code is running in a Swing application as contrasted to an applet.
   * @return True if we are running as an application.
   */
  public boolean isApplication()
  {
    return m_isApplication;
  }

  /**
   * Called to indicate that our body code is running in a Swing application as contrasted
   * to an applet.
   * @param application Pass true if running as an application.
   */
  public void setApplication(boolean application)
  {
    m_isApplication = application;
  }
  /**
   * Returns DO_NOT_SHOW_TIME when the user record cannot be read.
   */
  public DateTimeFormatType getDateTimeFormatType()
  {
    try
    {
      User user = m_session.getUserObject();
      return DateTimeFormatType.getDateTimeFormatType(user.getRawString(UserDef.FLD_DateTimeFormatType));
    }
    catch (PhoenixException pe)
    {
      // ignore, for now
    }
    return DateTimeFormatType.DO_NOT_SHOW_TIME;
  }

  /**
   * Maps the user's time format to the formatter's code: 1 for 24-hour, 0 for 12-hour, and 2 for
   * anything else.
   */
  public String getDateTimeFormat()
  {
    User user = m_session.getUserObject();
    try
    {
      DateTimeFormatType dateTimeFormat = DateTimeFormatType.getDateTimeFormatType(user.getRawString(UserDef.FLD_DateTimeFormatType));
      boolean showMinutes = user.getRawBoolean(UserDef.FLD_DateShowMinutes);
      if (DateTimeFormatType.TWENTY_FOUR_HOUR == dateTimeFormat)
        return m_session.getFormatter().getDateAndTimeFormatString(Formatter.TIMEFORMAT_24HOUR, showMinutes, true);
      else if (DateTimeFormatType.TWELVE_HOUR == dateTimeFormat)
        return m_session.getFormatter().getDateAndTimeFormatString(Formatter.TIMEFORMAT_12HOUR, showMinutes, true);
      else
        return m_session.getFormatter().getDateAndTimeFormatString(Formatter.TIMEFORMAT_EXCLUDE, showMinutes, true);
    }
    catch (PhoenixException pe)
    {
      // ignore, for now
    }
    // Used only when reading the user's settings throws a PhoenixException.
    return "MMM dd, yyyy hh:mm:ss aaa";  // default format
  }
}
