package com.drabenex.vod.tv.fragments;

import android.view.View;

public class SearchFragment$SearchAdatper$2
  implements View.OnLongClickListener
{
  public final SearchFragment.SearchAdatper this$1;
  public final SearchFragment.SearchAdatper.ViewHolder val$holder;

  public SearchFragment$SearchAdatper$2(SearchFragment.SearchAdatper paramSearchAdatper, SearchFragment.SearchAdatper.ViewHolder paramViewHolder)
  {
    this$1 = paramSearchAdatper;
    val$holder = paramViewHolder;
  }

  @Override
  public boolean onLongClick(View paramView)
  {
    int pos = val$holder.getLayoutPosition();
    SearchFragment.access$600(this$1.this$0).onItemLongClick(val$holder.itemView, pos);
    // Consumed, so the view delivers no click on release and the item opens once.
    return true;
  }
}
