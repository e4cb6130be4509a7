package com.evnevo.app;

/**
 * Binding variable ids of this app. The bindings use these numbers as literals, and
 * DataBinderMapperImpl.BrIdMap gives the same id to name table.
 */
public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int book = 2;

  public static final int chapter = 3;

  public static final int data = 4;

  public static final int img = 5;

  public static final int info = 6;

  public static final int item = 7;

  public static final int time = 8;

  public static final int title = 9;

  public static final int user = 10;

  public static final int vm = 11;
}
