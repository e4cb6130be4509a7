// Stand-in for BannerViewPager's DrawableIndicator (com.github.zhpanvip:BannerViewPager), which no
// registry serves here. Written from the callers: one drawable per page in a row, the current page
// with the checked drawable.
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class DrawableIndicator extends View {
  private Drawable normalDrawable;
  private Drawable checkedDrawable;
  private int gap;
  private int pageSize;
  private int currentPosition;

  public DrawableIndicator(Context context) {
    this(context, null);
  }

  public DrawableIndicator(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DrawableIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public DrawableIndicator setIndicatorGap(int gap) {
    this.gap = gap;
    requestLayout();
    return this;
  }

  public DrawableIndicator setIndicatorDrawable(int normalResId, int checkedResId) {
    normalDrawable = ContextCompat.getDrawable(getContext(), normalResId);
    checkedDrawable = ContextCompat.getDrawable(getContext(), checkedResId);
    requestLayout();
    return this;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
    requestLayout();
    invalidate();
  }

  public void onPageSelected(int position) {
    currentPosition = position;
    invalidate();
  }

  private int itemWidth() {
    int w = 0;
    if (normalDrawable != null) w = normalDrawable.getIntrinsicWidth();
    if (checkedDrawable != null) w = Math.max(w, checkedDrawable.getIntrinsicWidth());
    return Math.max(w, 0);
  }

  private int itemHeight() {
    int h = 0;
    if (normalDrawable != null) h = normalDrawable.getIntrinsicHeight();
    if (checkedDrawable != null) h = Math.max(h, checkedDrawable.getIntrinsicHeight());
    return Math.max(h, 0);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = pageSize <= 0 ? 0 : pageSize * itemWidth() + (pageSize - 1) * gap;
    setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
        resolveSize(itemHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int w = itemWidth();
    int h = itemHeight();
    int total = pageSize <= 0 ? 0 : pageSize * w + (pageSize - 1) * gap;
    int left = (getWidth() - total) / 2;
    int top = (getHeight() - h) / 2;
    for (int i = 0; i < pageSize; i++) {
      Drawable d = i == currentPosition ? checkedDrawable : normalDrawable;
      if (d != null) {
        int x = left + i * (w + gap);
        d.setBounds(x, top, x + w, top + h);
        d.draw(canvas);
      }
    }
  }
}
