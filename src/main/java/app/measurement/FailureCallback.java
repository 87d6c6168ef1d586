/*
 * Reports a failure with a package name, int code, throwable, body bytes and header map.
 */
package app.measurement;

import java.util.Map;

public interface FailureCallback {
  void onFailure(String pkg, int code, Throwable error, byte[] body, Map headers);
}
