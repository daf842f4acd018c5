/*
 * Holder for adapter rows: getCVH reuses the holder stored in a recycled view's tag or inflates a
 * new row, and getView caches lookups by id.
 */
package cn.fenritor.android.commonly.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 列表项的 ViewHolder，存于 convertView 的 tag
 */
public class CommonViewHolder {
	public View convertView;
	private SparseArray<View> views = new SparseArray<View>();

	/** convertView 为 null 时按 layout 新建 */
	public static CommonViewHolder getCVH(View convertView, Context context, int layout) {
		// A view whose tag is something else is not reused; a new row is inflated instead.
		if (convertView != null && convertView.getTag() instanceof CommonViewHolder) {
			return (CommonViewHolder) convertView.getTag();
		}
		CommonViewHolder holder = new CommonViewHolder();
		holder.convertView = LayoutInflater.from(context).inflate(layout, null);
		holder.convertView.setTag(holder);
		return holder;
	}

	public <T extends View> T getView(int id, Class<T> clazz) {
		View view = views.get(id);
		if (view == null) {
			view = convertView.findViewById(id);
			views.put(id, view);
		}
		// A wrong class throws ClassCastException; a missing id returns null.
		return clazz.cast(view);
	}
}
