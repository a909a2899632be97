/*
 * Stand-in for the HN union ad and sign-in SDK, which no registry serves: not the real SDK.
 */
package com.hn.union.hnu.spg.model;

/** The signed-in player; nothing in the project reads its fields. */
public class UserInfo {
}
