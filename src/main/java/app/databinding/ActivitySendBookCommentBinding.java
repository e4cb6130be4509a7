/*
 * Holds typed references to the views of the activity_send_book_comment layout: a background view,
 * back and send buttons, a detail area, title and content editors, a poster image and a detail
 * text. It also provides the static entry points that create or attach such a binding. Each
 * inflate overload ends in ViewDataBinding.inflateInternal and each bind overload ends in
 * ViewDataBinding.bind, both keyed on the same layout id. The class declares no bindable
 * variables, only view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class ActivitySendBookCommentBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvDetail;

  /**
   * Each field is final and set once here. A subclass passes the views positionally, so the
   * parameter order is part of the contract, and _localFieldCount is the number of fields it
   * observes.
   */
  public ActivitySendBookCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, TextView btnBack, TextView btnSend, ConstraintLayout detailLayout,
      EditText etContent, EditText etTitle, ImageView ivPoster, TextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.detailLayout = detailLayout;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivPoster = ivPoster;
    this.tvDetail = tvDetail;
  }

  @NonNull
  public static ActivitySendBookCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil and goes through the Object
    // overload below, so the view gets no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySendBookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Also uses the default component, then follows the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendBookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view comes back
    // detached; when it is true, root must be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_send_book_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySendBookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout attributes on the layout's root element are not applied, so
    // the caller sets layout parameters when adding the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_send_book_comment, null, false, component);
  }

  public static ActivitySendBookCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendBookCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_send_book_comment layout.
    return (ActivitySendBookCommentBinding) ViewDataBinding.bind(component, view, R.layout.activity_send_book_comment);
  }
}
