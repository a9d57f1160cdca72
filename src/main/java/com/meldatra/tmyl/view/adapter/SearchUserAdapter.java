/*
 * Binds a user search result with avatar, nickname followed by a gender icon, and either the
 * slogan or a no-slogan placeholder.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.view.widgets.RoundAngleImageView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.SimpleUser;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

public class SearchUserAdapter extends BaseQuickAdapter {

    public SearchUserAdapter() {
        super(R.layout.item_searchuser);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        SimpleUser item = (SimpleUser) o;
        RoundAngleImageView headView = holder.getView(R.id.item_searchuser_head);
        ImageLoaderUtil.displayImage(item.getAvatar(), headView);

        TextView nicknameTextView = holder.getView(R.id.item_searchuser_name);
        nicknameTextView.setText(item.getNickname());
        Drawable genderDrawable;
        // Anything other than MALE, null included, gets the female icon.
        if (item.getGender() == Gender.MALE) {
            genderDrawable = mContext.getResources().getDrawable(R.drawable.ic_male_home);
        } else {
            genderDrawable = mContext.getResources().getDrawable(R.drawable.ic_female_home);
        }
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first; the icon goes in the right slot, after the nickname.
        genderDrawable.setBounds(0, 0, genderDrawable.getMinimumWidth(), genderDrawable.getMinimumHeight());
        nicknameTextView.setCompoundDrawables(null, null, genderDrawable, null);

        // A null or empty slogan shows the placeholder string, and any other slogan is shown as it
        // is.
        holder.setText(R.id.item_searchuser_slogan, TextUtils.isEmpty(item.getSlogan()) ? mContext.getString(R.string.no_slogan) : item.getSlogan());
    }
}
