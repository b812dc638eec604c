/*
 * A note editor screen that fills its text field from the content field of the JSON payload in the
 * collected item it was started with.
 */
package com.chat.uikit.user.collection;

import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chat.uikit.databinding.ActNoteEditLayoutBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A note (the "entity" extra, a collected item of type 9): its text, in an editable field.
 */
public class NoteEditActivity extends WKBaseActivity<ActNoteEditLayoutBinding> {
    @Override
    protected ActNoteEditLayoutBinding getViewBinding() {
        return ActNoteEditLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText(R.string.note_title);
    }

    @Override
    protected void initView() {
        // The item must arrive as a Serializable extra; without it, entity is null and reading
        // payload throws.
        CollectionEntity entity = (CollectionEntity) getIntent().getSerializableExtra("entity");
        try {
            // optString gives an empty string when content is absent, and invalid JSON leaves the
            // field untouched.
            wkVBinding.contentEt.setText(new JSONObject(entity.payload).optString("content"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
