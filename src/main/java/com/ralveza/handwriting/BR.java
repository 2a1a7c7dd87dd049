package com.ralveza.handwriting;

/**
 * Ids of the bindable variables, as the binding classes and the list adapters use them.
 */
public class BR {
  public static final int _all = 0;

  public static final int onItemClickListener = 8;

  public static final int onItemLongClickListener = 9;

  public static final int page = 10;

  public static final int viewModel = 14;
}
