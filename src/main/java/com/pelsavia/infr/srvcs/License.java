package com.pelsavia.infr.srvcs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class represents an engine use license held by a session. A license
 * expires after fifteen minutes unless it is extended.
 */
public class License implements Serializable
{
  /**
   * This plain constant does not act as serialVersionUID, because Java only recognizes a field by
   * that name.
   */
  static final long SERIAL_VERSION = -7682764982952396323L;
  static final String PORTFOLIO_PRODUCT_NAME = "myPrimavera Portfolios";
  static final String PROJECT_PRODUCT_NAME = "myPrimavera Projects";   
  static final String RESOURCE_PRODUCT_NAME = "myPrimavera Resources";
  static final String INTEGRATION_PRODUCT_NAME = "Integration API";
  
  /**
   * Number of milliseconds after which the license
   * times out unless it gets renewed. Since this is
   * a hardcoded value, a license may time out a bit
   * earlier than this, not later.
   */
  public static final int EXTENSION_MS = 15 * 60 * 1000;

  /**
   * A license may time out this number of seconds
   * earlier than its hardcoded expiration time.
   */
  static final int GRACE_SECONDS = 15;
  /**
   * A license may time out this number of milliseconds
   * earlier than its hardcoded expiration time.
   */
  static final int GRACE_MS = GRACE_SECONDS * 1000;

  /**
   * Source of the negative session IDs given to temporary licenses
   * until a session ID is assigned.
   */
  private static int sessionCounter = 0;

  private static final String LINE_SEPARATOR =
        System.getProperty("line.separator");

  /**
   * Session ID
   */
  private int sessionId;

  /**
   * User ID
   */
  private int userId;

  /**
   * Type of this license
   */
  private LicenseType licenseType;

  /**
   * Time in milliseconds at which this license expires.
   */
  private long expiresAt;

  /**
   * Type of underlying engine for which this is a valid license.
   */
  private String engineName;
  
  /**
   * Indicates whether this is a temporarily registered license, i.e. one
   * that has not yet been activated with a session ID.
   */
  private boolean temporary;


  private boolean released;

  /**
   * Instantiate a blank license.
   */
  public License()
  {
    sessionId = 0;
    userId = 0;
    licenseType = null;
    expiresAt = 0;
    engineName = null;

    temporary = true;
  }

  /**
   * Create a new blank license of the specified type. A negative
   * session ID is assigned. It will be replaced by a non-negative
   * value once the user's session ID is set.
   * @param uid User the new session is for
   * @param type Engine type the lock is for
   * @param engine Type of underlying engine
   */
  License(int uid, LicenseType type, String engine)
  {
    // Temporary IDs are -1, -2, and so on, so they never collide with activated, non-negative
    // session IDs.
    synchronized (getClass())
    {
      sessionId = --sessionCounter;
    }
    temporary = true;

    userId = uid;
    licenseType = type;
    engineName = engine;
    // A newly created license expires immediately, so it is not fresh until update() is called.
    expiresAt = System.currentTimeMillis();
  }

  /**
   * Create a new blank license for the specified session of the specified
   * type.
   * @param sid Session ID
   * @param uid User ID
   * @param type Engine type the lock is for
   * @param engine Type of underlying engine
   */
  License(int sid, int uid, LicenseType type, String engine)
  {
    sessionId = sid;
    userId = uid;
    licenseType = type;
    engineName = engine;
    expiresAt = System.currentTimeMillis();
  }

  /**
   * Determine if the specified license type is one of the known engine
   * license types.
   * @param licenseType License type whose validity is to be determined
   * @return TRUE if it is a valid license, FALSE if it isn't.
   */
  public static boolean isPrimavisionLicense(LicenseType licenseType)
  {
      if (licenseType == LicenseType.PORTFOLIO_ANALYST_LICENSE
              || licenseType == LicenseType.PROJECT_MANAGER_LICENSE
              || licenseType == LicenseType.RESOURCE_MANAGER_LICENSE
              || licenseType == LicenseType.TIMESHEET_LICENSE
              || licenseType == LicenseType.INTEGRATION_API_LICENSE
              || licenseType == LicenseType.CS_PROJECT_MANAGER_LICENSE
              )
      {
          return true;
      }
      return false;
  }

  /**
   * Determine whether this license is still fresh.
   * @return True if the license is still fresh, FALSE otherwise
   */
  public boolean valid()
  {
    // Counts as fresh only while more than GRACE_MS (15 s) remain. For example, a license with 10
    // s left is already stale.
    return expiresAt > System.currentTimeMillis()+GRACE_MS;
  }

