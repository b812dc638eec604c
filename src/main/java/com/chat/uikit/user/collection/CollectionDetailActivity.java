/*
 * Shows one saved collection item in detail, built from the CollectionEntity passed in the
 * intent's entity extra. initPresenter reads that entity, and both setTitle and initView depend on
 * it already being set. initView parses the entity's JSON payload and reveals one section by type:
 * text or note, image, voice with playback and download, video, or file. The top-right button, and
 * a long press on an image, open a bottom sheet to forward, save, convert to a note, or delete.
 * The outcomes of these actions are handed to other screens through EndpointManager keys. Voice
 * playback uses the shared WKPlayVoiceUtils player, whose listener this screen detaches in
 * onDestroy.
 */
package com.chat.uikit.user.collection;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telrenix.im.file.BindUtils;
import cn.telrenix.im.file.FileDetailActivity;
import cn.telrenix.im.file.FileSizeFormatter;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.WKApiConfig;
import com.chat.base.config.WKConstants;
import com.chat.base.endpoint.EndpointManager;
import com.chat.base.endpoint.entity.ChatChooseContacts;
import com.chat.base.endpoint.entity.ChooseChatMenu;
import com.chat.base.endpoint.entity.PlayVideoMenu;
import com.chat.base.entity.BottomSheetItem;
import com.chat.base.glide.GlideUtils;
import com.chat.base.net.ICommonListener;
import com.chat.base.net.ud.WKDownloader;
import com.chat.base.net.ud.WKProgressManager;
import com.chat.base.ui.Theme;
import com.chat.base.utils.ImageUtils;
import com.chat.base.utils.WKCommonUtils;
import com.chat.base.utils.WKDialogUtils;
import com.chat.base.utils.WKFileUtils;
import com.chat.base.utils.WKLogUtils;
import com.chat.base.utils.WKToastUtils;
import com.chat.uikit.R;
import com.chat.uikit.databinding.ActCollectionDetailLayoutBinding;
import com.chat.uikit.view.WKPlayVoiceUtils;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKMsgSetting;
import com.xinbida.wukongim.msgmodel.WKMessageContent;
import com.xinbida.wukongim.utils.WKLoggerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CollectionDetailActivity extends WKBaseActivity<ActCollectionDetailLayoutBinding> {
    /**
     * Set once in initPresenter from the intent. Afterwards only the convert action changes it, by
     * setting type to 9.
     */
    private CollectionEntity collectionEntity;

    @Override
    protected ActCollectionDetailLayoutBinding getViewBinding() {
        return ActCollectionDetailLayoutBinding.inflate(getLayoutInflater());
    }

    /**
     * Reads collectionEntity, so the entity must already be set by initPresenter when this runs;
     * if it is null, the type read throws.
     */
    @Override
    protected void setTitle(TextView titleTv) {
        // type 9: note
        if (collectionEntity.type == 9) {
            titleTv.setText(getString(R.string.note_title));
        } else
            titleTv.setText(R.string.collection_detail_title);
    }

    @Override
    protected int getRightIvResourceId(ImageView rightIv) {
        return R.mipmap.ic_ab_other;
    }

    @Override
    protected void rightLayoutClick() {
        showPopDialog();
    }

    @Override
    protected void initPresenter() {
        // The extra must hold a serialized CollectionEntity. If it is missing, the log call below
        // and every later read of the entity throw.
        collectionEntity = (CollectionEntity) getIntent().getSerializableExtra("entity");
        WKLoggerUtils.getInstance().d("CollectionDetailActivity  :" + collectionEntity.toString());
    }

    @Override
    protected void initView() {
        wkVBinding.avatarView.setSize(42, 20);
        wkVBinding.avatarView.showAvatar(collectionEntity.channel_id, collectionEntity.channel_type);
        wkVBinding.tvName.setText(collectionEntity.author_name);
        wkVBinding.tvTime.setText(getString(R.string.collect_by_time, collectionEntity.created_at));
        // Any exception while parsing or reading the payload is caught at the bottom. A payload
        // that is not valid JSON therefore leaves only the avatar, name and time filled in.
        try {
            JSONObject jsonObject = new JSONObject(collectionEntity.payload);
            // 1: text, 2: image, 4: audio, 5: video, 8: file, 9: note
            switch (collectionEntity.type) {
                case 1:
                case 9:
                    wkVBinding.tvDetail.setVisibility(View.VISIBLE);
                    // optString returns an empty string when content is absent, so a missing field
                    // shows blank text instead of failing.
                    wkVBinding.tvDetail.setText(jsonObject.optString("content"));
                    break;
                case 2:
                    wkVBinding.ivDetail.setVisibility(View.VISIBLE);
                    String showImgUrl = jsonObject.optString("url");
                    // An empty url skips loading, which leaves the image view visible but empty.
                    if (!TextUtils.isEmpty(showImgUrl)) {
                        GlideUtils.getInstance().showImg(this, WKApiConfig.getShowUrl(showImgUrl), wkVBinding.ivDetail);
                    }
                    wkVBinding.ivDetail.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showPopDialog();
                            return true;
                        }
                    });
                    break;
                case 4: {
                    WKLogUtils.d("guoxc ---TYPE_AUDIO- " + collectionEntity);
                    wkVBinding.llyVoiceDetail.setVisibility(View.VISIBLE);

                    wkVBinding.playBtn.setProgressColor(Theme.colorAccount);
                    wkVBinding.playBtn.setPlay();
                    // timeTrad is shown as seconds; for example, a value of 12 becomes "12 S".
                    wkVBinding.voiceTimeTv.setText(String.format("%s S", jsonObject.optString("timeTrad")));
                    String waveform = jsonObject.optString("waveform");
                    // The payload stores the waveform as base64, which is decoded into the byte
                    // array that the waveform view draws.
                    byte[] waveformData = WKCommonUtils.getInstance().base64Decode(waveform);
                    wkVBinding.voiceWaveform.setWaveform(waveformData);

                    wkVBinding.playBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The player is shared, so a tap while anything is playing only stops
                            // it, and the button works as a stop toggle.
                            if (WKPlayVoiceUtils.getInstance().isPlaying()) {
                                WKPlayVoiceUtils.getInstance().stopPlay();
                                WKLogUtils.d("guoxc ---isPlaying- ");
                                return;
                            }
                            try {
                                // A local copy named by localPath is preferred over the url. An
                                // exception here is printed, and the code goes on to the url path.
                                if (jsonObject.has("localPath")) {
                                    String path = jsonObject.optString("localPath");
                                    File file = new File(path);
                                    if (file.exists()) {
                                        // filePath is a field, so once it is set, later taps reuse
                                        // it without checking the file again.
                                        filePath = file.getAbsolutePath();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String url = jsonObject.optString("url");
                            if (TextUtils.isEmpty(filePath)) {
                                // Downloads are cached per channel. For example, channel type 1
                                // and id abc give voiceDir + "1/abc/" plus the file name taken
                                // from the url. A later tap then finds the file and plays it
                                // without downloading.
                                String dir = WKConstants.voiceDir + collectionEntity.channel_type + "/" + collectionEntity.channel_id + "/";
                                WKFileUtils.getInstance().createFileDir(dir);
                                dir += WKFileUtils.getInstance().getName(url);
                                File file = new File(dir);
                                if (file.exists()) {
                                    String path = file.getAbsolutePath();
                                    wkVBinding.playBtn.setPlay();
                                    WKPlayVoiceUtils.getInstance().playVoice(path, url);
                                } else {
                                    // Turns the button into a loading indicator at 0, which
                                    // onProgress then advances as the download runs.
                                    wkVBinding.playBtn.enableLoading(0);
                                    WKDownloader.Companion.getInstance().download(WKApiConfig.getShowUrl(url), dir, new WKProgressManager.IProgress() {
                                        @Override
                                        public void onProgress(Object tag, int progress) {
                                            wkVBinding.playBtn.enableLoading(progress);
                                        }

                                        @Override
                                        public void onSuccess(Object tag, String path) {
                                            // Playback starts only when the success callback
                                            // returns a path.
                                            if (!TextUtils.isEmpty(path)) {
                                                wkVBinding.playBtn.setPlay();
                                                WKPlayVoiceUtils.getInstance().playVoice(path, url);
                                            }
                                        }

                                        // A failed download resets the button and shows why.
                                        @Override
                                        public void onFail(Object tag, String msg) {
                                            wkVBinding.playBtn.setPlay();
                                            showToast(msg);
                                        }
                                    });
                                }

                            } else {
                                wkVBinding.playBtn.setPlay();
                                WKPlayVoiceUtils.getInstance().playVoice(filePath, url);
                            }

                        }
                    });

                    // Keeps the button and waveform in step with the shared player. Progress
                    // events move the waveform and show the pause state; stop and completion reset
                    // the waveform to 0 and show play.
                    listener = new WKPlayVoiceUtils.IPlayListener() {
                        @Override
                        public void onCompletion(String path) {

                            wkVBinding.voiceWaveform.setProgress(0);
                            wkVBinding.playBtn.setPlay();
                        }

                        @Override
                        public void onStop(String path) {

                            wkVBinding.voiceWaveform.setProgress(0);
                            wkVBinding.playBtn.setPlay();
                        }

                        @Override
                        public void onProgress(String path, float progress) {
                            wkVBinding.voiceWaveform.setProgress(progress);
                            wkVBinding.playBtn.setPause();
                        }
                    };

                    // The player is a singleton, so the listener is also kept in a field, where
                    // onDestroy can find it and remove it.
                    WKPlayVoiceUtils.getInstance().setPlayListener(listener);
                }
                break;
                // The cover is loaded only when the payload has one. The same raw cover value is
                // passed to the player menu on tap.
                case 5:
                    wkVBinding.fryVideoDetail.setVisibility(View.VISIBLE);
                    String coverUrl = jsonObject.optString("cover");
                    if (!TextUtils.isEmpty(coverUrl)) {
                        GlideUtils.getInstance().showImg(this, WKApiConfig.getShowUrl(coverUrl), wkVBinding.imageCover);
                    }
                    wkVBinding.playIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Resolves the video source the same way as voice: an existing
                            // localPath file wins, and otherwise the payload url is passed through
                            // getShowUrl.
                            String videoUrl = "";
                            try {
                                if (jsonObject.has("localPath")) {
                                    String path = jsonObject.optString("localPath");
                                    File file = new File(path);
                                    if (file.exists()) {
                                        videoUrl = file.getAbsolutePath();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (TextUtils.isEmpty(videoUrl))
                                videoUrl = WKApiConfig.getShowUrl(jsonObject.optString("url"));

                            PlayVideoMenu menu = new PlayVideoMenu(CollectionDetailActivity.this, wkVBinding.playIv, "视频", videoUrl, coverUrl);
                            // The collection's unique_key goes into messageId, and the play_video
                            // endpoint is left to do the playback.
                            menu.messageId = CollectionDetailActivity.this.collectionEntity.unique_key;
                            EndpointManager.getInstance().invoke("play_video", menu);
                        }
                    });

                    break;
                case 8:
                    wkVBinding.llyFileCollectionDetail.setVisibility(View.VISIBLE);
                    String fileName = jsonObject.optString("fileName");
                    // fileSize arrives as a string. If it is absent, optString gives "" and
                    // parseLong throws; the outer catch swallows that, so the size, name, type
                    // icon and click handler below are never set.
                    long fileSize = Long.parseLong(jsonObject.optString("fileSize"));
                    wkVBinding.tvFileSize.setText(FileSizeFormatter.formatFileSize(this, fileSize));
                    wkVBinding.tvFileName.setText(fileName);

                    String fileType = WKFileUtils.getInstance().getFileTypeFromName(fileName);
                    BindUtils.Companion.bindFileTypeView(fileType, wkVBinding.fryFileType, wkVBinding.ivFileType);

                    wkVBinding.llyFileCollectionDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CollectionDetailActivity.this, FileDetailActivity.class);
                            intent.putExtra("fileName", jsonObject.optString("fileName"));
                            intent.putExtra("fileSize", jsonObject.optString("fileSize"));
                            // localPath is sent as an empty string when the payload has none, so
                            // FileDetailActivity receives all four extras in every case.
                            intent.putExtra("localPath", jsonObject.has("localPath") ? jsonObject.optString("localPath") : "");
                            intent.putExtra("url", jsonObject.optString("url"));
                            startActivity(intent);
                        }
                    });

                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stop runs for every item type because the player is shared. Only voice items create
        // a listener, hence the null check.
        WKPlayVoiceUtils.getInstance().stopPlay();
        if (listener != null) {
            WKPlayVoiceUtils.getInstance().removeListener(listener);
        }
    }

    /**
     * filePath is set only when a voice payload names a localPath file that exists. listener is
     * set only for voice items.
     */
    String filePath;
    WKPlayVoiceUtils.IPlayListener listener;

    public void showPopDialog() {
        List<BottomSheetItem> menus = new ArrayList<>();
        // The payload is parsed a second time, as message content. When that gives null, the
        // forward option is left out of the sheet.
        WKMessageContent wkMessageContent = WKIM.getInstance().getMsgManager().getMsgContentModel(collectionEntity.payload);
        if (wkMessageContent != null) {
            // Clears the mention-all flag and the mention list, so the forwarded copy carries
            // neither.
            wkMessageContent.mentionAll = 0;
            wkMessageContent.mentionInfo = null;
            ChooseChatMenu chooseChatMenu = new ChooseChatMenu(new ChatChooseContacts(new ChatChooseContacts.IChoose() {
                @Override
                public void onResult(List<WKChannel> list) {
                    if (list == null || list.isEmpty()) {
                        return;
                    }

                    // Sends the same content object to each chosen channel, each time with a fresh
                    // WKMsgSetting that copies that channel's receipt flag.
                    for (int i = 0, size = list.size(); i < size; i++) {
                        WKChannel wkChannel = list.get(i);
                        WKMsgSetting setting = new WKMsgSetting();
                        setting.receipt = wkChannel.receipt;
                        WKIM.getInstance().getMsgManager().sendMessage(wkMessageContent, setting, wkChannel.channelID,
                                wkChannel.channelType);
                    }
                }
            }), wkMessageContent);

            menus.add(new BottomSheetItem(getString(R.string.base_forward), R.mipmap.msg_forward,
                    () -> EndpointManager.getInstance().invoke("chat_show_choose_chat", chooseChatMenu)));

        }
        if (collectionEntity.type == 2) {
            menus.add(new BottomSheetItem(getString(R.string.save_img), R.mipmap.msg_download, () -> {
                // Saves what the ImageView currently draws, without fetching the image again. An
                // image that has not finished loading is saved as it appears on screen.
                Bitmap bitmap = ImageUtils.getInstance().loadBitmapFromView(wkVBinding.ivDetail);
                ImageUtils.getInstance().saveBitmap(CollectionDetailActivity.this, bitmap, true, path -> {
                    showToast(R.string.saved_album);
                });
            }));
        }

        if (collectionEntity.type == 1) {
            menus.add(new BottomSheetItem(getString(R.string.convert_to_note_edit), R.mipmap.msg_forward, () -> {
                // On a 200 reply, text_delete is invoked while type is still 1, then type is set
                // to 9 and note_refresh is invoked. The note editor then opens with the updated
                // entity and replaces this screen.
                CollectionModel.getInstance().collectionsConvert(collectionEntity.unique_key, (code, msg) -> {
                    if (200 == code) {
                        EndpointManager.getInstance().invoke("text_delete", collectionEntity);
                        collectionEntity.type = 9;
                        EndpointManager.getInstance().invoke("note_refresh", collectionEntity);
                        Intent i = new Intent(this, NoteEditActivity.class);
                        i.putExtra("entity", collectionEntity);
                        startActivity(i);
                        finish();
                    } else {
                        WKToastUtils.getInstance().showToast(msg);
                    }
                });
            }));
        }

        // Delete is offered for every item. On a 200 reply, collection_delete_finish hands the
        // entity to listeners and this screen closes; any other code only toasts the message.
        menus.add(new BottomSheetItem(getString(R.string.base_delete), R.mipmap.msg_delete, () -> {
            CollectionModel.getInstance().collectionsDel(collectionEntity.unique_key, new ICommonListener() {
                @Override
                public void onResult(int code, String msg) {
                    if (200 == code) {
                        //删除成功
                        EndpointManager.getInstance().invoke("collection_delete_finish", collectionEntity);
                        finish();
                    } else {
                        WKToastUtils.getInstance().showToast(msg);
                    }
                }
            });
        }));
        WKDialogUtils.getInstance().showBottomSheet(this, "", false, menus);
    }
}
