package app.startup;

import java.util.Date;

/**
 * Holds a version and an expiry time; expiresAt is the fid constructor argument.
 */
public final class ExpiringToken {

  public final int version;
  public final Date expiresAt;

  // The third argument is accepted but not stored.
  public ExpiringToken(
      int token,
      Date fid,
      int refreshToken) {
    version = token;
    expiresAt = fid;
  }
}
