/*
 * Holds typed references to the views of the activity_book_score layout and creates the binding
 * through the data binding library. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_book_score, and bind wraps a view that has already been inflated. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated forms that take one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.CommonAppBarBinding;
import com.evnevo.app.R;

public abstract class ActivityBookScoreBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBarBinding appBar;

  @NonNull
  public final EditText content;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView readedText;

  @NonNull
  public final TextView readingText;

  @NonNull
  public final TextView wantReadText;

  /**
   * Views arrive by position. readedText, readingText and wantReadText all take TextView
   * arguments, so a call that swaps tvReaded and tvReading still compiles but stores each text in
   * the other's field.
   */
  public ActivityBookScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBarBinding appBar, EditText etContent, RatingBar ratingBar, TextView tvReaded,
      TextView tvReading, TextView tvWantRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.content = etContent;
    this.ratingBar = ratingBar;
    this.readedText = tvReaded;
    this.readingText = tvReading;
    this.wantReadText = tvWantRead;
  }

  @NonNull
  public static ActivityBookScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the two-argument overload, which inflates with a null parent and attachToRoot false,
    // so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflated layout take layout params from it even when attachToRoot is
    // false.
    return ViewDataBinding.<ActivityBookScoreBinding>inflateInternal(inflater, R.layout.activity_book_score, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBookScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookScoreBinding>inflateInternal(inflater, R.layout.activity_book_score, null, false, component);
  }

  public static ActivityBookScoreBinding bind(@NonNull View view) {
    // Fills in the default component for a view whose hierarchy came from activity_book_score.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind is keyed by this layout id, and its result is cast to this binding
    // type.
    return (ActivityBookScoreBinding)bind(component, view, R.layout.activity_book_score);
  }
}
