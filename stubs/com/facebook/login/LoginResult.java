// Stand-in for the Facebook SDK (not served with its dependencies): a successful login, whose token
// is then the current one.
package com.facebook.login;

/**
 * Empty, unlike the SDK's LoginResult, which holds the new token and the granted permissions.
 */
public class LoginResult {
}
