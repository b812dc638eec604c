/*
 * A seven-column grid of the fixed emoji list above a delete label, all built in code. Taps report
 * the emoji through the listener set by setOnEmojiClick, and the delete label reports an empty
 * string; with no listener set, taps do nothing. setDeleteIvDismiss only works before the view is
 * created, because onCreateView reads the visibility just once.
 */
package com.chat.base.emoji;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.R;

/**
 * The emoji page: a grid of emoji, each reported by a tap; its delete key reports "".
 */
public class EmojiFragment extends Fragment {
    /**
     * 54 entries: seven full rows of seven, plus five in the eighth row.
     */
    private static final String[] EMOJI = {
            "😀", "😁", "😂", "🤣", "😃", "😄", "😅", "😆", "😉", "😊", "😋", "😎", "😍", "😘",
            "🙂", "🤗", "🤔", "😐", "😑", "😶", "🙄", "😏", "😣", "😥", "😮", "😯", "😪", "😫",
            "😴", "😌", "😛", "😜", "😝", "😒", "😓", "😔", "😕", "🙃", "😲", "😷", "😭", "😡",
            "👍", "👎", "👏", "🙏", "💪", "❤", "💔", "🌹", "🎉", "🔥", "☕", "🍺"};
    private int deleteVisibility = View.VISIBLE;
    private IEmojiClick onEmojiClick;

    public interface IEmojiClick {
        void onEmojiClick(String emoji);
    }

    public void setDeleteIvDismiss(int visibility) {
        deleteVisibility = visibility;
    }

    public void setOnEmojiClick(IEmojiClick onEmojiClick) {
        this.onEmojiClick = onEmojiClick;
    }

    private void click(String emoji) {
        if (onEmojiClick != null) onEmojiClick.onEmojiClick(emoji);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView grid = new RecyclerView(requireContext());
        grid.setId(R.id.emojiRecyclerView);
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 7));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView cell = new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                // The text size is in sp, while the padding here and on the delete label is in raw
                // pixels.
                cell.setTextSize(26);
                cell.setPadding(0, 12, 0, 12);
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(EMOJI[position]);
                // The position is captured at bind time, which holds because the list never
                // changes.
                holder.itemView.setOnClickListener(v -> click(EMOJI[position]));
            }

            @Override
            public int getItemCount() {
                return EMOJI.length;
            }
        });
        // Height 0 with weight 1 lets the grid take all the space above the delete label.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView delete = new TextView(requireContext());
        delete.setText(R.string.base_delete);
        delete.setGravity(Gravity.END);
        delete.setPadding(24, 12, 24, 12);
        delete.setVisibility(deleteVisibility);
        // The empty string is how delete is signalled, so listeners must treat "" as a delete and
        // not insert it.
        delete.setOnClickListener(v -> click(""));
        root.addView(delete);
        return root;
    }
}
