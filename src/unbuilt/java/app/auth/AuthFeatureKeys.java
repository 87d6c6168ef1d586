/*
 * Holds two ServerFlag constants keyed by platform-authenticator availability strings, each built
 * with 1L as its second argument.
 */
package app.auth;

import features.ServerFlag;

public abstract class AuthFeatureKeys {

  public static final ServerFlag PLATFORM_CREDENTIAL_KEY = new ServerFlag("is_user_verifying_platform_authenticator_available_for_credential", 1L);
  public static final ServerFlag PLATFORM_KEY = new ServerFlag("is_user_verifying_platform_authenticator_available", 1L);
}
