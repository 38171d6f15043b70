/*
 * Renders each ExchangeBean of the cart list as a row with an image, title, price, a selection
 * toggle and minus and plus quantity buttons. Rows edit the bean objects directly, so the list
 * handed to setNewData (the activity's shopArr) carries the user's choices. After each edit,
 * numChange notifies the registered OnItemClickListener so that the owner can recompute totals.
 * Nothing is shown until setNewData is called.
 */
package com.cyrevel.evaluation.trees.activity.exchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ExchangeBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class StuTempShopListAdapter extends RecyclerView.Adapter<StuTempShopListAdapter.ViewHolder> {

    private List<ExchangeBean> shopArr;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public StuTempShopListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setNewData(List<ExchangeBean> exchangeBeans) {
        shopArr = exchangeBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list is null before the first setNewData, so the view shows no rows instead of
        // failing.
        if (shopArr == null) {
            return 0;
        } else {
            return shopArr.size();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_stu_temp_exchange, viewGroup, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final ExchangeBean shop = shopArr.get(i);
        viewHolder.titleLab.setText(shop.getTitle());
        viewHolder.descLab.setText(shop.getNumHtml());
        // Items of type "market" show a fixed shop label, and other items show the creator's name.
        if (shop.getCommodityType().equals("market")) {
            viewHolder.authorLab.setText("商店");
        } else {
            viewHolder.authorLab.setText(shop.getCreateByName());
        }

        // The icon is set in both branches because a recycled holder keeps the previous row's
        // image.
        if (shop.isSelected()) {
            viewHolder.selectBtn.setImageResource(R.drawable.icon_selected_two);
        } else {
            viewHolder.selectBtn.setImageResource(R.drawable.icon_selected_no);
        }
        Glide.with(mContext).load(shop.getImgUrl()).into(viewHolder.iconImage);
        viewHolder.priceLab.setText(shop.getPrice() + "积分");
        ViewUtils.setViewBorder(viewHolder.stu_buyView, "#bbbbbb", 3, 100f);
        viewHolder.numLab.setText(shop.getExchangeNum() + "");
        // These listeners close over this row's bean. Rebinding a recycled holder replaces them,
        // so taps always reach the bean currently shown.
        viewHolder.downBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus never goes below 1: 3 becomes 2, and 1 stays 1.
                int num = shop.getExchangeNum();
                if (num > 1) {
                    num--;
                } else {
                    num = 1;
                }
                shop.setExchangeNum(num);
                viewHolder.numLab.setText(shop.getExchangeNum() + "");
                numChange();
            }
        });
        viewHolder.upBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus is capped first by inventory, then by limitNum when isLimit is 1. For
                // example, at 4 with inventory 10 and limitNum 5, one tap gives 5, and later taps
                // stay at 5.
                int num = shop.getExchangeNum();
                num++;
                if (num > shop.getInventory()) num = shop.getInventory();
                if (shop.getIsLimit() == 1) {
                    if (num > shop.getLimitNum()) num = shop.getLimitNum();
                }

                shop.setExchangeNum(num);
                viewHolder.numLab.setText(shop.getExchangeNum() + "");
                numChange();

            }
        });
        viewHolder.selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the bean's selection and redraws the icon at once, without rebinding the
                // row.
                shop.setSelected(!shop.isSelected());
                if (shop.isSelected()) {
                    viewHolder.selectBtn.setImageResource(R.drawable.icon_selected_two);
                } else {
                    viewHolder.selectBtn.setImageResource(R.drawable.icon_selected_no);
                }
                numChange();
            }
        });
    }

    private void numChange() {
        if (onItemClickListener != null) {
            // Passes the whole list and position 0 rather than the changed row. The activity's
            // listener ignores both arguments and rescans the list.
            onItemClickListener.onRecyclerItemClick(this, shopArr, 0);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout bgView;
        ImageView iconImage;
        TextView titleLab;
        TextView descLab;
        ImageView selectBtn;
        TextView authorLab;
        TextView priceLab;
        LinearLayout stu_buyView;
        TextView downBtn;
        TextView numLab;
        TextView upBtn;

        /**
         * Each view is looked up once per holder, so binding only has to set values.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            bgView = itemView.findViewById(R.id.bgView);
            iconImage = itemView.findViewById(R.id.iconImage);
            titleLab = itemView.findViewById(R.id.titleLab);
            descLab = itemView.findViewById(R.id.descLab);
            authorLab = itemView.findViewById(R.id.authorLab);
            priceLab = itemView.findViewById(R.id.priceLab);
            numLab = itemView.findViewById(R.id.numLab);
            downBtn = itemView.findViewById(R.id.downBtn);
            upBtn = itemView.findViewById(R.id.upBtn);
            stu_buyView = itemView.findViewById(R.id.stu_buyView);
            selectBtn = itemView.findViewById(R.id.selectBtn);
        }
    }
}
