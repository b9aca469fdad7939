/*
 * Stand-in for the Facebook SDK's dialog error type; captionActivity only names it in its
 * listeners.
 */
package com.facebook.android;

public class DialogError extends Exception {
}
