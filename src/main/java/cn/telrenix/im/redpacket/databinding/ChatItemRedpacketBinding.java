/*
 * Binds the views of a chat message item that shows a red packet: a background image, a bubble
 * container and the title, subtitle and type texts. inflate creates the layout and defers to bind,
 * which resolves five descendants by id and fails fast on the first absent one. The item's root
 * doubles as the redpacketView field, so that field and getRoot hold the same LinearLayout.
 * Bindings are immutable after construction and hold no state beyond these view references.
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

import com.chat.base.views.BubbleLayout;

public final class ChatItemRedpacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Background image of the packet, found under the root by the id redpacketBgIV.
   */
  @NonNull
  public final AppCompatImageView redpacketBgIV;

  /**
   * Uses the shared BubbleLayout type, so the layout must declare that exact class for this id or
   * the assignment from the lookup fails with a ClassCastException.
   */
  @NonNull
  public final BubbleLayout redpacketBubbleLayout;

  @NonNull
  public final TextView redpacketSubTitleTv;

  @NonNull
  public final TextView redpacketTitleTv;

  @NonNull
  public final TextView redpacketTypeTv;

  /**
   * Not a separate child: bind assigns the root view here, so any change made through this field
   * also affects getRoot.
   */
  @NonNull
  public final LinearLayout redpacketView;

  private ChatItemRedpacketBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView redpacketBgIV, @NonNull BubbleLayout redpacketBubbleLayout,
      @NonNull TextView redpacketSubTitleTv, @NonNull TextView redpacketTitleTv,
      @NonNull TextView redpacketTypeTv, @NonNull LinearLayout redpacketView) {
    this.rootView = rootView;
    this.redpacketBgIV = redpacketBgIV;
    this.redpacketBubbleLayout = redpacketBubbleLayout;
    this.redpacketSubTitleTv = redpacketSubTitleTv;
    this.redpacketTitleTv = redpacketTitleTv;
    this.redpacketTypeTv = redpacketTypeTv;
    this.redpacketView = redpacketView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false, leaving the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added only when asked, so the binding is
    // always built from the item's root. In a list adapter the caller normally passes false and
    // lets the list attach the row.
    View root = inflater.inflate(R.layout.chat_item_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemRedpacketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order: background, bubble, subtitle, title, type. For example, if
    // only redpacketTitleTv were absent, id would end on that resource and the exception would
    // name it.
    missingId: {
      id = R.id.redpacketBgIV;
      AppCompatImageView redpacketBgIV = ViewBindings.findChildViewById(rootView, id);
      if (redpacketBgIV == null) {
        break missingId;
      }

      id = R.id.redpacketBubbleLayout;
      BubbleLayout redpacketBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (redpacketBubbleLayout == null) {
        break missingId;
      }

      id = R.id.redpacketSubTitleTv;
      TextView redpacketSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (redpacketSubTitleTv == null) {
        break missingId;
      }

      id = R.id.redpacketTitleTv;
      TextView redpacketTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (redpacketTitleTv == null) {
        break missingId;
      }

      id = R.id.redpacketTypeTv;
      TextView redpacketTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (redpacketTypeTv == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, which is why the root's id is not looked
      // up and the root is cast directly.
      LinearLayout redpacketView = (LinearLayout) rootView;

      return new ChatItemRedpacketBinding((LinearLayout) rootView, redpacketBgIV,
          redpacketBubbleLayout, redpacketSubTitleTv, redpacketTitleTv, redpacketTypeTv,
          redpacketView);
    }
    // Reached only through a break, and only after at least one lookup has set id, so
    // getResourceName always receives a real layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
