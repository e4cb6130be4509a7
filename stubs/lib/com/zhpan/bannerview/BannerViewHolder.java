// Stand-in for BannerViewPager's BannerViewHolder (com.github.zhpanvip:BannerViewPager), which no
// registry serves here. Written from the callers: a RecyclerView holder for one banner page.
package com.zhpan.bannerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BannerViewHolder<T> extends RecyclerView.ViewHolder {
  public BannerViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
