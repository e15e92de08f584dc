/*
 * Shows each exchange line as the text of one single-line row.
 */
package com.pritania.core.select_skin;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** One recent exchange a row. */
public class SelectSkinExchangeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectSkinExchangeListAdapter() {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, String prize) {
        // The line is shown as it is, with no formatting added.
        holder.setText(android.R.id.text1, prize);
    }
}
