/*
 * Binds the act_send_redpacket_detail_layout tree, giving typed access to its LinearLayout root
 * and eleven required children, among them a RecyclerView plus several text views and layouts. The
 * inflate overloads pass the new tree to bind, which checks each child in a fixed order and builds
 * the binding only when all are found. The fields are final and assigned once, so a binding always
 * reflects the tree it was created from. When any child is missing, a NullPointerException naming
 * its resource replaces the object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telrenix.im.redpacket.R;

public final class ActSendRedpacketDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same View that was handed to bind.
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
  public final LinearLayout resetHeadLayout;

  /**
   * bind is the only caller. The eleven child arguments are matched by position, so reordering
   * parameters of the same type would compile but misassign the fields.
   */
  private ActSendRedpacketDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerRecordView, @NonNull TextView redpacketDetailDescideTV,
      @NonNull AppCompatImageView redpacketDetailIV, @NonNull TextView redpacketDetailTitleTV,
      @NonNull LinearLayout redpacketReceiveMoneyLayout,
      @NonNull TextView redpacketReceiveMoneyTV,
      @NonNull LinearLayout redpacketReceiveMoneyTitleLayout,
      @NonNull TextView redpacketReceiveMoneyTitleTV, @NonNull TextView redpacketReceiveTV,
      @NonNull LinearLayout redpacketTipLayout, @NonNull LinearLayout resetHeadLayout) {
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
    this.resetHeadLayout = resetHeadLayout;
  }

  /**
   * Narrows the interface return type so callers get the LinearLayout directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, so the root has no parent-derived LayoutParams.
   */
  @NonNull
  public static ActSendRedpacketDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSendRedpacketDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while not attaching lets the root pick up LayoutParams from
    // it. The addView below is the only attach step, and it fails with a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_send_redpacket_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSendRedpacketDetailLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // A break exits this block with id set to the lookup that failed. For example, if
    // redpacketReceiveTV is missing, the first eight lookups pass, the ninth returns null, and the
    // message names redpacketReceiveTV.
    missingId: {
      id = R.id.recyclerRecordView;
      // The search covers the root's descendants only, and null means no descendant has this id.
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

      id = R.id.resetHeadLayout;
      LinearLayout resetHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetHeadLayout == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a LinearLayout throws
      // ClassCastException despite all children being present.
      return new ActSendRedpacketDetailLayoutBinding((LinearLayout) rootView, recyclerRecordView,
          redpacketDetailDescideTV, redpacketDetailIV, redpacketDetailTitleTV,
          redpacketReceiveMoneyLayout, redpacketReceiveMoneyTV, redpacketReceiveMoneyTitleLayout,
          redpacketReceiveMoneyTitleTV, redpacketReceiveTV, redpacketTipLayout, resetHeadLayout);
    }
    // Only reachable after a break. The failing id is turned into its resource name so the
    // exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
