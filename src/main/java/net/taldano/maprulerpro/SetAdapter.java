/*
 * Shows each SetBean as a list row, inflating the given layout and filling its icon and name views
 * from the bean.
 */
package net.taldano.maprulerpro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.taldano.maprulerpro.bean.SetBean;

public class SetAdapter extends ArrayAdapter {
/**
 * 设置适配器
 * 
 */
	
	private final int resourceId;

	public SetAdapter(Context context, int id, List<SetBean> objects) {
		super(context, id, objects);
		// Kept so getView inflates the same layout the superclass was given.
		resourceId = id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SetBean bean = (SetBean) getItem(position);
		// A fresh row is inflated on every call; convertView is ignored.
		View view = LayoutInflater.from(this.getContext()).inflate(resourceId,
				null);
		// The layout must contain icon and name views, or these lookups return null and the
		// setters throw.
		ImageView icon = view.findViewById(R.id.icon);
		TextView text = view.findViewById(R.id.name);
		icon.setImageResource(bean.iconId);
		text.setText(bean.menuName);
		return view;
	}

}
