/*
 * Launches the application. It hands a new b_2 to c.a, emits execution messages, and takes user,
 * password and project ids from positional arguments or a LoginDlg. It then shows an ab dialog
 * built from the project ids.
 */
package com.pelsavia.integration.app.schedcomp;

import com.pelsavia.integration.app.common.c;
import com.pelsavia.integration.app.common.gui.LoginDlg;
import com.pelsavia.integration.app.schedcomp.a.a.d;
import com.pelsavia.integration.app.schedcomp.b.ab;

import java.util.Date;

/**
* Entry point for the CompareMain application.
*/
public class CompareMain
{
    public static void main(String[] args)
    {
        b_2 app = new b_2();
        
        // Set the default ApplicationContext for use within
        // the common code.
		com.pelsavia.integration.app.common.c.a(app);            
        
		// Only when c.a().g() is true is the longer message, with separators and the current date,
		// sent; the short form below is sent either way.
		if (c.a().g())
        {
        	StringBuffer message = new StringBuffer(c.a().char_().getLocalString("txt.executing", "Executing"));
        	message.append("    -    ");
        	message.append(c.a().case_());
        	message.append("    -    ");
            message.append(new Date());        	
        	c.a().if__2(message.toString());
        }
		
		StringBuffer message = new StringBuffer(c.a().char_().getLocalString("txt.executing", "Executing"));
    	message.append("-");
    	message.append(c.a().case_());    	

        c.a().if__2(message.toString());    	        
        	
        LoginDlg loginDlg = null;        
        
        
        // Empty defaults remain when fewer arguments are given; projIds stays empty unless a third
        // argument exists.
        String user = "";
        String password = "";
        String projIds = "";        

        try
        {
            // Perform work that has to be done before login occurs
            app.o();

            // With no arguments the dialog is always shown; with arguments it is shown only when
            // try_() returns false. Example: args {"u","p"} gives user u, password p and an empty
            // projIds.
            if (args.length == 0)
            {
                loginDlg = new LoginDlg(user , password);
                loginDlg.setVisible(true);            
            }
            else
            {
                if ( args.length > 2)
                {
                    user = args[0];
                    password = args[1];
                    projIds = args[2];                    
                }
                else if ( args.length > 1)
                {
                    user = args[0];
                    password = args[1];
                }
                else if ( args.length > 0)
                {
                    user = args[0];
                }

                loginDlg = new LoginDlg( user , password);
                if (!loginDlg.try_())
                    loginDlg.setVisible(true);
            }

            d.a(c.a().byte_());

            ab dlg = new ab(projIds);

            // Display dialog
            dlg.setVisible(true);
        }
        catch (Exception e)
        {
            // Exceptions from app.o(), the login dialog and the ab dialog are handed to c.a().a
            // instead of leaving main.
            c.a().a(e);  
        }
    }
}
