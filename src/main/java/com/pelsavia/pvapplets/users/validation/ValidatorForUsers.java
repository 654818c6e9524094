package com.pelsavia.pvapplets.users.validation;

import com.pelsavia.bo.common.PasswordPolicyChecker;
import com.pelsavia.bo.common.PasswordPolicySettings;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.users.UsersContext;
import com.pelsavia.pvapplets.users.helper.UserGridUtil;

/**
 * This class contains several routines to validate the user information like
 * password validation, email address validation, etc.
 */
public class ValidatorForUsers
{
    /** Message to be returned for any failed validation. */
    private String m_errorMessage = null;

    /** Localizer instance. */
    private StringLocalizer m_localizer;

    /**
     * Initializes member variables.
     */
    public ValidatorForUsers()
    {
        // The localizer is captured once when the object is built and reused for every message.
        m_localizer = UsersContext.getInstance().getLocalizer();
    }

    /**
     * Validates the specified string as Password based on the password policy.
     *
     * @param  password   Password string.
     *
     * @return True if password is valid.
     */
    public boolean isValidPassword(String password)
    {
        // Fresh policy settings are created on each call, so the current policy is applied every
        // time a password is validated.
        PasswordPolicySettings passwordPolicySettings = new PasswordPolicySettings();
        PasswordPolicyChecker passwordPolicyChecker = new PasswordPolicyChecker(passwordPolicySettings);
        if (!passwordPolicyChecker.isValid(password))
        {
            setErrorMessage(m_localizer.getLocalString("msg.user.password.policy"));
            return false;
        }
        return true;
    }

    /** Maximum e-mail address length. */
    private static final int EMAIL_MAX_LENGTH = 120;
    
    /** Delimiter between local and domain parts. */
    private static final String AT = "@";
    
    /** Delimiter for parts in the domain. */
    private static final String DOT = ".";
    
