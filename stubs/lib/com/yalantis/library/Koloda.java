// Stand-in for Koloda (Yalantis Koloda-Android), a swipeable card deck, which no registry serves
// here. Written from the callers: shows the adapter's cards as a stack; a horizontal drag past a
// threshold swipes the top card left or right, a tap reports a single tap.
package com.yalantis.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class Koloda extends FrameLayout {
  /**
   * The deck shows a fixed two cards, laid exactly over one another. The attributes given to the
   * constructors go only to FrameLayout. The library reads the number of visible cards, the card
   * rotation and the offset of the lower cards from its own XML attributes.
   */
  private static final int VISIBLE_CARDS = 2;

  private Adapter adapter;
  private KolodaListener listener;
  private int topPosition;
  private View topCard;
  private float downX;
  private float downY;
  private boolean dragging;
  private final int touchSlop;

  private final DataSetObserver observer = new DataSetObserver() {
    @Override
    public void onChanged() {
      if (adapter != null && topPosition >= adapter.getCount()) {
        topPosition = 0;
      }
      layoutCards();
    }

    @Override
    public void onInvalidated() {
      topPosition = 0;
      layoutCards();
    }
  };

  public Koloda(Context context) {
    this(context, null);
  }

  public Koloda(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public Koloda(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void setAdapter(Adapter adapter) {
    if (this.adapter != null) {
      this.adapter.unregisterDataSetObserver(observer);
    }
    this.adapter = adapter;
    topPosition = 0;
    if (adapter != null) {
      adapter.registerDataSetObserver(observer);
    }
    layoutCards();
  }

  public Adapter getAdapter() {
    return adapter;
  }

  public void setKolodaListener(KolodaListener listener) {
    this.listener = listener;
  }

  /** Swipes the top card to the right, as a right swipe by hand does. */
  public void onClickRight() {
    swipe(true);
  }

  /** Swipes the top card to the left. */
  public void onClickLeft() {
    swipe(false);
  }

  private void layoutCards() {
    removeAllViews();
    topCard = null;
    if (adapter == null) {
      return;
    }
    int count = adapter.getCount();
    int last = Math.min(count, topPosition + VISIBLE_CARDS) - 1;
    // Added bottom first, so the top card is drawn last and gets the touches.
    for (int i = last; i >= topPosition; i--) {
      View card = adapter.getView(i, null, this);
      addView(card);
      if (i == topPosition) {
        topCard = card;
      }
    }
    if (topPosition < count && listener != null) {
      listener.onNewTopCard(topPosition);
    }
  }

  private void swipe(boolean right) {
    if (adapter == null || topPosition >= adapter.getCount()) {
      return;
    }
    final int position = topPosition;
    final View card = topCard;
    Runnable done = new Runnable() {
      @Override
      public void run() {
        topPosition = position + 1;
        if (listener != null) {
          if (right) {
            listener.onCardSwipedRight(position);
          } else {
            listener.onCardSwipedLeft(position);
          }
        }
        layoutCards();
        if (listener != null && adapter != null && topPosition >= adapter.getCount()) {
          listener.onEmptyDeck();
        }
      }
    };
    if (card == null) {
      done.run();
      return;
    }
    float target = (right ? 1 : -1) * (getWidth() + card.getWidth());
    card.animate().translationX(target).rotation(right ? 20f : -20f).setDuration(200).withEndAction(done).start();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (topCard == null) {
      return false;
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        return false;
      case MotionEvent.ACTION_MOVE:
        if (Math.abs(ev.getX() - downX) > touchSlop && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
          dragging = true;
          getParent().requestDisallowInterceptTouchEvent(true);
          return true;
        }
        return false;
      default:
        return false;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (topCard == null) {
      return false;
    }
    float dx = ev.getX() - downX;
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        return true;
      case MotionEvent.ACTION_MOVE:
        if (!dragging && Math.abs(dx) > touchSlop) {
          dragging = true;
        }
        if (dragging) {
          topCard.setTranslationX(dx);
          topCard.setRotation(dx / Math.max(getWidth(), 1) * 20f);
        }
        return true;
      case MotionEvent.ACTION_UP:
        if (dragging) {
          if (Math.abs(dx) > getWidth() / 3f) {
            swipe(dx > 0);
          } else {
            topCard.animate().translationX(0).rotation(0).setDuration(150).start();
          }
        } else if (listener != null) {
          listener.onCardSingleTap(topPosition);
        }
        dragging = false;
        return true;
      case MotionEvent.ACTION_CANCEL:
        topCard.animate().translationX(0).rotation(0).setDuration(150).start();
        dragging = false;
        return true;
      default:
        return true;
    }
  }
}
