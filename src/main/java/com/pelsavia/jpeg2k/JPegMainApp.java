/*
 * Runs the progress reporter as a stand-alone Swing frame. main reads options from the command
 * line or from client.cfg in the user's home directory, stores them in the instance fields and in
 * Messages, and embeds a JPegMain panel. It then shows a centered splash window and starts the
 * panel. The frame restores its saved bounds when it goes from hidden to shown, and saves them
 * during shutDownApp. Closing the window runs the registered "file.exit" action. A static record
 * of the last focused component is shared through focusLock.
 */
package com.pelsavia.jpeg2k;

import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.constants.WindowId;
import com.pelsavia.jpeg2k.gui.SplashWin;
import com.pelsavia.jpeg2k.gui.actions.ActionRegistry;
import com.pelsavia.jpeg2k.support.MessageFormatter;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.utils.Closer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Properties;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * JPegMainApp class: stand-alone version of the JPeg Progress
 * reporter.
 */
public final class JPegMainApp extends JFrame
{
	/**
	 * Class version ID
	 */
	private static final long serialVersionUID = 1L;

	/** 
	 * Default cache time (in seconds).
	 */
	public static String s_DefaultCacheTime = "10";
	
	/**
	 * Construct the application frame.
	 */
	public JPegMainApp()
	{
		addWindowListener(new MainWindowListener(this));
		addComponentListener(new MainComponentListener(this));
	}

	/**
	 * Static, so one value serves every frame; each read and write goes through focusLock.
	 */
	private static JComponent lastFocusedComponent = null;
	
	private static Object focusLock = new Object();
	
	public static JComponent getLastFocusedComponent()
	{
		synchronized (focusLock)
		{
			return lastFocusedComponent;
		}
	}
	
	/**
	 * Clears only when comp is still the recorded component, so an unset from a component that has
	 * already been replaced does not erase the newer one.
	 */
	public static void unsetLastFocusedComponent(Object comp)
	{
		synchronized (focusLock)
		{
			if (lastFocusedComponent == comp)
			{
				lastFocusedComponent = null;
			}
		}
	}
		
	public static void setLastFocusedComponent(JComponent comp)
	{
		synchronized (focusLock)
		{
			lastFocusedComponent = comp;
		}
	}
	
	/**
	 * extract argument values from a string
	 * @param params properties receiving the value under the lower-cased name
	 * @param arg input string composed of "argname:argValue"
	 */
	private static void parseParam(Properties params, String arg)
	{
		// index > 0 requires a non-empty name; "User:bob" stores "bob" under "user", while ":bob"
		// or "bob" is dropped. "user:" stores an empty value, which applyParams treats as not
		// given.
		int index = arg.indexOf(':');

		// no value? - ignore

		if (index > 0)
		{
			String key = "";
			String val = null;

			try
			{
				key = arg.substring(0, index);
				val = arg.substring(index + 1);
				params.put(key.toLowerCase(), val);
			}
			catch (NoSuchElementException e)
			{
				Messages.log("processArgs caught for key: " + key + ", exception: " + e.getLocalizedMessage());
			}
		}
	}

	/**
	 * Converts all keys in a Properties object to lowercase
	 */
	private static Properties lowerCaseKeys(Properties p)
	{
		// When two keys differ only in case, one overwrites the other, in the order the
		// enumeration returns them.
		Properties retval = new Properties();
		Enumeration<?> en = p.propertyNames();

		while (en.hasMoreElements())
		{
			String key = (String) en.nextElement();
			String val = p.getProperty(key);
			retval.put(key.toLowerCase(), val);
		}

		return retval;
	}


