package com.pelsavia.pr.infr;

/**
 * Shares its simple name with java.security.cert.CertificateException, so a file using both needs
 * a qualified name.
 */
public class CertificateException extends Exception {
  /**
   * A fixed value keeps serialized instances compatible across builds.
   */
  private static final long serialVersionUID = -5626472946194688718L;

  /**
   * Creates a new CertificateException with a null detail message.
   */
  public CertificateException() {
    super();
  }

  /**
   * Creates a new CertificateException with the specified detail message and the
   * specified cause.
   */
  public CertificateException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * Creates a new CertificateException with the specified detail message.
   */
  public CertificateException(String message) {
    super(message);
  }

  /**
   * Creates a new CertificateException with the specified cause.
   */
  public CertificateException(Throwable cause) {
    super(cause);
  }
}
