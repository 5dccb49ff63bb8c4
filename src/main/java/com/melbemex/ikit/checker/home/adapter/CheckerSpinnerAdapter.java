/*
 * Supplies a list of strings to an adapter view such as a spinner. Each row inflates
 * item_checker_spinner and shows its string in tvName, and item ids are simply the positions.
 */
package com.melbemex.ikit.checker.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melbemex.ikit.R;

import java.util.List;

/**
 * 检定模块的下拉列表适配器
 */
public class CheckerSpinnerAdapter extends BaseAdapter {

    private List<String> items;
    private Context context;

    public CheckerSpinnerAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so an adapter built with null reports zero rows instead of
        // failing.
        return items==null?0:items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id matches the same string only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is inflated against the parent with attachToRoot false, so it gets the parent's
        // layout params but is not added to the parent here.
        convertView=LayoutInflater.from(context).inflate(R.layout.item_checker_spinner,parent,false);
        TextView tvName=convertView.findViewById(R.id.tvName);
        tvName.setText(items.get(position));
        return convertView;
    }
}