	/**
	 * Main - Program Flow
	 *
	 * @param args String[]
	 */
	public static void main(String[] args)
	{
		try
		{
			JPegMainApp app = new JPegMainApp();

			// A first argument of "/?" or "-?" prints usage and returns before any UI is built.
			// With no arguments at all, only the home config file is read.
			if (args != null && args.length > 0)
			{
				if (args[0].startsWith("/?") || args[0].startsWith("-?"))
				{
					printUsage();
					return;
				}

				app.processArgs(args);
			}
			else
			{
				app.loadConfigFile(null);
			}

			Messages.log("url = " + Messages.serverUrl);
			Messages.standalone = true;
			Messages.useFileConfig = true;

			JPegMain jpe = new JPegMain(app);
			// A user name taken from the arguments or the config file replaces the panel's own
			// last user id.
			if ( null != app.m_User)
			{
				jpe.m_lastUID = app.m_User;
			}

			Dimension dim = MessageFormatter.getScreenSize();

			jpe.init();

			Image icon = null;

			if (Messages.edition.code.equals("atP3e"))
			{
				icon = Messages.images.getImage("P3APPICO");
			}
			else
			{
				icon = Messages.images.getImage("TPAPPICO");
			}

			app.setIconImage(icon);
			
			app.setTitle("Northwind P6 Progress Reporter");
			
			Messages.initialize();

			jpe.setVisible(false);
			app.setVisible(false);

			app.getContentPane().add(jpe, BorderLayout.CENTER);

			app.setSize(780, 580);

			app.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

			// Centers the splash on the screen, e.g. a 1920x1080 screen and a 400x300 splash give
			// (760, 390).
			s_splash = new SplashWin();
			jpe.m_splash = s_splash;
			s_splash.setLocation( (dim.width - s_splash.getSize().width) / 2,
								 (dim.height - s_splash.getSize().height) / 2);
			s_splash.setVisible(true);
			s_splash.toFront();

			jpe.start();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Uses the bounds stored in AppSettings for the main window when they exist. Otherwise it
	 * centers the current size, e.g. 780x580 on 1920x1080 gives (570, 250).
	 */
	private void restoreWindowBounds(Dimension dim)
	{
		Rectangle r = null;
		
		WindowId widMain = mainWindowId();
		
		// Try to restore bounds.		
		if (widMain != null)
		{
			if (AppSettings.getInstance() != null)
			{
				r = AppSettings.getInstance().getWindowBounds(widMain);
			}
		}
	
		if (widMain != null && r != null)
		{
			this.setBounds(r);
		}
		else
		{
			this.setLocation( (dim.width - this.getSize().width) / 2, 
					(dim.height - this.getSize().height) / 2);
		}
	}

	@Override
	public final void setVisible(boolean f)
	{
		// Restores bounds only on a hidden-to-shown transition, so calling setVisible(true) again
		// does not snap back a window the user moved.
		if (f && !isVisible())
		{
			restoreWindowBounds(MessageFormatter.getScreenSize());
		}
		
		super.setVisible(f);
	}

	private void saveWindowBounds()
	{
		WindowId widMain = mainWindowId();
		
		if (widMain != null)
		{
			if (AppSettings.getInstance() != null)
			{
				AppSettings.getInstance().setWindowBounds(widMain, this.getBounds());
			}
		}
	}

	private static WindowId mainWindowId()
	{
		return WindowId.WID_MAIN;
	}
	
	@Override
	protected final void processWindowEvent(WindowEvent winEvt)
	{
		// With DO_NOTHING_ON_CLOSE set in main, Swing itself does not close the frame; the exit
		// action decides, and it is passed a null event.
		if (winEvt.getID() == WindowEvent.WINDOW_CLOSING)
		{
			Action exitAction = ActionRegistry.getInstance().getAction("file.exit");
			
			exitAction.actionPerformed(null);
		}
		
		super.processWindowEvent(winEvt);
	}
	
	
	final void exitApp()
	{
		shutDownApp();
	}

	static void logComponentShown()
	{
		Messages.log(" JPegMainApp -->comp just shown ");
	}

	// Shutdown and cleanup here
	public final void shutDownApp()
	{
		// saveWindowBounds runs while the frame is still shown, so the saved bounds are the real
		// ones. The finally block still hides, disposes and exits the JVM if saving or
		// Messages.main.shutDown throws.
		Messages.main.setStatus("shutdown call", "JPegMain", "shutdownApp");
		try
		{
			saveWindowBounds();
			Messages.main.shutDown();
		}
		finally
		{
			setVisible(false);
			dispose();
			System.exit(0);
		}
	}

	private static void printUsage()
	{
		StringBuffer b = new StringBuffer();

		b.append("/Language:lang -- Sets two character country code ie: en, fr, de... ");
		b.append("/Server:servername -- Sets GroupServer Server Name ");
		b.append("\n/Port:portnumber -- Sets GroupServer Port Number");
		b.append("\n/User:username -- Sets User Name");
		b.append("\n/CacheTime:seconds -- Sets length of time a cached item is valid");
        
		b.append("/HelpServer:helpServerName -- Sets Timesheets Help site web Server Name ");
		b.append("/HelpPort:helpServerPort -- Sets Timesheets Help site web Server Port, defaults to 80");
		b.append("/HelpBaseURL:helpServerURL -- Sets Timesheets Help site web Server base URL ");
		b.append("\nThe helpServerName, helpServerPort and helpServerURL are appended together to form the base URL of the Timesheets");
		b.append("\nhelp web site when running under Java Web Start.");

		System.out.println(b);
	}

    private void processArgs(String[] args)
    {
    	// Set when any argument lacks a leading "/" or "-"; such arguments also cause the home
    	// config file to be read afterwards.
    	boolean has_plain_arg = false;

        Properties props = new Properties();
        
        for (String argCopy : args)
        {
			String arg = argCopy;

            if (arg.startsWith("/") || arg.startsWith("-"))
            {
                // A "/File:path" argument loads and applies that file right away, during the loop.
                // Options gathered in props are applied later and so override its values, except
                // user, which keeps the first value set.
                processArg(props, arg);
            }
            else
            {
                // plain "name:value" argument (note all properties are lower case)
                has_plain_arg = true;

                parseParam(props, arg);
			}

        }

		// applyParams must run before buildHelpBase, because it gives the help fields their
		// non-null values.
		applyParams(props);

		buildHelpBase();
		
		// The home config file is applied after the help base is built, so its help settings do
		// not affect m_helpBase here. Its other non-empty values override the command-line values,
		// except user.
		if (has_plain_arg)
		{
			loadConfigFile(null);
		}
    }
    
    private void processArg(Properties props, String arg)
    {
    	String str = arg.substring(1);
        int index = str.indexOf(":");

        if (index == -1)
        {
            return;
        }
        String name = str.substring(0, index);

        String value = str.substring(index);
        if (value.startsWith(":") && (value.length() > 1))
        {
        	value = value.substring(1);
            if (name.equalsIgnoreCase("file"))
            {
            	loadConfigFile(value);
            }
            else
            {
            	props.put(name.toLowerCase(), value);
            }
        }
    }
    
    /**
     * Assigns the non-empty values found in the given properties
     * @param props properties with lower-case keys
     */
    private void applyParams(Properties props)
    {
        // Only non-empty values replace the current fields, so a later source cannot clear an
        // earlier setting.
        String tmp;
        if ((tmp = props.getProperty("apptype", "")).length() > 0)
        {
            m_Apptype = tmp;
        }

        if ((tmp = props.getProperty("style", "")).length() > 0)
        {
        	AppSettings.setStyle(tmp);
        }

        // The user is taken only while m_User is still null, so the first source that supplies one
        // wins.
        if ( null == m_User && (tmp = props.getProperty("user", "")).length() > 0)
        {
            m_User = tmp;
        }

        if ((tmp = props.getProperty("debuglevel", "")).length() > 0)
        {
            m_DebugLevel = tmp;
        }

        if ((tmp = props.getProperty("cachetime", "")).length() > 0)
        {
            m_CacheTime = tmp;
        }

        if ((tmp = props.getProperty("highbandwidth", "")).length() > 0)
        {
            m_HighBandwidth = tmp;
        }

        if ((tmp = props.getProperty("url", "")).length() > 0)
        {
            Messages.serverUrl = tmp;
        }

        if ((tmp = props.getProperty("seamlesslaunch", "")).length() > 0)
        {
            m_seamless = tmp;
        }

        if ((tmp = props.getProperty("authmode", "")).length() > 0)
        {
            m_authMode = tmp;
            // The auth mode is also published to Messages. loadConfigFile reads it, so an SSO mode
            // set before a file loads keeps the file's User entry out.
            Messages.authMode = m_authMode;
        }

        if ((tmp = props.getProperty("password", "")).length() > 0)
        {
            m_epassword = tmp;
        }
        if ((tmp = props.getProperty("includecompletedassign", "")).length() > 0)
        {
        	m_InclCmplAssign = tmp;
        }
        if ((tmp = props.getProperty("language", "")).length() > 0)
        {
        	m_language = tmp;
        }
        if ((tmp = props.getProperty("country", "")).length() > 0)
        {
        	m_country = tmp;
        }
        if ((tmp = props.getProperty("uid", "")).length() > 0)
        {
        	m_uid = tmp;
        }
        if ((tmp = props.getProperty("useburlap", "")).length() > 0)
        {
        	m_useburlap = tmp;
        }
        // Unlike the fields above, the help settings are always overwritten and become "" when
        // absent, so each later call resets them.
        helpServer = props.getProperty("helpserver", "");
        helpPort = props.getProperty("helpport", "");
        helpBaseUrl = props.getProperty("helpbaseurl", "");
    }
    
    /**
     * Diagnostic only
     */
    private static void dumpParams(Properties props) {
        System.out.println("dumpParams DUMP: processOptions");

		for (Iterator i = props.keySet().iterator(); i.hasNext(); )
		{
			String key = (String) i.next();
			String val = props.getProperty(key);
			System.out.println("key: " + key);
			System.out.println("val: " + val);
		}
		System.out.println("Param dump finished");
		System.out.println("");
	}

    private String helpServer;
    private String helpPort;
    private String helpBaseUrl;
    
    private void buildHelpBase() {
		// Build helpbase string
		if ((helpServer.length() > 1) && (helpBaseUrl.length() > 1)) {
			StringBuilder sb = new StringBuilder(64);
		    sb.append("http://");
		    sb.append(helpServer);
		    sb.append(":");
		    if (helpPort.length() > 1) {
		    	sb.append(helpPort);
		    }
		    else {
		    	sb.append("80");
		    }
		    sb.append("/");
		    sb.append(helpBaseUrl);
		    sb.append("/");
		    sb.append(m_language);
		    m_helpBase = sb.toString();
		}
		else {
			if (helpBaseUrl.length() > 0) {
			    m_helpBase = helpBaseUrl;
			}
		}

		Messages.log("Timesheets Help base URL: " + m_helpBase);
    }

    private void loadConfigFile(String name)
    {
		String homeloc;

		// A null name means the default file client.cfg in the user's home directory.
		if (null == name)
		{
			// load properties file
			homeloc = System.getProperty("user.home");

			String fieldsep = System.getProperty("file.separator");

			// properties are read from the user's home directory
			name = homeloc + fieldsep + "client.cfg";
		}
		
		FileInputStream is = null;
		
		try
		{
			Properties props = new Properties();

			File file = new File(name);
	
			Messages.log("file name " + file.getAbsolutePath());
		
			// A missing file is created empty, so loading it yields no properties and changes no
			// fields.
			if (!file.exists())
			{
				file.createNewFile();
			}

			is = new FileInputStream(file);

			props.load(is);

			// With SSO the user name is not taken from the file
			String tmp;
			// The removal happens before the keys are lower-cased, so only an entry spelled
			// exactly "User" is removed.
			if (m_authMode.contains("SSO"))
			{
				if ((tmp = props.getProperty("User", "")).length() > 0)
				{
					props.remove("User");
				}
			}
			props = lowerCaseKeys(props);
			
			applyParams(props);

        }
        catch (IOException e)
        {
            // An I/O failure is only reported, and the fields keep their earlier values.
            e.printStackTrace();
            System.out.println("Error processing file: " + name);
        }
        finally
        {
        	Closer.close(is);
        }
        return;
    }

    public final String getHelpBase()
    {
        return m_helpBase;
    }


    /**
     * Static and set by main, which also hands it to the JPegMain panel.
     */
    static public SplashWin s_splash;

	/**
	 * Set by the first source that supplies a user; m_epassword comes from the "password" option.
	 */
	public String m_User;
	public String m_epassword;

	public String m_InclCmplAssign = "true";//$NON-NLS-1$
	public String m_country = "US";				//$NON-NLS-1$
	public String m_language = "en";			//$NON-NLS-1$
	public String m_uid;

	public String m_HighBandwidth = "true";
	/**
	 * Read only by applyParams in this class; the icon in main is chosen from Messages.edition
	 * instead.
	 */
	public String m_Apptype = "atP3e";
	public String m_seamless = "false";
	public String m_authMode = "native";
	public String m_AdminMode = "false";
	/**
	 * Copied from the static default when the frame is constructed, so a later change to
	 * s_DefaultCacheTime does not reach an existing frame.
	 */
	public String m_CacheTime = s_DefaultCacheTime;
	public String m_DebugLevel = "0";
	
	public String m_browser;
	public String m_helpBase = null;
	/**
	 * Static, so an instance's applyParams changes this value for every frame.
	 */
	public static String m_useburlap = "false";

}
