// Stand-in for material-dialogs (com.afollestad.materialdialogs): the served 0.9.6.0 needs android.support
// libraries that are not served. Only the members the app uses.
package com.afollestad.materialdialogs;

/** Which button of a MaterialDialog was pressed. */
public enum DialogAction {
  POSITIVE,
  NEUTRAL,
  NEGATIVE
}
