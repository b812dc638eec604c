/*
 * Binds the views of the red-packet entry dialog, with its amount and remark fields, its pay text
 * and its close icon, to typed fields. inflate builds the layout and passes its root to bind. bind
 * finds each required descendant in a fixed order and throws if one is absent. One field,
 * redpacketLayout, is not looked up at all. It is the root view itself, so it and getRoot refer to
 * the same LinearLayout.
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

public final class ActSendRedpacketViewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final AppCompatEditText moneyEt;

  @NonNull
  public final TextView moneyTV;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final LinearLayout redpacketLayout;

  @NonNull
  public final AppCompatEditText remarkEt;

  @NonNull
  public final LinearLayout resetHeadLayout;

  private ActSendRedpacketViewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeIV, @NonNull AppCompatEditText moneyEt,
      @NonNull TextView moneyTV, @NonNull TextView payTv, @NonNull LinearLayout redpacketLayout,
      @NonNull AppCompatEditText remarkEt, @NonNull LinearLayout resetHeadLayout) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.moneyEt = moneyEt;
    this.moneyTV = moneyTV;
    this.payTv = payTv;
    this.redpacketLayout = redpacketLayout;
    this.remarkEt = remarkEt;
    this.resetHeadLayout = resetHeadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSendRedpacketViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the returned root is not attached anywhere and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSendRedpacketViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards keeps bind working on the
    // layout's own root rather than on the parent. A null parent combined with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.act_send_redpacket_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSendRedpacketViewDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labelled block skips the constructor and falls through to the exception,
    // with id still set to the view that failed.
    missingId: {
      id = R.id.closeIV;
      AppCompatImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.moneyEt;
      AppCompatEditText moneyEt = ViewBindings.findChildViewById(rootView, id);
      if (moneyEt == null) {
        break missingId;
      }

      id = R.id.moneyTV;
      TextView moneyTV = ViewBindings.findChildViewById(rootView, id);
      if (moneyTV == null) {
        break missingId;
      }

      id = R.id.payTv;
      TextView payTv = ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children, not the root itself, so the
      // root's own id is never looked up. The root is reused by cast, and if it is not a
      // LinearLayout this throws ClassCastException before remarkEt is checked.
      LinearLayout redpacketLayout = (LinearLayout) rootView;

      id = R.id.remarkEt;
      AppCompatEditText remarkEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.resetHeadLayout;
      LinearLayout resetHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetHeadLayout == null) {
        break missingId;
      }

      // Every argument here is non-null, since each lookup that returned null has already left the
      // block.
      return new ActSendRedpacketViewDialogBinding((LinearLayout) rootView, closeIV, moneyEt,
          moneyTV, payTv, redpacketLayout, remarkEt, resetHeadLayout);
    }
    // id is the last value assigned before the break, so the message names exactly one missing
    // view, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
