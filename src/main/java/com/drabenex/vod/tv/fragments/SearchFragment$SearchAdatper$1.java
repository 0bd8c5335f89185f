package com.drabenex.vod.tv.fragments;

import android.view.View;

public class SearchFragment$SearchAdatper$1
  implements View.OnClickListener
{
  public final SearchFragment.SearchAdatper this$1;
  public final SearchFragment.SearchAdatper.ViewHolder val$holder;

  public SearchFragment$SearchAdatper$1(SearchFragment.SearchAdatper paramSearchAdatper, SearchFragment.SearchAdatper.ViewHolder paramViewHolder)
  {
    this$1 = paramSearchAdatper;
    val$holder = paramViewHolder;
  }

  @Override
  public void onClick(View paramView)
  {
    // Read at click time, not bind time, so a moved or rebound row reports its current position.
    int pos = val$holder.getLayoutPosition();
    SearchFragment.access$600(this$1.this$0).onItemClick(val$holder.itemView, pos);
  }
}
