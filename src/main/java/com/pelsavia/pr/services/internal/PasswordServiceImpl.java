/*
 * Sets the password of the user linked to the current session's resource. A non-empty password is
 * encoded and then encrypted before it is stored. An empty or null password stores null. The
 * update runs in one transaction.
 */
package com.pelsavia.pr.services.internal;

import com.pelsavia.pr.dao.ResourceDao;
import com.pelsavia.pr.dao.UserDao;
import com.pelsavia.pr.model.User;
import com.pelsavia.pr.services.PasswordService;
import com.pelsavia.pr.services.Session;
import com.pelsavia.pr.utils.PasswordCrypto;

import javax.annotation.Resource;

import org.springframework.transaction.annotation.Transactional;

public class PasswordServiceImpl
  implements PasswordService
{
  // Resources...
  private Session session;
  private ResourceDao resourceDao;
  private UserDao userDao;
  
  public PasswordServiceImpl()
  {
  }

  @Resource
  public void setSession(Session session)
  {
    this.session = session;
  }

  @Resource
  public void setResourceDao(ResourceDao resourceDao)
  {
    this.resourceDao = resourceDao;
  }

  @Resource
  public void setUserDao(UserDao userDao)
  {
    this.userDao = userDao;
  }

  @Transactional
  public void setNewPassword(String newPassword)
  {
    try
    {
      String encryptedPassword = null;
      // For null or "", encryptedPassword stays null, so the saved user ends up with no password
      // value.
      if ((newPassword != null) && newPassword.length() != 0)
      {
        // The order matters: the encoded form is what gets encrypted.
        String encodedPassword = PasswordCrypto.encode(newPassword);
        encryptedPassword = PasswordCrypto.encrypt(encodedPassword);
      }
      // The target user is found through the resource id of the injected session, not from a
      // parameter.
      User user = this.resourceDao.getUserAssociatedWithResource(session.getResourceId());
      user.setPasswd(encryptedPassword);

      this.userDao.save(user);
    } catch (Exception e)
    {
      // Checked exceptions are rethrown unchecked; under Spring's default rules a runtime
      // exception rolls the transaction back.
      throw new RuntimeException(e);
    }
  } 
  
}
