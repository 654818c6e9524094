package com.pelsavia.bo.common;

import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * A request from the client to the server to take some action or to process
 * some data.
 *
 * Methods in this class assume single threaded access.
 *
 */
public class PRequest implements Serializable
{
  static final long serialVersionUID = 3799236458856482468L;

  /**
   * The database id used until a constructor sets one. Both constructors overwrite it, so the
   * caller may still pass null.
   */
  public static final String INVALID_DBID = "0";
	String m_DBID = INVALID_DBID;
	ObjectId m_userId;
	ObjectId m_usessionId;
	PRequestOptions m_PRequestOptions = null;
	String m_lang = "en";
	String m_country = "";
	String m_variant = "";
	String m_sBrand = "";
	RemoteTXId m_txId;

  /**
   * This form keeps the default locale "en" with an empty country and variant, and an empty brand.
   */
  public PRequest(String dbid, ObjectId userId,ObjectId usessionId)
  {
  	m_DBID = dbid;
  	m_userId = userId;
  	m_usessionId = usessionId;
  }

  /**
   * This creates a PRequest.
   *
   * @param dbid - The external database id.
   * @param userId - The user's id.
   * @param lang - the locale lang (e.g. "en").
   * @param country - the locale country (e.g. "US").
   */
  public PRequest(String dbid, ObjectId userId, ObjectId usessionId,
    String lang, String country, String variant, String a_sBrand)
  {
  	m_DBID = dbid;
  	m_userId = userId;
  	m_lang = lang;
  	m_country = country;
  	m_variant = variant;
  	m_sBrand = a_sBrand;
  	m_usessionId = usessionId;
  }

  /**
   * Print the information about this request.
   *
   * @return String
   */
  public String toString()
  {
    // Only the DBID, the user and the options are printed; locale, session and transaction are
    // left out.
    StringBuilder sb = new StringBuilder(32);
    sb.append("PRequest[DBID=");
    sb.append(m_DBID);
    sb.append(" UserId=");
    sb.append(m_userId);
    sb.append(" ");
    sb.append(m_PRequestOptions);
    sb.append("]");
    return sb.toString();
  }

  /**
   *
   * @return ObjectId - the user's Id.
   */
  public ObjectId getUserId()
  {
      return m_userId;
  }

  public String getDBID()
  {
    return m_DBID;
  }

  public String getLanguage()
  {
  	return m_lang;
  }

  public String getCountry()
  {
  	return m_country;
  }

  public String getVariant()
  {
  	return m_variant;
  }

  public void setLanguage(String lang, String country, String variant)
  {
  	m_lang = lang;
  	m_country = country;
  	m_variant = variant;
  }

  public void setUSessionId(ObjectId a_usessionId)
  {
  	m_usessionId = a_usessionId;
  }

  public ObjectId getUSessionId()
  {
  	return m_usessionId;
  }

  public String getBrand()
  {
  	return m_sBrand;
  }

  public void setRequestOptions(PRequestOptions rOptions)
  {
		m_PRequestOptions = rOptions;
  }

  public PRequestOptions getRequestOptions()
  {
  	return m_PRequestOptions;
  }

  public void setTransactionId(RemoteTXId txId)
  {
  	m_txId = txId;
  }

  public RemoteTXId getTransactionId()
  {
  	return m_txId;
  }
}
