package com.drabenex.vod.tv.fragments;

import android.view.KeyEvent;
import android.widget.TextView;

import com.drabenex.vod.tv.util.LogUtil;

public class SearchFragment$5
  implements TextView.OnEditorActionListener
{
  public final SearchFragment this$0;

  public SearchFragment$5(SearchFragment paramSearchFragment)
  {
    this$0 = paramSearchFragment;
  }

  @Override
  public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    LogUtil.i(SearchFragment.access$400(), "onEditorAction actionId == " + paramInt);
    // Submit on the search or done action, or when enter is pressed down
    if (paramInt == 3 || paramInt == 6
        || paramKeyEvent != null && 66 == paramKeyEvent.getKeyCode() && paramKeyEvent.getAction() == 0) {
      SearchFragment.access$000(this$0).onQueryTextSubmit(SearchFragment.access$500(this$0).getText().toString());
    }
    // Returns true even when nothing was submitted, so the editor's default action handling never
    // runs.
    return true;
  }
}
