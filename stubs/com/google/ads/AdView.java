/* Stand-in for the other ad SDK's banner view, which can't be had here: the type alone, as this app only declares a field of it. */
package com.google.ads;

/**
 * The SDK's AdView is an Android view. This stub extends only Object and has no members.
 */
public class AdView {
}
