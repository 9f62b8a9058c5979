/*
 * An empty FragmentActivity subclass that adds no members of its own.
 */
package com.brirelix.ui;

import android.support.v4.app.FragmentActivity;

public class LogisticsTalentsActivity extends FragmentActivity{
}
