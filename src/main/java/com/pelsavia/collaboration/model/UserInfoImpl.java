/*
 * Holds user data filled in through setters and exposes it as UserDetails; getUserInfo returns the
 * object itself, so callers such as CollaborationLibraryFactory get one shared instance as both
 * provider and details.
 */
package com.pelsavia.collaboration.model;

/**
 * Simple holder of user information that also provides itself as user info.
 *
 */
public class UserInfoImpl implements UserDetails, UserInfoProvider
{
    private String password;
    private String fullName;
    private String domain;
    private String role;
    private String email;
    private String name;
    /**
     * Set by setLevel and returned by getUserType; openLibraryForInfo turns it into a decimal
     * string used as the logon user type.
     */
    private int level;
    private String department;

    public String getTitle() 
    {
    	return name;
    }
    
    /** @see com.pelsavia.collaboration.model.UserDetails#getLogonName() */
    public String getLogonName() 
    {
        // openLibraryForUser passes this value to openLibraryForDomain as the domain, and
        // openLibraryForInfo logs on with it; it stays null until setName is called.
        return name;
    }

    public String getFullName() 
    {
        return fullName;
    }
    
    public String getEmail() 
    {
        return email;
    }

    public String getFirstName() 
    {
        return role;
    }
    
    public String getLastName() 
    {
        return email;
    }
    
    public void setPassword(String password) 
    {
        this.password = password;
    }

    public void setFullName(String fullName) 
    {
        this.fullName = fullName;
    }
    
    public void setDomain(String domain) 
    {
        this.domain = domain;
    }
    
    public void setRole(String role) 
    {
        this.role = role;
    }
    
    public void setEmail(String email) 
    {
        this.email = email;
    }

    public void setLevel(int level) 
    {
        this.level = level;
    }
    
    /** @see com.pelsavia.collaboration.model.UserDetails#getUserType() */
    public int getUserType() 
    {
        return level;
    }
    
    public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

public void setName(String name) {
	this.name = name;
}

	/**
	 * @see com.pelsavia.collaboration.model.UserInfoProvider#getUserInfo()
	 */
	public UserDetails getUserInfo() {
		// No copy is made, so later setter calls show through any reference to the returned
		// details.
		return this;
	}

   
	
	
}
