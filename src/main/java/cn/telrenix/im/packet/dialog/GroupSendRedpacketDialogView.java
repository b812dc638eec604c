/*
 * Full-screen dialog for sending a red packet to a group channel in one of three modes held in
 * redpacketType: luck (the starting mode), custom and exclusive. Text watchers on the amount and
 * count fields keep the total label current, and in custom mode they multiply the per-packet
 * amount by the count. The pay button validates the fields and opens a PaySendRedpacketDialogView
 * with the total. Once a payment password is entered there, it posts a JSON request through
 * RedpacketModel and closes both dialogs on code 200. The host hears of count edits and
 * member-pick taps through redpacketGroupListener and returns a chosen member through
 * selectMember.
 */
package cn.telrenix.im.packet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telrenix.im.packet.service.RedpacketModel;
import cn.telrenix.im.redpacket.R;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.entity.BottomSheetItem;
import com.chat.base.utils.StringUtils;
import com.chat.base.utils.WKDialogUtils;
import com.chat.base.utils.WKToastUtils;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKChannelMember;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GroupSendRedpacketDialogView extends Dialog {
    /**
     * Receives the key "redpacketNum" on count edits and "selectMember" on taps of the member
     * label. It is called without a null check, so it must be assigned before the user interacts
     * with the dialog.
     */
    public RedpacketGroupListener redpacketGroupListener;

    /**
     * Implemented by the handler that PaySendRedpacketDialogView calls with the finished payment
     * password.
     */
    public interface RedpacketPayListener{
        void onResult(String moneyPwd);
    }

    public interface RedpacketGroupListener{
        void onResult(String item);
    }
    /**
     * Holds "luckRedpacket", "customRedpacket" or "exclusiveRedpacket". It chooses the pay-button
     * checks, the total formula and the number getRedType sends, and only onCreate and the bottom
     * sheet options set it.
     */
    public String redpacketType;
    /**
     * Set only by selectMember. The pay handler will not continue in exclusive mode while it is
     * null.
     */
    WKChannelMember selectChannelMember;
    EditText moneyEditView;

    LinearLayout customLayout,exclusiveLayout;

    ImageView pingshouqiIV;

    TextView redpacketExclusiveTV,moneyLeftDescTV,numDwTV,selectRedpacketTV;
    EditText redpacketDescribeET,redpacketNumET;

    TextView moneyTextView;
    /**
     * Used for system services, strings and the child dialogs this dialog opens.
     */
    public Context dialogContext;
    /**
     * Supplies channel_id and channel_type for the send request.
     */
    public WKChannel selectChannel;
    public GroupSendRedpacketDialogView(Context context, WKChannel channel) {
        super(context);
        this.dialogContext = context;
        this.selectChannel = channel;
    }
    public String TAG = "SendRedpacketDialogView";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Luck mode is the starting mode, and only the bottom sheet changes it afterwards.
        redpacketType = "luckRedpacket";
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_group_send_redpacket_view_dialog);

        moneyEditView = findViewById(R.id.redpacketMoneyEt);
        customLayout = findViewById(R.id.customLayout);
        exclusiveLayout = findViewById(R.id.exclusiveLayout);
        redpacketExclusiveTV = findViewById(R.id.redpacketExclusiveTV);

        pingshouqiIV = findViewById(R.id.pingshouqiIV);

        redpacketDescribeET = findViewById(R.id.redpacketDescribeET);
        moneyLeftDescTV = findViewById(R.id.moneyLeftDescTV);

        numDwTV = findViewById(R.id.numDwTV);
        redpacketNumET = findViewById(R.id.redpacketNumET);
        selectRedpacketTV = findViewById(R.id.selectRedpacketTV);

        moneyTextView = findViewById(R.id.redpacketMoneyTV);

        TextView payTV = findViewById(R.id.payTv);
        ImageView closeIV = findViewById(R.id.closeIV);

        // Hides the keyboard on the Done action and returns true so the action counts as handled.
        // Other actions return false and keep their default handling.
        redpacketDescribeET.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) dialogContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    if (v.getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                return true;
            }
            return false;
        });


        moneyEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text leaves the total label untouched, so clearing the amount keeps the
                // last shown total.
                String moneyStr = s.toString();
                if(!StringUtils.isEmpty(moneyStr)){
                    float money = StringUtils.StringToFloat(moneyStr);

                    // In custom mode the amount is per packet. For example, amount 0.333 and count
                    // 3 give round(99.9) = 100, then 100 / 100 = 1.0.
                    if(redpacketType.equals("customRedpacket")){
                        String redPacketNum = redpacketNumET.getText().toString();
                        if(!StringUtils.isEmpty(redPacketNum)){

                            redpacketGroupListener.onResult("redpacketNum");
                            // Integer.parseInt throws on a count beyond int range; the count
                            // field's watcher resets such text to "0". The total is kept to cents.
                            float moneyNum = Math.round(Integer.parseInt(redPacketNum) * money * 100) / 100f;

                            moneyTextView.setText(""+moneyNum);

                        }
                    }else{
                        // Luck and exclusive modes show the typed amount text itself as the total.
                        moneyTextView.setText(s.toString());

                    }
                }
            }
        });

        redpacketNumET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text that Integer.parseInt rejects is replaced by "0" with the
                // cursor after it. That setText runs the watchers again on the new text.
                String item = s.toString();
                if(item.length()>0){
                    try {
                        Integer.parseInt(item);
                    }
                    catch(NumberFormatException e)
                    {
                        redpacketNumET.setText("0");
                        redpacketNumET.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String redPacketNum = s.toString();
                if(!StringUtils.isEmpty(redPacketNum)){
                    // Only whole-number text goes on to notify the host and recompute the total.
                    String pattern = "^-?\\d+$";
                    Pattern r = Pattern.compile(pattern);
                    Matcher m = r.matcher(redPacketNum);
                    boolean isWholeNumber = m.matches();
                    if(isWholeNumber){
                        redpacketGroupListener.onResult("redpacketNum");
                        int moneyNum;
                        try {
                            moneyNum = Integer.parseInt(redPacketNum);
                        } catch (NumberFormatException e) {
                            // onTextChanged has already reset the field to "0", and this is the
                            // old text beyond int range.
                            return;
                        }

                        String moneyStr = moneyEditView.getText().toString();
                        if(!StringUtils.isEmpty(moneyStr)){
                            float moneyF = StringUtils.StringToFloat(moneyStr);
                            // Only custom mode recomputes the total here, because in the other
                            // modes the count does not change it. For example, amount 1.25 and
                            // count 4 give 500 / 100 = 5.0.
                            if(redpacketType.equals("customRedpacket")){
                                moneyF = Math.round(moneyF * moneyNum * 100) / 100f;
                                moneyTextView.setText(""+moneyF);
                            }
                        }

                    }

                }
            }
        });



        payTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a count in non-exclusive modes, then a member in exclusive
                // mode, then the amount. Only the first failing check is reported.
                String redPacketNum = redpacketNumET.getText().toString();
                if(StringUtils.isEmpty(redPacketNum) && !redpacketType.equals("exclusiveRedpacket")){
                    WKDialogUtils.getInstance().showSingleBtnDialog(dialogContext,"",dialogContext.getString(R.string.send_error_num),"",null);
                }else if(selectChannelMember == null && redpacketType.equals("exclusiveRedpacket")){
                    WKToastUtils.getInstance().showToast(dialogContext.getString(R.string.send_error_member));
                }else{
                    if(Objects.requireNonNull(moneyEditView.getText()).toString().isEmpty()){
                        WKDialogUtils.getInstance().showSingleBtnDialog(dialogContext,"",dialogContext.getString(R.string.redpacket_money_empty),"",null);
                    }else {
                        String moneyStr = moneyEditView.getText().toString();

                        float money = StringUtils.StringToFloat(moneyStr);
                        // The total charged in custom mode is per-packet amount times count, kept
                        // to cents; other modes charge the entered amount.
                        if(redpacketType.equals("customRedpacket")){
                            money = Math.round(money * Integer.parseInt(redPacketNum) * 100) / 100f;
                        }


                        // Copied into a new local because the lambda below can capture only
                        // effectively final variables, and money is reassigned above.
                        float finalMoney = money;
                        // The pay dialog only displays this text; the amount actually sent is
                        // finalMoney.
                        PaySendRedpacketDialogView payDialog = new PaySendRedpacketDialogView(dialogContext,""+money);
                        // Runs when password entry finishes. redPacketNum and finalMoney were
                        // captured at click time, while the mode, remark and channel are read
                        // again now.
                        payDialog.redpacketPayListener = payMoneyPwd -> {
                            JSONObject object = new JSONObject();
                            // Exclusive packets always go to one member with a count of 1,
                            // whatever the count field holds.
                            if(redpacketType.equals("exclusiveRedpacket")){
                                object.put("exclusive_uid",selectChannelMember.memberUID);
                                object.put("num",1);
                            }else{
                                object.put("num",Integer.parseInt(redPacketNum));
                            }
                            object.put("pay_pwd",payMoneyPwd);
                            object.put("channel_id",selectChannel.channelID);
                            object.put("channel_type",selectChannel.channelType);
                            String remarkInput = redpacketDescribeET.getText().toString();

                            // An empty remark is replaced by the redpacket_input_remark string
                            // before sending.
                            object.put("describe",StringUtils.isEmpty(remarkInput)? dialogContext.getString(R.string.redpacket_input_remark):redpacketDescribeET.getText().toString());
                            object.put("red_pack_type",getRedType());
                            object.put("sum_money",finalMoney);

                            // Only code 200 closes both dialogs. Any other code shows msg in a
                            // toast and leaves both dialogs open.
                            RedpacketModel.getInstance().sendRedPacket(object,(code,msg)->{
                                if(code == 200){
                                    payDialog.dismiss();
                                    GroupSendRedpacketDialogView.this.dismiss();
                                }else{
                                    WKToastUtils.getInstance().showToast(msg);
                                }
                            });

                        };
                        payDialog.show();
                    }
                }

            }
        });
        redpacketExclusiveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the host; the member label changes when selectMember is called.
                redpacketGroupListener.onResult("selectMember");
            }
        });
        //选择红包类型
        selectRedpacketTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog();
            }
        });

        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        View redpacketLayout = findViewById(R.id.redpacketLayout);

        // Returns false, so this listener consumes no touch and the layout's own handling still
        // runs.
        redpacketLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // Applied after setContentView so the window fills the screen, hides the status bar and
        // drops the default dialog background.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

    }




    /**
     * Receives only touches that none of the dialog's views consumed. On ACTION_DOWN each focused
     * field hides the keyboard and loses focus.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (redpacketDescribeET.isFocused()) {
                    hideKeyboard(redpacketDescribeET);
                }
                if (redpacketNumET.isFocused()) {
                    hideKeyboard(redpacketNumET);
                }
                if (moneyEditView.isFocused()) {
                    hideKeyboard(moneyEditView);
                }

                break;

        }
        return super.onTouchEvent(event);
    }

    /**
     * Does nothing unless the field still has focus; afterwards focus is cleared so the cursor
     * leaves the field.
     */
    private void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) dialogContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText.isFocused()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
        }
    }

    /**
     * Maps redpacketType to the red_pack_type number sent in the request; any other value gives
     * -1.
     */
    private int getRedType (){
        if(redpacketType.equals("luckRedpacket")){
            return 2; //盲抢
        }else if(redpacketType.equals("customRedpacket")){

            return 3; //平手气

        }else if(redpacketType.equals("exclusiveRedpacket")){
            return 4; //专属

        }
        return  -1;
    }

    /**
     * Lowers the count text to max when it is larger; for example, count 120 with max 100 becomes
     * "100". The setText runs the count watcher, which recomputes the custom total. It expects the
     * field to hold an integer.
     */
    public void setMaxRedpacketNum(int max){
        if(Integer.parseInt(redpacketNumET.getText().toString()) > max){
            redpacketNumET.setText(""+max);
        }
    }
    /**
     * Called by the host after a member pick. The stored member supplies exclusive_uid when
     * sending.
     */
    public void selectMember(WKChannelMember channelMember){
        selectChannelMember = channelMember;
        redpacketExclusiveTV.setText(channelMember.memberName);

    }
    /**
     * Each option sets redpacketType, switches between the count layout and the member layout,
     * clears the amount and resets the total to "0". The luck and custom options also clear the
     * count, while the exclusive option leaves the count text and any chosen member as they were.
     */
    private void showBottomDialog() {
        List<BottomSheetItem> list = new ArrayList<>();
        list.add(new BottomSheetItem(dialogContext.getString(R.string.redpacket_type_luck), R.mipmap.redpacket_icon, ()->{
            redpacketType = "luckRedpacket";
            customLayout.setVisibility(View.VISIBLE);
            exclusiveLayout.setVisibility(View.GONE);
            numDwTV.setVisibility(View.GONE);

            selectRedpacketTV.setText(R.string.redpacket_type_luck);

            numDwTV.setVisibility(View.VISIBLE);
            pingshouqiIV.setVisibility(View.VISIBLE);
            moneyLeftDescTV.setText(R.string.redpacket_type_luck_money_desc);

            moneyEditView.setText("");
            moneyEditView.setHint(R.string.redpacket_input_placeholder);
            redpacketNumET.setText("");
            moneyTextView.setText("0");

        }));
        list.add(new BottomSheetItem(dialogContext.getString(R.string.redpacket_type_custom), R.mipmap.redpacket_icon, ()->{
            redpacketType = "customRedpacket";
            customLayout.setVisibility(View.VISIBLE);
            exclusiveLayout.setVisibility(View.GONE);

            numDwTV.setVisibility(View.VISIBLE);

            selectRedpacketTV.setText(R.string.redpacket_type_custom);
            moneyLeftDescTV.setText(R.string.redpacket_type_custom_money_desc);
            pingshouqiIV.setVisibility(View.GONE);

            moneyEditView.setText("");
            moneyEditView.setHint(R.string.redpacket_input_placeholder);
            redpacketNumET.setText("");
            moneyTextView.setText("0");

        }));
        list.add(new BottomSheetItem(dialogContext.getString(R.string.redpacket_type_exclusive), R.mipmap.redpacket_icon, ()->{
            redpacketType = "exclusiveRedpacket";
            customLayout.setVisibility(View.GONE);
            exclusiveLayout.setVisibility(View.VISIBLE);

            selectRedpacketTV.setText(R.string.redpacket_type_exclusive);

            moneyLeftDescTV.setText(R.string.redpacket_type_exclusive_money_desc);
            moneyTextView.setText("0");
            moneyEditView.setText("");
            moneyEditView.setHint(R.string.redpacket_input_placeholder);
        }));
        WKDialogUtils.getInstance().showBottomSheet(dialogContext,"选择红包类型",false,false,list);
    }
}
