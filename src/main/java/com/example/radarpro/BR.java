/*
 * Ids shared by hand with every binding's setVariable (2) and InnerBrLookup, so all must change
 * together.
 */
package com.example.radarpro;

/**
 * Bindable ids of this module. 0 stands for every property at once; viewModel is the layout
 * variable that each binding's setVariable accepts.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int viewModel = 2;
}
