/*
 * Shows a list of style templates, each with an icon, a caption on a colour taken from the data,
 * an optional "new" badge and divider lines, and marks one selected row. The field pos holds the
 * selected index and is compared during binding. A row click is passed, as that row's adapter
 * position, to the HOnListener set through setOnClickListener.
 */
package com.garnevel.cn.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevel.cn.R;
import com.garnevel.cn.bean.TempInfo;
import com.garnevel.cn.uitls.HOnListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
    private final Context context;
    private List<TempInfo.TemplateListBean> dates = new ArrayList<>();
    private HOnListener<Integer> onClickListener;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is marked until setPos is
     * called.
     */
    int pos;

    public PhotoAdapter(Context context) {
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<TempInfo.TemplateListBean> arrayList) {
        dates = arrayList;
        notifyDataSetChanged();
    }

    public int getPos() {
        return pos;
    }

    /**
     * Only stores the index. Rows change their highlight when they are next bound, for example
     * after a notify call.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setOnClickListener(HOnListener<Integer> onClickListener) {
        this.onClickListener = onClickListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TempInfo.TemplateListBean mDate = dates.get(position);
        Glide.with(context).load(mDate.getIconUrl()).into(holder.ivStyle);
        // The badge appears only when the tag is exactly "new", and is hidden otherwise so a
        // recycled row loses an old badge.
        if (mDate.getUlTag().equals("new")) {
            holder.ivNew.setVisibility(View.VISIBLE);
        } else {
            holder.ivNew.setVisibility(View.GONE);
        }
        // The VIP marker is hidden on every row.
        holder.ivVip.setVisibility(View.GONE);
        // Left divider rule, traced: position 0 always shows it and position 1 always hides it.
        // From position 2 on it shows only when the category differs from the previous item's.
        if (holder.getAdapterPosition() > 1) {
            if (dates.get(position).getCategoryId().equals(dates.get(position - 1).getCategoryId())) {
                holder.viewLine.setVisibility(View.GONE);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
            }
        } else {
            if (holder.getAdapterPosition() == 0) {
                holder.viewLine.setVisibility(View.VISIBLE);

            } else {
                holder.viewLine.setVisibility(View.GONE);
            }
        }
        // The right-side line appears only on the last row.
        if (holder.getAdapterPosition() == dates.size() - 1) {
            holder.viewLine2.setVisibility(View.VISIBLE);

        } else {
            holder.viewLine2.setVisibility(View.GONE);
        }
        holder.tvStyle.setText(mDate.getDesc());
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // a string it cannot parse.
        holder.tvStyle.setBackgroundColor(Color.parseColor(mDate.getTbnColor()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The position is read at click time, so it matches the row's current place
                    // even if items moved after binding. With no listener set, the click is
                    // ignored.
                    onClickListener.onListen(holder.getAdapterPosition());
                }
            }
        });
        // Shows the selection background only on the row whose position equals pos.
        if (pos == holder.getAdapterPosition()) {
            holder.ivBg.setVisibility(View.VISIBLE);
        } else {
            holder.ivBg.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_style, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivStyle, ivVip, ivBg, ivNew;
        TextView tvStyle;

        View viewLine;
        View viewLine2;

        public ViewHolder(View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.iv_bg);
            tvStyle = itemView.findViewById(R.id.tv_style);
            ivStyle = itemView.findViewById(R.id.iv_style);
            ivNew = itemView.findViewById(R.id.iv_new);
            ivVip = itemView.findViewById(R.id.iv_vip);
            viewLine = itemView.findViewById(R.id.view_line);
            viewLine2 = itemView.findViewById(R.id.view_line_right);
        }

    }
}
