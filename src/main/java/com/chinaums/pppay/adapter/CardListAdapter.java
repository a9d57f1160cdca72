/*
 * Turns a list of CardInfo entries into the rows of a payment-method picker, one row per card.
 * getView inflates or reuses a row through ViewHolder, then branches on each card's cardIdentity.
 * "9" is an account row whose text and color depend on payType, sourceActivity and amount. "7",
 * "8" and "6" rows show names with optional card tails, and all other rows show a bank logo with a
 * credit or debit suffix and any discount. A final pass marks the row that matches
 * selectedCardType and selectedCardId with a check image and red text. It restores black text on
 * other rows unless the balance warning is showing.
 */
package com.chinaums.pppay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinaums.pppay.DialogPayActivity;
import com.chinaums.pppay.R;
import com.chinaums.pppay.WelcomeActivity;
import com.chinaums.pppay.model.CardInfo;
import com.chinaums.pppay.model.DiscountInfo;
import com.chinaums.pppay.quickpay.DialogQuickPayActivity;
import com.chinaums.pppay.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 绑定银行卡列表数据适配器
 *
 */
public final class CardListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CardInfo> cards;

    /**
     * 支付类型
     */
    private String payType = WelcomeActivity.payType;

    /**
     * 调用此适配器的Activity类名
     */
    private String sourceActivity = "";

    /**
     * Keyed by card number; while null, every row that handles coupons hides the coupon text.
     */
    private HashMap<String, DiscountInfo> bankDiscounts;

    /**
     * Decimal string parsed with BigDecimal for "9" rows, so any non-empty value must parse or
     * getView throws NumberFormatException.
     */
    private String amount;

    // 选中卡片的标记
    private String selectedCardId = "";

    // 选中卡类型
    private String selectedCardType;

    /**
     * Stores references without copying, so later edits to the caller's list show up once the
     * adapter is told the data changed.
     */
    public CardListAdapter(Context context, ArrayList<CardInfo> cards,
            String sourceActivity, String selectedCardId, String amount,
            String selectedCardType) {
        this.context = context;
        this.cards = cards;
        this.sourceActivity = sourceActivity;
        this.selectedCardId = selectedCardId;
        this.amount = amount;
        this.selectedCardType = selectedCardType;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0 rows, so getView is never asked for a row of a
        // missing list.
        if (cards != null && cards.size() > 0) {
            return cards.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position throws, as ArrayList.get does.
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            // Inflating with a null parent drops the root's layout params; the holder stores the
            // found child views on the tag so recycled rows skip findViewById.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_bindcard_item, null);
            viewHolder = new ViewHolder();
            viewHolder.logoImage = (ImageView) convertView
                    .findViewById(R.id.bindCard_banklogo);
            viewHolder.nameText = (TextView) convertView
                    .findViewById(R.id.bindCard_name_and_cardtype_tv);
            viewHolder.tailText = (TextView) convertView
                    .findViewById(R.id.bindCard_tail_text);
            viewHolder.balanceLayout = (LinearLayout) convertView
                    .findViewById(R.id.bindCard_balance_able_lay);
            viewHolder.balanceText = (TextView) convertView
                    .findViewById(R.id.bindCard_balance_able);
            viewHolder.arrowImage = (ImageView) convertView
                    .findViewById(R.id.bindCard_item_arrow_img);
            viewHolder.couponText = (TextView) convertView
                    .findViewById(R.id.bindCard_coupon_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // cardIdentity picks the row style; cardType is read only by the default bank-card branch
        // below.
        String cardIden = cards.get(position).cardIdentity;

        String cardType = cards.get(position).cardType;// 0 - 借记卡 1 - 信用卡

        String bankName = StringUtil.getDisplayName(cards.get(position).bankName, 4);

        // Account row, with three cases: payType "2" or "5" (or opened from
        // DialogQuickPayActivity) with an amount; payType "1" with an amount; and everything else.
        if (!TextUtils.isEmpty(cardIden) && cardIden.equals("9")) {
            viewHolder.logoImage.setVisibility(View.VISIBLE);
            viewHolder.logoImage.setImageResource(R.drawable.qmf_icon);

            viewHolder.nameText.setText(context.getResources().getString(
				R.string.ppplugin_accountpay_prompt));// 添加标记类型-账户快捷支付

            if ((payType.equals("2")
                    || payType.equals("5")
                    || sourceActivity.equals(DialogQuickPayActivity.class
							.getSimpleName()))
                    && !StringUtil.isNullOrEmpty(amount)) {
                String balance = "(¥" + StringUtil.formatAmount(amount, 1) + ")";
                viewHolder.tailText.setText(balance);

				// Grays the row and shows the balance hint when amount is below
				// WelcomeActivity.payAmount. For example, "30.00" against "50.00" compares to -1
				// and is grayed, while an equal or larger amount keeps the normal color. Both
				// strings must parse as decimals.
				if (new BigDecimal(amount).compareTo(new BigDecimal(
						WelcomeActivity.payAmount)) == -1) {
					viewHolder.nameText.setTextColor(context.getResources()
							.getColor(R.color.gray));
					viewHolder.tailText.setTextColor(context.getResources()
							.getColor(R.color.gray));
					viewHolder.balanceLayout.setVisibility(View.VISIBLE);

                } else {
					viewHolder.nameText.setTextColor(context.getResources()
							.getColor(
                                    R.color.public_color_textcolor_gray_one));
					viewHolder.tailText.setTextColor(context.getResources()
							.getColor(
                                    R.color.public_color_textcolor_gray_one));
                    viewHolder.balanceLayout.setVisibility(View.GONE);
                }

                // The coupon is hidden in the else branch because a recycled row may still show
                // the coupon of an earlier card.
                if (bankDiscounts != null && bankDiscounts.containsKey(cards.get(position).cardNo)) {
                    String cost = StringUtil.formatAmount(bankDiscounts.get(
                            cards.get(position).cardNo).discountAmount, 1);
                    viewHolder.couponText.setText("优惠" + cost + "元");
                    viewHolder.couponText.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.couponText.setVisibility(View.GONE);
                }
            } else if (StringUtil.isNullOrEmpty(amount) != true
                    && payType.equals("1")) {
                String balance = "(¥" + StringUtil.formatAmount(amount, 1) + ")";
                viewHolder.tailText.setText(balance);

                // Here only a balance above zero counts as usable; zero or a negative amount grays
                // the row instead of comparing it with the payment amount.
                if (new BigDecimal(amount).compareTo(new BigDecimal("0")) == 1) {// 余额大于0
					viewHolder.nameText.setTextColor(context.getResources()
							.getColor(
                                    R.color.public_color_textcolor_gray_one));
					viewHolder.tailText.setTextColor(context.getResources()
							.getColor(
                                    R.color.public_color_textcolor_gray_one));
					viewHolder.balanceLayout.setVisibility(View.GONE);

                } else {// 字体显示为灰色
					viewHolder.nameText.setTextColor(context.getResources()
							.getColor(R.color.gray));
					viewHolder.tailText.setTextColor(context.getResources()
							.getColor(R.color.gray));
					viewHolder.balanceLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // When opened from DialogPayActivity, or with no amount, the tail is blank;
                // otherwise the formatted amount is shown without any color change.
                if (sourceActivity.equals(DialogPayActivity.class
                                .getSimpleName())
                        || TextUtils.isEmpty(amount)) {
                    viewHolder.tailText.setText("");
                } else {
                    String balance = "(¥" + StringUtil.formatAmount(amount, 1) + ")";
                    viewHolder.tailText.setText(balance);

                }
            }

        } else {
            // Non-account rows start from the normal color because a recycled view may still carry
            // gray or red from another row.
            viewHolder.nameText
                    .setTextColor(context
                            .getResources()
                            .getColor(
                                    R.color.public_color_textcolor_gray_one));
            viewHolder.tailText
                    .setTextColor(context
                            .getResources()
                            .getColor(
                                    R.color.public_color_textcolor_gray_one));
            // For identity "7" there is no logo or balance hint. When getCardTail returns a
            // non-empty value T, the name becomes bankName + "(T)".
            if (!TextUtils.isEmpty(cardIden) && cardIden.equals("7")) {
                viewHolder.logoImage.setVisibility(View.GONE);
                viewHolder.balanceLayout.setVisibility(View.GONE);
                // 加上卡的尾号
                String extraInfo = "";
                if (!StringUtil.isNullOrEmpty(StringUtil.getCardTail(cards
                        .get(position).cardNo))) {
                    extraInfo = "("
                            + StringUtil.getCardTail(cards
                                    .get(position).cardNo) + ")";
                }
                viewHolder.nameText.setText(bankName + extraInfo);

            } else if (!TextUtils.isEmpty(cardIden) && cardIden.equals("8")) {
                // Identity "8" rows show a special logo only when the display name contains the
                // marker text, and no card tail is added.
                if (bankName.indexOf("全民花") != -1) {
                    viewHolder.logoImage.setVisibility(View.VISIBLE);
                    viewHolder.logoImage
                            .setImageResource(R.drawable.bankimg_quanminhua);
                } else {
                    viewHolder.logoImage.setVisibility(View.GONE);
                }
                viewHolder.balanceLayout.setVisibility(View.GONE);
                viewHolder.nameText.setText(bankName);
            } else if (!TextUtils.isEmpty(cardIden) && cardIden.equals("6")) {
                viewHolder.logoImage.setVisibility(View.GONE);
                viewHolder.balanceLayout.setVisibility(View.GONE);
                // Identity "6" passes 6 instead of 4 to getDisplayName, then adds the card tail as
                // in the "7" case.
                String accountName = StringUtil.getDisplayName(cards.get(position).bankName, 6);
                // 加上卡的尾号
                String extraInfo = "";
                if (!StringUtil.isNullOrEmpty(StringUtil.getCardTail(cards
                        .get(position).cardNo))) {
                    extraInfo = "("
                            + StringUtil.getCardTail(cards
                                    .get(position).cardNo) + ")";
                }
                viewHolder.nameText.setText(accountName + extraInfo);

            } else {
                viewHolder.logoImage.setVisibility(View.VISIBLE);
                // An empty display name falls back to the default logo; otherwise
                // StringUtil.getBankLogoRes picks one from the name.
                if (!TextUtils.isEmpty(bankName)) {
                    viewHolder.logoImage.setImageResource(StringUtil
                            .getBankLogoRes(bankName));
                } else {
                    viewHolder.logoImage
                            .setImageResource(R.drawable.bank_logo_default);
                }
                viewHolder.balanceLayout.setVisibility(View.GONE);
                String extraInfo = "";
                if (!StringUtil.isNullOrEmpty(StringUtil.getCardTail(cards
                        .get(position).cardNo))) {
                    extraInfo = "("
                            + StringUtil.getCardTail(cards
                                    .get(position).cardNo) + ")";
                }
                // Following the field comment, "1" or "c" in any case is credit and "0" or "d" is
                // debit; "8" appends a fixed label, and any other type leaves nameText unchanged.
                if (cardType.equals("1") || cardType.equalsIgnoreCase("c")) {

                    viewHolder.nameText.setText(bankName
                            + context
                                    .getResources()
                                    .getString(
                                            R.string.ppplugin_add_card_supportcard_credit)
                            + extraInfo);// 附加后缀

                } else if (cardType.equals("0") || cardType.equalsIgnoreCase("d")) {

                    viewHolder.nameText
                            .setText(bankName
                                    + context
                                            .getResources()
                                            .getString(
                                                    R.string.ppplugin_add_card_supportcard_debit)
                                    + extraInfo);
                } else if (cardType.equals("8")) {
                    viewHolder.nameText.setText(bankName + "全民花" + extraInfo);
                }
                // 优惠信息
                if (bankDiscounts != null && bankDiscounts.containsKey(cards.get(position).cardNo)) {
                    String cost = StringUtil.formatAmount(bankDiscounts.get(
                            cards.get(position).cardNo).discountAmount, 1);
                    viewHolder.couponText.setText("优惠" + cost + "元");
                    viewHolder.couponText.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.couponText.setVisibility(View.GONE);
                }
            }
            // Runs after every non-account branch, so these rows never show tail text, including
            // rows recycled from a "9" row that had a balance.
            viewHolder.tailText.setText("");

        }

        // A row can only be marked when its cardIdentity equals selectedCardType. Account rows are
        // marked on type alone, while other rows also need cardNo equal to selectedCardId. For
        // example, with two type-"1" cards and only one matching id, only that card gets the check
        // and red name.
        if (!TextUtils.isEmpty(cardIden) && cardIden.equals(selectedCardType)) {
            if (cardIden.equals("9")) {// 增加标记类型-账户快捷支付
                viewHolder.arrowImage
                        .setImageResource(R.drawable.pos_zhifufangshi_choice);
                viewHolder.arrowImage.setVisibility(View.VISIBLE);
                viewHolder.nameText.setTextColor(context.getResources()
                        .getColor(R.color.btn_text_red));
                viewHolder.tailText.setTextColor(context.getResources()
                        .getColor(R.color.btn_text_red));
            } else {
                // cardNo must be non-null here, since equals is called on it.
                if (cards.get(position).cardNo.equals(selectedCardId)) {
                    viewHolder.arrowImage
                            .setImageResource(R.drawable.pos_zhifufangshi_choice);
                    viewHolder.arrowImage.setVisibility(View.VISIBLE);
                    viewHolder.nameText.setTextColor(context.getResources()
                            .getColor(R.color.btn_text_red));
                } else {
                    viewHolder.arrowImage.setVisibility(View.GONE);
                    viewHolder.nameText.setTextColor(context.getResources()
                            .getColor(R.color.black_282626));
                }
            }

        } else {
            // Unselected rows are set to black here, except rows grayed by the balance checks.
            viewHolder.arrowImage.setVisibility(View.GONE);
            // Only the "9" branches can make balanceLayout visible, so its visibility marks a row
            // grayed by a balance check.
            if (viewHolder.balanceLayout.getVisibility() != View.VISIBLE) {
                viewHolder.nameText.setTextColor(context.getResources().getColor(
                        R.color.black_282626));
                viewHolder.tailText.setTextColor(context.getResources().getColor(
                        R.color.black_282626));
            }
        }

        return convertView;
    }

    /**
     * Holds the child views found once per inflated row, stored on that row's tag.
     */
    final class ViewHolder {
        ImageView logoImage;
        TextView nameText;
        TextView tailText;
        LinearLayout balanceLayout;
        TextView balanceText;
        ImageView arrowImage;
        TextView couponText;
    }
}
