/*
 * Holds the child-age options offered when choosing guest counts for international hotels, as a
 * list of ChildrenChooseAge pairs.
 */
package cn.fenritor.android.hotel.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 入住人数（国际酒店）
 */
@SuppressWarnings("serial")
public class HotelChooseRzrCountModel implements Serializable {
	private ArrayList<ChildrenChooseAge> childrenChooseAges;

	public ArrayList<ChildrenChooseAge> getChildrenChooseAges() {
		return childrenChooseAges;
	}

	public void setChildrenChooseAges(ArrayList<ChildrenChooseAge> childrenChooseAges) {
		this.childrenChooseAges = childrenChooseAges;
	}

}
