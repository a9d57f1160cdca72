/*
 * Shows a paged gift picker in a dialog and reports the chosen gift, count and receivers to a
 * caller. showGifts must run first: it inflates the layout, binds the views through ButterKnife,
 * records the initial receiver and splits the gifts into banner pages. setSubmitListener then
 * hooks the send and recharge buttons onto those bound views. The count lives only as the text of
 * dialogGiftlistCount: the plus and minus buttons and the count popup rewrite it, and the send
 * handler parses it back. Inside an audio room the nickname label opens a receiver popup,
 * refreshSelection turns its ticks into the comma-joined selectedUserIds, and the send handler
 * reads that string.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.app.AppManager;
import com.comm.lib.ui.NumberUtils;
import com.comm.lib.ui.ScreenUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.bean.response.MicUserVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.view.activity.dating.AudioRoomActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GiftListDialog extends Dialog {

    @BindView(R.id.dialog_giftlist_nickname)
    TextView dialogGiftlistNickname;
    @BindView(R.id.dialog_giftlist_view)
    ConvenientBanner dialogGiftlistView;
    @BindView(R.id.dialog_giftlist_balance)
    TextView dialogGiftlistBalance;
    @BindView(R.id.dialog_giftlist_charge)
    TextView dialogGiftlistCharge;
    @BindView(R.id.dialog_giftlist_submit)
    TextView dialogGiftlistSubmit;
    @BindView(R.id.dialog_giftlist_count_reduce)
    ImageView dialogGiftlistCountReduce;
    @BindView(R.id.dialog_giftlist_count)
    TextView dialogGiftlistCount;
    @BindView(R.id.dialog_giftlist_count_add)
    ImageView dialogGiftlistCountAdd;
    @BindView(R.id.dialog_giftlist_count_ll)
    LinearLayout dialogGiftlistCountLl;
    /**
     * Gift pages built by showGifts, one inner list per banner page; the send handler searches
     * only the inner list at the banner's current index.
     */
    List<List<GiftListResponse>> giftGroups;
    //选择赠送礼物数量值
    private PopupWindow countPopup;
    //选择赠送主播值
    private PopupWindow receiverPopup;
    /**
     * Created together with the receiver popup on its first opening and reused afterwards; the
     * select-all and row toggles change its data in place.
     */
    private ReceiverAdapter receiverAdapter;
    //被送礼物用户ID
    private String userId;
    //选择赠送主播ID
    private String selectedUserIds;

    /**
     * Only applies the dialog style; no view exists until showGifts sets the content view and
     * binds the fields.
     */
    public GiftListDialog(Context context) {
        super(context, R.style.ACPLDialog);
    }

    /**
     * 注册充值和赠送监听
     *
     * @param submitListener
     */
    public final void setSubmitListener(final GiftSubmitListener submitListener) {
        //赠送礼物
        dialogGiftlistSubmit.setOnClickListener(new View.OnClickListener() {
            // Runs on each send tap. The button field is null until showGifts has bound the views,
            // so setSubmitListener has to be called after showGifts.
            @Override
            public void onClick(View view) {
                // Only the page the banner currently shows is scanned, so a gift ticked on another
                // page is not found and the tap is reported with a null gift.
                GiftListResponse selectedGift = null;
                if (giftGroups != null && giftGroups.size() != 0) {
                    for (GiftListResponse giftItem : giftGroups.get(dialogGiftlistView.getCurrentItem
                            ())) {
                        if (giftItem.isSelected()) {
                            selectedGift = giftItem;
                            break;
                        }
                    }
                }
                if (selectedGift != null) {
                    // The count text is parsed back into the gift. Integer.parseInt throws if the
                    // label is not a plain integer, so anything that writes dialogGiftlistCount
                    // must keep it numeric.
                    selectedGift.setCnt(Integer.parseInt(dialogGiftlistCount.getText().toString().trim()));
                    boolean isSufficient = true;
                    // The cost compared is the gift's coins times the number of comma-separated
                    // receivers; the count set on the line above is not part of the product.
                    // Example: price 10 with selectedUserIds "3,5,8" gives 30, so a balance of 25
                    // makes isSufficient false and a balance of 30 makes it true.
                    if (selectedUserIds != null) {
                        isSufficient = UserManager.InstanceHolder.getInstance().userInfo.getCoins() < selectedGift.getCoins() * selectedUserIds.split(",").length == false;
                    } else {
                        // With no receiver ticked the single gift price is used, and onSubmit
                        // receives a null receiver string.
                        isSufficient = UserManager.InstanceHolder.getInstance().userInfo.getCoins() < selectedGift.getCoins() == false;
                    }
                    submitListener.onSubmit(isSufficient, selectedUserIds, selectedGift);
                } else {
                    // No gift is selected, but the listener still fires, with sufficient=true and
                    // a null gift, so it has to handle that case.
                    submitListener.onSubmit(true, selectedUserIds, null);
                }
            }
        });
        // The recharge button only forwards to the listener.
        dialogGiftlistCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitListener.onRecharge();
            }
        });
    }

    /**
     * 显示礼物列表
     *
     * @param gifts
     */
    public final void showGifts(List<GiftListResponse> gifts, String userId, String nickName, final boolean callComm) {
        // The initial receiver and the current selection both start as the passed user, so sending
        // without opening the receiver popup targets only that user.
        this.userId = userId;
        this.selectedUserIds = userId;
        // Each call inflates and sets a fresh content view and rebinds every @BindView field to
        // it. Listeners set earlier by setSubmitListener stay on the previous views and must be
        // set again.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_giftlist, null);
        setContentView(contentView);

        ButterKnife.bind(this, contentView);
        dialogGiftlistNickname.setText(getContext().getString(R.string.give_away) + ":" + nickName);
        // The nickname, which opens the receiver popup, is clickable only when the top activity is
        // an AudioRoomActivity.
        dialogGiftlistNickname.setClickable(AppManager.getInstance().currentActivity() instanceof AudioRoomActivity);
        // callComm decides whether the count row is shown. When the row is hidden, the count label
        // keeps whatever text it holds and is still parsed on send.
        dialogGiftlistCountLl.setVisibility(callComm ? View.VISIBLE : View.GONE);
        dialogGiftlistBalance.setText(getContext().getString(R.string.giftdialog_balance, UserManager.InstanceHolder.getInstance().userInfo.getCoins()));
        // NumberUtils.partitionList turns the flat list into the pages the banner shows.
        giftGroups = NumberUtils.partitionList(gifts);
        // Auto-turning is stopped so the page in view stays put; the send handler reads
        // getCurrentItem to find the selected gift.
        dialogGiftlistView.stopTurning();
        dialogGiftlistView.setPages(new GiftBannerCreator(this), giftGroups);
        // Page indicator dots are set up only when there is more than one page.
        if (giftGroups.size() > 1) {
            dialogGiftlistView.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPageIndicator(
                    new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        }
    }

    /**
     * Handles the nickname, minus, count and plus taps wired by the generated binder. The count is
     * parsed first for every case, but only minus and plus change it; the nickname and count cases
     * write the same value back at the end. Minus stops at 1 and plus at 99 by returning early,
     * yet a popup choice above 99 stays: from 520, plus leaves 520 and minus gives 519.
     */
    @OnClick(value = {R.id.dialog_giftlist_nickname, R.id.dialog_giftlist_count_reduce, R.id.dialog_giftlist_count,
            R.id.dialog_giftlist_count_add})
    public void onViewClicked(View view) {
        //自增自减礼物数量
        int count = Integer.parseInt(dialogGiftlistCount.getText().toString().trim());
        switch (view.getId()) {
            case R.id.dialog_giftlist_nickname:
                RoomManager roomManager = RoomManager.getInstance();
                // The receiver list exists only while in a room that has mic users; otherwise the
                // tap does nothing.
                if (roomManager.isInRoom()) {
                    List<MicUserVO> micUserVOList = roomManager.roomInfo.getMic_users();
                    if (micUserVOList != null && micUserVOList.size() > 0) { //构造可选择送礼用户集合
                        List<MicUserVO> realMicUserVOList = new ArrayList<MicUserVO>();
                        String anchorId = roomManager.roomInfo.getAnchor().getId();
                        String which = UserManager.InstanceHolder.getInstance().userInfo.getId();
                        boolean findInMicList = false; //麦上有无主播
                        for (MicUserVO micUserVOTmp : micUserVOList) {
                            // Only mic users flagged as anchors are offered, and the signed-in
                            // user is left out, so nobody can pick themselves. findInMicList
                            // records whether the room's anchor was among them.
                            if (micUserVOTmp.getUser() != null && micUserVOTmp.getUser().isAnchor() && !TextUtils.equals(micUserVOTmp.getUser().getId(), which)) { //麦上有主播
                                MicUserVO micUserVO = MicUserVO.cloneWithoutSelected(micUserVOTmp);
                                micUserVO.setSelected(TextUtils.equals(micUserVOTmp.getUser().getId(), userId)); //选中
                                realMicUserVOList.add(micUserVO);
                                if (TextUtils.equals(anchorId, micUserVOTmp.getUser().getId())) {
                                    findInMicList = true;
                                }
                            }
                        }
                        // If the room's anchor is not on the mic and is not the signed-in user,
                        // the anchor is put first. It is preselected when it is the dialog's
                        // initial receiver.
                        if (!findInMicList && !TextUtils.equals(anchorId, which)) { //不在麦上 将房主添加在首位
                            MicUserVO anchor = new MicUserVO();
                            anchor.setSelected(TextUtils.equals(userId, anchorId)); //选中
                            anchor.setUser(roomManager.roomInfo.getAnchor());
                            realMicUserVOList.add(0, anchor);
                        }
                        // When no candidate is left, e.g. the only anchor on the mic is the
                        // signed-in user, no popup is shown.
                        if (realMicUserVOList.size() > 0) {
                            // 显示或隐藏可赠送主播的PopupWindow
                            if (receiverPopup != null && receiverPopup.isShowing()) {
                                receiverPopup.dismiss();
                            } else {
                                // 懒加载PopupWindow
                                if (receiverPopup == null) {
                                    // The popup, adapter, header and listeners are built once;
                                    // later openings go through the else branch and reuse them.
                                    RecyclerView receiverView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.popup_giftreceiver, null);
                                    ((SimpleItemAnimator) receiverView.getItemAnimator())
                                            .setSupportsChangeAnimations(false);
                                    receiverView.setLayoutManager(new LinearLayoutManager(getContext()));
                                    // On this first build the ticks come only from userId, and the
                                    // nickname label is not rewritten until a row or the header is
                                    // toggled.
                                    receiverAdapter = new ReceiverAdapter(realMicUserVOList);
                                    //增加选择所有人的头部
                                    View headView = LayoutInflater.from(getContext()).inflate(R.layout.popup_item_giftreceiver, null);
                                    final CheckBox selectAll = (CheckBox) headView.findViewById(R.id.popup_item_giftreceiver_cb);
                                    receiverAdapter.addHeaderView(headView);
                                    headView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            toggleSelectAll(selectAll, v);
                                        }
                                    });
                                    receiverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            toggleReceiver(adapter, view, position);
                                        }
                                    });
                                    receiverView.setAdapter(receiverAdapter);
                                    // The popup is 120 dp wide, wrap-content high and focusable.
                                    receiverPopup = new PopupWindow(receiverView, ScreenUtils.dp2px(getContext(), 120.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                                } else {
                                    // The list follows the mic again; the receivers already picked stay ticked.
                                    List<String> picked = selectedUserIds == null ? new ArrayList<String>() : Arrays.asList(selectedUserIds.split(","));
                                    // A null selection ticks nobody, and ids are matched exactly
                                    // against the split string. A receiver no longer in the list
                                    // drops out when refreshSelection below rebuilds
                                    // selectedUserIds from these rows.
                                    for (MicUserVO vo : realMicUserVOList) {
                                        vo.setSelected(picked.contains(vo.getUser().getId()));
                                    }
                                    receiverAdapter.setNewData(realMicUserVOList);
                                    // Also rewrites the nickname label to the ticked names.
                                    refreshSelection(realMicUserVOList);
                                }
                                receiverPopup.showAsDropDown(dialogGiftlistNickname);
                            }
                        }
                    }
                }
                break;
            case R.id.dialog_giftlist_count_reduce:
                // Minus never goes below 1; the return skips the setText at the end.
                if (count <= 1) {
                    return;
                }
                count--;
                break;
            case R.id.dialog_giftlist_count:
                // 显示或隐藏礼物数量的PopupWindow
                if (countPopup != null && countPopup.isShowing()) {
                    countPopup.dismiss();
                } else {
                    // 懒加载PopupWindow
                    if (countPopup == null) {
                        // Built once, 60 dp wide and focusable; all eight options share
                        // countClickListener.
                        View countView = LayoutInflater.from(getContext()).inflate(R.layout.popup_gift_count, null);
                        countPopup = new PopupWindow(countView, ScreenUtils.dp2px(getContext(), 60.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        countView.findViewById(R.id.gift_count_1).setOnClickListener(countClickListener);
                        countView.findViewById(R.id.gift_count_10).setOnClickListener(countClickListener);
                        countView.findViewById(R.id.gift_count_38).setOnClickListener(countClickListener);
                        countView.findViewById(R.id.gift_count_66).setOnClickListener(countClickListener);
                        countView.findViewById(R.id.gift_count_188).setOnClickListener(countClickListener);
                        countView.findViewById(R.id.gift_count_520).setOnClickListener(countClickListener);
                        countView.findViewById(R.id.gift_count_1314).setOnClickListener(countClickListener);
                        countView.findViewById(R.id.gift_count_3344).setOnClickListener(countClickListener);
                    }
                    countPopup.showAsDropDown(dialogGiftlistCount);
                }
                break;
            case R.id.dialog_giftlist_count_add:
                // Plus returns here before the label is rewritten.
                if (count >= 99) { //可以赠送99个
                    return;
                }
                count++;
                break;
            default:
                break;
        }
        // Reached by every case except the early returns; for nickname and count taps it writes
        // back the unchanged value.
        dialogGiftlistCount.setText(String.valueOf(count));
    }

    /**
     * Flips the header checkbox and copies its new state to every row, so select-all and clear-all
     * alternate whatever the individual ticks are. refreshSelection then rebuilds the ids and the
     * label. Example: two rows, one ticked, header unchecked; the tap checks the header and ticks
     * both rows.
     */
    private void toggleSelectAll(CheckBox checkBox, View v) {
        checkBox.setChecked(!checkBox.isChecked());
        List<MicUserVO> mcuc = receiverAdapter.getData();
        for (MicUserVO mcu : mcuc) {
            mcu.setSelected(checkBox.isChecked());
        }
        receiverAdapter.notifyDataSetChanged();
        refreshSelection(receiverAdapter.getData());

    }

    /**
     * Flips one row's tick, redraws the list, then rebuilds the ids and label from all rows.
     */
    private void toggleReceiver(BaseQuickAdapter adapter, View view, int position) {
        MicUserVO object = (MicUserVO) receiverAdapter.getData().get(position);
        object.setSelected(!(object.isSelected()));
        receiverAdapter.notifyDataSetChanged();
        refreshSelection(receiverAdapter.getData());
    }

    /**
     * Rebuilds selectedUserIds and the nickname label from the ticked rows, joined with commas,
     * and drops the trailing comma by cutting at its last index. Example: with ids 7 and 9 ticked,
     * idBuf is "7,9,", the last comma is at 3, and selectedUserIds becomes "7,9". With nothing
     * ticked the ids become null and the label shows only the prefix.
     */
    private void refreshSelection(List<MicUserVO> mcuc) {
        StringBuffer nameBuf = new StringBuffer();
        nameBuf.append(getContext().getString(R.string.give_away)).append(":");
        StringBuffer idBuf = new StringBuffer();
        for (MicUserVO mcu : mcuc) {
            if (mcu.isSelected()) {
                nameBuf.append(mcu.getUser().getNickname() + ",");
                idBuf.append(mcu.getUser().getId() + ",");
            }
        }
        int pos = idBuf.lastIndexOf(",");
        if (pos != -1) {
            selectedUserIds = idBuf.toString().substring(0, pos);
        } else {
            selectedUserIds = null;
        }
        pos = nameBuf.lastIndexOf(",");
        String selectedUserNameString;
        if (pos != -1) {
            selectedUserNameString = nameBuf.toString().substring(0, pos);
        } else {
            selectedUserNameString = getContext().getString(R.string.give_away) + ":";
        }
        dialogGiftlistNickname.setText(selectedUserNameString);
    }

    /**
     * Shared by every option view in the count popup.
     */
    private View.OnClickListener countClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onCountOptionClicked(v);
        }
    };

    /**
     * Copies the tapped option's trimmed text into the count label, which the send handler parses
     * later. A view id outside the eight still closes the popup.
     */
    private void onCountOptionClicked(View v) {
        switch (v.getId()) {
            case R.id.gift_count_1:
            case R.id.gift_count_10:
            case R.id.gift_count_38:
            case R.id.gift_count_66:
            case R.id.gift_count_188:
            case R.id.gift_count_520:
            case R.id.gift_count_1314:
            case R.id.gift_count_3344:
                dialogGiftlistCount.setText(((TextView) v).getText().toString().trim());
                break;
        }
        countPopup.dismiss();
    }

    /**
     * 赠送礼物或者充值回调
     */
    public interface GiftSubmitListener {
        /**
         * 点击赠送后触发
         *
         * @param sufficient  余额是否充足
         * @param selectUsers 选中主播等
         * @param giftInfo    赠送的礼物信息
         */
        void onSubmit(boolean sufficient, String selectUsers, GiftListResponse giftInfo);

        /**
         * 点击充值按钮后触发
         */
        void onRecharge();
    }

    /**
     * Raw BaseQuickAdapter over receiver rows using the row layout. convert casts each item, so
     * only MicUserVO objects may be put in its data.
     */
    final class ReceiverAdapter extends BaseQuickAdapter {

        public ReceiverAdapter(List mcuc) {
            super(R.layout.popup_item_giftreceiver, mcuc);
        }

        @Override
        public final void convert(BaseViewHolder helper, Object item) {
            MicUserVO micUserVO = (MicUserVO) item;
            // The checkbox mirrors the row's selected flag on every bind, which is how
            // notifyDataSetChanged makes the toggles visible.
            helper.setChecked(R.id.popup_item_giftreceiver_cb, micUserVO.isSelected());
            helper.setText(R.id.popup_item_giftreceiver_tv, micUserVO.getUser().getNickname());
        }
    }

}
