/*
 * Maps layouts to their binding classes by name instead of by a lookup table. getDataBinder checks
 * the root view's tag against the layout's resource name, turns that name into a class name and
 * creates the binding reflectively. getLayoutId reverses a tag into the matching R.layout field,
 * and convertBrIdToString names the BR variable ids.
 */
package com.ralveza.handwriting;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The app's binding layouts: a layout inflated with the root tag "layout/<name>_0" is bound by
 * databinding.<Name>BindingImpl (fragment_tab_home -> FragmentTabHomeBindingImpl).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String PREFIX = "layout/";
  private static final String SUFFIX = "_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    String name = view.getResources().getResourceEntryName(layoutId);
    // A null or mismatched tag is rejected before any class lookup.
    if (!(PREFIX + name + SUFFIX).equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    StringBuilder className = new StringBuilder("com.ralveza.handwriting.databinding.");
    // Each underscore-separated part is capitalised and the parts are joined, so
    // activity_base_list_with_header becomes ActivityBaseListWithHeader and then gets BindingImpl
    // appended.
    for (String part : name.split("_")) {
      className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    try {
      // The class needs a public (DataBindingComponent, View) constructor; a missing class or
      // constructor, or a failing constructor, is rethrown as IllegalStateException.
      return (ViewDataBinding) Class.forName(className.append("BindingImpl").toString())
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("no binding for layout " + name, e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first root view is used, and null or empty input gives null.
    return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith(PREFIX) || !tag.endsWith(SUFFIX)) {
      return 0;
    }
    try {
      // Strips the prefix and suffix, so "layout/fragment_account_manage_0" becomes
      // fragment_account_manage, then reads that static field.
      return R.layout.class.getField(tag.substring(PREFIX.length(), tag.length() - SUFFIX.length())).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    switch (id) {
      case BR._all: return "_all";
      case BR.onItemClickListener: return "onItemClickListener";
      case BR.onItemLongClickListener: return "onItemLongClickListener";
      case BR.page: return "page";
      case BR.viewModel: return "viewModel";
      // Any id other than the five listed maps to null.
      default: return null;
    }
  }
}
