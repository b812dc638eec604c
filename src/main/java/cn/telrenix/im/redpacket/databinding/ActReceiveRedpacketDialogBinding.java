/*
 * Binds the act_receive_redpacket_dialog layout, exposing its LinearLayout root and five required
 * children: three image views and two text views. Inflation through either overload hands the new
 * tree to bind, which confirms every child before creating the immutable binding. A missing child
 * produces a NullPointerException naming its resource instead of a partly filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telrenix.im.redpacket.R;

public final class ActReceiveRedpacketDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeRedpacketIV;

  @NonNull
  public final AppCompatImageView openRedpacketIV;

  @NonNull
  public final TextView receiveDescribeTV;

  @NonNull
  public final TextView receiveTitleTV;

  @NonNull
  public final AppCompatImageView userImageAvIV;

  /**
   * Private constructor, called only by bind after all five lookups succeed. Its two TextView and
   * three image-view parameters must be passed in this exact order.
   */
  private ActReceiveRedpacketDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeRedpacketIV, @NonNull AppCompatImageView openRedpacketIV,
      @NonNull TextView receiveDescribeTV, @NonNull TextView receiveTitleTV,
      @NonNull AppCompatImageView userImageAvIV) {
    this.rootView = rootView;
    this.closeRedpacketIV = closeRedpacketIV;
    this.openRedpacketIV = openRedpacketIV;
    this.receiveDescribeTV = receiveDescribeTV;
    this.receiveTitleTV = receiveTitleTV;
    this.userImageAvIV = userImageAvIV;
  }

  /**
   * Returns the tree root typed as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent, so nothing is attached.
   */
  @NonNull
  public static ActReceiveRedpacketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReceiveRedpacketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to derive the root's LayoutParams. Attaching happens below, and
    // only when attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.act_receive_redpacket_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReceiveRedpacketDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Any failed lookup jumps past the return, carrying the failing resource in id. If
    // openRedpacketIV is absent, for example, closeRedpacketIV resolves first and id ends as
    // R.id.openRedpacketIV.
    missingId: {
      id = R.id.closeRedpacketIV;
      AppCompatImageView closeRedpacketIV = ViewBindings.findChildViewById(rootView, id);
      if (closeRedpacketIV == null) {
        break missingId;
      }

      id = R.id.openRedpacketIV;
      AppCompatImageView openRedpacketIV = ViewBindings.findChildViewById(rootView, id);
      if (openRedpacketIV == null) {
        break missingId;
      }

      id = R.id.receiveDescribeTV;
      TextView receiveDescribeTV = ViewBindings.findChildViewById(rootView, id);
      if (receiveDescribeTV == null) {
        break missingId;
      }

      id = R.id.receiveTitleTV;
      TextView receiveTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (receiveTitleTV == null) {
        break missingId;
      }

      id = R.id.userImageAvIV;
      AppCompatImageView userImageAvIV = ViewBindings.findChildViewById(rootView, id);
      if (userImageAvIV == null) {
        break missingId;
      }

      // Casting here means a root element other than LinearLayout fails with ClassCastException.
      return new ActReceiveRedpacketDialogBinding((LinearLayout) rootView, closeRedpacketIV,
          openRedpacketIV, receiveDescribeTV, receiveTitleTV, userImageAvIV);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
