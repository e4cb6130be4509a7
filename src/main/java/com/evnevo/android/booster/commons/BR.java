package com.evnevo.android.booster.commons;

/**
 * Binding variable ids of the commons bindings (common_app_bar, fragment_web). Names the app's
 * BR also has keep the app's number; the others follow after the app's last id.
 */
public class BR {
  public static final int _all = 0;

  public static final int title = 9;

  public static final int appBarData = 12;

  public static final int url = 13;
}
