package cc.talletro.smarthomev5.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a list of items: subclasses make a row's view and fill it with its item.
 */
public abstract class BaseDataAdapter<T> extends BaseAdapter {
    public final Context mContext;
    private List<T> data;

    public BaseDataAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public void swapData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(mContext, LayoutInflater.from(mContext), parent, position);
        bindView(mContext, view, position, getItem(position));
        return view;
    }

    /** A subclass that makes its rows in getView makes none here. */
    protected View newView(Context context, LayoutInflater inflater, ViewGroup parent, int position) {
        return null;
    }

    protected void bindView(Context context, View view, int position, T item) {
    }
}
