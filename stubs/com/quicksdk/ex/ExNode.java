// Stand-in for the sign-in/payment framework's error-report places.
package com.quicksdk.ex;

public enum ExNode {
    INIT, LOGIN, LOGOUT, PAY, EXIT
}
