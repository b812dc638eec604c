/*
 * Binds the views of a single row in the red-packet receive record list: an icon, a receive time,
 * an amount and a user name. inflate creates the row and passes its root to bind, which looks up
 * each of the four descendants by id. bind returns a binding only when every one is present and
 * throws naming the first absent one. The root itself is held privately and returned by getRoot.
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

public final class ItemRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Icon view in the row, found by the id openRedpacketIV; the binding only holds it and sets no
   * image.
   */
  @NonNull
  public final AppCompatImageView openRedpacketIV;

  @NonNull
  public final TextView receiveCreateAtTV;

  @NonNull
  public final TextView receiveMoneyTV;

  @NonNull
  public final TextView receiveUserNameTV;

  private ItemRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView openRedpacketIV, @NonNull TextView receiveCreateAtTV,
      @NonNull TextView receiveMoneyTV, @NonNull TextView receiveUserNameTV) {
    this.rootView = rootView;
    this.openRedpacketIV = openRedpacketIV;
    this.receiveCreateAtTV = receiveCreateAtTV;
    this.receiveMoneyTV = receiveMoneyTV;
    this.receiveUserNameTV = receiveUserNameTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller has to add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Adding is a separate step, done only
    // when attachToParent is true, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out with id pointing at that view, so exactly one missing view is
    // reported, the first in field order.
    missingId: {
      id = R.id.openRedpacketIV;
      AppCompatImageView openRedpacketIV = ViewBindings.findChildViewById(rootView, id);
      if (openRedpacketIV == null) {
        break missingId;
      }

      id = R.id.receiveCreateAtTV;
      TextView receiveCreateAtTV = ViewBindings.findChildViewById(rootView, id);
      if (receiveCreateAtTV == null) {
        break missingId;
      }

      id = R.id.receiveMoneyTV;
      TextView receiveMoneyTV = ViewBindings.findChildViewById(rootView, id);
      if (receiveMoneyTV == null) {
        break missingId;
      }

      id = R.id.receiveUserNameTV;
      TextView receiveUserNameTV = ViewBindings.findChildViewById(rootView, id);
      if (receiveUserNameTV == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with ClassCastException,
      // even though all four children were found.
      return new ItemRecordLayoutBinding((LinearLayout) rootView, openRedpacketIV,
          receiveCreateAtTV, receiveMoneyTV, receiveUserNameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException carrying the resource name, such as the
    // package-qualified id of receiveMoneyTV if that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
