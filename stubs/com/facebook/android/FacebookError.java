/*
 * Stand-in for the Facebook SDK's error type; captionActivity only names it in its listeners.
 */
package com.facebook.android;

public class FacebookError extends RuntimeException {
}
