package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PermissionEnum;

import java.util.List;

/**
 * Permissions the app asks for: icon, title and the reason.
 */
public class PermissionAdapter extends BaseQuickAdapter {

    public PermissionAdapter(List data) {
        super(R.layout.item_permission, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        PermissionEnum item = (PermissionEnum) o;
        helper.setImageResource(R.id.item_permission_img, item.getImg());
        helper.setText(R.id.item_permission_title, item.getTitle());
        helper.setText(R.id.item_permission_des, item.getDes());
    }
}
