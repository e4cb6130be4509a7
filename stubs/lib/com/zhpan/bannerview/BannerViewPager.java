// Stand-in for BannerViewPager (com.github.zhpanvip:BannerViewPager), which no registry serves
// here. Written from the callers: a ViewPager2 in a FrameLayout with an optional indicator,
// auto play and looping.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.indicator.DrawableIndicator;

import java.util.List;

/**
 * Unlike the library, which pauses auto play while the banner is touched, this stub handles no
 * touch events.
 */
public class BannerViewPager<T> extends FrameLayout {
  private static final long INTERVAL = 3000L;

  private final ViewPager2 viewPager;
  private BaseBannerAdapter<T> adapter;
  private DrawableIndicator indicator;
  private boolean autoPlay = true;
  private boolean canLoop = true;

  private final Runnable autoPlayTask = new Runnable() {
    @Override
    public void run() {
      int count = adapter == null ? 0 : adapter.getItemCount();
      if (count > 1) {
        int next = viewPager.getCurrentItem() + 1;
        if (next >= count) {
          // At the last page, this stub jumps back to page 0 without animation. The library's
          // looping instead keeps scrolling forward smoothly.
          next = canLoop ? 0 : -1;
        }
        if (next >= 0) {
          viewPager.setCurrentItem(next, next != 0);
          postDelayed(this, INTERVAL);
        }
      }
    }
  };

  public BannerViewPager(@NonNull Context context) {
    this(context, null);
  }

  public BannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    viewPager = new ViewPager2(context);
    addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        if (indicator != null) {
          indicator.onPageSelected(position);
        }
      }
    });
  }

  public BannerViewPager<T> setIndicatorView(DrawableIndicator indicator) {
    this.indicator = indicator;
    return this;
  }

  public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
    this.autoPlay = autoPlay;
    if (!autoPlay) {
      removeCallbacks(autoPlayTask);
    }
    return this;
  }

  public BannerViewPager<T> setOffScreenPageLimit(int limit) {
    viewPager.setOffscreenPageLimit(limit);
    return this;
  }

  public BannerViewPager<T> setCanLoop(boolean canLoop) {
    this.canLoop = canLoop;
    return this;
  }

  public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
    this.adapter = adapter;
    return this;
  }

  public BaseBannerAdapter<T> getAdapter() {
    return adapter;
  }

  public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
    viewPager.registerOnPageChangeCallback(callback);
    return this;
  }

  /** Shows the pages of list. */
  public void create(List<? extends T> list) {
    if (adapter == null) {
      throw new NullPointerException("You must set adapter for BannerViewPager");
    }
    adapter.setData(list);
    viewPager.setAdapter(adapter);
    if (indicator != null) {
      indicator.setPageSize(adapter.getItemCount());
      indicator.onPageSelected(viewPager.getCurrentItem());
    }
    removeCallbacks(autoPlayTask);
    if (autoPlay) {
      postDelayed(autoPlayTask, INTERVAL);
    }
  }

  public int getCurrentItem() {
    return viewPager.getCurrentItem();
  }

  public void setCurrentItem(int item, boolean smoothScroll) {
    viewPager.setCurrentItem(item, smoothScroll);
  }

  @Override
  protected void onDetachedFromWindow() {
    // Auto play stops here, and nothing in this stub restarts it when the view is attached again.
    // The library resumes its loop on re-attach.
    removeCallbacks(autoPlayTask);
    super.onDetachedFromWindow();
  }
}
