/*
 * RecyclerView adapter that shows TelFeeUser entries as a seemingly endless, repeating feed. Each
 * row inflates item_telfeegetlist, TelFeeViewHolder keeps its two text views, and binding maps any
 * adapter position back onto the data by modulo.
 */
package com.meldatra.tmyl.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.TelFeeUser;

import java.util.List;

public final class TelFeeUserAdapter extends RecyclerView.Adapter {
    private final List<TelFeeUser> mData;

    public TelFeeUserAdapter(List<TelFeeUser> data) {
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_telfeegetlist, parent, false);
        return new TelFeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TelFeeViewHolder telFeeViewHolder = (TelFeeViewHolder) holder;
        // Wraps the position onto the data; with 3 users, position 7 shows user 7 % 3 = 1.
        // getItemCount reports no rows for an empty list, which keeps this modulo from dividing by
        // zero.
        position %= mData.size();
        TelFeeUser telFeeUser = mData.get(position);
        telFeeViewHolder.nicknameView.setText(telFeeUser.getUname());
        // Phone number and description are joined with no separator between them.
        telFeeViewHolder.content.setText(telFeeUser.getPhoneNum() + telFeeUser.getDesc());
    }

    // Endless list: positions wrap around the data
    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        if (mData == null || mData.isEmpty()) {
            return 0;
        }
        // Integer.MAX_VALUE rows let scrolling run far past the end of the data while positions
        // keep cycling.
        return Integer.MAX_VALUE;
    }

    final class TelFeeViewHolder extends RecyclerView.ViewHolder {
        TextView nicknameView;
        TextView content;

        public TelFeeViewHolder(View itemView) {
            super(itemView);
            nicknameView = (TextView) itemView.findViewById(R.id.item_telfeegetlist_nickname);
            content = (TextView) itemView.findViewById(R.id.item_telfeegetlist_content);
        }
    }

}
