/*
 * Immutable value pairing an fid with an auth token. Equality and hashing cover both fields and
 * accept null in either. toString prints both values.
 */
package app.compat;

public final class FirebaseInstallationToken {
  public final String fid;
  public final String authToken;

  public FirebaseInstallationToken(String fid, String authToken) {
    this.fid = fid;
    this.authToken = authToken;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FirebaseInstallationToken)) {
      return false;
    }

    FirebaseInstallationToken that = (FirebaseInstallationToken) o;

    // Compares the fields in order and returns false on the first that differs.
    if (!Preconditions.areEqual(fid, that.fid)) {
      return false;
    }
    if (!Preconditions.areEqual(authToken, that.authToken)) {
      return false;
    }
   return true;
    
  }

  @Override
  public int hashCode() {
    // A null field counts as 0, so equal pairs, including null ones, hash alike. For example,
    // (null, null) hashes to 0.
    int result = fid == null ? 0 : fid.hashCode();
    result = 31 * result + (authToken == null ? 0 : authToken.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "FirebaseInstallationId(fid=" + fid + ", authToken=" + authToken + ")";
  }
}
