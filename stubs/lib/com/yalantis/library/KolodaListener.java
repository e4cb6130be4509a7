// Stand-in for Koloda's KolodaListener (Yalantis Koloda-Android), which no registry serves here.
// Written from the callers: every callback has an empty default.
package com.yalantis.library;

public interface KolodaListener {
  /** A new card is on top of the deck. */
  default void onNewTopCard(int position) {
  }

  /** The top card was tapped once. */
  default void onCardSingleTap(int position) {
  }

  default void onCardSwipedLeft(int position) {
  }

  default void onCardSwipedRight(int position) {
  }

  /** The last card was swiped away. */
  default void onEmptyDeck() {
  }
}
