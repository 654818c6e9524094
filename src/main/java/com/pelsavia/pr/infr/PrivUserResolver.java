/*
 * Declares a lookup that maps connection details and a group id to a user name and password, which
 * ResolvedUser carries.
 */
package com.pelsavia.pr.infr;

import com.pelsavia.pr.utils.PropertyValueCodec;

public interface PrivUserResolver
{
    ResolvedUser resolve(final String url, final String userName, final String password, final String publicGroupId);
    
    public static class ResolvedUser
    {
        private final String userName;
        private final String password;
        
        /**
         * The password arrives encoded and is decoded once here, so getPassword returns the
         * decoded form; the user name is stored unchanged.
         */
        public ResolvedUser(final String userName, String password) {
            final PropertyValueCodec propertyValueCodec = new PropertyValueCodec();
            this.userName = userName;
            password = propertyValueCodec.decode(password);
            this.password = password;
        }
        
        public String getUserName() {
            return this.userName;
        }
        
        public String getPassword() {
            return this.password;
        }
    }
}
