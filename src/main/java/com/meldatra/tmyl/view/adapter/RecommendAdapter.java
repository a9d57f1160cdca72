/*
 * Fills a recommended-user card from a HomeUserResponse with avatar, pretty badge, online state,
 * call options, name, age with location, and gender icon. The level badge depends on the signed-in
 * user's role, read from UserManager, so the same item can render differently for different
 * viewers. Each branch sets visibility explicitly because rows are recycled.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.response.HomeUserResponse;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.helper.UserManager;

public class RecommendAdapter extends BaseQuickAdapter {

    public RecommendAdapter() {
        super(R.layout.item_recommend);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        HomeUserResponse item = (HomeUserResponse) o;
        final ImageView imgView = ((ImageView) helper.getView(R.id.item_recommend_img));
        ImageLoaderUtil.displayImage(item.getAvatar(), imgView);
        helper.setGone(R.id.item_recommend_pretty, item.isPretty());
        final ImageView view = helper.getView(R.id.item_recommend_level);
        // The badge shows only when the current user is an ANCHOR and the item's level is at least
        // 10; the tiers are 10 to 19, 20 to 49, and 50 upward, so level 35 gets ic_level_2.
        if (UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.ANCHOR && item.getLevel() >= 10) {
            if (item.getLevel() >= 10 && item.getLevel() < 20) {
                view.setVisibility(View.VISIBLE);
                view.setImageResource(R.drawable.ic_level_1);
            } else if (item.getLevel() >= 20 && item.getLevel() < 50) {
                view.setVisibility(View.VISIBLE);
                view.setImageResource(R.drawable.ic_level_2);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setImageResource(R.drawable.ic_level_3);
            }
        } else {
            view.setVisibility(View.GONE);
        }

        final TextView onlineTextView = helper.getView(R.id.item_recommend_online);
        // setCompoundDrawables does not size the drawable by itself, so its bounds are set to its
        // minimum size first; the icon is placed to the left of the online label.
        final Drawable drawable = mContext.getResources().getDrawable(item.getOnlineState().getResId());
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        onlineTextView.setCompoundDrawables(drawable, null, null, null);
        helper.setText(R.id.item_recommend_online, item.getOnlineState().getDesc());

        // 语音通话
        final ImageView voiceImageView = helper.getView(R.id.item_recommend_voice);
        ViewGroup.LayoutParams layoutParams = voiceImageView.getLayoutParams();
        // A width of 0 hides the voice icon while keeping it in the layout, and WRAP_CONTENT gives
        // it back its natural width.
        layoutParams.width = item.isEnableVoiceCall() ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;

        // 视频聊天
        helper.setGone(R.id.item_recommend_video, item.isEnableVideoCall());
        helper.setText(R.id.item_recommend_name, item.getNickname());
        // 12|南宁
        if (TextUtils.isEmpty(item.getLocation())) {
            helper.setText(R.id.item_recommend_info, String.valueOf(item.getAge()));
        } else {
            helper.setText(R.id.item_recommend_info, item.getAge() + "|" + item.getLocation());
        }
        final TextView infoTextView = helper.getView(R.id.item_recommend_info);
        Drawable genderDrawable;
        // Any gender other than MALE, null included, gets the female icon, which sits to the left
        // of the age text.
        if (item.getGender() == Gender.MALE) {
            genderDrawable = mContext.getResources().getDrawable(R.drawable.ic_male_home);
        } else {
            genderDrawable = mContext.getResources().getDrawable(R.drawable.ic_female_home);
        }
        genderDrawable.setBounds(0, 0, genderDrawable.getMinimumWidth(), genderDrawable.getMinimumHeight());
        infoTextView.setCompoundDrawables(genderDrawable, null, null, null);
    }
}
