/*
 * Product list adapter. Each row's root view is a TextView showing the name, price and original
 * price, with a selected background when vip_type equals selectType.
 */
package com.brarefen.modulepay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.modulepay.R;
import com.brarefen.modulepay.entity.AppProductInfo;

import java.util.List;

public class AppProductAdapter extends BaseRecylerAdapter<AppProductInfo> {
    /**
     * Defaults to 0, so products with vip_type 0 are highlighted until setSelectType runs.
     */
    private int selectType;

    public AppProductAdapter(Context context, List<AppProductInfo> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
        // Every row is redrawn, so both the old and the new selection update.
        notifyDataSetChanged();
    }

    /**
     * For example, name "Month", price "18" and original "30" show as "Month\n¥18\n原价¥30".
     */
    @Override
    protected void onBindItem(View itemView, AppProductInfo item, int position) {
        ((TextView) itemView).setText(item.getName() + "\n¥" + item.getPrice() + "\n原价¥" + item.getOriginal_price());
        itemView.setBackgroundResource(item.getVip_type() == selectType ? R.drawable.vip_type_select : R.drawable.vip_type_normal);
    }
}
