/*
 * Wraps an inflated act_group_send_redpacket_detail_layout tree in an object holding a typed
 * reference to each of its thirteen required child views, plus the LinearLayout root. Both inflate
 * overloads end in bind, and callers that already have a tree can call bind directly. bind
 * resolves every child before it calls the private constructor, so an instance exists only once
 * all references are present and none of its final fields is null afterwards. If any child is
 * absent, binding stops with a NullPointerException that names that child's resource.
 */
package cn.telrenix.im.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telrenix.im.redpacket.R;

public final class ActGroupSendRedpacketDetailLayoutBinding implements ViewBinding {
  /**
   * Holds the View passed to bind, cast to LinearLayout; it stays private and is reached through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerRecordView;

  @NonNull
  public final TextView redpacketDetailDescideTV;

  @NonNull
  public final AppCompatImageView redpacketDetailIV;

  @NonNull
  public final TextView redpacketDetailTitleTV;

  @NonNull
  public final LinearLayout redpacketReceiveMoneyLayout;

  @NonNull
  public final TextView redpacketReceiveMoneyTV;

  @NonNull
  public final LinearLayout redpacketReceiveMoneyTitleLayout;

  @NonNull
  public final TextView redpacketReceiveMoneyTitleTV;

  @NonNull
  public final TextView redpacketReceiveTV;

  @NonNull
  public final LinearLayout redpacketTipLayout;

  @NonNull
  public final AppCompatTextView remarkTipTV;

  @NonNull
  public final LinearLayout resetHeadLayout;

  @NonNull
  public final AppCompatImageView userImageAvIV;

  /**
   * Private, so bind is the only way to build an instance. The arguments are positional and
   * several share the TextView type, so swapping two of them here or at the call in bind would
   * still compile but wire the wrong views to the fields.
   */
  private ActGroupSendRedpacketDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerRecordView, @NonNull TextView redpacketDetailDescideTV,
      @NonNull AppCompatImageView redpacketDetailIV, @NonNull TextView redpacketDetailTitleTV,
      @NonNull LinearLayout redpacketReceiveMoneyLayout,
      @NonNull TextView redpacketReceiveMoneyTV,
      @NonNull LinearLayout redpacketReceiveMoneyTitleLayout,
      @NonNull TextView redpacketReceiveMoneyTitleTV, @NonNull TextView redpacketReceiveTV,
      @NonNull LinearLayout redpacketTipLayout, @NonNull AppCompatTextView remarkTipTV,
      @NonNull LinearLayout resetHeadLayout, @NonNull AppCompatImageView userImageAvIV) {
    this.rootView = rootView;
    this.recyclerRecordView = recyclerRecordView;
    this.redpacketDetailDescideTV = redpacketDetailDescideTV;
    this.redpacketDetailIV = redpacketDetailIV;
    this.redpacketDetailTitleTV = redpacketDetailTitleTV;
    this.redpacketReceiveMoneyLayout = redpacketReceiveMoneyLayout;
    this.redpacketReceiveMoneyTV = redpacketReceiveMoneyTV;
    this.redpacketReceiveMoneyTitleLayout = redpacketReceiveMoneyTitleLayout;
    this.redpacketReceiveMoneyTitleTV = redpacketReceiveMoneyTitleTV;
    this.redpacketReceiveTV = redpacketReceiveTV;
    this.redpacketTipLayout = redpacketTipLayout;
    this.remarkTipTV = remarkTipTV;
    this.resetHeadLayout = resetHeadLayout;
    this.userImageAvIV = userImageAvIV;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent LayoutParams to
   * resolve against and nothing is attached.
   */
  @NonNull
  public static ActGroupSendRedpacketDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGroupSendRedpacketDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams for the root
    // from that parent, and leaves the attach step to the check below. When attachToParent is
    // true, parent must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.act_group_send_redpacket_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGroupSendRedpacketDetailLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // A break leaves id holding the resource that failed. For example, if redpacketDetailIV is
    // absent, the first two lookups succeed, the third returns null, and id is
    // R.id.redpacketDetailIV when control leaves the block.
    missingId: {
      id = R.id.recyclerRecordView;
      // findChildViewById searches the root's descendants rather than the root itself, and returns
      // null when none carries the id.
      RecyclerView recyclerRecordView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecordView == null) {
        break missingId;
      }

      id = R.id.redpacketDetailDescideTV;
      TextView redpacketDetailDescideTV = ViewBindings.findChildViewById(rootView, id);
      if (redpacketDetailDescideTV == null) {
        break missingId;
      }

      id = R.id.redpacketDetailIV;
      AppCompatImageView redpacketDetailIV = ViewBindings.findChildViewById(rootView, id);
      if (redpacketDetailIV == null) {
        break missingId;
      }

      id = R.id.redpacketDetailTitleTV;
      TextView redpacketDetailTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (redpacketDetailTitleTV == null) {
        break missingId;
      }

      id = R.id.redpacketReceiveMoneyLayout;
      LinearLayout redpacketReceiveMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (redpacketReceiveMoneyLayout == null) {
        break missingId;
      }

      id = R.id.redpacketReceiveMoneyTV;
      TextView redpacketReceiveMoneyTV = ViewBindings.findChildViewById(rootView, id);
      if (redpacketReceiveMoneyTV == null) {
        break missingId;
      }

      id = R.id.redpacketReceiveMoneyTitleLayout;
      LinearLayout redpacketReceiveMoneyTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (redpacketReceiveMoneyTitleLayout == null) {
        break missingId;
      }

      id = R.id.redpacketReceiveMoneyTitleTV;
      TextView redpacketReceiveMoneyTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (redpacketReceiveMoneyTitleTV == null) {
        break missingId;
      }

      id = R.id.redpacketReceiveTV;
      TextView redpacketReceiveTV = ViewBindings.findChildViewById(rootView, id);
      if (redpacketReceiveTV == null) {
        break missingId;
      }

      id = R.id.redpacketTipLayout;
      LinearLayout redpacketTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (redpacketTipLayout == null) {
        break missingId;
      }

      id = R.id.remarkTipTV;
      AppCompatTextView remarkTipTV = ViewBindings.findChildViewById(rootView, id);
      if (remarkTipTV == null) {
        break missingId;
      }

      id = R.id.resetHeadLayout;
      LinearLayout resetHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetHeadLayout == null) {
        break missingId;
      }

      id = R.id.userImageAvIV;
      AppCompatImageView userImageAvIV = ViewBindings.findChildViewById(rootView, id);
      if (userImageAvIV == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException even after every child was found.
      return new ActGroupSendRedpacketDetailLayoutBinding((LinearLayout) rootView,
          recyclerRecordView, redpacketDetailDescideTV, redpacketDetailIV, redpacketDetailTitleTV,
          redpacketReceiveMoneyLayout, redpacketReceiveMoneyTV, redpacketReceiveMoneyTitleLayout,
          redpacketReceiveMoneyTitleTV, redpacketReceiveTV, redpacketTipLayout, remarkTipTV,
          resetHeadLayout, userImageAvIV);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message, and would itself throw if the id were not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
