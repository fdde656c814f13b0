/*
 * Lists gateways as plain one-line rows that show each gateway's id. The base adapter drives the
 * row creation in newView and the binding in bindView.
 */
package cc.talletro.smarthomev5.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.talletro.ihome.wan.entity.GatewayInfo;

/**
 * The remembered gateways, one id a row.
 */
public class GatewayAccountAdapter extends BaseDataAdapter<GatewayInfo> {

    public GatewayAccountAdapter(Context context) {
        super(context, null);
    }

    @Override
    protected View newView(Context context, LayoutInflater inflater, ViewGroup parent, int position) {
        // The root of simple_list_item_1 is a TextView, which is why bindView can cast the whole
        // row to TextView.
        return inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
    }

    @Override
    protected void bindView(Context context, View view, int position, GatewayInfo gateway) {
        ((TextView) view).setText(gateway.getGwID());
    }
}
