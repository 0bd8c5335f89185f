package com.drabenex.vod.tv.fragments;

import android.view.View;

public class SearchFragment$2 implements View.OnFocusChangeListener
{
  public final SearchFragment this$0;

  public SearchFragment$2(SearchFragment paramSearchFragment)
  {
    this$0 = paramSearchFragment;
  }

  @Override
  public void onFocusChange(View paramView, boolean paramBoolean)
  {
    // Hand the focus on to the focused result, or to the first one if none is focused yet
    View focusChild = SearchFragment.access$200(this$0).getFocusedChild();
    if (focusChild == null) {
      focusChild = SearchFragment.access$200(this$0).getChildAt(0);
    }
    if (focusChild != null && paramBoolean) {
      focusChild.requestFocus();
    }
  }
}
