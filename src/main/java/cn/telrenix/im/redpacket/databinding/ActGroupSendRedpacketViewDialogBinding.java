/*
 * Binds the act_group_send_redpacket_view_dialog layout, giving typed access to its LinearLayout
 * root and fifteen named views, three of which are AppCompatEditText inputs. The inflate overloads
 * funnel into bind, which looks up fourteen children one after another and treats the root itself
 * as the fifteenth. An instance is built only after all fourteen lookups succeed. The first child
 * that is missing ends binding with a NullPointerException naming its resource.
 */
package cn.telrenix.im.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telrenix.im.redpacket.R;

public final class ActGroupSendRedpacketViewDialogBinding implements ViewBinding {
  /**
   * Set from the View given to bind; it is the same object as redpacketLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final LinearLayout exclusiveLayout;

  @NonNull
  public final TextView moneyLeftDescTV;

  @NonNull
  public final TextView numDwTV;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final AppCompatImageView pingshouqiIV;

  @NonNull
  public final AppCompatEditText redpacketDescribeET;

  @NonNull
  public final TextView redpacketExclusiveTV;

  /**
   * Not looked up as a child: bind assigns the root here, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout redpacketLayout;

  @NonNull
  public final AppCompatEditText redpacketMoneyEt;

  @NonNull
  public final TextView redpacketMoneyTV;

  @NonNull
  public final AppCompatEditText redpacketNumET;

  @NonNull
  public final LinearLayout resetHeadLayout;

  @NonNull
  public final TextView selectRedpacketTV;

  /**
   * Reachable only from bind. The fifteen arguments must stay in the same order as the call there,
   * because the compiler cannot catch swaps between the many TextView and LinearLayout parameters.
   */
  private ActGroupSendRedpacketViewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeIV, @NonNull LinearLayout customLayout,
      @NonNull LinearLayout exclusiveLayout, @NonNull TextView moneyLeftDescTV,
      @NonNull TextView numDwTV, @NonNull TextView payTv, @NonNull AppCompatImageView pingshouqiIV,
      @NonNull AppCompatEditText redpacketDescribeET, @NonNull TextView redpacketExclusiveTV,
      @NonNull LinearLayout redpacketLayout, @NonNull AppCompatEditText redpacketMoneyEt,
      @NonNull TextView redpacketMoneyTV, @NonNull AppCompatEditText redpacketNumET,
      @NonNull LinearLayout resetHeadLayout, @NonNull TextView selectRedpacketTV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.customLayout = customLayout;
    this.exclusiveLayout = exclusiveLayout;
    this.moneyLeftDescTV = moneyLeftDescTV;
    this.numDwTV = numDwTV;
    this.payTv = payTv;
    this.pingshouqiIV = pingshouqiIV;
    this.redpacketDescribeET = redpacketDescribeET;
    this.redpacketExclusiveTV = redpacketExclusiveTV;
    this.redpacketLayout = redpacketLayout;
    this.redpacketMoneyEt = redpacketMoneyEt;
    this.redpacketMoneyTV = redpacketMoneyTV;
    this.redpacketNumET = redpacketNumET;
    this.resetHeadLayout = resetHeadLayout;
    this.selectRedpacketTV = selectRedpacketTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root gets no parent-derived LayoutParams.
   */
  @NonNull
  public static ActGroupSendRedpacketViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGroupSendRedpacketViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the layout's own root rather than the
    // parent. The addView below then attaches the root only on request, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_group_send_redpacket_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGroupSendRedpacketViewDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // If a lookup breaks out, id still names the view that failed. For example, with closeIV and
    // customLayout found but exclusiveLayout missing, id equals R.id.exclusiveLayout at the throw.
    missingId: {
      id = R.id.closeIV;
      AppCompatImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.customLayout;
      LinearLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.exclusiveLayout;
      LinearLayout exclusiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveLayout == null) {
        break missingId;
      }

      id = R.id.moneyLeftDescTV;
      TextView moneyLeftDescTV = ViewBindings.findChildViewById(rootView, id);
      if (moneyLeftDescTV == null) {
        break missingId;
      }

      id = R.id.numDwTV;
      TextView numDwTV = ViewBindings.findChildViewById(rootView, id);
      if (numDwTV == null) {
        break missingId;
      }

      id = R.id.payTv;
      TextView payTv = ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.pingshouqiIV;
      AppCompatImageView pingshouqiIV = ViewBindings.findChildViewById(rootView, id);
      if (pingshouqiIV == null) {
        break missingId;
      }

      id = R.id.redpacketDescribeET;
      AppCompatEditText redpacketDescribeET = ViewBindings.findChildViewById(rootView, id);
      if (redpacketDescribeET == null) {
        break missingId;
      }

      id = R.id.redpacketExclusiveTV;
      TextView redpacketExclusiveTV = ViewBindings.findChildViewById(rootView, id);
      if (redpacketExclusiveTV == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, because findChildViewById examines only
      // descendants. A root that is not a LinearLayout throws ClassCastException here, before any
      // later child is checked.
      LinearLayout redpacketLayout = (LinearLayout) rootView;

      // The lookups resume with the remaining inputs and labels, which are checked the same way as
      // those above.
      id = R.id.redpacketMoneyEt;
      AppCompatEditText redpacketMoneyEt = ViewBindings.findChildViewById(rootView, id);
      if (redpacketMoneyEt == null) {
        break missingId;
      }

      id = R.id.redpacketMoneyTV;
      TextView redpacketMoneyTV = ViewBindings.findChildViewById(rootView, id);
      if (redpacketMoneyTV == null) {
        break missingId;
      }

      id = R.id.redpacketNumET;
      AppCompatEditText redpacketNumET = ViewBindings.findChildViewById(rootView, id);
      if (redpacketNumET == null) {
        break missingId;
      }

      id = R.id.resetHeadLayout;
      LinearLayout resetHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetHeadLayout == null) {
        break missingId;
      }

      id = R.id.selectRedpacketTV;
      TextView selectRedpacketTV = ViewBindings.findChildViewById(rootView, id);
      if (selectRedpacketTV == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as redpacketLayout.
      return new ActGroupSendRedpacketViewDialogBinding((LinearLayout) rootView, closeIV,
          customLayout, exclusiveLayout, moneyLeftDescTV, numDwTV, payTv, pingshouqiIV,
          redpacketDescribeET, redpacketExclusiveTV, redpacketLayout, redpacketMoneyEt,
          redpacketMoneyTV, redpacketNumET, resetHeadLayout, selectRedpacketTV);
    }
    // Runs only after a break. The id is converted to a resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
