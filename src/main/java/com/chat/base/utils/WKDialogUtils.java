package com.chat.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chat.base.R;
import com.chat.base.entity.BottomSheetItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class WKDialogUtils {
    private static final WKDialogUtils INSTANCE = new WKDialogUtils();

    public static WKDialogUtils getInstance() {
        return INSTANCE;
    }

    public interface IClickListener {
        void onClick();
    }

    /**
     * A message with one button; an empty button text shows the platform's OK.
     */
    public void showSingleBtnDialog(Context context, String title, String msg, String btnText, IClickListener listener) {
        // Needs an activity context with an AppCompat theme, as the androidx AlertDialog does. A
        // blank title shows no title.
        new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(title) ? null : title)
                .setMessage(msg)
                .setPositiveButton(TextUtils.isEmpty(btnText) ? context.getString(android.R.string.ok) : btnText, (dialog, which) -> {
                    // The dialog closes on its own after the click; a null listener just closes
                    // it.
                    if (listener != null) listener.onClick();
                })
                .show();
    }

    public void showBottomSheet(Context context, String title, boolean showCancel, List<BottomSheetItem> list) {
        // Cancelable by default: back and taps outside close the sheet.
        showBottomSheet(context, title, showCancel, true, list);
    }

    /**
     * A list of choices sliding up from the bottom; a choice closes it and runs its action.
     */
    public void showBottomSheet(Context context, String title, boolean showCancel, boolean cancelable, List<BottomSheetItem> list) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleTv = new TextView(context);
        titleTv.setText(title);
        // Padding is in pixels, not dp.
        titleTv.setPadding(40, 30, 40, 30);
        // GONE rather than empty text, so a missing title leaves no gap.
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        layout.addView(titleTv);
        // The list must not be null, and neither may any item's click.
        for (BottomSheetItem item : list) {
            View row = LayoutInflater.from(context).inflate(R.layout.item_bottom_sheet_layout, layout, false);
            ((ImageView) row.findViewById(R.id.bottomSheetIv)).setImageResource(item.icon);
            ((TextView) row.findViewById(R.id.bottomSheetTv)).setText(item.text);
            row.setOnClickListener(v -> {
                dialog.dismiss();
                item.click.onClick();
            });
            layout.addView(row);
        }
        if (showCancel) {
            TextView cancel = new TextView(context);
            cancel.setText(R.string.base_cancel);
            cancel.setPadding(40, 30, 40, 30);
            cancel.setOnClickListener(v -> dialog.dismiss());
            layout.addView(cancel);
        }
        // With cancelable false, only a choice, or the cancel row when shown, closes the sheet.
        dialog.setCancelable(cancelable);
        dialog.setContentView(layout);
        dialog.show();
    }
}