    /**
     * Validates Email Address.
     *
     * @param  eMailAddress  Email string.
     *
     * @return True if Email is valid.
     */
    public boolean isValidEmailAddress(String eMailAddress)
    {
    	// The length cap is checked before any parsing, so an over-long address is rejected
    	// without further work. A null address throws NullPointerException here.
    	if (eMailAddress.length()>EMAIL_MAX_LENGTH)
    	{
    		return false;
    	}
    	
        // '@' must be present and must be neither the first nor the last character
        if ((eMailAddress.indexOf(AT) != -1) && (eMailAddress.indexOf(AT) != 0)
                && (eMailAddress.indexOf(AT) != eMailAddress.length() - 1))
        {
            // e-mail must contain '.' and it should not be the first character of whole e-mail
            if ((eMailAddress.indexOf(DOT) != -1 && eMailAddress.indexOf(
                            DOT) != 0) && (eMailAddress.indexOf(DOT) != eMailAddress
                            .length()))
            {
                // '.' should not be an adjacent character of '@' char Eg: name@.domain.com OR 
                // name.@domain.com and e-mail should not contain multiple @ characters
                if (((eMailAddress.indexOf(AT, (eMailAddress.indexOf(AT) + 1))) != -1)
                                || DOT.equals(eMailAddress.substring((eMailAddress
                                                        .indexOf(AT) - 1), eMailAddress
                                                        .indexOf(AT))) || DOT.equals(eMailAddress
                                .substring((eMailAddress.indexOf(AT) + 1), (eMailAddress
                                                        .indexOf(AT) + 2))))
                {
                    return false;
                }

                // domain name should contain at least one '.' after AT character Eg :hotmailcom
                if (eMailAddress.indexOf(DOT, (eMailAddress.indexOf(AT) + 2)) == -1)
                {
                    return false;
                }
                else
                {
                    // e-mail should not contain any space char.
                    if (eMailAddress.indexOf(" ") != -1)
                    {
                        // Spaces are checked only after the structural rules pass. Any space
                        // anywhere in the address fails it.
                        return false;
                    }
                }
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }

        // Reaching here means every nested check passed. No error message is set on any e-mail
        // failure, so callers must supply their own.
        return true;
    }


    /**
     * Both bounds are inclusive. With min 1 and max 20, a 20-character string passes and a
     * 21-character one fails.
     */
    public boolean isValidString(String str,int min,int max)
    {
      if (str.length()>=min)
      {
        if (str.length()<=max)
        {
          return true;
        }
        else
        {
          return false;
        }
      }
      else
      {
        return false;
      }
    }

    public boolean isValidString(int min,String str)
    {
      if (str.length()>=min)
      {
          return true;
      }
      else
      {
          return false;
      }
    }

    public boolean isValidString(String str,int max)
    {
      if (str.length()<=max)
      {
        return true;
      }
      else
      {
        return false;
      }
    }


    /**
     * Checks that the password and its confirmation match.
     */
    public boolean isStringEquals(String password, String confirmpwd)
    {
      if(password.equals(confirmpwd))
      {
        return true;
      }
      else
      {
        setErrorMessage(m_localizer.getLocalString("msg.user.password.match"));
        return false;
      }
    }


    private static final int MINIMUM_NAME_LENGTH = 1;

    private static final int MAXIMUM_LOGIN_NAME_LENGTH = 20;

    private static final int MAXIMUM_PERSONAL_NAME_LENGTH = 80;


    /**
     *  Validate the Login Name
     */
    public boolean isValidLoginName(String loginName)
    {
      // An empty name is tested before the length range, so it gets the "required" message rather
      // than the "length" message.
      if (loginName.length()==0)
      {
        setErrorMessage(m_localizer.getLocalString("msg.user.loginname.required"));
        return false;
      }
      else if (!isValidString(loginName, MINIMUM_NAME_LENGTH, MAXIMUM_LOGIN_NAME_LENGTH))
      {
        setErrorMessage(m_localizer.getLocalString("msg.user.loginname.length"));
        return false;
      }
      return true;
    }

    /**
     * Validate the Login Name, which should be unique also
     */
    public boolean isUniqueLoginName(String loginName)
    {
      // Existing names are checked first, so a taken name reports "exists" even if it would also
      // fail the format rules.
      if (UserGridUtil.getUserNames().contains(loginName))
      {
        setErrorMessage(m_localizer.getLocalString("msg.user.loginname.exists"));
        return false;
      }
      else
      {
        return isValidLoginName(loginName);
      }
    }

    /**
     * Validate the Personal Name.
     */
    public boolean isValidPersonalName(String personalName)
    {
      // An empty name is tested first, for the same reason as with login names: it gets the
      // "required" message.
      if (personalName.length()==0)
      {
        setErrorMessage(m_localizer.getLocalString("msg.user.personalname.required"));
        return false;
      }
      else if (!isValidString(personalName, MINIMUM_NAME_LENGTH, MAXIMUM_PERSONAL_NAME_LENGTH))
      {
        setErrorMessage(m_localizer.getLocalString("msg.user.personalname.length"));
        return false;
      }
      else
      {
        return true;
      }
    }

    /**
     * This routine will return the error message if validation fails for any field.
     */
    public String getErrorMessage()
    {
      // This holds the message from the most recent failed check. Successful checks never clear
      // it, so a stale message can remain after a later pass.
      return m_errorMessage;
    }

    /**
     * This routine will set the error message if validation fails for any field.
     */
    public void setErrorMessage(String errMessage)
    {
      m_errorMessage = errMessage;
    }

    /**
     * Checks the modification of an existing user, that indeed at least one user will remain with admin permissions.
     * 
     * @param profileId The id of the new profile for the existing user.
     * @param childCount Number of users under the profile.
     * @return true if modification won't result in zero users with admin privileges.
     */
    public boolean isThereAnyOtherUsersInAdminProfile(String profileId, int childCount)
    {
       boolean canSave = true;

       // If a user is being saved with the super user profile, then check how many users under the profile
       String superUserProfileId = UsersContext.getInstance().getSuperUserProfileID();
       // The profile ids are compared case-insensitively. Any other profile is always allowed.
       if (profileId.equalsIgnoreCase(superUserProfileId))
       {
          // If the admin profile won't have any users besides the one being saved, fail the validation, else succeed
          if (childCount > 1)
          {
             canSave = true;
          }
          else 
          {
             setErrorMessage(m_localizer.getLocalString("users.exception.no.users.with.admin"));
             canSave = false;
          }   
       }
       return canSave;
    }
}
