/*
 * Groups brand entries under a title and answers which of them is checked, optionally checking the
 * first one as a default.
 */
package cn.fenritor.android.hotel.entity;

import java.util.List;

public class GroupDataBrand {
	
	private String  title;
	private List<ChildDataBrand>  childBrands;
	private boolean ischeck;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public List<ChildDataBrand> getChildBrands() {
		return childBrands;
	}
	public void setChildBrands(List<ChildDataBrand> childBrands) {
		this.childBrands = childBrands;
	}
	public boolean ischeck() {
		return ischeck;
	}
	public void setIscheck(boolean ischeck) {
		this.ischeck = ischeck;
	}
	
	/**
	 * Returns the first checked child in list order. If none is checked and isneedmorenchoose is
	 * true, it sets the first child checked and returns it; this changes the entry in the list.
	 * Otherwise it returns null, as it also does for a null or empty list. For example, children A
	 * and B both unchecked with the flag set give A, which is now checked.
	 */
	public ChildDataBrand  getCheckedTitleBrand(boolean isneedmorenchoose){
		
		if (childBrands == null || childBrands.isEmpty()) return  null;
		
        int checkedcount = 0;
        ChildDataBrand  checkedbrand;

        for (int i=0;i<childBrands.size();i++)
        {
        	checkedbrand = childBrands.get(i);

            if(checkedbrand.isChecked()){
            	return checkedbrand;
            }
        }
        if (isneedmorenchoose)//需要默认选中
        {
            if (checkedcount == 0)//无选中项时默认选中第一项
            {
            	checkedbrand = childBrands.get(0);
            	checkedbrand.setChecked(true); 
            	return checkedbrand;
            }
           
        }
        return null;
		
	}
	
	public boolean booleanHasChooseData(){
		if (childBrands == null || childBrands.isEmpty()) return  false;
        ChildDataBrand brand;
        for (int j=0;j<childBrands.size();j++)
        {
            brand = childBrands.get(j);
            String jc = brand.getJc();

            boolean checked = brand.isChecked();
            // A checked 不限 entry does not count as a real choice, so only a checked entry with
            // some other jc makes this true.
            if (checked && !"不限".equals(jc))
                return true;
        }
        return false;
	}
	
	

}
