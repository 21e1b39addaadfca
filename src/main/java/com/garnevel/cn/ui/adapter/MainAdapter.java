/*
 * Shows home-screen entries in a RecyclerView and picks one of three row layouts from how many
 * template icons each entry has. getItemViewType turns the template count into TYPE_1, TYPE_2 or
 * TYPE_3. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * in the title and up to three icons through Glide. Tapping a row opens EditPhotoActivity with a
 * "key" extra derived from the entry's key. Until setList is called the adapter holds an empty
 * list and shows no rows.
 */
package com.garnevel.cn.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevel.cn.R;
import com.garnevel.cn.bean.IndexInfo;
import com.garnevel.cn.ui.EditPhotoActivity;
import com.garnevel.cn.uitls.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    public final static int TYPE_1 = 1;
    public final static int TYPE_2 = 2;
    public final static int TYPE_3 = 3;
    /**
     * Entries read by every callback. Each position's template count decides both the row type and
     * how many icons are loaded.
     */
    private List<IndexInfo.IntroListBean> dates = new ArrayList<>();

    public MainAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object instead of copying it, then rebinds every row. Later edits to
     * that list only appear after another notify.
     */
    public void setList(List<IndexInfo.IntroListBean> arrayList) {
        dates = arrayList;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Declared final so the click listener below can use the entry bound at this moment.
        final IndexInfo.IntroListBean introListBean = dates.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of checks matters. The substring test runs first, so any key
                // containing "age", for example "page", goes to "age" before the exact matches are
                // tried.
                if (introListBean.getKey().contains("age")) {
                    ActivityUtil.intentExtraActivity(context, EditPhotoActivity.class, "key", "age");
                } else if (introListBean.getKey().equals("featured")) {
                    ActivityUtil.intentExtraActivity(context, EditPhotoActivity.class, "key", "cartoon");
                } else if (introListBean.getKey().equals("featured4")) {
                    ActivityUtil.intentExtraActivity(context, EditPhotoActivity.class, "key", "halftone");
                } else if (introListBean.getKey().equals("featured2")) {
                    ActivityUtil.intentExtraActivity(context, EditPhotoActivity.class, "key", "triangle");
                } else {
                    // Any other key is passed to EditPhotoActivity unchanged.
                    ActivityUtil.intentExtraActivity(context, EditPhotoActivity.class, "key", introListBean.getKey());
                }
            }
        });
        if (holder instanceof ViewHolder1) {
            // ViewHolder1 also gets entries with zero or more than three templates. With none,
            // clearing the view stops a recycled row from showing the previous entry's icon and
            // cancels its pending load.
            if (introListBean.getTemplateList().size() > 0) {
                Glide.with(context).load(introListBean.getTemplateList().get(0).getIconUrl()).into(((ViewHolder1) holder).ivPhoto);
            } else {
                Glide.with(context).clear(((ViewHolder1) holder).ivPhoto);
            }
            ((ViewHolder1) holder).tvTitle.setText(introListBean.getDesc());
        } else if (holder instanceof ViewHolder2) {

            ((ViewHolder2) holder).tvTitle.setText(introListBean.getDesc());
            // The size checks guard each index, so a shorter list leaves the later image views
            // untouched.
            if (introListBean.getTemplateList().size() > 0) {
                Glide.with(context).load(introListBean.getTemplateList().get(0).getIconUrl()).into(((ViewHolder2) holder).ivPhoto1);
            }
            if (introListBean.getTemplateList().size() > 1) {
                Glide.with(context).load(introListBean.getTemplateList().get(1).getIconUrl()).into(((ViewHolder2) holder).ivPhoto2);
            }

        } else if (holder instanceof ViewHolder3) {
            ((ViewHolder3) holder).tvTitle.setText(introListBean.getDesc());
            if (introListBean.getTemplateList().size() > 0) {
                Glide.with(context).load(introListBean.getTemplateList().get(0).getIconUrl()).into(((ViewHolder3) holder).ivPhoto1);
            }
            if (introListBean.getTemplateList().size() > 1) {
                Glide.with(context).load(introListBean.getTemplateList().get(1).getIconUrl()).into(((ViewHolder3) holder).ivPhoto2);
            }
            if (introListBean.getTemplateList().size() > 2) {
                Glide.with(context).load(introListBean.getTemplateList().get(2).getIconUrl()).into(((ViewHolder3) holder).ivPhoto3);
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType comes from getItemViewType. An unrecognised value falls through to the
        // single-image layout at the end.
        if (viewType == TYPE_1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_1, viewGroup, false);
            return new ViewHolder1(view);
        } else if (viewType == TYPE_2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_2, viewGroup, false);
            return new ViewHolder2(view);
        } else if (viewType == TYPE_3) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_3, viewGroup, false);
            return new ViewHolder3(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_1, viewGroup, false);
        return new ViewHolder1(view);
    }

    // The item layout follows the number of templates; anything else uses the single-image layout
    @Override
    public int getItemViewType(int position) {
        // Traced: a count of 2 gives TYPE_2. A count of 0 or 4 gives TYPE_1, and then only the
        // first icon, if there is one, is shown.
        int count = dates.get(position).getTemplateList().size();
        if (count == 1) {
            return TYPE_1;
        } else if (count == 2) {
            return TYPE_2;
        } else if (count == 3) {
            return TYPE_3;
        }
        return TYPE_1;
    }

    /**
     * Each holder looks up its views once, so binding does no repeated findViewById calls.
     */
    public static class ViewHolder3 extends RecyclerView.ViewHolder {
        ImageView ivPhoto1, ivPhoto2, ivPhoto3;
        TextView tvTitle;

        public ViewHolder3(View itemView) {
            super(itemView);
            ivPhoto1 = itemView.findViewById(R.id.iv_photo_1);
            ivPhoto2 = itemView.findViewById(R.id.iv_photo_2);
            ivPhoto3 = itemView.findViewById(R.id.iv_photo_3);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

    }

    public static class ViewHolder2 extends RecyclerView.ViewHolder {
        ImageView ivPhoto1, ivPhoto2;
        TextView tvTitle;

        public ViewHolder2(View itemView) {
            super(itemView);
            ivPhoto1 = itemView.findViewById(R.id.iv_photo_1);
            ivPhoto2 = itemView.findViewById(R.id.iv_photo_2);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

    }


    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvTitle;

        public ViewHolder1(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvTitle = itemView.findViewById(R.id.tv_title);

        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the current list, so it is zero before setList.
        return dates.size();
    }
}
