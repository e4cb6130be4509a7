// Stand-in for BannerViewPager's BaseBannerAdapter (com.github.zhpanvip:BannerViewPager), which no
// registry serves here. Written from the callers: subclasses give the page layout and fill a page.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BannerViewHolder<T>> {
  protected final List<T> mList = new ArrayList<>();

  /** Layout resource of one page. */
  public abstract int getLayoutId(int viewType);

  /** Fills one page; pageSize is the number of pages. */
  protected abstract void bindData(BannerViewHolder<T> holder, T data, int position, int pageSize);

  public List<T> getData() {
    return mList;
  }

  public void setData(List<? extends T> list) {
    mList.clear();
    if (list != null) {
      mList.addAll(list);
    }
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public BannerViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
    return new BannerViewHolder<>(view);
  }

  @Override
  public void onBindViewHolder(@NonNull BannerViewHolder<T> holder, int position) {
    bindData(holder, mList.get(position), position, mList.size());
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }
}
