/*
 * Wallet record pager whose tab titles and per-tab record types both depend on the
 * RecordDetailType given at construction. The constructor loads the title array for that type,
 * getCount uses its length, and getItem gives each new CommWalletDetailFragment a record type: the
 * base type on tab 0 and a paired second type on every other tab.
 */
package com.meldatra.tmyl.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RecordDetailType;
import com.meldatra.tmyl.view.fragment.CommWalletDetailFragment;

public final class WalletDetailPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;
    private RecordDetailType type;

    public WalletDetailPagerAdapter(Context context, FragmentManager fm, RecordDetailType type) {
        super(fm);
        // INCOME_AMOUNT and COINS share the wallet_detail titles, and TALENT_COINS uses
        // gold_detail. Only these three set titles, which getCount and getPageTitle read, so the
        // type must be one of them; a null type throws NullPointerException at this switch.
        switch (type) {
            case INCOME_AMOUNT:
                titles = context.getResources().getStringArray(R.array.wallet_detail);
                break;
            case TALENT_COINS:
                titles = context.getResources().getStringArray(R.array.gold_detail);
                break;
            case COINS:
                titles = context.getResources().getStringArray(R.array.wallet_detail);
                break;
        }
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        CommWalletDetailFragment fragment = new CommWalletDetailFragment();
        Bundle bundle = new Bundle();
        // Position 0 gets the base type and any other position the second type; for COINS, tab 0
        // receives COINS and tab 1 WITHDRAW_COINS_RECORD.
        switch (type) {
            case INCOME_AMOUNT:
                // The enum is stored as a Serializable under "type".
                bundle.putSerializable("type", position == 0 ? RecordDetailType.INCOME_AMOUNT : RecordDetailType.WITHDRAW_RECORD);
                break;
            case TALENT_COINS:
                bundle.putSerializable("type", position == 0 ? RecordDetailType.TALENT_COINS : RecordDetailType.TALENT_REWARD);
                break;
            case COINS:
                bundle.putSerializable("type", position == 0 ? RecordDetailType.COINS : RecordDetailType.WITHDRAW_COINS_RECORD);
                break;
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