  /**
   * Determine whether this license is still renewable.
   * @return True if the license can still be renewed, FALSE otherwise
   */
  public boolean isRenewable()
  {
    // Renewable only within the first GRACE_MS after the last update(). Since expiresAt -
    // EXTENSION_MS is the extend time, this reads as "extended less than 15 s ago".
    return expiresAt-EXTENSION_MS+GRACE_MS > System.currentTimeMillis();
  }

  /**
   * Extend the license.
   */
  public void update()
  {
    expiresAt = System.currentTimeMillis()+EXTENSION_MS;
  }

  /**
   * Whether this is a temporary Session lock
   */
  public boolean hasTemporaryID()
  {
    return temporary;
  }

  void markTemporary()
  {
    temporary = true;
  }

  void markReleased()
  {
    released = true;
  }

  boolean isReleased()
  {
    return released;
  }

  /**
   * Activate a temporarily activated license with the specified session ID.
   * @param sid Session ID
   */
  void setUSessionID(int sid)
  {
    sessionId = sid;
    temporary = false;
  }

  /**
   * Get the session ID associated with this license.
   * @return The session ID
   */
  public int getUSessionID()
  {
    return sessionId;
  }

  /**
   * Get the user ID associated with this license.
   * @return The user ID
   */
  public int getUserID()
  {
    return userId;
  }

  /**
   * Get the engine type this license is for
   * @return The engine type
   */
  public LicenseType getLicenseType()
  {
    return licenseType;
  }

  public String getHardDriveCode()
  {
    return engineName;
  }

  /**
   * The official name of the product this license is for
   * @return Product name
   */
  String getApplicationName()
  {
    return getAppName(licenseType);
  }

  /**
   * Returns a String representation of this license. The object's
   * properties are printed out in a multi-line String.
   * @return The debugging string
   */
  public String toString()
  {
    StringBuilder ret = new StringBuilder();

    ret.append("=License: ").append(super.toString()).append(LINE_SEPARATOR);
    ret.append("   USession  : ").append(sessionId).
        append(temporary ? " [temporary]" : "").append(LINE_SEPARATOR);
    ret.append("   UserID    : ").append(userId).append(LINE_SEPARATOR);
    ret.append("   EngineType: ").append(licenseType).append(LINE_SEPARATOR);
    ret.append("   Expiration: ").append(expiresAt).append(LINE_SEPARATOR);
    ret.append("=License=");

    return ret.toString();
  }

  /**
   * Identity is the session ID alone, so a temporary license changes its hash when setUSessionID()
   * assigns the real ID. Re-key it in hashed collections.
   */
  public int hashCode()
  {
    return sessionId;
  }

  public boolean equals(Object obj)
  {
    if (!(obj instanceof License))
    {
      return false;
    }

    License lic = (License) obj;

    return sessionId == lic.sessionId;
  }

  /**
   * Stores the remaining lifetime rather than the absolute time, so the expiry is preserved across
   * machines with different clocks. engineName and released are not written.
   */
  private void writeState(ObjectOutputStream oos) throws IOException
  {
    oos.writeInt(sessionId);
    oos.writeInt(userId);
    oos.writeObject(licenseType);
    oos.writeLong(expiresAt-System.currentTimeMillis());
    oos.writeBoolean(temporary);
  }

  private void readState(ObjectInputStream ois)
          throws IOException, ClassNotFoundException
  {
    sessionId = ois.readInt();
    userId = ois.readInt();
    licenseType = (LicenseType) ois.readObject();
    expiresAt = System.currentTimeMillis()+ois.readLong();
    temporary = ois.readBoolean();
  }

  /**
   * The timesheet and CS project manager types fall through to the empty string.
   */
  public static String getAppName(LicenseType licenseType)
  {
    if (licenseType == LicenseType.PORTFOLIO_ANALYST_LICENSE)
      return PORTFOLIO_PRODUCT_NAME;
    else
    if (licenseType == LicenseType.PROJECT_MANAGER_LICENSE)
      return PROJECT_PRODUCT_NAME;
    else
    if (licenseType == LicenseType.RESOURCE_MANAGER_LICENSE)
      return RESOURCE_PRODUCT_NAME;
    else 
    if (licenseType == LicenseType.INTEGRATION_API_LICENSE)
      return INTEGRATION_PRODUCT_NAME;
    else
      return "";
  }
}
