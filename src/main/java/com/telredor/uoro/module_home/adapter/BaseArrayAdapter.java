/*
 * ArrayAdapter of strings that draws each entry into its own inflated TextView row. The caller
 * must set activity before any rows are drawn, because getView takes its inflater from that field
 * rather than from the constructor's context.
 */
package com.telredor.uoro.module_home.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class BaseArrayAdapter extends ArrayAdapter<String> {
    public Activity activity = null;//上下文
    public List<String> list = null;//数据列表
    private int resource = 0;
    public BaseArrayAdapter(@NonNull Context context, int resource, @NonNull List<String> objects) {
        super(context, resource, objects);
        this.list = objects;
        this.resource = resource;
    }

    @NonNull
    @Override
    //实例化视图，每次执行都会通过holder设置视图的数据
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // A new row is inflated on every call instead of reusing convertView. The layout passed as
        // resource must have a TextView as its root, or the cast below fails.
        View itemView = LayoutInflater.from(this.activity).inflate(this.resource, null);
        holder.textView = (TextView) itemView;
        itemView.setTag(holder);
        Log.d("TEST","null view");
        String item = this.getItem(position);
        // Null or empty strings leave the row's text as the layout defines it.
        if(item != null && !"".equals(item)){
            holder.textView.setText(this.getItem(position));
        }
        return itemView;
    }

    class ViewHolder{
        public TextView textView = null;
    }
}
