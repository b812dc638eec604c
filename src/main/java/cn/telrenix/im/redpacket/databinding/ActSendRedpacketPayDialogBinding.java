/*
 * Binds the views of the red-packet payment dialog layout to typed fields so callers can reach
 * them without their own lookups. Callers use either inflate, which builds the layout and hands
 * its root to bind, or bind directly on a view they already have. bind looks up five required
 * descendants and builds the binding only if every one is found. A missing view stops construction
 * with an exception naming its resource.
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

import com.chat.base.views.password.PassWordLayout;

public final class ActSendRedpacketPayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closePayIV;

  @NonNull
  public final LinearLayout passLay;

  @NonNull
  public final PassWordLayout passLayout;

  @NonNull
  public final TextView payMoneyTV;

  @NonNull
  public final LinearLayout selectLayout;

  private ActSendRedpacketPayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closePayIV, @NonNull LinearLayout passLay,
      @NonNull PassWordLayout passLayout, @NonNull TextView payMoneyTV,
      @NonNull LinearLayout selectLayout) {
    this.rootView = rootView;
    this.closePayIV = closePayIV;
    this.passLay = passLay;
    this.passLayout = passLayout;
    this.payMoneyTV = payMoneyTV;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSendRedpacketPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflater has no parent to size layout params
    // against and the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSendRedpacketPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and the root is added to the parent by hand afterwards, so
    // the parent still supplies layout params. If attachToParent is true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.act_send_redpacket_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSendRedpacketPayDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it runs, so breaking out leaves id holding the first view that
    // was missing, checked in the order closePayIV, passLay, passLayout, payMoneyTV, selectLayout.
    missingId: {
      id = R.id.closePayIV;
      AppCompatImageView closePayIV = ViewBindings.findChildViewById(rootView, id);
      if (closePayIV == null) {
        break missingId;
      }

      id = R.id.passLay;
      LinearLayout passLay = ViewBindings.findChildViewById(rootView, id);
      if (passLay == null) {
        break missingId;
      }

      id = R.id.passLayout;
      PassWordLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.payMoneyTV;
      TextView payMoneyTV = ViewBindings.findChildViewById(rootView, id);
      if (payMoneyTV == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout; any other root type
      // throws ClassCastException rather than the missing-view error.
      return new ActSendRedpacketPayDialogBinding((LinearLayout) rootView, closePayIV, passLay,
          passLayout, payMoneyTV, selectLayout);
    }
    // Turns the numeric id back into its full resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
