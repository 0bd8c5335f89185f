package com.drabenex.vod.tv.fragments;

import android.text.Editable;
import android.text.TextWatcher;

public class SearchFragment$4
  implements TextWatcher
{
  public final SearchFragment this$0;

  public SearchFragment$4(SearchFragment paramSearchFragment)
  {
    this$0 = paramSearchFragment;
  }

  @Override
  public void afterTextChanged(Editable paramEditable)
  {
  }

  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence paramCharSequence, int start, int before, int count)
  {
    // Every keystroke re-runs the query with the whole current text, not just the changed range.
    SearchFragment.access$000(this$0).onQueryTextChange(SearchFragment.access$500(this$0).getText().toString());
    // The results adapter is attached lazily on the first text change, and only while none is set.
    if (SearchFragment.access$200(this$0).getAdapter() == null) {
      SearchFragment.access$200(this$0).setAdapter(SearchFragment.access$000(this$0).getResultsAdapter());
    }
  }
}
